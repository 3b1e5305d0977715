/*
 * Exposes the views of activity_welcome: a LinearLayout, a TextView, a plain View and a ViewPager,
 * all set once at construction. There are no @Bindable values and no setters, so an instance only
 * hands out these references. Instances come from the inflate and bind overloads. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and then reach
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import fm.qingting.islands.R;

public abstract class WelcomeActivityBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView jumpText;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final ViewPager vp;

  /**
   * Arguments are assigned by position. Their names differ from the fields: llIndicators goes to
   * indicatorLayout; vp keeps its name. Renaming either side does not change the mapping.
   */
  public WelcomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llIndicators, TextView tvJump, View viewIndicator, ViewPager vp) {
    // Java requires super first. The four final fields are then fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorLayout = llIndicators;
    // tvJump lands in jumpText. This is the second pair whose parameter name differs from its
    // field.
    this.jumpText = tvJump;
    this.viewIndicator = viewIndicator;
    this.vp = vp;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WelcomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WelcomeActivityBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null parent and attachToRoot false, so the returned root view is not yet
    // attached anywhere.
    return ViewDataBinding.<WelcomeActivityBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  @Deprecated
  public static WelcomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (WelcomeActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_welcome);
  }
}
