/*
 * Holds the views of the category-picking guide: horizontal and vertical dividers, a category
 * RecyclerView, and confirm, skip and title text views. It also holds the FindProgramViewModel
 * that the layout binds. The view model field is set only through the subclass's abstract
 * setViewModel and read by getViewModel, so it is null before that call. The layout resource is
 * fragment_pick_program_cate_guide, whose name differs from the class name, and every inflate and
 * bind path passes that same id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.qingting.islands.R;
import fm.qingting.islands.cate.FindProgramViewModel;

public abstract class PickProgramCateGuideBinding extends ViewDataBinding {
  @NonNull
  public final View dividerHor;

  @NonNull
  public final View dividerVer;

  @NonNull
  public final RecyclerView rcvCates;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the implementing subclass can assign it. getViewModel reads it directly.
   */
  @Bindable
  protected FindProgramViewModel viewModel;

  public PickProgramCateGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerHor, View dividerVer, RecyclerView rcvCates,
      TextView tvConfirm, TextView tvSkip, TextView tvTitle) {
    // The two dividers share the View type and the three texts share TextView, so the argument
    // order alone decides which view lands in which field.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerHor = dividerHor;
    this.dividerVer = dividerVer;
    this.rcvCates = rcvCates;
    this.tvConfirm = tvConfirm;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the view model in the field above, or getViewModel stays null.
   */
  public abstract void setViewModel(@Nullable FindProgramViewModel viewModel);

  @Nullable
  public FindProgramViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PickProgramCateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the guide's root is created detached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PickProgramCateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PickProgramCateGuideBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickProgramCateGuideBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object extraBindingComponent) {
    // The deprecated forms are still the ones the convenience overloads call, so the layout id has
    // to stay correct here and in the next two methods.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pick_program_cate_guide, null, false, extraBindingComponent);
  }

  @Deprecated
  @NonNull
  public static PickProgramCateGuideBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pick_program_cate_guide, root, attachToRoot, extraBindingComponent);
  }

  @Deprecated
  public static PickProgramCateGuideBinding bindWithComponent(@NonNull View view,
      @Nullable Object extraBindingComponent) {
    // The cast assumes the view was inflated from fragment_pick_program_cate_guide.
    return (PickProgramCateGuideBinding)bind(extraBindingComponent, view, R.layout.fragment_pick_program_cate_guide);
  }
}
