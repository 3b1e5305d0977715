/*
 * Binds the include_layout_import_podcaster_step3 layout, a RecyclerView and two TextViews, to a
 * nullable Integer count. The subclass implements setCount, and getCount returns the stored field
 * without conversion. Views enter through inflate, which builds a new tree, or through bind, which
 * wraps an existing one. Both hand this layout id to ViewDataBinding and use the default component
 * unless another is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.qingting.islands.R;

public abstract class PodcasterStep3Binding extends ViewDataBinding {
  /**
   * Boxed Integer, null until set. A caller unboxing getCount to int before any set would get a
   * NullPointerException.
   */
  @Bindable
  public Integer mCount;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the constructor's tvAction parameter.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView tvCount;

  /**
   * The parameters are renamed on assignment: rcv goes into recyclerView and tvAction into
   * actionText, while tvCount keeps its name.
   */
  public PodcasterStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv, TextView tvAction, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = rcv;
    this.actionText = tvAction;
    this.tvCount = tvCount;
  }

  /**
   * Accepts null. The subclass decides how tvCount renders it.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static PodcasterStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then the two-argument overload, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PodcasterStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component, then the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodcasterStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is attached under root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_import_podcaster_step3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PodcasterStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller owns attaching the result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_import_podcaster_step3, null, false, component);
  }

  public static PodcasterStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodcasterStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from include_layout_import_podcaster_step3.
    return (PodcasterStep3Binding)ViewDataBinding.bind(component, view, R.layout.include_layout_import_podcaster_step3);
  }
}
