/*
 * Holds the tab_find_fragment layout's views (an action bar container, a search image, two title
 * texts, a placeholder view and a ViewPager) plus one bindable TabFindViewModel. inflate builds
 * the layout and bind wraps a view that already holds it. Both routes end in ViewDataBinding with
 * R.layout.tab_find_fragment, and the result is cast to this type. The view model goes in through
 * the abstract setViewModel and is read back from mViewModel by getViewModel.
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
import androidx.viewpager.widget.ViewPager;

import fm.qingting.islands.R;
import fm.qingting.islands.cate.TabFindViewModel;

public abstract class TabFindFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView tvTitleCate;

  @NonNull
  public final TextView tvTitleFind;

  @NonNull
  public final View viewStatusBarPh;

  /**
   * A support-library ViewPager. Paging content only appears once an adapter is set on it.
   */
  @NonNull
  public final ViewPager vp;

  @Bindable
  public TabFindViewModel mViewModel;

  /**
   * The parameters map as follows: ivSearch goes to searchImage; tvTitleCate,
   * tvTitleFind, viewStatusBarPh and vp keep their names.
   *
   */
  public TabFindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, ImageView ivSearch, TextView tvTitleCate,
      TextView tvTitleFind, View viewStatusBarPh, ViewPager vp) {
    // The base constructor must run first. Only then are the six final view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.searchImage = ivSearch;
    this.tvTitleCate = tvTitleCate;
    this.tvTitleFind = tvTitleFind;
    this.viewStatusBarPh = viewStatusBarPh;
    this.vp = vp;
  }

  /**
   * A concrete subclass must implement this to store the model and refresh bindings that read it.
   */
  public abstract void setViewModel(@Nullable TabFindViewModel viewModel);

  @Nullable
  public TabFindViewModel getViewModel() {
    // Returns null until a model has been stored, because this class never assigns mViewModel.
    return mViewModel;
  }

  @NonNull
  public static TabFindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabFindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, a non-null root only
    // lends its layout params.
    return (TabFindFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_find_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabFindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root detached for the caller to
    // place.
    return (TabFindFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_find_fragment, null, false, component);
  }

  public static TabFindFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabFindFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that must already be the root of a tab_find_fragment layout. It does not
    // inflate anything.
    return (TabFindFragmentBinding) ViewDataBinding.bind(component, view, R.layout.tab_find_fragment);
  }
}
