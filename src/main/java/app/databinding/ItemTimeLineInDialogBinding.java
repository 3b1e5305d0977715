/*
 * Declares the typed binding for the item_time_line_in_dialog layout: two text views, one for time
 * and one for content, plus a bindable TimeNode that the concrete binding sets through
 * setTimeNode. Static factories inflate the layout or bind a view that already exists. The
 * overloads without a component use the default component and route to the deprecated ones, which
 * pass the layout id to the library.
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

public abstract class ItemTimeLineInDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @Bindable
  public TimeNode mTimeNode;

  public ItemTimeLineInDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  /**
   * getTimeNode reads only mTimeNode, so an implementation has to store the value there for the
   * getter to see it.
   */
  public abstract void setTimeNode(@Nullable TimeNode timeNode);

  @Nullable
  public TimeNode getTimeNode() {
    return mTimeNode;
  }

  @NonNull
  public static ItemTimeLineInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeLineInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeLineInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the two-argument deprecated overload below, and both pass
    // the same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_time_line_in_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTimeLineInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the row root comes back detached for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_time_line_in_dialog, null, false, component);
  }

  public static ItemTimeLineInDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeLineInDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree of this layout that already exists and narrows the library's general
    // result to this type.
    return (ItemTimeLineInDialogBinding)bind(component, view, R.layout.item_time_line_in_dialog);
  }
}
