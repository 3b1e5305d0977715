/*
 * Gives typed access to the views of an empty-state layout for a sub program list: nested bindings
 * for a login request block and a newer-recommend block, plus an image and two texts. Every static
 * inflate and bind overload ends up in ViewDataBinding with the same layout resource. The
 * overloads that take no component fill in DataBindingUtil's default component. A concrete
 * subclass locates the views and passes them to the constructor.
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

public abstract class EmptySubProgramBinding extends ViewDataBinding {
  /**
   * Nested binding for an included layout, so its views are reached through this object rather
   * than as fields of this class.
   */
  @NonNull
  public final EmptyViewSubLoginRequestBinding containerLoginViews;

  @NonNull
  public final LayoutNewerRecommendProgramBinding containerNewerRecommendProgram;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  /**
   * Only stores the located views; the local field count goes to ViewDataBinding, which sizes its
   * table of observed fields from it.
   */
  public EmptySubProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewSubLoginRequestBinding containerLoginViews,
      LayoutNewerRecommendProgramBinding containerNewerRecommendProgram, ImageView imageView,
      TextView contentView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLoginViews = containerLoginViews;
    this.containerNewerRecommendProgram = containerNewerRecommendProgram;
    this.imageView = imageView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @NonNull
  public static EmptySubProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which passes a null parent and attach false, so
    // the caller must add the returned root to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptySubProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptySubProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach flag pass straight through. With attachToRoot true, the
    // inflated views are also added to that parent.
    return ViewDataBinding.<EmptySubProgramBinding>inflateInternal(inflater, R.layout.layout_empty_view_data_empty_sub_program, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptySubProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptySubProgramBinding>inflateInternal(inflater, R.layout.layout_empty_view_data_empty_sub_program, null, false, component);
  }

  public static EmptySubProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptySubProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists, using this class's layout resource, and casts the result
    // down to this type.
    return (EmptySubProgramBinding)bind(component, view, R.layout.layout_empty_view_data_empty_sub_program);
  }
}
