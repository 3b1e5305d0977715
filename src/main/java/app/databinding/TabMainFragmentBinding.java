/*
 * Abstract binding for the tab_main_fragment layout. It exposes fifteen views, among them an app
 * bar with a collapsing toolbar, banner images and texts, a nav bar, a refresh layout, a list and
 * spacing views, plus one bindable TabMainViewModel. Inflate overloads resolve to inflateInternal
 * and bind overloads to the base bind, each keyed on this layout's resource ID, with the shorter
 * forms supplying the default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.qingting.islands.R;
import fm.qingting.islands.feed.TabMainViewModel;

public abstract class TabMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView bannerPlaceholderImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView searchNavImage;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final Space spaceRecyclerTop;

  /**
   * Declared as a plain View, unlike spaceRecyclerTop, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View spaceStatusBarLine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBannerText;

  @NonNull
  public final TextView bannerTextNav;

  @NonNull
  public final TextView tvTime;

  /**
   * A public field with the m prefix; getViewModel returns it as is, and nothing in this class
   * assigns it.
   */
  @Bindable
  public TabMainViewModel mViewModel;

  /**
   * Parameter names differ from the fields they fill, for example bannerImage goes to ivBanner and
   * recyclerView to rcv, so assignment follows position alone. Swapping two arguments of the same
   * type, such as the banner TextViews, would silently cross the fields.
   */
  public TabMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ImageView bannerImage,
      ImageView bannerPlaceholderImage, ImageView logoImage, ImageView searchImage,
      ImageView searchNavImage, ConstraintLayout navBarLayout, RecyclerView recyclerView,
      Space spaceRecyclerTop, View statusBarLineSpace, SmartRefreshLayout refreshLayout,
      TextView bannerText, TextView bannerTextNav, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appBar;
    this.collapsingToolBar = collapsingToolbar;
    this.ivBanner = bannerImage;
    this.bannerPlaceholderImage = bannerPlaceholderImage;
    this.logoImage = logoImage;
    this.searchImage = searchImage;
    this.searchNavImage = searchNavImage;
    this.navBar = navBarLayout;
    this.rcv = recyclerView;
    this.spaceRecyclerTop = spaceRecyclerTop;
    this.spaceStatusBarLine = statusBarLineSpace;
    this.refreshLayout = refreshLayout;
    this.tvBannerText = bannerText;
    this.bannerTextNav = bannerTextNav;
    this.tvTime = timeText;
  }

  /**
   * Because this setter is abstract, the implementing subclass decides how the model reaches
   * mViewModel and the views.
   */
  public abstract void setViewModel(@Nullable TabMainViewModel viewModel);

  @Nullable
  public TabMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TabMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when root is null, the top view gets its layout
    // parameters only from whoever adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabMainFragmentBinding>inflateInternal(inflater, R.layout.tab_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view is detached.
    return ViewDataBinding.<TabMainFragmentBinding>inflateInternal(inflater, R.layout.tab_main_fragment, null, false, component);
  }

  public static TabMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of a tab_main_fragment layout.
    return (TabMainFragmentBinding)bind(component, view, R.layout.tab_main_fragment);
  }
}
