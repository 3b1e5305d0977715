/*
 * Wraps the activity_user_list layout's nav bar, RecyclerView and SmartRefreshLayout, and carries
 * one bindable PageListModel. Instances come from inflate, which builds the layout, or from bind,
 * which attaches to a view already holding it. Component-less overloads pass
 * DataBindingUtil.getDefaultComponent() down to the deprecated ones. Page data enters through the
 * abstract setPageData and is read back from mPageData by getPageData.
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
import fm.qingting.islands.view.CommonNavBar;

public abstract class ActivityUserListBinding extends ViewDataBinding {

  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout srl;

  @Bindable
  public PageListModel mPageData;

  /**
   * The three view parameters are stored under their own names. No field in this class is renamed.
   */
  public ActivityUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonNavBar navBar, RecyclerView rcv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.rcv = rcv;
    this.srl = srl;
  }

  /**
   * A concrete subclass must implement this to store the model and refresh the bound views.
   */
  public abstract void setPageData(@Nullable PageListModel pageData);

  @Nullable
  public PageListModel getPageData() {
    // Null until something stores a value, because this class never assigns mPageData itself.
    return mPageData;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False with a non-null root only borrows
    // its layout parameters.
    return (ActivityUserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_list, null, false, component);
  }

  public static ActivityUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating. The view should be the root of an
    // activity_user_list layout.
    return (ActivityUserListBinding) ViewDataBinding.bind(component, view, R.layout.activity_user_list);
  }
}
