/*
 * Exposes the views of the dialog_time_line layout: a RecyclerView and three text views. It has no
 * bindable variables. inflate builds the layout and bind wraps an existing root. The forms without
 * a component use DataBindingUtil.getDefaultComponent() and route to ViewDataBinding with
 * R.layout.dialog_time_line. The RecyclerView field is declared after the methods, but the
 * constructor assigns it like the other views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.qingting.islands.R;

public abstract class DialogTimeLineBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows the constructor signature rather than field order, and rcvTimeLine
   * keeps its name.
   */
  public DialogTimeLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvTimeLine, TextView tvCount, TextView tvDismiss,
      TextView tvTitle) {
    // The super call must come first. Only after it can the four final view fields be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvTimeLine = rcvTimeLine;
    this.tvCount = tvCount;
    this.dismissText = tvDismiss;
    this.titleText = tvTitle;
  }

  @NonNull
  public static DialogTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogTimeLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return (DialogTimeLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_line, null, false, component);
  }

  public static DialogTimeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate. The view must already be the root of a dialog_time_line layout.
    return (DialogTimeLineBinding) ViewDataBinding.bind(component, view, R.layout.dialog_time_line);
  }

  /**
   * Declared last, yet as a final field it must still be assigned exactly once in the constructor,
   * which it is.
   */
  @NonNull
  public final RecyclerView rcvTimeLine;
}
