/*
 * Holds typed references to the views of the login layout, plus two bindable values: a phone
 * number string and a LoginViewModel. Callers get an instance from an inflate overload, which
 * builds R.layout.activity_login through ViewDataBinding.inflateInternal, or from bind on a view
 * that is already inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. The constructor assigns the final
 * view fields once, so they stay fixed for the binding's life. The two @Bindable fields are
 * written by the concrete subclass's setters and read back by the plain getters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.mine.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final View bgRoot;

  @NonNull
  public final ConstraintLayout containerPhone;

  @NonNull
  public final View dividerCodeLeft;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * This field is a nested binding for an included layout rather than a plain View, so its own
   * views are reached through it.
   */
  @NonNull
  public final IncludeLayoutAreaCodeBinding includeAreaCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ConstraintLayout playRoot;

  @NonNull
  public final View spaceStatusBarLine;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVertify;

  /**
   * This field is null until something stores a value, and getPhoneNumber returns it as is.
   */
  @Bindable
  public String mPhoneNumber;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * The last parameter is stored into tvVertify, the name LoginActivity reads it by.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgRoot, ConstraintLayout containerPhone, View dividerCodeLeft, EditText etCode,
      EditText etPhone, IncludeLayoutAreaCodeBinding includeAreaCode, ImageView ivBack,
      ImageView ivCheckBox, ConstraintLayout playRoot, View spaceStatusBarLine,
      TextView tvBottomTip, TextView tvGetCode, TextView tvSubTitle, TextView tvTitle,
      TextView tvVertify) {
    // The base class needs the component, the root view and the count of observed local fields
    // before the view references below are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgRoot = bgRoot;
    this.containerPhone = containerPhone;
    this.dividerCodeLeft = dividerCodeLeft;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.includeAreaCode = includeAreaCode;
    this.ivBack = ivBack;
    this.ivCheckBox = ivCheckBox;
    this.playRoot = playRoot;
    this.spaceStatusBarLine = spaceStatusBarLine;
    this.tvBottomTip = tvBottomTip;
    this.tvGetCode = tvGetCode;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVertify = tvVertify;
  }

  /**
   * The subclass implements this setter; getPhoneNumber reads mPhoneNumber, so the two agree only
   * if the implementation writes that field.
   */
  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root stays detached, and
    // LayoutInflater applies no parent layout params to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This follows LayoutInflater rules: with attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this layout's type, for a
    // view inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
