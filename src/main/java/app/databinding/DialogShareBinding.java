/*
 * Exposes the four ImageViews and two TextViews of the share dialog layout as final fields, with
 * no bindable variables. An instance comes from an inflate overload, which builds
 * R.layout.dialog_share through ViewDataBinding.inflateInternal, or from a bind overload on an
 * already inflated view. The overloads that lack a component argument delegate to the deprecated
 * ones, passing the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPoster;

  public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCopyLink, ImageView ivPoster, ImageView ivPyq, ImageView ivWechat,
      TextView tvCancel, TextView tvPoster) {
    // Each view reference comes in already resolved from the layout, and the constructor only
    // stores it, so every field is fixed after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopyLink = ivCopyLink;
    this.ivPoster = ivPoster;
    this.ivPyq = ivPyq;
    this.ivWechat = ivWechat;
    this.tvCancel = tvCancel;
    this.tvPoster = tvPoster;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the dialog code must
    // set as its content itself.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have LayoutInflater meaning: attach when true, and use root only for
    // layout params when false.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; the cast gives back this type for a view inflated
    // from dialog_share.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
