/*
 * Declares the views and variables of the fragment_comment_list layout: a RecyclerView and a
 * SmartRefreshLayout, plus a sort model typed PageListModel and a filter model typed TraceEvent2.
 * Subclasses supply the two setters, and the getters just return the stored fields. Every inflate
 * and bind overload ends in a ViewDataBinding static helper called with this layout id. The
 * default component from DataBindingUtil is used unless the caller passes one.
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

import app.base.PageListModel;
import app.exposure.view.TraceEvent2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.qingting.islands.R;

public abstract class CommentListBinding extends ViewDataBinding {
  /**
   * Null until a value is assigned. getSortModel returns it unchanged, with no copy or fallback.
   */
  @Bindable
  public PageListModel mSortModel;

  @Bindable
  public TraceEvent2 mFilterModel;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sets how many observable fields
   * the binding can track.
   */
  public CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
    this.srl = srl;
  }

  public abstract void setSortModel(@Nullable PageListModel sortModel);

  @Nullable
  public PageListModel getSortModel() {
    return mSortModel;
  }

  public abstract void setFilterModel(@Nullable TraceEvent2 filterModel);

  @Nullable
  public TraceEvent2 getFilterModel() {
    return mFilterModel;
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload with the default component, so the
    // non-deprecated entry points share one inflation path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same pattern: supplies the default component and defers to the four-argument overload, which
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With root null, the layout is
    // inflated detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false, so the caller must
    // attach the returned view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_list, null, false, component);
  }

  public static CommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view against fragment_comment_list. The cast
    // assumes the view was inflated from that layout.
    return (CommentListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_comment_list);
  }
}
