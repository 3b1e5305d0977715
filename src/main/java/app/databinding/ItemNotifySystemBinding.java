/*
 * Holds the item_notify_system layout's content and title text views together with one bindable
 * SysMsgBean. inflate builds the layout, and bind wraps a view that already holds it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The message goes in through the
 * abstract setSysMsg and comes back from mSysMsg via getSysMsg.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SysMsgBean;

public abstract class ItemNotifySystemBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public SysMsgBean mSysMsg;

  /**
   * The view parameters tvContent and tvTitle are stored under their own names.
   */
  public ItemNotifySystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    // The base constructor must run first, before the two final view fields can be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * A concrete subclass must implement this to store the bean and refresh the bound text views.
   */
  public abstract void setSysMsg(@Nullable SysMsgBean sysMsg);

  @Nullable
  public SysMsgBean getSysMsg() {
    // Null until a value is stored. This class never writes mSysMsg.
    return mSysMsg;
  }

  @NonNull
  public static ItemNotifySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotifySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotifySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False with a non-null root only borrows
    // layout parameters.
    return (ItemNotifySystemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notify_system, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNotifySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemNotifySystemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notify_system, null, false, component);
  }

  public static ItemNotifySystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotifySystemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that must already be the root of an item_notify_system layout. Nothing is
    // inflated.
    return (ItemNotifySystemBinding) ViewDataBinding.bind(component, view, R.layout.item_notify_system);
  }
}
