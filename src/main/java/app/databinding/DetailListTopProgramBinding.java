/*
 * Holds the views of the top program section of a detail list (a play button, a container, a cover
 * image and two text lines) together with the ContentProgram they display. The same class is the
 * type of the topDetail field in CommentListActivityBinding, and it can also be built on its own
 * through inflate or bindView on R.layout.layout_detail_list_top_program.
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
import fm.qingting.islands.view.PlayButton;

public abstract class DetailListTopProgramBinding extends ViewDataBinding {
  @NonNull
  public final PlayButton playButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView albumNameAndTime;

  @NonNull
  public final TextView programName;

  @Bindable
  public ContentProgram mContentProgram;

  /**
   * albumNameAndTime and programName are both TextViews and sit side by side, so swapping them
   * would compile and put each field on the other view.
   */
  public DetailListTopProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayButton playButton, ConstraintLayout container, ImageView cover,
      TextView albumNameAndTime, TextView programName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.container = container;
    this.cover = cover;
    this.albumNameAndTime = albumNameAndTime;
    this.programName = programName;
  }

  public abstract void setContentProgram(@Nullable ContentProgram contentProgram);

  /**
   * Returns the field as it stands, so the result is null until a program is assigned.
   */
  @Nullable
  public ContentProgram getContentProgram() {
    return mContentProgram;
  }

  @NonNull
  public static DetailListTopProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailListTopProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload, which keeps the caller's root
    // and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailListTopProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailListTopProgramBinding>inflateInternal(inflater, R.layout.layout_detail_list_top_program, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DetailListTopProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the new view to root; when root is null the flag
    // has no effect and the view is returned without a parent.
    return ViewDataBinding.<DetailListTopProgramBinding>inflateInternal(inflater, R.layout.layout_detail_list_top_program, root, attachToRoot, component);
  }

  public static DetailListTopProgramBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailListTopProgramBinding bindView(@NonNull View view, @Nullable Object component) {
    return (DetailListTopProgramBinding)bind(component, view, R.layout.layout_detail_list_top_program);
  }
}
