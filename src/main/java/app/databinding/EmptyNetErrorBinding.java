/*
 * Wraps the layout_empty_view_net_err layout and exposes its image, content and reload views as
 * final fields that the constructor fills once. It has no bindable variables, so callers only
 * inflate or bind it and then work with the views directly. All inflate overloads end in
 * ViewDataBinding.inflateInternal with the same layout id. The shorter overloads fill in
 * DataBindingUtil's default component, and the one-argument form inflates with no parent and no
 * attaching.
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

public abstract class EmptyNetErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView reload;

  /**
   * The views are stored in the order given. content and reload are both TextViews, so swapping
   * them still compiles and only shows up as the wrong view behind each field.
   */
  public EmptyNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView content, TextView reload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.content = content;
    this.reload = reload;
  }

  @NonNull
  public static EmptyNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyNetErrorBinding>inflateInternal(inflater, R.layout.layout_empty_view_net_err, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmptyNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyNetErrorBinding>inflateInternal(inflater, R.layout.layout_empty_view_net_err, null, false, component);
  }

  /**
   * Reuses a view that is already inflated instead of creating one, and uses the default
   * component. The cast assumes the view came from layout_empty_view_net_err.
   */
  public static EmptyNetErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyNetErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyNetErrorBinding)bind(component, view, R.layout.layout_empty_view_net_err);
  }
}
