/*
 * Holds the two text views of a merge-type layout that shows a listen count and a tip. The static
 * inflate and bind overloads all resolve to the same layout resource. Where no binding component
 * is given, the default one is filled in. The overload that takes a caller parent passes that
 * parent straight through.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class ListenCountViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView tipView;

  /**
   * Only keeps the two located views; the local field count is handed to ViewDataBinding
   * unchanged.
   */
  public ListenCountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.tipView = tipView;
  }

  @NonNull
  public static ListenCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload below, which wraps the merged content in a fresh
    // FrameLayout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListenCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListenCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the parentless overload, this one uses the caller's root and attach flag as given.
    return ViewDataBinding.<ListenCountViewBinding>inflateInternal(inflater, R.layout.merge_layout_et_count_listen_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListenCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A merge layout needs a parent, so a new frame holds the inflated views.
    return ViewDataBinding.<ListenCountViewBinding>inflateInternal(inflater, R.layout.merge_layout_et_count_listen_view, new FrameLayout(inflater.getContext()), true, component);
  }

  public static ListenCountViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListenCountViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from the same merge layout and casts the result to this type.
    return (ListenCountViewBinding)bind(component, view, R.layout.merge_layout_et_count_listen_view);
  }
}
