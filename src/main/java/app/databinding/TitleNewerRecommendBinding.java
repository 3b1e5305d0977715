/*
 * Binds item_title_newer_recommend through a single String value, mTitle. It holds no view
 * references of its own. A caller sets the title through the abstract setTitle and reads it back
 * with getTitle. Instances come from inflate or bind, which add DataBindingUtil's default
 * component and end in ViewDataBinding.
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

public abstract class TitleNewerRecommendBinding extends ViewDataBinding {

  /**
   * Public and non-final, so a direct write skips setTitle. It starts as null.
   */
  @Bindable
  public String mTitle;

  public TitleNewerRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Takes only the three base arguments, because this class has no view fields to assign.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns null until something assigns mTitle.
    return mTitle;
  }

  @NonNull
  public static TitleNewerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleNewerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TitleNewerRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleNewerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleNewerRecommendBinding>inflateInternal(inflater, R.layout.item_title_newer_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleNewerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller attaches the root view.
    return ViewDataBinding.<TitleNewerRecommendBinding>inflateInternal(inflater, R.layout.item_title_newer_recommend, null, false, component);
  }

  @Deprecated
  public static TitleNewerRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (TitleNewerRecommendBinding)ViewDataBinding.bind(component, view, R.layout.item_title_newer_recommend);
  }
}
