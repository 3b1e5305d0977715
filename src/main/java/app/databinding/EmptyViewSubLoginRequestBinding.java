/*
 * Wraps the layout_empty_view_sub_login_request layout, exposing its content text and its login
 * view, which is typed as a TextView rather than a Button. Inflate overloads resolve to
 * inflateInternal and bind overloads to the base bind, each falling back to the default component
 * from DataBindingUtil.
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

public abstract class EmptyViewSubLoginRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView loginButton;

  /**
   * The contentText argument lands in tvContent; position, not name, decides which TextView goes
   * where.
   */
  public EmptyViewSubLoginRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentText, TextView loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = contentText;
    this.loginButton = loginButton;
  }

  @NonNull
  public static EmptyViewSubLoginRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyViewSubLoginRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, which attaches the view to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewSubLoginRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewSubLoginRequestBinding>inflateInternal(inflater, R.layout.layout_empty_view_sub_login_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptyViewSubLoginRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyViewSubLoginRequestBinding>inflateInternal(inflater, R.layout.layout_empty_view_sub_login_request, null, false, component);
  }

  public static EmptyViewSubLoginRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewSubLoginRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the base class lookup keyed on this layout's resource ID, then narrows the result to
    // this type.
    return (EmptyViewSubLoginRequestBinding)bind(component, view, R.layout.layout_empty_view_sub_login_request);
  }
}
