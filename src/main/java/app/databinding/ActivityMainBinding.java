/*
 * Declares the typed handle for the main screen layout, with one final field per view the layout
 * exposes plus a bindable main-activity view model. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_main. Both bind overloads wrap an already
 * inflated root through ViewDataBinding.bind, so callers get the same type either way. The class
 * is abstract: a subclass supplies setViewModel, and getViewModel only reads the mViewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.base.view.ViewPagerNoGesture;
import fm.qingting.islands.MainActivityViewModel;
import fm.qingting.islands.R;
import fm.qingting.islands.mini.MiniPlayer;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPagerNoGesture container;

  @NonNull
  public final ImageView tabCateIcon;

  @NonNull
  public final ImageView tabFollowIcon;

  @NonNull
  public final ImageView tabMainIcon;

  @NonNull
  public final ImageView tabMineIcon;

  @NonNull
  public final ImageView unreadBadge;

  @NonNull
  public final LinearLayout mainTabBar;

  @NonNull
  public final MiniPlayer miniPlayer;

  @NonNull
  public final LinearLayout tabCate;

  @NonNull
  public final LinearLayout tabFollow;

  @NonNull
  public final LinearLayout tabMain;

  @NonNull
  public final ConstraintLayout tabMine;

  @Bindable
  public MainActivityViewModel mViewModel;

  /**
   * Views arrive already found in the inflated layout and are assigned by position, so the
   * view-pager argument becomes container. _localFieldCount tells the base class how many
   * observable slots it must track.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerNoGesture viewPager, ImageView tabCateIcon, ImageView tabFollowIcon,
      ImageView tabMainIcon, ImageView tabMineIcon, ImageView unreadBadge, LinearLayout mainTabBar,
      MiniPlayer miniPlayer, LinearLayout tabCate, LinearLayout tabFollow, LinearLayout tabMain,
      ConstraintLayout tabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = viewPager;
    this.tabCateIcon = tabCateIcon;
    this.tabFollowIcon = tabFollowIcon;
    this.tabMainIcon = tabMainIcon;
    this.tabMineIcon = tabMineIcon;
    this.unreadBadge = unreadBadge;
    this.mainTabBar = mainTabBar;
    this.miniPlayer = miniPlayer;
    this.tabCate = tabCate;
    this.tabFollow = tabFollow;
    this.tabMain = tabMain;
    this.tabMine = tabMine;
  }

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached and has no layout
    // params from a container.
    return ActivityMainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params for the root, and attachToParent adds the root to it; with a
    // null parent the flag has no effect.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return ActivityMainBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View root, @Nullable Object component) {
    // root must have been inflated from activity_main, because the layout id given here decides
    // which binding is built over it.
    return ViewDataBinding.<ActivityMainBinding>bind(component, root, R.layout.activity_main);
  }

  public static ActivityMainBinding bind(@NonNull View root) {
    return ActivityMainBinding.bind(root, DataBindingUtil.getDefaultComponent());
  }
}
