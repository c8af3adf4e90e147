/*
 * Exposes the views of the project_fragment layout as public final fields and offers static
 * factories that build a binding either by inflating the layout or from a view that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.project_fragment. Every bind overload ends in ViewDataBinding.bind with the same layout
 * id. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). A
 * subclass looks up the views and passes them to the protected constructor.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the view lookup and executeBindings with its dirty-flag handling live in a
 * subclass; callers get instances through the static inflate and bind methods.
 */
public abstract class ProjectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgChurch;

  @NonNull
  public final ImageView imgEdu;

  @NonNull
  public final ImageView imgFemale;

  @NonNull
  public final ImageView imgLoc;

  @NonNull
  public final ImageView imgMale;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgRes;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textChurch;

  @NonNull
  public final TextView textCloset;

  @NonNull
  public final TextView textCommunity;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textDob;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textLoc;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPopulation;

  protected ProjectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgChurch, ImageView imgEdu, ImageView imgFemale, ImageView imgLoc,
      ImageView imgMale, CircleImageView imgProfile, ImageView imgRes, TextView textAge,
      TextView textChurch, TextView textCloset, TextView textCommunity, TextView textCountry,
      TextView textDob, TextView textLanguage, TextView textLoc, TextView textName,
      TextView textPopulation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChurch = imgChurch;
    this.imgEdu = imgEdu;
    this.imgFemale = imgFemale;
    this.imgLoc = imgLoc;
    this.imgMale = imgMale;
    this.imgProfile = imgProfile;
    this.imgRes = imgRes;
    this.textAge = textAge;
    this.textChurch = textChurch;
    this.textCloset = textCloset;
    this.textCommunity = textCommunity;
    this.textCountry = textCountry;
    this.textDob = textDob;
    this.textLanguage = textLanguage;
    this.textLoc = textLoc;
    this.textName = textName;
    this.textPopulation = textPopulation;
  }

  @NonNull
  public static ProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and does not become the
    // parent; a null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded untyped; inflateInternal inflates R.layout.project_fragment and
    // returns the binding built for it.
    return ViewDataBinding.<ProjectFragmentBinding>inflateInternal(inflater, R.layout.project_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root view to a hierarchy itself.
    return ViewDataBinding.<ProjectFragmentBinding>inflateInternal(inflater, R.layout.project_fragment, null, false, component);
  }

  public static ProjectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from project_fragment, because that layout id
    // selects which binding ViewDataBinding.bind creates.
    return (ProjectFragmentBinding)bind(component, view, R.layout.project_fragment);
  }
}
