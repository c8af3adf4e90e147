/*
 * Binds the popup_meet layout, a LinearLayout root with textName and textDesc. It carries the same
 * two text views as PopupConnectBinding, without textDiscover, and follows the same flow: inflate,
 * then bind, which looks up textName then textDesc and throws if either is missing.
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

public final class PopupMeetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDesc;

    private PopupMeetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textName,
            @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.textName = textName;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMeetBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and not attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation keeps the returned view as the layout root, which bind expects.
        View root = inflater.inflate(R.layout.popup_meet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMeetBinding bind(@NonNull View rootView) {
        int id;
        // A missing textName stops here with id set to R.id.textName, so textDesc is never looked
        // up.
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

            return new PopupMeetBinding((LinearLayout) rootView, textName, textDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from the line above, for example ending in
        // id/textDesc when textDesc is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
