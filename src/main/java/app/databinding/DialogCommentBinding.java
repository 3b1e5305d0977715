/*
 * Gives typed access to the six views of the dialog_comment layout, covering comment input, a view
 * that follows the input's count, a check box image, bottom spacing and two text labels. No
 * bindable variables are declared, so callers drive these views themselves once an instance comes
 * from inflate or bind. Every factory resolves to ViewDataBinding with R.layout.dialog_comment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.view.EditTextCountListenView;

public abstract class DialogCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditTextCountListenView etCountListener;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRecommendTip;

  /**
   * The six views are stored as given. tvPublish and tvRecommendTip share the TextView type, so
   * swapping them in a call still compiles but binds each field to the other view.
   */
  public DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, EditTextCountListenView etCountListener, ImageView ivCheckBox,
      Space spaceBottom, TextView tvPublish, TextView tvRecommendTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.etCountListener = etCountListener;
    this.ivCheckBox = ivCheckBox;
    this.spaceBottom = spaceBottom;
    this.tvPublish = tvPublish;
    this.tvRecommendTip = tvRecommendTip;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The resulting root has no parent until the caller adds
    // it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root supplies layout parameters and, when attachToRoot is true, receives the inflated
    // layout as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment, null, false, component);
  }

  public static DialogCommentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_comment. The layout id passed on must be the
    // view's source layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.dialog_comment);
  }
}
