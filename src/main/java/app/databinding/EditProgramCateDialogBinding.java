/*
 * Holds the views of a dialog for editing program categories: a picked list and a more list, each
 * a RecyclerView with its own title and count text, inside a ScrollView, along with cancel,
 * confirm and tip texts. A FindProgramViewModel is attached through the abstract setter and read
 * back through getViewModel. Instances come from inflating R.layout.dialog_edit_program_cate
 * through the static inflate methods, or from bindView on a view already built from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.qingting.islands.R;
import fm.qingting.islands.cate.FindProgramViewModel;

public abstract class EditProgramCateDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final RecyclerView rcvMore;

  @NonNull
  public final RecyclerView rcvPicked;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountMore;

  @NonNull
  public final TextView tvCountPicked;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitleMore;

  @NonNull
  public final TextView tvTitlePicked;

  @Bindable
  public FindProgramViewModel mViewModel;

  /**
   * Seven TextView and two RecyclerView arguments make the order easy to break. A swapped pair
   * still compiles, yet it would point, for example, tvCountMore at the picked count view or
   * rcvMore at the picked list.
   */
  public EditProgramCateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerRoot, RecyclerView rcvMore, RecyclerView rcvPicked,
      ScrollView scrollView, TextView tvCancel, TextView tvConfirm, TextView tvCountMore,
      TextView tvCountPicked, TextView tvTip, TextView tvTitleMore, TextView tvTitlePicked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRoot = containerRoot;
    this.rcvMore = rcvMore;
    this.rcvPicked = rcvPicked;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCountMore = tvCountMore;
    this.tvCountPicked = tvCountPicked;
    this.tvTip = tvTip;
    this.tvTitleMore = tvTitleMore;
    this.tvTitlePicked = tvTitlePicked;
  }

  /**
   * The parameter may be null. getViewModel reads the mViewModel field directly rather than going
   * through this setter.
   */
  public abstract void setViewModel(@Nullable FindProgramViewModel viewModel);

  @Nullable
  public FindProgramViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditProgramCateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form goes through the deprecated component overload, which gives a view
    // with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditProgramCateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProgramCateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditProgramCateDialogBinding>inflateInternal(inflater, R.layout.dialog_edit_program_cate, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EditProgramCateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditProgramCateDialogBinding>inflateInternal(inflater, R.layout.dialog_edit_program_cate, root, attachToRoot, component);
  }

  public static EditProgramCateDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProgramCateDialogBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind is given this layout id; the view passed in should be the root
    // of that layout.
    return (EditProgramCateDialogBinding)bind(component, view, R.layout.dialog_edit_program_cate);
  }
}
