/*
 * Holds the views of a combined search results page. It has album, program and user lists, each a
 * RecyclerView inside its own FrameLayout container, plus an empty view container, tab texts for
 * the three result kinds and a SmartRefreshLayout. The SearchAllrResponse shown is passed in
 * through the abstract setter and read back through its getter. Instances come from inflating
 * R.layout.fragment_search_all, or from bindView on an existing view of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchAllrResponse;

public abstract class SearchAllFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerAlbums;

  @NonNull
  public final FrameLayout containerEmptyView;

  @NonNull
  public final FrameLayout containerPrograms;

  @NonNull
  public final FrameLayout containerUsers;

  @NonNull
  public final RecyclerView rcvAlbums;

  @NonNull
  public final RecyclerView rcvPrograms;

  @NonNull
  public final RecyclerView rcvUsers;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvToAlbumTab;

  @NonNull
  public final TextView tvToProgramTab;

  @NonNull
  public final TextView tvToUserTab;

  /**
   * Null until setSearchResponse is called; getSearchResponse returns it as it is.
   */
  @Bindable
  public SearchAllrResponse mSearchResponse;

  /**
   * There are eleven arguments, in runs of four FrameLayouts, three RecyclerViews and three
   * TextViews. Each run must match the field order, since swapping rcvAlbums and rcvUsers, say,
   * compiles and binds the lists to the wrong views.
   */
  public SearchAllFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerAlbums, FrameLayout containerEmptyView, FrameLayout containerPrograms,
      FrameLayout containerUsers, RecyclerView rcvAlbums, RecyclerView rcvPrograms,
      RecyclerView rcvUsers, SmartRefreshLayout refreshLayout, TextView tvToAlbumTab,
      TextView tvToProgramTab, TextView tvToUserTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAlbums = containerAlbums;
    this.containerEmptyView = containerEmptyView;
    this.containerPrograms = containerPrograms;
    this.containerUsers = containerUsers;
    this.rcvAlbums = rcvAlbums;
    this.rcvPrograms = rcvPrograms;
    this.rcvUsers = rcvUsers;
    this.refreshLayout = refreshLayout;
    this.tvToAlbumTab = tvToAlbumTab;
    this.tvToProgramTab = tvToProgramTab;
    this.tvToUserTab = tvToUserTab;
  }

  public abstract void setSearchResponse(@Nullable SearchAllrResponse searchResponse);

  @Nullable
  public SearchAllrResponse getSearchResponse() {
    return mSearchResponse;
  }

  @NonNull
  public static SearchAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot. With a parent and false, the
    // root's layout params are resolved without adding the view to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchAllFragmentBinding>inflateInternal(inflater, R.layout.fragment_search_all, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SearchAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchAllFragmentBinding>inflateInternal(inflater, R.layout.fragment_search_all, root, attachToRoot, component);
  }

  public static SearchAllFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAllFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind receives the fragment_search_all id, which is why its result can be cast to this class.
    return (SearchAllFragmentBinding)bind(component, view, R.layout.fragment_search_all);
  }
}
