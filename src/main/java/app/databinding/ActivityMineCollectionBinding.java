/*
 * Holds the views of the activity_mine_collection layout (a mini player, a nav bar, a RecyclerView
 * and a SmartRefreshLayout) plus one bindable PageListModel. Callers get an instance through
 * inflate, which builds the layout, or through bind, which wraps a view that already holds it.
 * Component-less overloads forward DataBindingUtil.getDefaultComponent(). Page data goes in
 * through the abstract setPageData, which a subclass must supply, and comes back out through
 * getPageData, which reads mPageData.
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
import fm.qingting.islands.mini.MiniPlayer;
import fm.qingting.islands.view.CommonNavBar;

public abstract class ActivityMineCollectionBinding extends ViewDataBinding {

  @NonNull
  public final MiniPlayer miniPlayer;

  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout srl;

  @Bindable
  public PageListModel mPageData;

  public ActivityMineCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MiniPlayer miniPlayer, CommonNavBar navBar, RecyclerView rcv,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.miniPlayer = miniPlayer;
    this.navBar = navBar;
    this.rcv = rcv;
    this.srl = srl;
  }

  /**
   * Abstract, so each concrete binding decides how the value reaches mPageData and the views.
   */
  public abstract void setPageData(@Nullable PageListModel pageData);

  @Nullable
  public PageListModel getPageData() {
    // Returns the field as stored. Nothing in this class assigns it, so it stays null until a
    // setter or a direct write runs.
    return mPageData;
  }

  @NonNull
  public static ActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMineCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root whose layout params are not
    // resolved against any container.
    return (ActivityMineCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_collection, null, false, component);
  }

  public static ActivityMineCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineCollectionBinding) ViewDataBinding.bind(component, view, R.layout.activity_mine_collection);
  }
}
