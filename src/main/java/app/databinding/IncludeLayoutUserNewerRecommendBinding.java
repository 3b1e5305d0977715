/*
 * Binds the include_layout_user_newer_recommend layout, exposing an avatar image and two text
 * views together with one bindable SearchUser. After inflate or bind, a caller passes the user
 * through setSearchUser, which a subclass implements, and reads it back with getSearchUser. The
 * two TextView fields share a type, so only their names tell them apart.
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
import fm.qingting.islands.net.bean.SearchUser;

public abstract class IncludeLayoutUserNewerRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  public SearchUser mSearchUser;

  /**
   * The view parameters ivAvatar, tvSignature and tvUserName are stored under their own names,
   * in that order.
   */
  public IncludeLayoutUserNewerRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, TextView tvSignature, TextView tvUserName) {
    // The _localFieldCount passed to ViewDataBinding sets how many observable fields it can watch
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvSignature = tvSignature;
    this.tvUserName = tvUserName;
  }

  @Nullable
  public SearchUser getSearchUser() {
    return mSearchUser;
  }

  public abstract void setSearchUser(@Nullable SearchUser searchUser);

  @NonNull
  public static IncludeLayoutUserNewerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves the root without a parent. Layout parameters declared
    // on the layout's root are therefore not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLayoutUserNewerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLayoutUserNewerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters, and the layout's root is
    // returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_user_newer_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeLayoutUserNewerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_user_newer_recommend, null, false, component);
  }

  public static IncludeLayoutUserNewerRecommendBinding bind(@NonNull View view) {
    // Builds the binding over an existing view, such as one that came from an include in a larger
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutUserNewerRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.include_layout_user_newer_recommend);
  }
}
