/*
 * Wraps the views of the activity_album_push_switch layout in a data-binding holder that exposes
 * the nav bar, list and refresh container, plus a bindable page-list model. The inflate overloads
 * create the layout and the binding together, while bindView binds a view that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component. A concrete
 * subclass must implement setViewModel; getViewModel just returns the protected field.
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

public abstract class AlbumPushSwitchBinding extends ViewDataBinding {
  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Stays null until assigned, and getViewModel returns it as is, so callers must handle null.
   */
  @Bindable
  protected PageListModel viewModel;

  public AlbumPushSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonNavBar navBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.rcv = recyclerView;
    this.srl = refreshLayout;
  }

  public abstract void setViewModel(@Nullable PageListModel viewModel);

  @Nullable
  public PageListModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AlbumPushSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumPushSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable final Object component) {
    // Passing a null parent with false means the root gets no layout params from a container and
    // is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_album_push_switch, null, false, component);
  }

  @NonNull
  public static AlbumPushSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumPushSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable final Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_album_push_switch, root, attachToRoot, component);
  }

  public static AlbumPushSwitchBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumPushSwitchBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, since bind resolves the
    // binding by that layout id.
    return (AlbumPushSwitchBinding)bind(component, view, R.layout.activity_album_push_switch);
  }
}
