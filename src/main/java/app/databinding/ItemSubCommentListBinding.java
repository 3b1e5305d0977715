/*
 * Wraps a comment row layout and exposes its single TextView, tvSubContent, with no bindable
 * variables. The inflate overloads build R.layout.item_sub_comment_list, and the bind overloads
 * attach to an already inflated row. Calls that lack a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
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

import fm.qingting.islands.R;

public abstract class ItemSubCommentListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubContent;

  public ItemSubCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubContent) {
    // The base class stores the root and field count first; the one TextView reference is then
    // kept for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubContent = tvSubContent;
  }

  @NonNull
  public static ItemSubCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload returns a detached root with no parent layout params, which suits rows that
    // are added to a container later.
    return ViewDataBinding.<ItemSubCommentListBinding>inflateInternal(inflater, R.layout.item_sub_comment_list, null, false, component);
  }

  @NonNull
  public static ItemSubCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params; with true, the row is also
    // added to it.
    return ViewDataBinding.<ItemSubCommentListBinding>inflateInternal(inflater, R.layout.item_sub_comment_list, root, attachToRoot, component);
  }

  public static ItemSubCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubCommentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base bind result for a view inflated from item_sub_comment_list.
    return (ItemSubCommentListBinding)bind(component, view, R.layout.item_sub_comment_list);
  }
}
