/*
 * Binds the send_departure_letter_fragment layout: a LinearLayout root, an included toolbar held
 * as a CustomToolbarBinding, and eleven further views, including an EditText, a CircleImageView
 * and several ImageViews and TextViews. bind walks the ids in field order and wraps the toolbar
 * view as soon as it is found. It builds the holder only when all twelve lookups succeed. Both
 * inflate overloads pass through bind, so the same missing-view check applies whether the layout
 * was just inflated or came from elsewhere.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class SendDepartureLetterFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the other fields, this holds a binding object, not a view. bind makes it by passing
     * the view found under the customToolbar id to CustomToolbarBinding.bind.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final CircleImageView cvImage;

    @NonNull
    public final TextView textName;

    @NonNull
    public final ImageView imgEdit;

    /**
     * view1 is requested as plain View, so any widget type with that id is accepted.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final TextView textNote;

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgCamera;

    @NonNull
    public final TextView textNext;

    private SendDepartureLetterFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull CircleImageView cvImage,
            @NonNull TextView textName,
            @NonNull ImageView imgEdit,
            @NonNull View view1,
            @NonNull EditText edtContent,
            @NonNull TextView textNote,
            @NonNull LinearLayout llImage,
            @NonNull ImageView imgPic,
            @NonNull ImageView imgCancel,
            @NonNull ImageView imgCamera,
            @NonNull TextView textNext) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.cvImage = cvImage;
        this.textName = textName;
        this.imgEdit = imgEdit;
        this.view1 = view1;
        this.edtContent = edtContent;
        this.textNote = textNote;
        this.llImage = llImage;
        this.imgPic = imgPic;
        this.imgCancel = imgCancel;
        this.imgCamera = imgCamera;
        this.textNext = textNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendDepartureLetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not resolved, and the caller must
        // attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendDepartureLetterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and then calling addView keeps the returned root equal to the
        // inflated LinearLayout. A null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.send_departure_letter_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendDepartureLetterFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The toolbar is located like any other view, and the found View is then handed to
            // CustomToolbarBinding.bind. Any exception that call raises propagates straight out of
            // this method rather than through the break below.
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.cvImage;
            CircleImageView cvImage = ViewBindings.findChildViewById(rootView, id);
            if (cvImage == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.imgEdit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // edtContent must be an EditText or a subclass. A different widget under this id fails
            // with ClassCastException, not through the missing-id path.
            id = R.id.edtContent;
            EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.textNote;
            TextView textNote = ViewBindings.findChildViewById(rootView, id);
            if (textNote == null) {
                break missingId;
            }

            id = R.id.llImage;
            LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
            if (llImage == null) {
                break missingId;
            }

            id = R.id.imgPic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.imgCamera;
            ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgCamera == null) {
                break missingId;
            }

            id = R.id.textNext;
            TextView textNext = ViewBindings.findChildViewById(rootView, id);
            if (textNext == null) {
                break missingId;
            }

            // The root must be a LinearLayout for the cast to pass, and the argument order mirrors
            // the constructor's parameters.
            return new SendDepartureLetterFragmentBinding((LinearLayout) rootView, customToolbar, cvImage, textName, imgEdit, view1, edtContent, textNote, llImage, imgPic, imgCancel, imgCamera, textNext);
        }
        // id holds whichever lookup failed first. For example, with cvImage absent the message
        // names cvImage, even though customToolbar was already found and wrapped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
