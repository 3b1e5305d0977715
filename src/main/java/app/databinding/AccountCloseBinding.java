/*
 * Gives typed access to the views of the activity_account_close layout: a container, a navigation
 * bar, the close-account text and three tip texts. Each inflate overload ends in inflateInternal
 * with that layout resource, and each bind overload ends in the base class's bind with the same
 * resource, so both routes yield an instance whose view fields are already filled. The shorter
 * overloads only add the default binding component from DataBindingUtil.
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

import fm.qingting.islands.R;
import fm.qingting.islands.view.CommonNavBar;

public abstract class AccountCloseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CommonNavBar commonNavBar;

  @NonNull
  public final TextView closeAccountText;

  @NonNull
  public final TextView tipOneText;

  @NonNull
  public final TextView tipTwoText;

  @NonNull
  public final TextView tipTitleText;

  public AccountCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, CommonNavBar commonNavBar, TextView closeAccountText,
      TextView tipOneText, TextView tipTwoText, TextView tipTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.commonNavBar = commonNavBar;
    this.closeAccountText = closeAccountText;
    this.tipOneText = tipOneText;
    this.tipTwoText = tipTwoText;
    this.tipTitleText = tipTitleText;
  }

  @NonNull
  public static AccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view comes back unattached, and a non-null root then
    // only supplies layout parameters for the top view.
    return ViewDataBinding.<AccountCloseBinding>inflateInternal(inflater, R.layout.activity_account_close, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the top view's layout attributes with no parent to apply to, so whoever
    // adds the view must set its layout parameters.
    return ViewDataBinding.<AccountCloseBinding>inflateInternal(inflater, R.layout.activity_account_close, null, false, component);
  }

  public static AccountCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_account_close layout.
    return (AccountCloseBinding)bind(component, view, R.layout.activity_account_close);
  }
}
