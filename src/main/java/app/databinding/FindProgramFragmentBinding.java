/*
 * Holds the views of fragment_find_program: an app bar with a collapsing toolbar, two
 * ConstraintLayout containers, two guidelines, two RecyclerViews, a SmartRefreshLayout, two images
 * and a text view. It also holds one bound FindProgramViewModel. The constructor assigns every
 * view field once. Afterwards only mViewModel can change, either through the abstract setViewModel
 * or by a direct write. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_find_program. Every bind overload ends in ViewDataBinding.bind with the same
 * layout id. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.qingting.islands.R;
import fm.qingting.islands.cate.FindProgramViewModel;

public abstract class FindProgramFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final ConstraintLayout containerAddCates;

  @NonNull
  public final ConstraintLayout containerPickedCates;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineSecond;

  @NonNull
  public final ImageView ivAddProgramCate;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvPickedCates;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAddCate;

  /**
   * This field is public and not final, so code can assign it directly. A direct write skips
   * whatever the abstract setViewModel does. It holds null until first assigned.
   */
  @Bindable
  public FindProgramViewModel mViewModel;

  /**
   * Position decides which view lands in which field. Both guidelines share a type, so swapping
   * guideLine and guideLine1 would compile and quietly swap guideLine and guideLineSecond. The
   * same goes for the two RecyclerViews rcv and rcvPickedCates.
   */
  public FindProgramFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolBar,
      ConstraintLayout containerAddCates, ConstraintLayout containerPickedCates,
      Guideline guideLine, Guideline guideLine1, ImageView ivAddProgramCate,
      ImageView ivShadow, RecyclerView rcv, RecyclerView rcvPickedCates,
      SmartRefreshLayout srl, TextView tvAddCate) {
    // Must come first. The view fields are assigned afterwards, in the same order as the parameter
    // list.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolBar = collapsingToolBar;
    this.containerAddCates = containerAddCates;
    this.containerPickedCates = containerPickedCates;
    this.guideLine = guideLine;
    // This is the only assignment whose parameter name differs from its field. Renaming
    // guideLineSecond needs no change here, but reordering the parameters does.
    this.guideLineSecond = guideLine1;
    this.ivAddProgramCate = ivAddProgramCate;
    this.ivShadow = ivShadow;
    this.rcv = rcv;
    this.rcvPickedCates = rcvPickedCates;
    this.srl = srl;
    this.tvAddCate = tvAddCate;
  }

  public abstract void setViewModel(@Nullable FindProgramViewModel viewModel);

  @Nullable
  public FindProgramViewModel getViewModel() {
    // Reads the field as it stands. Code that calls this before any assignment gets null.
    return mViewModel;
  }

  @NonNull
  public static FindProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FindProgramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the same result as passing a null root and attachToRoot false, because the
    // two-argument overload below hard-codes both values.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FindProgramFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so each overload always inflates fragment_find_program.
    return ViewDataBinding.<FindProgramFragmentBinding>inflateInternal(inflater, R.layout.fragment_find_program, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FindProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FindProgramFragmentBinding>inflateInternal(inflater, R.layout.fragment_find_program, null, false, component);
  }

  @Deprecated
  public static FindProgramFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (FindProgramFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_find_program);
  }
}
