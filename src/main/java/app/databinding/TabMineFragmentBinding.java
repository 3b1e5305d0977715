/*
 * Declares the typed binding for the tab_mine_fragment layout. It exposes five setting rows,
 * avatar, cover and main-page images, spacer views, and title, name and signature text as final
 * public fields. It also holds a bindable TabMineViewModel in mTabMineViewModel. The concrete
 * binding supplies setTabMineViewModel. Static factories inflate the layout or bind a view that
 * already exists, and the overloads without a component route through the default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.mine.TabMineViewModel;
import fm.qingting.islands.view.SettingItemView;

public abstract class TabMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView itemFeedBack;

  @NonNull
  public final SettingItemView itemMineCollection;

  @NonNull
  public final SettingItemView itemMineHistory;

  @NonNull
  public final SettingItemView itemMineNotify;

  @NonNull
  public final SettingItemView itemSetting;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBlurCover;

  @NonNull
  public final ImageView ivUserMainPage;

  /**
   * Typed only as View, like spaceStatusBarLine, so callers get just the base View API for it.
   */
  @NonNull
  public final View scrollViewTop;

  /**
   * A Space takes up layout room but draws nothing.
   */
  @NonNull
  public final Space spaceBlurCoverBottom;

  @NonNull
  public final View spaceStatusBarLine;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSign;

  /**
   * Read by getTabMineViewModel. It stays null until the concrete setter stores a value.
   */
  @Bindable
  public TabMineViewModel mTabMineViewModel;

  /**
   * Fourteen views are matched by position. The caller's argument order decides which view lands
   * in which field, and swapping two SettingItemView arguments would still compile.
   */
  public TabMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemView itemFeedBack, SettingItemView itemMineCollection,
      SettingItemView itemMineHistory, SettingItemView itemMineNotify, SettingItemView itemSetting,
      ImageView ivAvatar, ImageView ivBlurCover, ImageView ivUserMainPage, View scrollViewTop,
      Space spaceBlurCoverBottom, View spaceStatusBarLine, TextView tvMineTitle, TextView tvUserName,
      TextView tvUserSign) {
    // Only the component, the root and the observed-field count go to the superclass; the views
    // are kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFeedBack = itemFeedBack;
    this.itemMineCollection = itemMineCollection;
    this.itemMineHistory = itemMineHistory;
    this.itemMineNotify = itemMineNotify;
    this.itemSetting = itemSetting;
    this.ivAvatar = ivAvatar;
    this.ivBlurCover = ivBlurCover;
    this.ivUserMainPage = ivUserMainPage;
    this.scrollViewTop = scrollViewTop;
    this.spaceBlurCoverBottom = spaceBlurCoverBottom;
    this.spaceStatusBarLine = spaceStatusBarLine;
    this.tvMineTitle = tvMineTitle;
    this.tvUserName = tvUserName;
    this.tvUserSign = tvUserSign;
  }

  /**
   * getTabMineViewModel returns mTabMineViewModel, so an implementation must store the value there
   * for the getter to see it.
   */
  public abstract void setTabMineViewModel(@Nullable TabMineViewModel tabMineViewModel);

  @Nullable
  public TabMineViewModel getTabMineViewModel() {
    return mTabMineViewModel;
  }

  @NonNull
  public static TabMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the two-argument deprecated overload, and both pass
    // R.layout.tab_mine_fragment to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tab_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tab_mine_fragment, null, false, component);
  }

  public static TabMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general result for this layout id to this type.
    return (TabMineFragmentBinding)bind(component, view, R.layout.tab_mine_fragment);
  }
}
