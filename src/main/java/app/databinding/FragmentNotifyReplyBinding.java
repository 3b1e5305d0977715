/*
 * Binds the fragment_notify_reply layout, which pairs a RecyclerView with a SmartRefreshLayout,
 * and holds one bindable PageListModel named notifyReply. A caller inflates or binds the layout,
 * then supplies the model through setNotifyReply, whose body a subclass provides. The getter only
 * returns the stored field.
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

public abstract class FragmentNotifyReplyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Null until a value is stored. The getter does no copying or defaulting, and a direct write to
   * this public field skips the abstract setter.
   */
  @Bindable
  public PageListModel mNotifyReply;

  /**
   * rcv and srl are kept in final fields. _localFieldCount goes to ViewDataBinding, which tracks
   * that many observable fields for this binding.
   */
  public FragmentNotifyReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
    this.srl = srl;
  }

  @Nullable
  public PageListModel getNotifyReply() {
    return mNotifyReply;
  }

  public abstract void setNotifyReply(@Nullable PageListModel notifyReply);

  @NonNull
  public static FragmentNotifyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotifyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot on unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotifyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notify_reply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNotifyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notify_reply, null, false, component);
  }

  public static FragmentNotifyReplyBinding bind(@NonNull View view) {
    // Wraps an existing view from fragment_notify_reply instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifyReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.fragment_notify_reply);
  }
}
