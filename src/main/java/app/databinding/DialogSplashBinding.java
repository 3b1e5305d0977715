/*
 * Typed handle for the splash dialog layout. It exposes five text views as final fields, so
 * callers can set the welcome, title, body and button texts without looking views up. Inflate
 * overloads pass R.layout.dialog_splash to ViewDataBinding.inflateInternal, bind overloads wrap an
 * existing root, and the overloads without a component use DataBindingUtil's default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class DialogSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  /**
   * Arguments are stored by position: dialogContentText becomes tvDialogContent and the rest keep
   * their names. All five are TextViews, so a caller that swaps two of them gets no compile error,
   * only the wrong views.
   */
  public DialogSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView welcomeText, TextView dialogContentText, TextView dialogTitleText,
      TextView leftButton, TextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeText = welcomeText;
    this.tvDialogContent = dialogContentText;
    this.dialogTitleText = dialogTitleText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return DialogSplashBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent adds the root to parent; with parent null the flag has no effect and the root
    // stays detached.
    return ViewDataBinding.<DialogSplashBinding>inflateInternal(inflater, R.layout.dialog_splash, parent, attachToParent, component);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return DialogSplashBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<DialogSplashBinding>inflateInternal(inflater, R.layout.dialog_splash, null, false, component);
  }

  @Deprecated
  public static DialogSplashBinding bind(@NonNull View root, @Nullable Object component) {
    return ViewDataBinding.<DialogSplashBinding>bind(component, root, R.layout.dialog_splash);
  }

  public static DialogSplashBinding bind(@NonNull View root) {
    // Only valid on a view inflated from dialog_splash, since bind resolves the binding by that
    // layout id.
    return DialogSplashBinding.bind(root, DataBindingUtil.getDefaultComponent());
  }
}
