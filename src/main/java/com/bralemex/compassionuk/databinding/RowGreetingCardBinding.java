/*
 * Declares the typed view fields and the bindable CardModel of the row_greeting_card layout,
 * leaving setData to a subclass that turns the model into view updates. The inflate and bind
 * overloads delegate to the ViewDataBinding helpers, using DataBindingUtil's default component
 * when the caller gives none, and cast the result to this type.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;
import com.bralemex.compassionuk.letter.model.CardModel;

/**
 * Abstract: instances come from the inflate and bind helpers, which create a concrete subclass
 * that implements setData.
 */
public abstract class RowGreetingCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgCard;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final RelativeLayout rlImage;

    /**
     * Null until a subclass's setData stores a model; getData returns it unchanged, null included.
     */
    @Bindable
    protected CardModel mData;

    /**
     * The child views arrive already found, and the local field count passes straight to
     * ViewDataBinding.
     */
    protected RowGreetingCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgCard
        , ImageView imgSelected
        , RelativeLayout rlImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCard = imgCard;
        this.imgSelected = imgSelected;
        this.rlImage = rlImage;
    }

    public abstract void setData(@Nullable CardModel data);

    @Nullable
    public CardModel getData() {
        return mData;
    }

    @NonNull
    public static RowGreetingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component, so callers needn't supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowGreetingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates row_greeting_card and creates its binding; the cast throws
        // ClassCastException if that binding is not a RowGreetingCardBinding.
        return (RowGreetingCardBinding)inflateInternal(inflater, R.layout.row_greeting_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowGreetingCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowGreetingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the returned root is detached.
        return (RowGreetingCardBinding)inflateInternal(inflater, R.layout.row_greeting_card, null, false, bindingComponent);
    }
    @NonNull
    public static RowGreetingCardBinding bind(@NonNull View view) {
        // Binds to a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowGreetingCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RowGreetingCardBinding)bind(bindingComponent, view, R.layout.row_greeting_card);
    }
}
