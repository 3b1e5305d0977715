/*
 * Exposes the views of include_layout_import_podcaster_step4: two TextViews and a nested binding
 * named emptyView, all set once at construction. There are no @Bindable values and no setters, so
 * an instance only hands out view references. Instances come from the inflate and bind overloads.
 * These add DataBindingUtil's default component when none is given and end in ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class ImportPodcasterStep4Binding extends ViewDataBinding {

  /**
   * This field is typed as another binding, not as a View. Its views are reached through
   * emptyView's own fields.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final TextView tvActionCancel;

  @NonNull
  public final TextView tvActionReupload;

  public ImportPodcasterStep4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding emptyView, TextView tvActionCancel, TextView tvActionReupload) {
    // Java requires super first. The three final fields are then fixed for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.tvActionCancel = tvActionCancel;
    this.tvActionReupload = tvActionReupload;
  }

  @NonNull
  public static ImportPodcasterStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImportPodcasterStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ImportPodcasterStep4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImportPodcasterStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImportPodcasterStep4Binding>inflateInternal(inflater, R.layout.include_layout_import_podcaster_step4, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImportPodcasterStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<ImportPodcasterStep4Binding>inflateInternal(inflater, R.layout.include_layout_import_podcaster_step4, null, false, component);
  }

  @Deprecated
  public static ImportPodcasterStep4Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (ImportPodcasterStep4Binding)ViewDataBinding.bind(component, view, R.layout.include_layout_import_podcaster_step4);
  }
}
