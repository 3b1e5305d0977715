/*
 * Abstract binding for R.layout.layout_welcom_page0 that exposes two title TextViews and declares
 * no variables. Each static inflate and bind overload passes through to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the default
 * component is used when none is given.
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

public abstract class WelcomePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  public WelcomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle1, TextView tvTitle2) {
    // The base class is set up first, and then both title views are stored for direct access.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static WelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts whatever inflateInternal builds for layout_welcom_page0 to this type.
    return (WelcomePageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcom_page0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WelcomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so attaching the root view is left to the
    // caller.
    return (WelcomePageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcom_page0, null, false, component);
  }

  public static WelcomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from layout_welcom_page0 instead of creating a new one.
    return (WelcomePageBinding)ViewDataBinding.bind(component, view, R.layout.layout_welcom_page0);
  }
}
