/*
 * Holds typed references to the thirty views of map_weather_fragment and offers static factories
 * that inflate or bind that layout. A concrete subclass maps the view tree and passes every view
 * to the protected constructor, which only stores them in final fields that never change
 * afterwards. The views fall into two matching sets, child and user city, time, period, date,
 * value and degree text with an image each, plus cards, time rows, two city labels and two
 * Fahrenheit labels.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;

public abstract class MapWeatherFragmentBinding extends ViewDataBinding {
  /**
   * The field is named TextView like its type; Java tells them apart by context, so in a
   * declaration TextView is the type and in an expression it is this field.
   */
  @NonNull
  public final TextView TextView;

  /**
   * Paired with the TextView field; the subclass fills it from the view with id TextView1.
   */
  @NonNull
  public final TextView TextView1;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgChild;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTime1;

  @NonNull
  public final LinearLayout llTime3;

  @NonNull
  public final LinearLayout llTime4;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final TextView textChildCity;

  @NonNull
  public final TextView textChildDate;

  @NonNull
  public final TextView textChildDegree;

  @NonNull
  public final TextView textChildPeriod;

  @NonNull
  public final TextView textChildTime;

  @NonNull
  public final TextView textChildValue;

  @NonNull
  public final TextView textCity3;

  @NonNull
  public final TextView textCity4;

  @NonNull
  public final TextView textFahrenheit1;

  @NonNull
  public final TextView textFahrenheit2;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textUserCity;

  @NonNull
  public final TextView textUserDate;

  @NonNull
  public final TextView textUserDegree;

  @NonNull
  public final TextView textUserPeriod;

  @NonNull
  public final TextView textUserTime;

  @NonNull
  public final TextView textUserValue;

  /**
   * After the three base arguments, views come in ASCII order of field names, so the capitalised
   * TextView pair precedes card1; nineteen parameters share the TextView type, so two swapped
   * arguments still compile and silently bind the wrong views.
   */
  protected MapWeatherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TextView, TextView TextView1, CardView card1, CardView card2, ConstraintLayout cl1,
      ConstraintLayout clMain, ImageView imgChild, ImageView imgUser, LinearLayout llTime,
      LinearLayout llTime1, LinearLayout llTime3, LinearLayout llTime4, RelativeLayout rlMap,
      TextView textChildCity, TextView textChildDate, TextView textChildDegree,
      TextView textChildPeriod, TextView textChildTime, TextView textChildValue, TextView textCity3,
      TextView textCity4, TextView textFahrenheit1, TextView textFahrenheit2, TextView textLabel,
      TextView textUserCity, TextView textUserDate, TextView textUserDegree,
      TextView textUserPeriod, TextView textUserTime, TextView textUserValue) {
    // Lets the base class record the component, root and observable-field count before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.TextView = TextView;
    this.TextView1 = TextView1;
    this.card1 = card1;
    this.card2 = card2;
    this.cl1 = cl1;
    this.clMain = clMain;
    this.imgChild = imgChild;
    this.imgUser = imgUser;
    this.llTime = llTime;
    this.llTime1 = llTime1;
    this.llTime3 = llTime3;
    this.llTime4 = llTime4;
    this.rlMap = rlMap;
    this.textChildCity = textChildCity;
    this.textChildDate = textChildDate;
    this.textChildDegree = textChildDegree;
    this.textChildPeriod = textChildPeriod;
    this.textChildTime = textChildTime;
    this.textChildValue = textChildValue;
    this.textCity3 = textCity3;
    this.textCity4 = textCity4;
    this.textFahrenheit1 = textFahrenheit1;
    this.textFahrenheit2 = textFahrenheit2;
    this.textLabel = textLabel;
    this.textUserCity = textUserCity;
    this.textUserDate = textUserDate;
    this.textUserDegree = textUserDegree;
    this.textUserPeriod = textUserPeriod;
    this.textUserTime = textUserTime;
    this.textUserValue = textUserValue;
  }

  @NonNull
  public static MapWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true the new tree is added to root; with a null root the tree
    // stays detached.
    return ViewDataBinding.<MapWeatherFragmentBinding>inflateInternal(inflater, R.layout.map_weather_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MapWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent, so the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<MapWeatherFragmentBinding>inflateInternal(inflater, R.layout.map_weather_fragment, null, false, component);
  }

  public static MapWeatherFragmentBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of a tree inflated from
    // map_weather_fragment, as the layout id decides which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapWeatherFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapWeatherFragmentBinding)bind(component, view, R.layout.map_weather_fragment);
  }
}
