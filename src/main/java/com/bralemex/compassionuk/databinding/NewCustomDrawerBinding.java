/*
 * Holds typed references to the new_custom_drawer layout's views. These include a dynamic-menu
 * container, a logo, a profile block with a circular image and a name, two navigation
 * RecyclerViews, and a login row with login and privacy texts. inflate creates the tree and calls
 * bind, which finds the ten views by id in a fixed order. bind throws a NullPointerException
 * naming the first absent one, and otherwise builds an instance around the root LinearLayout.
 * Unlike the fragment bindings, no toolbar binding is involved.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class NewCustomDrawerBinding implements ViewBinding {

    /**
     * bind casts the received view to LinearLayout, so the drawer layout's root must be that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlDynamicMenu;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout llProfile;

    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final TextView textName;

    @NonNull
    public final RecyclerView rvNavigation;

    @NonNull
    public final RecyclerView rvNavigationBottom;

    @NonNull
    public final RelativeLayout relLogin;

    @NonNull
    public final TextView textLogin;

    @NonNull
    public final TextView textPrivacy;

    /**
     * Reached only from bind once every lookup has returned a view, which is what makes each field
     * non-null.
     */
    private NewCustomDrawerBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlDynamicMenu,
            @NonNull ImageView imgLogo,
            @NonNull LinearLayout llProfile,
            @NonNull CircleImageView imgProfile,
            @NonNull TextView textName,
            @NonNull RecyclerView rvNavigation,
            @NonNull RecyclerView rvNavigationBottom,
            @NonNull RelativeLayout relLogin,
            @NonNull TextView textLogin,
            @NonNull TextView textPrivacy) {
        this.rootView = rootView;
        this.rlDynamicMenu = rlDynamicMenu;
        this.imgLogo = imgLogo;
        this.llProfile = llProfile;
        this.imgProfile = imgProfile;
        this.textName = textName;
        this.rvNavigation = rvNavigation;
        this.rvNavigationBottom = rvNavigationBottom;
        this.relLogin = relLogin;
        this.textLogin = textLogin;
        this.textPrivacy = textPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewCustomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent inflates the root without container layout params and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewCustomDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for layout params during inflation; the view is added to it below,
        // so parent cannot be null when attachToParent is true.
        View root = inflater.inflate(R.layout.new_custom_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewCustomDrawerBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it on the first missing view; if
        // only textPrivacy is absent, the first nine lookups succeed and the message names
        // textPrivacy's resource.
        missingId: {
            id = R.id.rlDynamicMenu;
            RelativeLayout rlDynamicMenu = ViewBindings.findChildViewById(rootView, id);
            if (rlDynamicMenu == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.llProfile;
            LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            // The generic lookup casts to CircleImageView at this assignment, so an ordinary
            // ImageView under this id throws ClassCastException instead of reaching the
            // missing-view message.
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.rvNavigation;
            RecyclerView rvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (rvNavigation == null) {
                break missingId;
            }

            id = R.id.rvNavigationBottom;
            RecyclerView rvNavigationBottom = ViewBindings.findChildViewById(rootView, id);
            if (rvNavigationBottom == null) {
                break missingId;
            }

            id = R.id.relLogin;
            RelativeLayout relLogin = ViewBindings.findChildViewById(rootView, id);
            if (relLogin == null) {
                break missingId;
            }

            id = R.id.textLogin;
            TextView textLogin = ViewBindings.findChildViewById(rootView, id);
            if (textLogin == null) {
                break missingId;
            }

            id = R.id.textPrivacy;
            TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (textPrivacy == null) {
                break missingId;
            }

            // rvNavigation and rvNavigationBottom, rlDynamicMenu and relLogin, and the three
            // TextViews share types, so this order must follow the constructor's or views would be
            // swapped without a compile error.
            return new NewCustomDrawerBinding((LinearLayout) rootView, rlDynamicMenu, imgLogo, llProfile, imgProfile, textName, rvNavigation, rvNavigationBottom, relLogin, textLogin, textPrivacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
