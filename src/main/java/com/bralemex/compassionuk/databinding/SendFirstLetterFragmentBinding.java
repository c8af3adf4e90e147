/*
 * Provides typed access to the send_first_letter_fragment layout. It holds a LinearLayout root,
 * the included toolbar as a CustomToolbarBinding, a NestedScrollView, a RecyclerView rvChild and a
 * CircleImageView, along with ImageViews, TextViews, a LinearLayout and a plain View. All thirteen
 * lookups in bind must succeed before the private constructor runs, and both inflate overloads
 * reach the holder only through bind. Compared with SendDepartureLetterFragmentBinding, it has
 * nestedScrollView and rvChild, no EditText, and a different lookup order, so the same gap can be
 * reported under a different first id.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class SendFirstLetterFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This field holds a binding object rather than a view, made by CustomToolbarBinding.bind from
     * the view under the customToolbar id.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final CircleImageView cvImage;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textNote;

    @NonNull
    public final View view1;

    /**
     * rvChild is only located here. Its adapter and layout manager are not set by this class, so a
     * caller must attach them before the list lays out any items.
     */
    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final ImageView imgCamera;

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final TextView textNext;

    private SendFirstLetterFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull CircleImageView cvImage,
            @NonNull TextView textName,
            @NonNull TextView textNote,
            @NonNull View view1,
            @NonNull RecyclerView rvChild,
            @NonNull ImageView imgCamera,
            @NonNull LinearLayout llImage,
            @NonNull ImageView imgPic,
            @NonNull ImageView imgEdit,
            @NonNull ImageView imgCancel,
            @NonNull TextView textNext) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.nestedScrollView = nestedScrollView;
        this.cvImage = cvImage;
        this.textName = textName;
        this.textNote = textNote;
        this.view1 = view1;
        this.rvChild = rvChild;
        this.imgCamera = imgCamera;
        this.llImage = llImage;
        this.imgPic = imgPic;
        this.imgEdit = imgEdit;
        this.imgCancel = imgCancel;
        this.textNext = textNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendFirstLetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent means the root's XML layout attributes are not resolved and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendFirstLetterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so that inflate returns the new root rather than parent, which bind
        // requires; the parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.send_first_letter_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendFirstLetterFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The same rule applies to every lookup: id is set before each search, and a null
            // result breaks out with that id, so exactly one missing view is named per failure.
            id = R.id.customToolbar;
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            // CustomToolbarBinding.bind runs before nestedScrollView is searched, so any exception
            // it throws surfaces ahead of the remaining lookups.
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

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

            id = R.id.textNote;
            TextView textNote = ViewBindings.findChildViewById(rootView, id);
            if (textNote == null) {
                break missingId;
            }

            id = R.id.view1;
            // view1 is typed only as View, so it can fail only when no descendant carries that id,
            // never on type.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.imgCamera;
            ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgCamera == null) {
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

            id = R.id.imgEdit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.textNext;
            TextView textNext = ViewBindings.findChildViewById(rootView, id);
            if (textNext == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass. The arguments follow the
            // constructor's order, so a new field needs matching changes here, in the constructor
            // and in the field list.
            return new SendFirstLetterFragmentBinding((LinearLayout) rootView, customToolbar, nestedScrollView, cvImage, textName, textNote, view1, rvChild, imgCamera, llImage, imgPic, imgEdit, imgCancel, textNext);
        }
        // For example, if the layout has everything up to rvChild but no imgCamera, the first
        // seven checks pass and the message names imgCamera; imgCamera is looked up before
        // llImage, so it is reported even when both are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
