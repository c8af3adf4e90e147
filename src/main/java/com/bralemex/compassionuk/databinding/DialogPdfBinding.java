/*
 * Exposes the cancel image and the PDF viewer of the dialog_pdf layout as typed fields on top of
 * the data binding library's ViewDataBinding. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Every overload that takes no component fills in DataBindingUtil.getDefaultComponent(). Being
 * abstract, the class receives its view instances from a subclass through the protected
 * constructor.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralemex.compassionuk.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class DialogPdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final PDFView pdfview;

  protected DialogPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCancel, PDFView pdfview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.pdfview = pdfview;
  }

  @NonNull
  public static DialogPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPdfBinding>inflateInternal(inflater, R.layout.dialog_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root has no parent and no layout
    // params from one; the caller adds it wherever it belongs.
    return ViewDataBinding.<DialogPdfBinding>inflateInternal(inflater, R.layout.dialog_pdf, null, false, component);
  }

  public static DialogPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, which is cast here to
    // this type.
    return (DialogPdfBinding)bind(component, view, R.layout.dialog_pdf);
  }
}
