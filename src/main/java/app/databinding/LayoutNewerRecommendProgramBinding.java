/*
 * Holds the views of layout_newer_recommend_program: ivClose, tvTitle and tvTitleSub. It also
 * holds one bound NewerRecommendConfigBean. The views are fixed at construction, while mConfig
 * changes only through the abstract setConfig or a direct write. Instances come from the inflate
 * or bind overloads, which add DataBindingUtil's default component and reach ViewDataBinding.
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
import fm.qingting.islands.net.bean.NewerRecommendConfigBean;

public abstract class LayoutNewerRecommendProgramBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  /**
   * This field is public and non-final, and it starts as null. Writing it directly skips whatever
   * setConfig does.
   */
  @Bindable
  public NewerRecommendConfigBean mConfig;

  public LayoutNewerRecommendProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvTitle, TextView tvTitleSub) {
    // Runs before the three final view fields are assigned, as Java requires. tvTitle and
    // tvTitleSub share a type, so only their position in the arguments keeps them apart.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  public abstract void setConfig(@Nullable NewerRecommendConfigBean config);

  @Nullable
  public NewerRecommendConfigBean getConfig() {
    // Returns null until something assigns mConfig.
    return mConfig;
  }

  @NonNull
  public static LayoutNewerRecommendProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewerRecommendProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNewerRecommendProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewerRecommendProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewerRecommendProgramBinding>inflateInternal(inflater, R.layout.layout_newer_recommend_program, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNewerRecommendProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller attaches the root view.
    return ViewDataBinding.<LayoutNewerRecommendProgramBinding>inflateInternal(inflater, R.layout.layout_newer_recommend_program, null, false, component);
  }

  @Deprecated
  public static LayoutNewerRecommendProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (LayoutNewerRecommendProgramBinding)ViewDataBinding.bind(component, view, R.layout.layout_newer_recommend_program);
  }
}
