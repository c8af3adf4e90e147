/*
 * Collects typed references for the sample_blog_fragment layout: a RelativeLayout root and twenty
 * descendant views. Among them are a NestedScrollView, a RecyclerView, a ProgressBar, two
 * CardViews and two HtmlTextViews. Callers obtain a holder through either inflate overload or
 * through bind on a root they already have. bind alone constructs the holder, and only after every
 * one of the twenty lookups has returned a view. All public fields are final, so a holder stays
 * tied to the views found at bind time.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class SampleBlogFragmentBinding implements ViewBinding {

    /**
     * The root is private and reached through getRoot, which narrows the View return type of
     * ViewBinding to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView imgBlog;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llBlog;

    /**
     * textBlogTitle and textSubTitle are requested as HtmlTextView, so a plain TextView under
     * either id fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final HtmlTextView textBlogTitle;

    @NonNull
    public final TextView textPostedBy;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final RelativeLayout rlLoved;

    @NonNull
    public final TextView textLoved;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final HtmlTextView textSubTitle;

    @NonNull
    public final LinearLayout carouselsLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LinearLayout llWriteLetter;

    @NonNull
    public final CardView cvLetter;

    @NonNull
    public final CardView cvGift;

    @NonNull
    public final TextView textGift;

    @NonNull
    public final TextView textDiscover;

    @NonNull
    public final RecyclerView rvStories;

    /**
     * The constructor only stores its arguments and does no lookups or checks, which is why bind
     * must verify every view before calling it.
     */
    private SampleBlogFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull ImageView imgBlog,
            @NonNull ImageView imgBack,
            @NonNull LinearLayout llBlog,
            @NonNull HtmlTextView textBlogTitle,
            @NonNull TextView textPostedBy,
            @NonNull TextView textTime,
            @NonNull RelativeLayout rlLoved,
            @NonNull TextView textLoved,
            @NonNull RelativeLayout rlShare,
            @NonNull ImageView imgShare,
            @NonNull HtmlTextView textSubTitle,
            @NonNull LinearLayout carouselsLayout,
            @NonNull ProgressBar progress,
            @NonNull LinearLayout llWriteLetter,
            @NonNull CardView cvLetter,
            @NonNull CardView cvGift,
            @NonNull TextView textGift,
            @NonNull TextView textDiscover,
            @NonNull RecyclerView rvStories) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.imgBlog = imgBlog;
        this.imgBack = imgBack;
        this.llBlog = llBlog;
        this.textBlogTitle = textBlogTitle;
        this.textPostedBy = textPostedBy;
        this.textTime = textTime;
        this.rlLoved = rlLoved;
        this.textLoved = textLoved;
        this.rlShare = rlShare;
        this.imgShare = imgShare;
        this.textSubTitle = textSubTitle;
        this.carouselsLayout = carouselsLayout;
        this.progress = progress;
        this.llWriteLetter = llWriteLetter;
        this.cvLetter = cvLetter;
        this.cvGift = cvGift;
        this.textGift = textGift;
        this.textDiscover = textDiscover;
        this.rvStories = rvStories;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SampleBlogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SampleBlogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new RelativeLayout, which bind needs.
        // Inflating with true would return parent instead. Parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.sample_blog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SampleBlogFragmentBinding bind(@NonNull View rootView) {
        int id;
        // All twenty lookups share one id variable and one exit. Each assignment comes just before
        // its search, so when a search returns null the break leaves id at that view's id. For
        // example, a layout lacking rvStories passes the first nineteen checks and then reports
        // rvStories. The order only decides which name is reported when several views are missing.
        missingId: {
            id = R.id.scrollView;
            // The search runs from rootView downward through the children's subtrees, so a view
            // nested at any depth below the root is found, but the root itself is never matched.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.imgBlog;
            ImageView imgBlog = ViewBindings.findChildViewById(rootView, id);
            if (imgBlog == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.llBlog;
            LinearLayout llBlog = ViewBindings.findChildViewById(rootView, id);
            if (llBlog == null) {
                break missingId;
            }

            id = R.id.textBlogTitle;
            HtmlTextView textBlogTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBlogTitle == null) {
                break missingId;
            }

            id = R.id.textPostedBy;
            TextView textPostedBy = ViewBindings.findChildViewById(rootView, id);
            if (textPostedBy == null) {
                break missingId;
            }

            id = R.id.textTime;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.rlLoved;
            RelativeLayout rlLoved = ViewBindings.findChildViewById(rootView, id);
            if (rlLoved == null) {
                break missingId;
            }

            id = R.id.textLoved;
            TextView textLoved = ViewBindings.findChildViewById(rootView, id);
            if (textLoved == null) {
                break missingId;
            }

            id = R.id.rlShare;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.textSubTitle;
            HtmlTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubTitle == null) {
                break missingId;
            }

            id = R.id.carouselsLayout;
            LinearLayout carouselsLayout = ViewBindings.findChildViewById(rootView, id);
            if (carouselsLayout == null) {
                break missingId;
            }

            // progress must be a ProgressBar or a subclass; any other view under this id throws
            // ClassCastException rather than reaching the error path.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.llWriteLetter;
            LinearLayout llWriteLetter = ViewBindings.findChildViewById(rootView, id);
            if (llWriteLetter == null) {
                break missingId;
            }

            id = R.id.cvLetter;
            CardView cvLetter = ViewBindings.findChildViewById(rootView, id);
            if (cvLetter == null) {
                break missingId;
            }

            id = R.id.cvGift;
            CardView cvGift = ViewBindings.findChildViewById(rootView, id);
            if (cvGift == null) {
                break missingId;
            }

            id = R.id.textGift;
            TextView textGift = ViewBindings.findChildViewById(rootView, id);
            if (textGift == null) {
                break missingId;
            }

            id = R.id.textDiscover;
            TextView textDiscover = ViewBindings.findChildViewById(rootView, id);
            if (textDiscover == null) {
                break missingId;
            }

            id = R.id.rvStories;
            // A RecyclerView here is only located, not given an adapter or layout manager.
            RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
            if (rvStories == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root. The arguments follow the constructor's
            // parameter order, so adding a view means changing the field, the constructor and this
            // call together.
            return new SampleBlogFragmentBinding((RelativeLayout) rootView, scrollView, imgBlog, imgBack, llBlog, textBlogTitle, textPostedBy, textTime, rlLoved, textLoved, rlShare, imgShare, textSubTitle, carouselsLayout, progress, llWriteLetter, cvLetter, cvGift, textGift, textDiscover, rvStories);
        }
        // This is reached only via break. getResourceName yields a full name such as
        // com.bralemex.compassionuk:id/textTime, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
