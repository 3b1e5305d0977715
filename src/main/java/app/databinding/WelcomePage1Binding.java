/*
 * Holds the two title texts of the welcome page layout R.layout.layout_welcom_page1. It has no
 * bound variables, so it has no setters or getters beyond its view fields, and it is built by
 * inflate or by bindView on an existing view.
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

public abstract class WelcomePage1Binding extends ViewDataBinding {
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * title1 and title2 are both TextViews, so the argument order here alone decides which view each
   * field holds.
   */
  public WelcomePage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title1, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title1 = title1;
    this.title2 = title2;
  }

  @NonNull
  public static WelcomePage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach through the deprecated overload, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WelcomePage1Binding>inflateInternal(inflater, R.layout.layout_welcom_page1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WelcomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WelcomePage1Binding>inflateInternal(inflater, R.layout.layout_welcom_page1, root, attachToRoot, component);
  }

  public static WelcomePage1Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomePage1Binding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from layout_welcom_page1, the id handed to bind.
    return (WelcomePage1Binding)bind(component, view, R.layout.layout_welcom_page1);
  }
}
