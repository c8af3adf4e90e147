/*
 * Declares the views of the row_recurring_faq layout, along with one bindable MeetMeFAQModel. The
 * views are an expand arrow, a progress bar, two RelativeLayouts, an HtmlTextView for the answer
 * and a title TextView. Instances come from inflate or bind. These overloads supply
 * DataBindingUtil's default component when none is given and call ViewDataBinding's
 * inflateInternal or bind with R.layout.row_recurring_faq. RowRecurringFaqBindingImpl implements
 * setData by storing the model in mData, which getData returns, and by scheduling the row to be
 * rebound from it.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class RowRecurringFaqBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The answer view is an HtmlTextView from the htmltextview library, not a plain TextView.
   */
  @NonNull
  public final HtmlTextView textAns;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected MeetMeFAQModel mData;

  /**
   * Each view reference is set once here and is final afterwards.
   */
  protected RowRecurringFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgExpand, ProgressBar progressBar, RelativeLayout rlMain, RelativeLayout rlTitle,
      HtmlTextView textAns, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgExpand = imgExpand;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
    this.rlTitle = rlTitle;
    this.textAns = textAns;
    this.textTitle = textTitle;
  }

  /**
   * The shown implementation accepts null, stores the model, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setData(@Nullable MeetMeFAQModel data);

  /**
   * Returns the model last passed to setData, or null if setData was never called.
   */
  @Nullable
  public MeetMeFAQModel getData() {
    return mData;
  }

  @NonNull
  public static RowRecurringFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RowRecurringFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that inflateInternal returns.
    return (RowRecurringFaqBinding)inflateInternal(inflater, R.layout.row_recurring_faq, root, attachToRoot, component);
  }

  @NonNull
  public static RowRecurringFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RowRecurringFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is left unattached and gets no layout params from a
    // parent.
    return (RowRecurringFaqBinding)inflateInternal(inflater, R.layout.row_recurring_faq, null, false, component);
  }

  @NonNull
  public static RowRecurringFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RowRecurringFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class should wrap view.
    return (RowRecurringFaqBinding)bind(component, view, R.layout.row_recurring_faq);
  }
}
