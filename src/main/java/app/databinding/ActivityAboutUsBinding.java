/*
 * Gives typed access to the views of the activity_about_us layout: a divider, a logo image, a
 * navigation bar and three text views. The static inflate overloads build the layout, and the bind
 * overloads wrap a view that already holds it. Both routes end in a ViewDataBinding call that
 * receives R.layout.activity_about_us, and the result is cast to this type. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent(), so each one behaves like its
 * deprecated counterpart given that default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.view.CommonNavBar;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView tvVersionNum;

  /**
   * The parameters map as follows: ivLogo goes to logoImage, tvPrivacyPolicy goes to
   * privacyPolicyText and tvUserAgreement goes to userAgreementText; tvVersionNum keeps its
   * name.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivLogo, CommonNavBar navBar, TextView tvPrivacyPolicy,
      TextView tvUserAgreement, TextView tvVersionNum) {
    // Java requires the super call first, so the base class has the root view and the field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.logoImage = ivLogo;
    this.navBar = navBar;
    this.privacyPolicyText = tvPrivacyPolicy;
    this.userAgreementText = tvUserAgreement;
    this.tvVersionNum = tvVersionNum;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null parent and attachToRoot
    // false. The returned root is therefore detached, and its layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, a non-null root only
    // supplies layout parameters.
    return (ActivityAboutUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAboutUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Inflates nothing. The view is expected to be the root of an already inflated
    // activity_about_us layout.
    return (ActivityAboutUsBinding) ViewDataBinding.bind(component, view, R.layout.activity_about_us);
  }
}
