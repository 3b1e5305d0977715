/*
 * Binds the item_comment layout, giving typed access to its ten views and holding three bindable
 * values: the CommentBean shown, a FeedClickListener and a TraceEvent2 stored as
 * commentUserListener. A caller inflates or binds the layout, then sets the three values through
 * abstract setters that a subclass implements. The getters only return the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.FeedClickListener;
import app.exposure.view.TraceEvent2;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.CommentBean;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerSubList;

  @NonNull
  public final ConstraintLayout containerSubListParent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpandAll;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToCommentDetail;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  public FeedClickListener mCommentClickListener;

  @Bindable
  public CommentBean mComment;

  @Bindable
  public TraceEvent2 mCommentUserListener;

  /**
   * The first two parameters, containerSubList and containerSubListParent, keep their names.
   * The order must match what the subclass passes.
   */
  public ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerSubList, ConstraintLayout containerSubListParent, ImageView ivAvatar,
      ImageView ivMoreAction, TextView tvContent, TextView tvExpandAll, TextView tvLikeCount,
      TextView tvTime, TextView tvToCommentDetail, TextView tvUserName) {
    // The ten views are stored as given. Eight of them share a type, two ImageViews and six
    // TextViews, so a misordered call can compile and still bind fields to the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSubList = containerSubList;
    this.containerSubListParent = containerSubListParent;
    this.ivAvatar = ivAvatar;
    this.ivMoreAction = ivMoreAction;
    this.tvContent = tvContent;
    this.tvExpandAll = tvExpandAll;
    this.tvLikeCount = tvLikeCount;
    this.tvTime = tvTime;
    this.tvToCommentDetail = tvToCommentDetail;
    this.tvUserName = tvUserName;
  }

  @Nullable
  public FeedClickListener getCommentClickListener() {
    return mCommentClickListener;
  }

  public abstract void setCommentClickListener(@Nullable FeedClickListener commentClickListener);

  @Nullable
  public CommentBean getComment() {
    return mComment;
  }

  public abstract void setComment(@Nullable CommentBean comment);

  @Nullable
  public TraceEvent2 getCommentUserListener() {
    return mCommentUserListener;
  }

  public abstract void setCommentUserListener(@Nullable TraceEvent2 commentUserListener);

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the layout's root are not
    // applied. The three-argument form with a parent keeps them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory ends here or in the next overload, with R.layout.item_comment as the layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_comment rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.item_comment);
  }
}
