/*
 * Holds the views of one program card in the main feed, from the cover and blurred background
 * images to the play, pause and add-to-playlist controls, along with the data bound into them.
 * Besides the MainFeedSubBean, it carries three TraceEvent2 values and two UmEventBean values,
 * each set through its own abstract setter and read back through a plain getter. Instances come
 * from inflating R.layout.item_main_feed_program through the inflate methods, or from bindView on
 * an existing view of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.UmEventBean;
import app.exposure.view.TraceEvent2;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.MainFeedSubBean;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.ImageViewPlayPauseButton;

public abstract class MainFeedProgramItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a helper rather than a drawn view; it takes the outermost edge
   * of the views it references, so other views can constrain to that edge.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bgPlay;

  @NonNull
  public final ImageViewAddToPlayList addToPlayList;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final ImageView blurCover;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageViewPlayPauseButton playButton;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView programName;

  /**
   * Null until setFeedBean is called; getFeedBean hands back the field as it is.
   */
  @Bindable
  public MainFeedSubBean mFeedBean;

  /**
   * The add, play and exposure traces share the TraceEvent2 type, so they are told apart only by
   * which setter is used.
   */
  @Bindable
  public TraceEvent2 mTraceAddToPlaylist;

  @Bindable
  public TraceEvent2 mTracePlayPause;

  @Bindable
  public TraceEvent2 mTraceExposure;

  /**
   * The add-to-list and play events share the UmEventBean type; swapping setters would bind the
   * wrong event without any compile error.
   */
  @Bindable
  public UmEventBean mUmEventBeanAddToList;

  @Bindable
  public UmEventBean mUmEventBeanPlay;

  /**
   * Arguments follow the field order. Three ImageView and three TextView parameters sit in runs,
   * so a swap such as cover with blurCover compiles and binds the wrong image.
   */
  public MainFeedProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View bgPlay, ImageViewAddToPlayList addToPlayList, ImageView bgBlur,
      ImageView blurCover, ImageView cover, ImageViewPlayPauseButton playButton,
      TextView albumName, TextView describe, TextView programName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bgPlay = bgPlay;
    this.addToPlayList = addToPlayList;
    this.bgBlur = bgBlur;
    this.blurCover = blurCover;
    this.cover = cover;
    this.playButton = playButton;
    this.albumName = albumName;
    this.describe = describe;
    this.programName = programName;
  }

  public abstract void setFeedBean(@Nullable MainFeedSubBean feedBean);

  @Nullable
  public MainFeedSubBean getFeedBean() {
    return mFeedBean;
  }

  public abstract void setTraceAddToPlaylist(@Nullable TraceEvent2 traceAddToPlaylist);

  @Nullable
  public TraceEvent2 getTraceAddToPlaylist() {
    return mTraceAddToPlaylist;
  }

  public abstract void setTracePlayPause(@Nullable TraceEvent2 tracePlayPause);

  @Nullable
  public TraceEvent2 getTracePlayPause() {
    return mTracePlayPause;
  }

  public abstract void setTraceExposure(@Nullable TraceEvent2 traceExposure);

  @Nullable
  public TraceEvent2 getTraceExposure() {
    return mTraceExposure;
  }

  public abstract void setUmEventBeanAddToList(@Nullable UmEventBean umEventBeanAddToList);

  @Nullable
  public UmEventBean getUmEventBeanAddToList() {
    return mUmEventBeanAddToList;
  }

  public abstract void setUmEventBeanPlay(@Nullable UmEventBean umEventBeanPlay);

  @Nullable
  public UmEventBean getUmEventBeanPlay() {
    return mUmEventBeanPlay;
  }

  @NonNull
  public static MainFeedProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root through the deprecated overload, so the item's layout width and
    // height are not resolved against a parent. The three-argument form, given a parent and false,
    // resolves them without attaching the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFeedProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFeedProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFeedProgramItemBinding>inflateInternal(inflater, R.layout.item_main_feed_program, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainFeedProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout params from root are applied whenever root is non-null; attachToRoot only decides
    // whether the view is also added to it.
    return ViewDataBinding.<MainFeedProgramItemBinding>inflateInternal(inflater, R.layout.item_main_feed_program, root, attachToRoot, component);
  }

  public static MainFeedProgramItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFeedProgramItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // Used on an existing item view; bind gets the item_main_feed_program id, and its result is
    // cast to this class.
    return (MainFeedProgramItemBinding)bind(component, view, R.layout.item_main_feed_program);
  }
}
