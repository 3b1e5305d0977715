/*
 * Declares a binding over the album detail layout. It holds one final reference for each view of
 * R.layout.activity_album_detail, plus two bindable variables: a view model and a UmEventBean.
 * Callers get an instance from the inflate overloads, which inflate the layout, or from bind,
 * which wraps a view that is already inflated. Every overload ends in ViewDataBinding with the
 * same layout id. The class is abstract, so the setters for both variables, and whatever they push
 * into the views, live in a concrete subclass that calls the constructor with the views in its
 * fixed parameter order.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.analytics.UmEventBean;
import fm.qingting.islands.R;
import fm.qingting.islands.detail.AlbumDetailViewModel;
import fm.qingting.islands.mini.MiniPlayer;
import fm.qingting.islands.view.OverLayCircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AlbumDetailActivityBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor, so a binding
   * instance keeps the same view objects for its whole life.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Barrier barrierRightButtons;

  @NonNull
  public final Barrier barrierSubscribeTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final Space coverBottomLine;

  @NonNull
  public final View spaceStatusBarLine;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final LinearLayout tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final View viewBgIndicator;

  @NonNull
  public final Group groupPodcaster;

  @NonNull
  public final View viewBgNav;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final OverLayCircleImageView ivsAvatars;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final View backView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final Space spaceNavLine;

  @NonNull
  public final ImageView ivNavCover;

  @NonNull
  public final LinearLayout tvNavFollow;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView podcasterNamesText;

  @NonNull
  public final ImageView ivBlurCover;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final MiniPlayer miniPlayer;

  /**
   * Read by getViewModel. Nothing in this class assigns it, so it stays null until a subclass or
   * caller stores a value.
   */
  @Bindable
  public AlbumDetailViewModel mViewModel;

  /**
   * Read by getCommonModel. Like mViewModel, it is public and not final, and this class never
   * writes it.
   */
  @Bindable
  public UmEventBean mCommonModel;

  /**
   * Views arrive by position, in an order that differs from the field declarations and sometimes
   * from the field names: ivBack goes to backView, ivShare to shareButton and tvPodcasterNames to
   * podcasterNamesText. Reordering the arguments would silently swap views of the same type, such
   * as the two Barrier or the several View parameters.
   */
  public AlbumDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Barrier barrierRightBtns, Barrier barrierSubscribeTop,
      CollapsingToolbarLayout collapsingToolBar, Group groupPodcaster, MagicIndicator indicator,
      View ivBack, ImageView ivBlurCover, ImageView ivCover, ImageView ivNavCover,
      ImageView ivShare, OverLayCircleImageView ivsAvatars, MiniPlayer miniPlayer,
      ConstraintLayout navBar, Space spaceCoverBottomBarrierLine, Space spaceNavLine, View spaceStatusBarLine,
      TextView tvAlbumName, LinearLayout tvFollow, TextView tvFollowCount,
      LinearLayout tvNavFollow, TextView tvNavTitle, TextView tvPodcasterNames, View viewBgIndicator,
      View viewBgNav, ViewPager vp) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.barrierRightButtons = barrierRightBtns;
    this.barrierSubscribeTop = barrierSubscribeTop;
    this.collapsingToolBar = collapsingToolBar;
    this.groupPodcaster = groupPodcaster;
    this.indicator = indicator;
    this.backView = ivBack;
    this.ivBlurCover = ivBlurCover;
    this.ivCover = ivCover;
    this.ivNavCover = ivNavCover;
    this.shareButton = ivShare;
    this.ivsAvatars = ivsAvatars;
    this.miniPlayer = miniPlayer;
    this.navBar = navBar;
    // The Space parameter named for the cover bottom barrier line is stored as coverBottomLine,
    // while the other Space keeps its own name, spaceNavLine.
    this.coverBottomLine = spaceCoverBottomBarrierLine;
    this.spaceNavLine = spaceNavLine;
    this.spaceStatusBarLine = spaceStatusBarLine;
    this.tvAlbumName = tvAlbumName;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvNavFollow = tvNavFollow;
    this.tvNavTitle = tvNavTitle;
    this.podcasterNamesText = tvPodcasterNames;
    // viewBgNav and viewBgIndicator are listed in the opposite order in the signature; keep the
    // pairing by name.
    this.viewBgNav = viewBgNav;
    this.viewBgIndicator = viewBgIndicator;
    this.vp = vp;
  }

  @NonNull
  public static AlbumDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the two-argument overload below, so the root is null
    // and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlbumDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the album detail layout and returns its binding. When a root is given and
    // attachToRoot is true, the inflated view is added to that root.
    return ViewDataBinding.<AlbumDetailActivityBinding>inflateInternal(inflater, R.layout.activity_album_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlbumDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<AlbumDetailActivityBinding>inflateInternal(inflater, R.layout.activity_album_detail, null, false, component);
  }

  public static AlbumDetailActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the album detail layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout id to
    // this type.
    return (AlbumDetailActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_album_detail);
  }

  @Nullable
  public AlbumDetailViewModel getViewModel() {
    // Returns the field as stored, which may be null.
    return mViewModel;
  }

  /**
   * A concrete subclass decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable AlbumDetailViewModel viewModel);

  @Nullable
  public UmEventBean getCommonModel() {
    return mCommonModel;
  }

  public abstract void setCommonModel(@Nullable UmEventBean commonModel);
}
