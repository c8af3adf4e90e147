/*
 * Declares the typed view fields and the bindable Children model of the row_greeting_child layout:
 * a circular profile image, a selection image, a container and a name. Turning the model into
 * views is left to setData, which subclasses implement. The inflate and bind overloads build or
 * attach a binding through the ViewDataBinding helpers, using DataBindingUtil's default component
 * when none is given, and cast the result to this type.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;
import com.bralemex.compassionuk.home.model.hometilemodel.Children;

/**
 * Abstract: the inflate and bind helpers create a concrete subclass that implements setData.
 */
public abstract class RowGreetingChildBinding extends ViewDataBinding {

    /**
     * A CircleImageView, so only that library's API or ImageView methods apply to it.
     */
    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final RelativeLayout rlChild;

    @NonNull
    public final TextView textName;

    /**
     * Null until a subclass's setData stores a model; getData returns whatever is held, null
     * included.
     */
    @Bindable
    protected Children mData;

    /**
     * Receives the four children already located and passes the local field count to
     * ViewDataBinding.
     */
    protected RowGreetingChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView imgProfile
        , ImageView imgSelected
        , RelativeLayout rlChild
        , TextView textName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.imgSelected = imgSelected;
        this.rlChild = rlChild;
        this.textName = textName;
    }

    public abstract void setData(@Nullable Children data);

    @Nullable
    public Children getData() {
        return mData;
    }

    @NonNull
    public static RowGreetingChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component so callers needn't pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowGreetingChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates row_greeting_child and makes its binding; the cast throws
        // ClassCastException if the result is not a RowGreetingChildBinding.
        return (RowGreetingChildBinding)inflateInternal(inflater, R.layout.row_greeting_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowGreetingChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowGreetingChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the root starts detached.
        return (RowGreetingChildBinding)inflateInternal(inflater, R.layout.row_greeting_child, null, false, bindingComponent);
    }
    @NonNull
    public static RowGreetingChildBinding bind(@NonNull View view) {
        // Wraps an already inflated row_greeting_child view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowGreetingChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RowGreetingChildBinding)bind(bindingComponent, view, R.layout.row_greeting_child);
    }
}
