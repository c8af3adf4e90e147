/*
 * Inflates the event row and keeps typed references to its LinearLayout root, the llBirthday
 * container, the imgIcon image and the textLabel text. Callers either inflate through one of the
 * two overloads or pass an existing view to bind. bind checks the three IDs in order and throws on
 * the first missing one, so a returned instance never holds a null field.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowEventBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBirthday;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView textLabel;

    private RowEventBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBirthday,
            @NonNull ImageView imgIcon,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.llBirthday = llBirthday;
        this.imgIcon = imgIcon;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the row root for bind, while a supplied parent still
        // contributes layout params.
        View root = inflater.inflate(R.layout.row_event, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowEventBinding bind(@NonNull View rootView) {
        // Tracks which of llBirthday, imgIcon and textLabel is being looked up, so the exception
        // can name the first one not found.
        int id;
        missingId: {
            id = R.id.llBirthday;
            LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
            if (llBirthday == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            return new RowEventBinding((LinearLayout) rootView, llBirthday, imgIcon, textLabel);
        }
        // If llBirthday is present but imgIcon is absent, the break leaves id as R.id.imgIcon and
        // textLabel is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
