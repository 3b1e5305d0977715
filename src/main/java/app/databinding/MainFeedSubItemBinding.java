/*
 * Binds one sub item of the main feed's recommend list: avatar, cover, play button, album, follow,
 * program, recommend and user texts, and a background view. Five bindable inputs are kept in
 * protected fields: the feed bean plus listener and trace objects for program, user, album and
 * recommend. The getters read those fields here, while the abstract setters are left to a concrete
 * subclass. All inflate and bind overloads use the same layout resource and fall back to the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.UmEventBean;
import app.exposure.view.TraceEvent2;
import app.core.UserActionListener;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.MainFeedSubBean;
import fm.qingting.islands.view.PlayButton;

public abstract class MainFeedSubItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final PlayButton playButton;

  @NonNull
  public final TextView albumNameView;

  @NonNull
  public final TextView followView;

  @NonNull
  public final TextView programNameView;

  @NonNull
  public final TextView recommendTextView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final View backgroundView;

  /**
   * Each bindable input starts as null and stays null until its setter runs, which is why every
   * getter is nullable.
   */
  @Bindable
  protected UserActionListener programInfo;

  @Bindable
  protected MainFeedSubBean feedBean;

  @Bindable
  protected TraceEvent2 userInfo;

  @Bindable
  protected TraceEvent2 albumInfo;

  @Bindable
  protected UmEventBean recommendInfo;

  /**
   * Only assigns the nine located views; none of the bindable inputs are set here.
   */
  public MainFeedSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView coverView, PlayButton playButton, TextView albumNameView,
      TextView followView, TextView programNameView, TextView recommendTextView,
      TextView userNameView, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.coverView = coverView;
    this.playButton = playButton;
    this.albumNameView = albumNameView;
    this.followView = followView;
    this.programNameView = programNameView;
    this.recommendTextView = recommendTextView;
    this.userNameView = userNameView;
    this.backgroundView = backgroundView;
  }

  public abstract void setFeedBean(@Nullable MainFeedSubBean feedBean);

  @Nullable
  public UserActionListener getProgramInfo() {
    return programInfo;
  }

  @Nullable
  public MainFeedSubBean getFeedBean() {
    return feedBean;
  }

  @Nullable
  public TraceEvent2 getUserInfo() {
    return userInfo;
  }

  @Nullable
  public UmEventBean getRecommendInfo() {
    return recommendInfo;
  }

  @Nullable
  public TraceEvent2 getAlbumInfo() {
    return albumInfo;
  }

  public abstract void setUserInfo(@Nullable TraceEvent2 userInfo);

  public abstract void setAlbumInfo(@Nullable TraceEvent2 albumInfo);

  public abstract void setRecommendInfo(@Nullable UmEventBean recommendInfo);

  public abstract void setProgramInfo(@Nullable UserActionListener programInfo);

  /**
   * Inflates with no parent and no attachment through the component overload, using the default
   * component.
   */
  @NonNull
  public static MainFeedSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFeedSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFeedSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the caller's parent lets its layout params apply; with attachToRoot true the views
    // are also added to it.
    return ViewDataBinding.<MainFeedSubItemBinding>inflateInternal(inflater, R.layout.item_main_feed_recommend_sub_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFeedSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the returned root is not attached anywhere.
    return ViewDataBinding.<MainFeedSubItemBinding>inflateInternal(inflater, R.layout.item_main_feed_recommend_sub_item, null, false, component);
  }

  public static MainFeedSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFeedSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout resource for the binding to match; the general
    // result is cast down to this type.
    return (MainFeedSubItemBinding)bind(component, view, R.layout.item_main_feed_recommend_sub_item);
  }
}
