/*
 * Binds home_based_fullview_fragment, whose root is a ScrollView rather than a LinearLayout, so
 * getRoot returns ScrollView. inflate builds the tree and passes it to bind. bind finds sixteen
 * descendants by id, in the same order as the fields: a circular profile image, ten texts, a
 * RecyclerView, three plain images and a LinearLayout. bind returns only when all sixteen are
 * present; otherwise it throws a NullPointerException carrying the resource name of the first one
 * missing. Nothing in this class sets any view's content.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class HomeBasedFullviewFragmentBinding implements ViewBinding {

    /**
     * Root of the inflated layout; typed as ScrollView, so bind casts its argument to that type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed with the CircleImageView class from the de.hdodenhof library; a view of another class
     * under R.id.imgProfile fails with ClassCastException when bind assigns the lookup result.
     */
    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDesc;

    /**
     * RecyclerView for this screen's list; nothing in this class sets an adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final TextView textStory1;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final TextView textStory2;

    @NonNull
    public final TextView textQuote;

    @NonNull
    public final TextView textQuoteName;

    @NonNull
    public final TextView textStory3;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final TextView textStory4;

    @NonNull
    public final TextView textPrayerTitle;

    @NonNull
    public final ImageView imgBottomBg;

    /**
     * Looked up last in bind, so it is reported as missing only when all fifteen earlier views
     * were found.
     */
    @NonNull
    public final LinearLayout llMyHub;

    /**
     * Sixteen child arguments plus the root; bind passes them positionally in this exact order,
     * and because ten are TextViews a misordered call would compile yet bind the wrong widgets.
     */
    private HomeBasedFullviewFragmentBinding(@NonNull ScrollView rootView,
            @NonNull CircleImageView imgProfile,
            @NonNull TextView textName,
            @NonNull TextView textTitle,
            @NonNull TextView textDesc,
            @NonNull RecyclerView rvChild,
            @NonNull TextView textStory1,
            @NonNull ImageView img1,
            @NonNull TextView textStory2,
            @NonNull TextView textQuote,
            @NonNull TextView textQuoteName,
            @NonNull TextView textStory3,
            @NonNull ImageView img2,
            @NonNull TextView textStory4,
            @NonNull TextView textPrayerTitle,
            @NonNull ImageView imgBottomBg,
            @NonNull LinearLayout llMyHub) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
        this.textName = textName;
        this.textTitle = textTitle;
        this.textDesc = textDesc;
        this.rvChild = rvChild;
        this.textStory1 = textStory1;
        this.img1 = img1;
        this.textStory2 = textStory2;
        this.textQuote = textQuote;
        this.textQuoteName = textQuoteName;
        this.textStory3 = textStory3;
        this.img2 = img2;
        this.textStory4 = textStory4;
        this.textPrayerTitle = textPrayerTitle;
        this.imgBottomBg = imgBottomBg;
        this.llMyHub = llMyHub;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBasedFullviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBasedFullviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The ScrollView root is created with parent's layout params but not attached; addView
        // attaches it only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.home_based_fullview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBasedFullviewFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out to the code after it, skipping the return,
        // and id at that point names the missing view; a layout lacking textQuote and img2 reports
        // textQuote, the earlier of the two.
        missingId: {
            id = R.id.imgProfile;
            // findChildViewById searches the root's descendants, not the root itself, and its
            // generic result is cast to the local's declared type here.
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.textStory1;
            TextView textStory1 = ViewBindings.findChildViewById(rootView, id);
            if (textStory1 == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.textStory2;
            TextView textStory2 = ViewBindings.findChildViewById(rootView, id);
            if (textStory2 == null) {
                break missingId;
            }

            id = R.id.textQuote;
            TextView textQuote = ViewBindings.findChildViewById(rootView, id);
            if (textQuote == null) {
                break missingId;
            }

            id = R.id.textQuoteName;
            TextView textQuoteName = ViewBindings.findChildViewById(rootView, id);
            if (textQuoteName == null) {
                break missingId;
            }

            id = R.id.textStory3;
            TextView textStory3 = ViewBindings.findChildViewById(rootView, id);
            if (textStory3 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.textStory4;
            TextView textStory4 = ViewBindings.findChildViewById(rootView, id);
            if (textStory4 == null) {
                break missingId;
            }

            id = R.id.textPrayerTitle;
            TextView textPrayerTitle = ViewBindings.findChildViewById(rootView, id);
            if (textPrayerTitle == null) {
                break missingId;
            }

            id = R.id.imgBottomBg;
            ImageView imgBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomBg == null) {
                break missingId;
            }

            id = R.id.llMyHub;
            LinearLayout llMyHub = ViewBindings.findChildViewById(rootView, id);
            if (llMyHub == null) {
                break missingId;
            }

            // The cast to ScrollView fails with ClassCastException if bind is given a differently
            // typed root, even after all sixteen lookups succeed.
            return new HomeBasedFullviewFragmentBinding((ScrollView) rootView, imgProfile, textName, textTitle, textDesc, rvChild, textStory1, img1, textStory2, textQuote, textQuoteName, textStory3, img2, textStory4, textPrayerTitle, imgBottomBg, llMyHub);
        }
        // Builds the message from the resource name of id, the single value left by the lookup
        // that broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
