/*
 * Holds the views of the activity_play layout, 35 references in all. It also holds seven bound
 * values: two Strings, one TraceEvent2, three UmEventBean and a PlayViewModel. The constructor
 * assigns every view field exactly once, in the order of its parameter list. Afterwards only the
 * @Bindable fields can change, either through the seven abstract setters or by direct writes. The
 * getters read those fields back. Instances come from the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_play, or from the bind overloads.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.analytics.UmEventBean;
import app.exposure.view.TraceEvent2;
import fm.qingting.base.view.QTSeekBar;
import fm.qingting.islands.R;
import fm.qingting.islands.play.PlayViewModel;
import fm.qingting.islands.view.TimeLineView;

public abstract class PlayActivityBinding extends ViewDataBinding {

  /**
   * This is a plain View, like bgRoot, ivLikePh and spaceStatusBarLine. Code that needs a more
   * specific type must cast it.
   */
  @NonNull
  public final View bgAlbumInfo;

  @NonNull
  public final View bgRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverCollect;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivForward;

  /**
   * ivLike is a LottieAnimationView, and ivPlay below is one too. ivLikePh is declared as a plain
   * View.
   */
  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final View ivLikePh;

  @NonNull
  public final LottieAnimationView ivPlay;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final ConstraintLayout playRoot;

  @NonNull
  public final QTSeekBar seekBar;

  /**
   * These seven numbered Spaces, plus spaceCommentEnd, share one type. Only their position in the
   * constructor ties each one to its view.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space space6;

  @NonNull
  public final Space space7;

  @NonNull
  public final Space spaceCommentEnd;

  @NonNull
  public final View spaceStatusBarLine;

  @NonNull
  public final TimeLineView timeLine;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvSeekBarCurrentTime;

  @NonNull
  public final TextView tvSeekBarTotalTime;

  /**
   * This field and mAlbumName are nullable Strings that start as null.
   */
  @Bindable
  public String mProgramName;

  @Bindable
  public String mAlbumName;

  /**
   * This field is typed TraceEvent2.
   */
  @Bindable
  public TraceEvent2 mPlayState;

  /**
   * This field, mAvatarImage and mShareImage share the type UmEventBean. A value passed to the
   * wrong one of their three setters still compiles.
   */
  @Bindable
  public UmEventBean mCoverImage;

  @Bindable
  public UmEventBean mAvatarImage;

  @Bindable
  public UmEventBean mShareImage;

  /**
   * Public and non-final, so a direct write skips setViewModel. It starts as null.
   */
  @Bindable
  public PlayViewModel mViewModel;

  /**
   * All 35 views are matched by position, and many share a type: 12 ImageViews, 8 Spaces, 5
   * TextViews and 4 plain Views. Swapping two arguments of the same type still compiles and binds
   * the wrong views.
   */
  public PlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgAlbumInfo, View bgRoot, ImageView ivArrow, ImageView ivBack, ImageView ivCollect,
      ImageView ivComment, ImageView ivCover, ImageView ivCoverCollect, ImageView ivDetail,
      ImageView ivForward, LottieAnimationView ivLike, View ivLikePh, LottieAnimationView ivPlay,
      ImageView ivPlayList, ImageView ivRewind, ImageView ivSetting, ImageView ivShare,
      LinearLayout llFollow, ConstraintLayout playRoot, QTSeekBar seekBar, Space space1,
      Space space2, Space space3, Space space4, Space space5, Space space6, Space space7,
      Space spaceCommentEnd, View spaceStatusBarLine, TimeLineView timeLine, TextView tvAlbumName,
      TextView tvCommentCount, TextView tvProgramName, TextView tvSeekBarCurrentTime,
      TextView tvSeekBarTotalTime) {
    // Must run first. The final fields after it are each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAlbumInfo = bgAlbumInfo;
    this.bgRoot = bgRoot;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivCoverCollect = ivCoverCollect;
    this.ivDetail = ivDetail;
    this.ivForward = ivForward;
    this.ivLike = ivLike;
    this.ivLikePh = ivLikePh;
    this.ivPlay = ivPlay;
    this.ivPlayList = ivPlayList;
    this.ivRewind = ivRewind;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llFollow = llFollow;
    this.playRoot = playRoot;
    this.seekBar = seekBar;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.space6 = space6;
    this.space7 = space7;
    this.spaceCommentEnd = spaceCommentEnd;
    this.spaceStatusBarLine = spaceStatusBarLine;
    this.timeLine = timeLine;
    this.tvAlbumName = tvAlbumName;
    this.tvCommentCount = tvCommentCount;
    this.tvProgramName = tvProgramName;
    this.tvSeekBarCurrentTime = tvSeekBarCurrentTime;
    this.tvSeekBarTotalTime = tvSeekBarTotalTime;
  }

  /**
   * Every setter is abstract, so its effect on the views comes from a subclass.
   */
  public abstract void setProgramName(@Nullable String programName);

  public abstract void setAlbumName(@Nullable String albumName);

  public abstract void setPlayState(@Nullable TraceEvent2 playState);

  public abstract void setCoverImage(@Nullable UmEventBean coverImage);

  public abstract void setAvatarImage(@Nullable UmEventBean avatarImage);

  public abstract void setShareImage(@Nullable UmEventBean shareImage);

  public abstract void setViewModel(@Nullable PlayViewModel viewModel);

  @Nullable
  public String getProgramName() {
    // Reads the field as it stands. Every getter in this class returns null until its field is
    // assigned.
    return mProgramName;
  }

  @Nullable
  public String getAlbumName() {
    return mAlbumName;
  }

  @Nullable
  public TraceEvent2 getPlayState() {
    return mPlayState;
  }

  @Nullable
  public UmEventBean getCoverImage() {
    return mCoverImage;
  }

  @Nullable
  public UmEventBean getAvatarImage() {
    return mAvatarImage;
  }

  @Nullable
  public UmEventBean getShareImage() {
    return mShareImage;
  }

  @Nullable
  public PlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument form, which inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PlayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so each inflate overload builds activity_play.
    return ViewDataBinding.<PlayActivityBinding>inflateInternal(inflater, R.layout.activity_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayActivityBinding>inflateInternal(inflater, R.layout.activity_play, null, false, component);
  }

  @Deprecated
  public static PlayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (PlayActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_play);
  }
}
