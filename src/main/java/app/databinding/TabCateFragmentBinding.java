/*
 * Binds the tab_cate_fragment layout, which holds a frame for the empty view, a guideline and two
 * lists. rcvCate is a plain RecyclerView and rcvPage is a NoGestureRecyclerView. A bindable
 * TabCateViewModel is applied by subclasses in setViewModel and read back unchanged by
 * getViewModel. The inflate and bind overloads all use the one layout id and fall back to
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.qingting.islands.R;
import fm.qingting.islands.cate.TabCateViewModel;
import fm.qingting.islands.view.NoGestureRecyclerView;

public abstract class TabCateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerEmptyView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rcvCate;

  @NonNull
  public final NoGestureRecyclerView rcvPage;

  /**
   * Null until setViewModel runs; the getter returns it as stored.
   */
  @Bindable
  public TabCateViewModel mViewModel;

  /**
   * The parameter names differ from the fields: emptyContainer goes to containerEmptyView,
   * cateList to rcvCate, and pageList to rcvPage.
   */
  public TabCateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyContainer, Guideline guideline, RecyclerView cateList,
      NoGestureRecyclerView pageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEmptyView = emptyContainer;
    this.guideline = guideline;
    this.rcvCate = cateList;
    this.rcvPage = pageList;
  }

  public abstract void setViewModel(@Nullable TabCateViewModel viewModel);

  @Nullable
  public TabCateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TabCateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabCateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabCateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root lets the inflater apply that parent's layout params, while attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<TabCateFragmentBinding>inflateInternal(inflater, R.layout.tab_cate_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabCateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabCateFragmentBinding>inflateInternal(inflater, R.layout.tab_cate_fragment, null, false, component);
  }

  public static TabCateFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from tab_cate_fragment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabCateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabCateFragmentBinding)bind(component, view, R.layout.tab_cate_fragment);
  }
}
