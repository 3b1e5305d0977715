/*
 * Exposes the item_tab_cate_page layout's NoGestureChildRecyclerView and MySmartRefreshLayout,
 * plus one bindable PageListModel. Instances are created by inflate, which builds the layout, or
 * by bind, which wraps an existing root. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. The model is set through the
 * abstract setPageData and read back from mPageData by getPageData.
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

import fm.qingting.base.view.MySmartRefreshLayout;
import fm.qingting.islands.R;
import fm.qingting.islands.view.NoGestureChildRecyclerView;
import app.base.PageListModel;

public abstract class ItemTabCatePageBinding extends ViewDataBinding {

  @NonNull
  public final NoGestureChildRecyclerView rcvPrograms;

  @NonNull
  public final MySmartRefreshLayout srl;

  @Bindable
  public PageListModel mPageData;

  /**
   * The view parameters rcvPrograms and srl are stored under their own names.
   *
   */
  public ItemTabCatePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoGestureChildRecyclerView rcvPrograms, MySmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvPrograms = rcvPrograms;
    this.srl = srl;
  }

  /**
   * Abstract, so a concrete subclass determines how the model reaches mPageData and the views.
   */
  public abstract void setPageData(@Nullable PageListModel pageData);

  @Nullable
  public PageListModel getPageData() {
    // Null until something stores a value, since this class itself never assigns the field.
    return mPageData;
  }

  @NonNull
  public static ItemTabCatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabCatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabCatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False with a non-null root only uses it
    // for layout params.
    return (ItemTabCatePageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tab_cate_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTabCatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached.
    return (ItemTabCatePageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tab_cate_page, null, false, component);
  }

  public static ItemTabCatePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabCatePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an item_tab_cate_page layout. It is bound, not
    // inflated.
    return (ItemTabCatePageBinding) ViewDataBinding.bind(component, view, R.layout.item_tab_cate_page);
  }
}
