/*
 * Binds the program detail screen, built from activity_program_detail. The binding holds 31 views,
 * including a scroll view, a web view, a mini player, two Lottie animation views and the bindings
 * of two included layouts for the empty and service-error states. It also declares five bindable
 * variables: four UmEventBean handlers for play, collect, comment and share, and a
 * ProgramDetailViewModel. Each variable has an abstract setter that a subclass implements and a
 * getter that returns the stored field, so unset variables read as null. The inflate and bind
 * overloads reach ViewDataBinding with the one layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.analytics.UmEventBean;
import fm.qingting.base.view.ScrollViewWithScrollListener;
import fm.qingting.islands.R;
import fm.qingting.islands.detail.ProgramDetailViewModel;
import fm.qingting.islands.mini.MiniPlayer;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.QTWebView;

public abstract class ProgramDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnPlay;

  /**
   * This is the binding object of an included layout, not a plain view; the views inside it are
   * reached through this object.
   */
  @NonNull
  public final EmptyViewBinding emptyViewDateEmpty;

  /**
   * The service-error state comes from a second included layout, kept here as its own binding
   * object.
   */
  @NonNull
  public final LayoutEmptyViewServiceErrBinding emptyViewServiceErr;

  @NonNull
  public final ImageViewAddToPlayList ivAddToPlayList;

  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivBlurCover;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCover;

  /**
   * A LottieAnimationView, so the like control is shown as an animation rather than a static
   * image.
   */
  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final View ivLikePh;

  @NonNull
  public final ImageView ivShare;

  /**
   * Also a LottieAnimationView, held separately from ivLike.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final MiniPlayer miniPlayer;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final ScrollViewWithScrollListener scrollView;

  @NonNull
  public final Space spaceCommentEnd;

  @NonNull
  public final Space spaceNavLine;

  @NonNull
  public final View spaceStatusBarLine;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvTimePublish;

  @NonNull
  public final View viewBgNav;

  @NonNull
  public final View viewTopCorner;

  @NonNull
  public final QTWebView webview;

  /**
   * The four handler fields share the UmEventBean type, but each has its own setter, so they are
   * assigned independently.
   */
  @Bindable
  protected UmEventBean playHandler;

  @Bindable
  protected UmEventBean collectHandler;

  @Bindable
  protected UmEventBean commentHandler;

  @Bindable
  protected UmEventBean shareHandler;

  /**
   * Protected like the handlers so the subclass's setViewModel can store it. getViewModel returns
   * it.
   */
  @Bindable
  protected ProgramDetailViewModel viewModel;

  public ProgramDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView btnPlay, EmptyViewBinding emptyViewDateEmpty,
      LayoutEmptyViewServiceErrBinding emptyViewServiceErr,
      ImageViewAddToPlayList ivAddToPlayList, View ivBack, ImageView ivBlurCover,
      ImageView ivCollect, ImageView ivComment, ImageView ivCover, LottieAnimationView ivLike,
      View ivLikePh, ImageView ivShare, LottieAnimationView loading, MiniPlayer miniPlayer,
      ConstraintLayout navBar, ScrollViewWithScrollListener scrollView, Space spaceCommentEnd,
      Space spaceNavLine, View spaceStatusBarLine, TextView tvAlbumName, TextView tvCommentCount,
      TextView tvDetailTitle, TextView tvDuration, TextView tvNavTitle, TextView tvPlayCount,
      TextView tvProgramName, TextView tvTimePublish, View viewBgNav, View viewTopCorner,
      QTWebView webview) {
    // The 31 view parameters follow the field order, and many share a type; there are eight
    // TextViews and several Views and ImageViews. Swapping two of the same type still compiles but
    // wires the wrong view to a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnPlay = btnPlay;
    // An included layout's binding is passed in already built, not found by id like the other
    // views.
    this.emptyViewDateEmpty = emptyViewDateEmpty;
    this.emptyViewServiceErr = emptyViewServiceErr;
    this.ivAddToPlayList = ivAddToPlayList;
    this.ivBack = ivBack;
    this.ivBlurCover = ivBlurCover;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivLikePh = ivLikePh;
    this.ivShare = ivShare;
    this.loading = loading;
    this.miniPlayer = miniPlayer;
    this.navBar = navBar;
    this.scrollView = scrollView;
    this.spaceCommentEnd = spaceCommentEnd;
    this.spaceNavLine = spaceNavLine;
    this.spaceStatusBarLine = spaceStatusBarLine;
    this.tvAlbumName = tvAlbumName;
    this.tvCommentCount = tvCommentCount;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDuration = tvDuration;
    this.tvNavTitle = tvNavTitle;
    this.tvPlayCount = tvPlayCount;
    this.tvProgramName = tvProgramName;
    this.tvTimePublish = tvTimePublish;
    this.viewBgNav = viewBgNav;
    this.viewTopCorner = viewTopCorner;
    this.webview = webview;
  }

  /**
   * The subclass must store the handler in the playHandler field; the other three setters follow
   * the same rule for their own fields.
   */
  public abstract void setPlayHandler(@Nullable UmEventBean playHandler);

  @Nullable
  public UmEventBean getPlayHandler() {
    return playHandler;
  }

  public abstract void setCollectHandler(@Nullable UmEventBean collectHandler);

  @Nullable
  public UmEventBean getCollectHandler() {
    return collectHandler;
  }

  public abstract void setCommentHandler(@Nullable UmEventBean commentHandler);

  @Nullable
  public UmEventBean getCommentHandler() {
    return commentHandler;
  }

  public abstract void setShareHandler(@Nullable UmEventBean shareHandler);

  @Nullable
  public UmEventBean getShareHandler() {
    return shareHandler;
  }

  /**
   * getViewModel returns null until an implementation of this setter stores a value.
   */
  public abstract void setViewModel(@Nullable ProgramDetailViewModel viewModel);

  @Nullable
  public ProgramDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the screen with no parent, so the root stays detached until the caller attaches it.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters; with true, the inflated view
    // is added to root.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ProgramDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object extraBindingComponent) {
    // Both inflate paths end here or in the next method, so this layout id must match the one used
    // in bindWithComponent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_program_detail, null, false, extraBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ProgramDetailBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_program_detail, root, attachToRoot, extraBindingComponent);
  }

  @Deprecated
  public static ProgramDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object extraBindingComponent) {
    // The cast assumes the view was inflated from activity_program_detail.
    return (ProgramDetailBinding)bind(extraBindingComponent, view, R.layout.activity_program_detail);
  }
}
