/*
 * Exposes the views of the contact_us_fragment layout, a form of four EditTexts with image and
 * text views, plus the binding of an included layout as customToolbar. The static inflate and bind
 * factories pass R.layout.contact_us_fragment to ViewDataBinding helpers, and the concrete binding
 * they return fills the final fields through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class ContactUsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastname;

  @NonNull
  public final EditText edtQuestion;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgTele;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textSend;

  /**
   * Stores the views and included binding as found by the subclass; _localFieldCount tells the
   * base class how many observable slots to reserve, one in the subclass for customToolbar.
   */
  protected ContactUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarBinding customToolbar, EditText edtEmail, EditText edtFirstName,
      EditText edtLastname, EditText edtQuestion, ImageView imgAddress, ImageView imgTele,
      LinearLayout llForm, TextView textNumber, TextView textSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastname = edtLastname;
    this.edtQuestion = edtQuestion;
    this.imgAddress = imgAddress;
    this.imgTele = imgTele;
    this.llForm = llForm;
    this.textNumber = textNumber;
    this.textSend = textSend;
  }

  @NonNull
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates contact_us_fragment, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ContactUsFragmentBinding>inflateInternal(inflater, R.layout.contact_us_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<ContactUsFragmentBinding>inflateInternal(inflater, R.layout.contact_us_fragment, null, false, bindingComponent);
  }

  public static ContactUsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactUsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view from contact_us_fragment, cast to this type.
    return (ContactUsFragmentBinding)bind(bindingComponent, view, R.layout.contact_us_fragment);
  }
}
