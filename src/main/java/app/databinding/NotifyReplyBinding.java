/*
 * Binds the item_notify_reply layout to a NotifyMsgBean. The constructor captures nine view
 * references once, and mNotifyMsg holds the message that subclasses apply through setNotifyMsg.
 * The inflate and bind overloads all reach ViewDataBinding with the same layout id and supply
 * DataBindingUtil's default component when none is passed. The shorter inflate forms inflate
 * without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.NotifyMsgBean;

public abstract class NotifyReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView targetContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toReply;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Filled from the constructor's third argument, named action, although that argument is assigned
   * last.
   */
  @NonNull
  public final TextView tvAction;

  /**
   * Starts null and changes only through the subclass's setNotifyMsg; getNotifyMsg returns it as
   * stored.
   */
  @Bindable
  public NotifyMsgBean mNotifyMsg;

  /**
   * The argument order differs from the field order: action comes third, between cover and
   * content. Six arguments are TextViews of the same type, so a wrong order still compiles and
   * only shows as text appearing in the wrong view.
   */
  public NotifyReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView cover, TextView action, TextView content, TextView targetContent,
      TextView time, TextView toReply, TextView userName, ConstraintLayout viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cover = cover;
    this.content = content;
    this.targetContent = targetContent;
    this.time = time;
    this.toReply = toReply;
    this.userName = userName;
    this.viewBg = viewBg;
    this.tvAction = action;
  }

  public abstract void setNotifyMsg(@Nullable NotifyMsgBean notifyMsg);

  @Nullable
  public NotifyMsgBean getNotifyMsg() {
    return mNotifyMsg;
  }

  @NonNull
  public static NotifyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the inflater can take layout params from that parent even when
    // attachToRoot is false.
    return ViewDataBinding.<NotifyReplyBinding>inflateInternal(inflater, R.layout.item_notify_reply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotifyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotifyReplyBinding>inflateInternal(inflater, R.layout.item_notify_reply, null, false, component);
  }

  /**
   * Binds a view that is already inflated from item_notify_reply instead of creating a new one,
   * using the default component.
   */
  public static NotifyReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotifyReplyBinding)bind(component, view, R.layout.item_notify_reply);
  }
}
