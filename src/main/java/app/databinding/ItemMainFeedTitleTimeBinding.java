/*
 * Binds a feed row layout with one TextView, tvTitleTime, and a bindable String time. The inflate
 * overloads build R.layout.item_main_feed_title_time, and the bind overloads wrap an existing row.
 * Each overload without a component argument delegates with DataBindingUtil.getDefaultComponent().
 * setTime is abstract; the concrete subclass supplies it, and getTime returns what is held in
 * mTime.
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

public abstract class ItemMainFeedTitleTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitleTime;

  /**
   * This field is null until set; getTime returns it without change.
   */
  @Bindable
  public String mTime;

  public ItemMainFeedTitleTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitleTime) {
    // The base state is initialised first, and the TextView reference is then stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitleTime = tvTitleTime;
  }

  /**
   * The subclass decides how the value reaches tvTitleTime; getTime agrees with it only if mTime
   * is written here.
   */
  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static ItemMainFeedTitleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainFeedTitleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row root, with no parent layout params applied.
    return ViewDataBinding.<ItemMainFeedTitleTimeBinding>inflateInternal(inflater, R.layout.item_main_feed_title_time, null, false, component);
  }

  @NonNull
  public static ItemMainFeedTitleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainFeedTitleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows, pass the parent ViewGroup with attachToRoot false so the params fit the list
    // and the adapter attaches the row.
    return ViewDataBinding.<ItemMainFeedTitleTimeBinding>inflateInternal(inflater, R.layout.item_main_feed_title_time, root, attachToRoot, component);
  }

  public static ItemMainFeedTitleTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainFeedTitleTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast gives this layout's type for a view inflated from item_main_feed_title_time.
    return (ItemMainFeedTitleTimeBinding)bind(component, view, R.layout.item_main_feed_title_time);
  }
}
