/*
 * Binds the item_time_line_in_view layout's two TextViews, content and time, to a TimeNode
 * variable set through an abstract setter. getTimeNode only returns the stored field. The inflate
 * and bind overloads pass R.layout.item_time_line_in_view to the ViewDataBinding static helpers,
 * with DataBindingUtil's default component when no component is given.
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
import fm.qingting.islands.net.bean.TimeNode;

public abstract class TimeLineItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until setTimeNode runs, so callers of getTimeNode must allow null.
   */
  @Bindable
  public TimeNode mTimeNode;

  /**
   * The views are stored in parameter order: content first, then time. Swapping the two arguments
   * would swap the fields.
   */
  public TimeLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  public abstract void setTimeNode(@Nullable TimeNode timeNode);

  @Nullable
  public TimeNode getTimeNode() {
    return mTimeNode;
  }

  @NonNull
  public static TimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the tree under root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_time_line_in_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TimeLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses root null and attachToRoot false, so the result is unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_time_line_in_view, null, false, component);
  }

  public static TimeLineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeLineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_time_line_in_view.
    return (TimeLineItemBinding)ViewDataBinding.bind(component, view, R.layout.item_time_line_in_view);
  }
}
