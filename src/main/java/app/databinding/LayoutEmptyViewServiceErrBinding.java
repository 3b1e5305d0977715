/*
 * Gives typed access to the layout_empty_view_service_err layout's image, content text and reload
 * text. It has no bindable variables, so it only holds views. inflate builds the layout, bind
 * wraps an existing root, and component-less overloads forward
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutEmptyViewServiceErrBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView reloadText;

  /**
   * ivImg is stored as imageView and tvReload as reloadText. tvContent keeps its name.
   */
  public LayoutEmptyViewServiceErrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg, TextView tvContent, TextView tvReload) {
    // Java requires this super call before any final view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = ivImg;
    this.tvContent = tvContent;
    this.reloadText = tvReload;
  }

  @NonNull
  public static LayoutEmptyViewServiceErrBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The result has a detached root that the caller must
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEmptyViewServiceErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyViewServiceErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False with a non-null root only supplies
    // layout params.
    return (LayoutEmptyViewServiceErrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_view_service_err, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyViewServiceErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutEmptyViewServiceErrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_view_service_err, null, false, component);
  }

  public static LayoutEmptyViewServiceErrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyViewServiceErrBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be the root of a layout_empty_view_service_err layout. Nothing is
    // inflated.
    return (LayoutEmptyViewServiceErrBinding) ViewDataBinding.bind(component, view, R.layout.layout_empty_view_service_err);
  }
}
