/*
 * Declares view handles and one bindable model for the layout_time_line_view layout, with setModel
 * left to a concrete subclass. The inflate overloads and bind all go through ViewDataBinding for
 * this layout and return the binding typed as this class. getModel returns mModel as last stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

import app.exposure.view.TraceEvent2;

public abstract class TimeLineViewBinding extends ViewDataBinding {
 @Bindable
  public TraceEvent2 mModel;

 @NonNull
 public final ConstraintLayout container;

 @NonNull
 public final LinearLayout timeLineContainer;

 @NonNull
 public final ScrollView rcvTimeLine;

 @NonNull
 public final TextView tvExpandTimeLine;

 @NonNull
 public final TextView tvTipNoTimeLine;

  /**
   * containerTimeLine is stored as timeLineContainer, and the other views keep their names;
   * _localFieldCount sizes the observable slots of ViewDataBinding.
   */
  public TimeLineViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout containerTimeLine, ScrollView rcvTimeLine,
      TextView tvExpandTimeLine, TextView tvTipNoTimeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.timeLineContainer = containerTimeLine;
    this.rcvTimeLine = rcvTimeLine;
    this.tvExpandTimeLine = tvExpandTimeLine;
    this.tvTipNoTimeLine = tvTipNoTimeLine;
  }

  public abstract void setModel(@Nullable TraceEvent2 model);

  @Nullable
  public TraceEvent2 getModel() {
    return mModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static TimeLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, its layout parameters are used, and the view is attached to it only
    // if attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_time_line_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TimeLineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_time_line_view, null, false, component);
  }

  /**
   * For a view already inflated from layout_time_line_view; the other overload casts the result to
   * this type.
   */
  public static TimeLineViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeLineViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimeLineViewBinding) ViewDataBinding.bind(component, view, R.layout.layout_time_line_view);
  }
}
