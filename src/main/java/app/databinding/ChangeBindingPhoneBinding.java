/*
 * Declares the typed view handles and two bindable variables, a phone string and a view model, for
 * the activity_change_binding_phone layout. Callers either inflate that layout through the static
 * inflate overloads or attach to an existing view with bind. Both paths go through
 * ViewDataBinding, which builds the concrete binding and hands the views to this constructor. The
 * getters read mPhone and mViewModel back, while storing them is left to the abstract setters of
 * the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.mine.ChangeBindingPhoneViewModel;
import fm.qingting.islands.view.CommonNavBar;

public abstract class ChangeBindingPhoneBinding extends ViewDataBinding {
 @Bindable
  public String mPhone;

 @Bindable
  public ChangeBindingPhoneViewModel mViewModel;

 @NonNull
 public final ConstraintLayout container;

 @NonNull
 public final View divider;

 @NonNull
 public final EditText etCode;

 @NonNull
 public final EditText etPhone;

 @NonNull
 public final IncludeLayoutAreaCodeBinding includeAreaCode;

 @NonNull
 public final CommonNavBar navBar;

 @NonNull
 public final TextView tvContent;

 @NonNull
 public final TextView tvGetCode;

 @NonNull
 public final TextView tvTip;

 @NonNull
 public final TextView tvVertify;

  /**
   * The layout-side names differ from two fields: containerPhone is stored as container and
   * dividerCodeLeft as divider, while the other views keep their names. _localFieldCount goes to
   * ViewDataBinding, which sizes its observable slots from it.
   */
  public ChangeBindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerPhone, View dividerCodeLeft, EditText etCode, EditText etPhone,
      IncludeLayoutAreaCodeBinding includeAreaCode, CommonNavBar navBar, TextView tvContent,
      TextView tvGetCode, TextView tvTip, TextView tvVertify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = containerPhone;
    this.divider = dividerCodeLeft;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.includeAreaCode = includeAreaCode;
    this.navBar = navBar;
    this.tvContent = tvContent;
    this.tvGetCode = tvGetCode;
    this.tvTip = tvTip;
    this.tvVertify = tvVertify;
  }

  /**
   * The concrete subclass implements this, and getPhone returns whatever that implementation last
   * stored in mPhone.
   */
  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setViewModel(@Nullable ChangeBindingPhoneViewModel viewModel);

  @Nullable
  public ChangeBindingPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortest path: it delegates to the component overload, which inflates with no parent and
   * attachToRoot false, using the default binding component.
   */
  @NonNull
  public static ChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_change_binding_phone and returns its binding, with the result typed as
    // this class by the generic inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_binding_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_binding_phone, null, false, component);
  }

  /**
   * For a view already inflated from activity_change_binding_phone, using the default component;
   * the overload below casts the result to this type.
   */
  public static ChangeBindingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeBindingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangeBindingPhoneBinding) ViewDataBinding.bind(component, view, R.layout.activity_change_binding_phone);
  }
}
