/*
 * Holds a view binding for the item_area_code_title layout with one bindable title string.
 * Concrete subclasses supply setTitle, and getTitle reads back mTitle. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with the same layout id, filling in
 * DataBindingUtil's default component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class AreaCodeTitleBinding extends ViewDataBinding {
  /**
   * Starts null and changes only through the subclass's setTitle; getTitle returns it as stored.
   */
  @Bindable
  public String mTitle;

  public AreaCodeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static AreaCodeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AreaCodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AreaCodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the inflater can take layout params from that parent even when
    // attachToRoot is false.
    return ViewDataBinding.<AreaCodeTitleBinding>inflateInternal(inflater, R.layout.item_area_code_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AreaCodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AreaCodeTitleBinding>inflateInternal(inflater, R.layout.item_area_code_title, null, false, component);
  }

  public static AreaCodeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaCodeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (AreaCodeTitleBinding)bind(component, view, R.layout.item_area_code_title);
  }
}
