/*
 * Binds the item_cate_program_in_edit_picked layout, whose only exposed view is a delete
 * ImageView, to a ProgramCateBean variable set through an abstract setter. getProgramCate returns
 * the stored field as is. Each inflate and bind overload passes this layout id to the
 * ViewDataBinding static helpers, using DataBindingUtil's default component unless one is
 * supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ProgramCateBean;

public abstract class ProgramCateEditBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's ivDelCate parameter.
   */
  @NonNull
  public final ImageView deleteIcon;

  /**
   * Null until the subclass setter runs, so getProgramCate may return null.
   */
  @Bindable
  public ProgramCateBean mProgramCate;

  /**
   * Only one view is passed, so the layout has no other view field reachable through this class.
   */
  public ProgramCateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelCate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIcon = ivDelCate;
  }

  public abstract void setProgramCate(@Nullable ProgramCateBean programCate);

  @Nullable
  public ProgramCateBean getProgramCate() {
    return mProgramCate;
  }

  @NonNull
  public static ProgramCateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgramCateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component with the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramCateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cate_program_in_edit_picked, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProgramCateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: root null, attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cate_program_in_edit_picked, null, false, component);
  }

  public static ProgramCateEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramCateEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_cate_program_in_edit_picked.
    return (ProgramCateEditBinding)ViewDataBinding.bind(component, view, R.layout.item_cate_program_in_edit_picked);
  }
}
