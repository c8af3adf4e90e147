/*
 * Binds the row_send_first_letter layout: a LinearLayout root holding a title text view, an info
 * image and an EditText, each kept as a public final field. Callers either inflate a new row,
 * optionally attaching it to a parent, or bind a view tree they already have. Both routes go
 * through bind, which confirms all three ids are present before it builds the object.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class RowSendFirstLetterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView imgInfo;

    @NonNull
    public final EditText edtContent;

    private RowSendFirstLetterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textTitle,
            @NonNull ImageView imgInfo,
            @NonNull EditText edtContent) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.imgInfo = imgInfo;
        this.edtContent = edtContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSendFirstLetterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params stay unresolved
        // until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSendFirstLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. Attaching is done by the explicit addView, and
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_send_first_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSendFirstLetterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order textTitle, imgInfo, edtContent. If textTitle is present but
        // imgInfo is not, the block is left with id equal to R.id.imgInfo, so the exception names
        // imgInfo and edtContent is never checked.
        missingId: {
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.imgInfo;
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo == null) {
                break missingId;
            }

            id = R.id.edtContent;
            EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            // Every lookup succeeded at this point; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new RowSendFirstLetterBinding((LinearLayout) rootView, textTitle, imgInfo, edtContent);
        }
        // The String missingId does not clash with the label of the same name, because Java keeps
        // labels and local variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
