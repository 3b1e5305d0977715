/*
 * Abstract binding for the settings activity layout. It exposes four setting item rows, the
 * navigation bar and the logout text as final fields, and it declares no bindable variables. A
 * subclass supplies the views to the constructor. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_setting layout id, and
 * the overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

import fm.qingting.islands.view.CommonNavBar;
import fm.qingting.islands.view.SettingItemView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView itemAboutUs;

  @NonNull
  public final SettingItemView itemAccountSecurity;

  @NonNull
  public final SettingItemView itemCheckVersion;

  @NonNull
  public final SettingItemView itemPushSetting;

  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final TextView tvLogout;

  /**
   * The six views are assigned once and cannot change afterwards, so a subclass must find them all
   * in the hierarchy before calling this constructor.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemView itemAboutUs, SettingItemView itemAccountSecurity,
      SettingItemView itemCheckVersion, SettingItemView itemPushSetting, CommonNavBar navBar,
      TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAboutUs = itemAboutUs;
    this.itemAccountSecurity = itemAccountSecurity;
    this.itemCheckVersion = itemCheckVersion;
    this.itemPushSetting = itemPushSetting;
    this.navBar = navBar;
    this.tvLogout = tvLogout;
  }

  /**
   * Goes through the component overload, so the view is inflated with no parent and is not
   * attached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged, adding only the default binding component.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, fm.qingting.islands.R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, fm.qingting.islands.R.layout.activity_setting, null, false, component);
  }

  /**
   * Binds an existing view hierarchy inflated from activity_setting rather than creating a new
   * one.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, fm.qingting.islands.R.layout.activity_setting);
  }
}
