/*
 * Abstract binding for R.layout.layout_detail_list_top_comment that exposes the arrow, the
 * container, the cover and two text views, and carries a bindable ContentProgram.
 * CommentDetailBinding holds an instance of it as topDetail for its included top section. Each
 * static inflate and bind overload passes through to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, using the default component when none is given. A
 * concrete subclass must implement setProgram.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ContentProgram;

public abstract class TopCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAlbumNameAndTime;

  @NonNull
  public final TextView tvProgramName;

  @Bindable
  public ContentProgram mProgram;

  /**
   * Stores each view passed in under the same name after the base class is set up.
   */
  public TopCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRight, ConstraintLayout container, ImageView ivCover,
      TextView tvAlbumNameAndTime, TextView tvProgramName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.container = container;
    this.ivCover = ivCover;
    this.tvAlbumNameAndTime = tvAlbumNameAndTime;
    this.tvProgramName = tvProgramName;
  }

  @NonNull
  public static TopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the binding that inflateInternal creates for this layout id.
    return (TopCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_detail_list_top_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view.
    return (TopCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_detail_list_top_comment, null, false, component);
  }

  public static TopCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view inflated from layout_detail_list_top_comment.
    return (TopCommentBinding)ViewDataBinding.bind(component, view, R.layout.layout_detail_list_top_comment);
  }

  @Nullable
  public ContentProgram getProgram() {
    return mProgram;
  }

  /**
   * A concrete subclass supplies the store-and-rebind step for the program.
   */
  public abstract void setProgram(@Nullable ContentProgram program);
}
