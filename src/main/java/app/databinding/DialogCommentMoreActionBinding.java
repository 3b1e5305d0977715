/*
 * Holds the views of the comment action dialog: a divider and the delete, report and share text
 * views. inflate builds a new view tree from the layout resource, and bind wraps a view that
 * already exists. The one- and three-argument forms use the default binding component. The
 * deprecated ...WithComponent forms take an explicit component, and every form ends in
 * ViewDataBinding with the same layout id. No bindable variables are declared.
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

public abstract class DialogCommentMoreActionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShare;

  public DialogCommentMoreActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView tvDelete, TextView tvReport, TextView tvShare) {
    // The views arrive already located, and this class only keeps references to them.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
  }

  @NonNull
  public static DialogCommentMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout's root is created detached and its parent layout
    // parameters are not applied.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommentMoreActionBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentMoreActionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object extraBindingComponent) {
    // Both inflate paths lead here or to the next method, so the layout id needs to change in only
    // these places and in bindWithComponent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment_more_action, null, false, extraBindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogCommentMoreActionBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment_more_action, root, attachToRoot, extraBindingComponent);
  }

  @Deprecated
  public static DialogCommentMoreActionBinding bindWithComponent(@NonNull View view,
      @Nullable Object extraBindingComponent) {
    // The cast assumes the view was inflated from this same layout.
    return (DialogCommentMoreActionBinding)bind(extraBindingComponent, view, R.layout.dialog_comment_more_action);
  }
}
