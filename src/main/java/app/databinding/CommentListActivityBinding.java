/*
 * Keeps fixed references to the views of the comment list screen and to the view model shown
 * there, on top of the androidx ViewDataBinding base. Instances come from the static inflate
 * methods, which inflate R.layout.activity_comment_list, or from bindView for a view tree already
 * built from that layout; every route ends in inflateInternal or bind with a binding component.
 * The view fields are set once in the constructor, while the view model arrives later through the
 * abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import fm.qingting.islands.R;
import fm.qingting.islands.detail.CommentListViewModel;
import fm.qingting.islands.view.CommonNavBar;

public abstract class CommentListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final DetailListTopProgramBinding topDetail;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView fade;

  @NonNull
  public final TextView newTab;

  @NonNull
  public final TextView recommendTab;

  @NonNull
  public final ViewPager vp;

  @Bindable
  public CommentListViewModel mCommentListViewModel;

  /**
   * Arguments must come in this order: five are TextViews, so swapping two still compiles but
   * wires the wrong view. The commentCount and viewPager arguments are stored as tvCommentCount
   * and vp.
   */
  public CommentListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBar, CommonNavBar navBar, DetailListTopProgramBinding topDetail,
      TextView commentCount, TextView fade, TextView newTab, TextView recommendTab,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.navBar = navBar;
    // topDetail is itself a DetailListTopProgramBinding, so its own views and its ContentProgram
    // are reached through it rather than through this class.
    this.topDetail = topDetail;
    this.tvCommentCount = commentCount;
    this.fade = fade;
    this.newTab = newTab;
    this.recommendTab = recommendTab;
    this.vp = viewPager;
  }

  public abstract void setCommentListViewModel(@Nullable CommentListViewModel commentListViewModel);

  @Nullable
  public CommentListViewModel getCommentListViewModel() {
    return mCommentListViewModel;
  }

  @NonNull
  public static CommentListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the deprecated two-argument overload with the default component, so the layout is
    // inflated with a null root and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentListActivityBinding>inflateInternal(inflater, R.layout.activity_comment_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CommentListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentListActivityBinding>inflateInternal(inflater, R.layout.activity_comment_list, root, attachToRoot, component);
  }

  public static CommentListActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListActivityBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating; the view should be the root of
    // activity_comment_list, because bind is given that layout id and its result is cast to this
    // class.
    return (CommentListActivityBinding)bind(component, view, R.layout.activity_comment_list);
  }
}
