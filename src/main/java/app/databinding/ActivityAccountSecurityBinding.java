/*
 * Declares the typed binding for the account security layout. Two setting rows and a navigation
 * bar are exposed as final public fields. Static factories either inflate the layout or attach to
 * a view that is already inflated. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and hands off to the deprecated overload that takes one,
 * so the layout id is resolved in only those two places for each factory kind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.view.CommonNavBar;
import fm.qingting.islands.view.SettingItemView;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView itemAccountClose;

  @NonNull
  public final SettingItemView itemChangeBindingPhone;

  @NonNull
  public final CommonNavBar navBar;

  /**
   * The caller has already located the views. The superclass receives the component, the root and
   * the count of observed local fields.
   */
  public ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SettingItemView itemAccountClose, SettingItemView itemChangeBindingPhone,
      CommonNavBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAccountClose = itemAccountClose;
    this.itemChangeBindingPhone = itemChangeBindingPhone;
    this.navBar = navBar;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and the
    // caller has to add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general binding for this layout id, and the cast narrows it to
    // this type.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
