/*
 * Binds the item_player_setting layout, a background ImageView and a content TextView, to one
 * nullable Boolean variable. A subclass implements setEnabled, and getEnabled just returns the
 * stored field. All inflate and bind overloads resolve to the ViewDataBinding static helpers with
 * R.layout.item_player_setting, using DataBindingUtil's default component when none is passed.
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

public abstract class PlayerSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  /**
   * Boxed Boolean, so it has three states: null, true and false. Null is also the value before any
   * set, so code reading getEnabled must handle null separately from false.
   */
  @Bindable
  public Boolean mEnabled;

  @NonNull
  public final TextView tvContent;

  /**
   * The count goes to ViewDataBinding to size its table of observed fields. The two views are
   * stored in the order given.
   */
  public PlayerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvContent = tvContent;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  @NonNull
  public static PlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the tree under root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree: root null, attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_setting, null, false, component);
  }

  public static PlayerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view. The cast assumes that view came from
    // item_player_setting.
    return (PlayerSettingBinding)ViewDataBinding.bind(component, view, R.layout.item_player_setting);
  }
}
