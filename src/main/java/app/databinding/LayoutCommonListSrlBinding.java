/*
 * Holds the two views of a shared list layout, a RecyclerView and a SmartRefreshLayout, and the
 * PageListModel presenter that the layout binds. The presenter field is written only by the
 * subclass's abstract setPresenter and read back by getPresenter, so it is null until set. inflate
 * creates the tree from layout_common_list_srl, and bind attaches to an existing view. Every route
 * reaches ViewDataBinding with that one layout id, and the non-deprecated routes pass the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.PageListModel;
import fm.qingting.islands.R;

public abstract class LayoutCommonListSrlBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Protected so the implementing subclass can store the presenter here.
   */
  @Bindable
  protected PageListModel presenter;

  /**
   * The rcv and srl parameters are stored under their own names. Their order must
   * match the layout's binding order.
   */
  public LayoutCommonListSrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
    this.srl = srl;
  }

  /**
   * The subclass must write the presenter field for getPresenter to return it.
   */
  public abstract void setPresenter(@Nullable PageListModel presenter);

  @Nullable
  public PageListModel getPresenter() {
    return presenter;
  }

  @NonNull
  public static LayoutCommonListSrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the list layout is created detached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonListSrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters when attachToRoot is false; when it is true, the inflated
    // view is also added to root.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonListSrlBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonListSrlBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_list_srl, null, false, extraBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutCommonListSrlBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_list_srl, root, attachToRoot, extraBindingComponent);
  }

  @Deprecated
  public static LayoutCommonListSrlBinding bindWithComponent(@NonNull View view,
      @Nullable Object extraBindingComponent) {
    // The cast assumes the view was inflated from layout_common_list_srl.
    return (LayoutCommonListSrlBinding)bind(extraBindingComponent, view, R.layout.layout_common_list_srl);
  }
}
