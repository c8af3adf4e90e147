/*
 * Binds the main screen layout, whose root is a DrawerLayout, to typed fields: a toolbar, a
 * content FrameLayout, a bottom navigation bar and two nested drawer layouts. inflate builds the
 * view tree and passes its root to bind. bind looks up each child in turn. For the two drawers, it
 * hands the found view to that layout's own bind, so a view missing inside a drawer fails there.
 * The root is stored twice, as rootView and as drawerLayout.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final DrawerLayout rootView;

    /**
     * Same object as rootView: bind takes it from the root itself, not from a child lookup.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * Wraps the view found under R.id.customDrawer. Its inner fields come from
     * CustomDrawerBinding.bind.
     */
    @NonNull
    public final CustomDrawerBinding customDrawer;

    @NonNull
    public final NewCustomDrawerBinding newCustomDrawer;

    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout,
            @NonNull Toolbar toolbar,
            @NonNull FrameLayout contentFrame,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull CustomDrawerBinding customDrawer,
            @NonNull NewCustomDrawerBinding newCustomDrawer) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.bottomNavigation = bottomNavigation;
        this.customDrawer = customDrawer;
        this.newCustomDrawer = newCustomDrawer;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root comes back detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is the DrawerLayout, so no id lookup is needed. A root of another
            // type throws ClassCastException here, before any child is searched.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // Included layouts are first found as plain Views, so a missing include is reported
            // under this id rather than failing inside the nested bind.
            id = R.id.customDrawer;
            View customDrawerView = ViewBindings.findChildViewById(rootView, id);
            if (customDrawerView == null) {
                break missingId;
            }
            // Throws that layout's own missing-view error if one of the drawer's children is
            // absent.
            CustomDrawerBinding customDrawer = CustomDrawerBinding.bind(customDrawerView);

            id = R.id.newCustomDrawer;
            View newCustomDrawerView = ViewBindings.findChildViewById(rootView, id);
            if (newCustomDrawerView == null) {
                break missingId;
            }
            NewCustomDrawerBinding newCustomDrawer = NewCustomDrawerBinding.bind(newCustomDrawerView);

            return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, toolbar, contentFrame, bottomNavigation, customDrawer, newCustomDrawer);
        }
        // id still holds the last id searched, which is the one not found. For example, a layout
        // lacking bottom_navigation passes toolbar and content_frame, then breaks with id =
        // R.id.bottom_navigation, and the message ends in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
