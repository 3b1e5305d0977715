/*
 * Holds the views of item_player_setting_time, ivBg and tvContent, plus one bound Boolean,
 * mSelected. The views are fixed at construction. mSelected changes only through the abstract
 * setSelected or a direct write. Instances come from the inflate or bind overloads, which add
 * DataBindingUtil's default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class PlayerSettingTimeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvContent;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false. It starts as null, and
   * unboxing getSelected() before any assignment throws a NullPointerException.
   */
  @Bindable
  public Boolean mSelected;

  public PlayerSettingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvContent) {
    // Must come first. ivBg and tvContent are then set once and stay fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvContent = tvContent;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static PlayerSettingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerSettingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PlayerSettingTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerSettingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerSettingTimeBinding>inflateInternal(inflater, R.layout.item_player_setting_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayerSettingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, leaving attachment to the caller.
    return ViewDataBinding.<PlayerSettingTimeBinding>inflateInternal(inflater, R.layout.item_player_setting_time, null, false, component);
  }

  @Deprecated
  public static PlayerSettingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (PlayerSettingTimeBinding)ViewDataBinding.bind(component, view, R.layout.item_player_setting_time);
  }
}
