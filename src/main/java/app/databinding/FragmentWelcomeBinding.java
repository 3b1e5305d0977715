/*
 * Typed handle for the welcome fragment layout, whose one exposed view is its root
 * ConstraintLayout. Inflate overloads end at ViewDataBinding.inflateInternal with
 * R.layout.fragment_welcome, and bind overloads wrap a root that already exists. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * rootContainer is the single view field this binding adds; _root goes to the base class.
   */
  public FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and has no layout params from a
    // container.
    return FragmentWelcomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container with attachToParent false lets the root take its layout params from that
    // container while leaving the attach step to the caller.
    return FragmentWelcomeBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  @Deprecated
  public static FragmentWelcomeBinding bind(@NonNull View root, @Nullable Object component) {
    // root must come from fragment_welcome, because the layout id passed here selects the binding
    // built over it.
    return ViewDataBinding.<FragmentWelcomeBinding>bind(component, root, R.layout.fragment_welcome);
  }

  public static FragmentWelcomeBinding bind(@NonNull View root) {
    return FragmentWelcomeBinding.bind(root, DataBindingUtil.getDefaultComponent());
  }
}
