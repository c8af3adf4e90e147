/*
 * Holds typed references to the three text views of the popup_connect layout, whose root is a
 * LinearLayout. The two inflate overloads build the view tree and pass its root to bind, and
 * callers that already have the view can call bind directly. bind looks each view up by id in a
 * fixed order and only then runs the private constructor. A missing view ends the lookups with a
 * NullPointerException naming its id, so no instance ever has an unset field.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class PopupConnectBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textDiscover;

    private PopupConnectBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textName,
            @NonNull TextView textDesc,
            @NonNull TextView textDiscover) {
        this.rootView = rootView;
        this.textName = textName;
        this.textDesc = textDesc;
        this.textDiscover = textDiscover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout's own root rather than parent,
        // which is the view bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.popup_connect, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupConnectBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the failing view; if
        // textDesc is missing, textName was found, textDiscover is never searched for, and the
        // message names R.id.textDesc.
        missingId: {
            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textDiscover;
            TextView textDiscover = ViewBindings.findChildViewById(rootView, id);
            if (textDiscover == null) {
                break missingId;
            }

            return new PopupConnectBinding((LinearLayout) rootView, textName, textDesc, textDiscover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
