/*
 * Abstract binding for the item_tab_subscribe_program layout that holds its seven views and six
 * bindable values: a SearchProgram, three TraceEvent2 objects and two UmEventBean objects. The
 * setters are abstract, so storing a value and scheduling a rebind is left to a subclass, while
 * the getters only return the fields. Inflate and bind overloads resolve to the base class with
 * this layout's resource ID, and the shorter forms add the default component.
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

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchProgram;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.PlayButton;

public abstract class SubscribeProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final PlayButton playButton;

  @NonNull
  public final ImageViewAddToPlayList addToPlayListImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView albumNameText;

  @NonNull
  public final TextView contentFirstText;

  @NonNull
  public final TextView contentSecondText;

  @NonNull
  public final TextView programNameText;

  /**
   * Unlike the other bindable values, this one is public and carries the m prefix, so getProgram
   * and direct field reads see the same reference.
   */
  @Bindable
  public SearchProgram mProgram;

  /**
   * The three traces are independent variables; the names, not the declaration order,
   * decide which one the layout reads.
   */
  @Bindable
  protected TraceEvent2 traceAddToPlaylist;

  @Bindable
  protected TraceEvent2 traceExposure;

  @Bindable
  protected TraceEvent2 tracePlayPause;

  /**
   * Kept separate from umEventBeanPlay, and each has its own setter, so setting one leaves the
   * other unchanged.
   */
  @Bindable
  protected UmEventBean umEventBeanAddToList;

  @Bindable
  protected UmEventBean umEventBeanPlay;

  /**
   * The seven views arrive by position and are stored unchanged; the bindable values stay null
   * until their setters run.
   */
  public SubscribeProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayButton playButton, ImageViewAddToPlayList addToPlayListImage, ImageView coverImage,
      TextView albumNameText, TextView contentFirstText, TextView contentSecondText,
      TextView programNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.addToPlayListImage = addToPlayListImage;
    this.coverImage = coverImage;
    this.albumNameText = albumNameText;
    this.contentFirstText = contentFirstText;
    this.contentSecondText = contentSecondText;
    this.programNameText = programNameText;
  }

  public abstract void setProgram(@Nullable SearchProgram program);

  public abstract void setTraceAddToPlaylist(@Nullable TraceEvent2 traceAddToPlaylist);

  public abstract void setTraceExposure(@Nullable TraceEvent2 traceExposure);

  public abstract void setTracePlayPause(@Nullable TraceEvent2 tracePlayPause);

  public abstract void setUmEventBeanAddToList(@Nullable UmEventBean umEventBeanAddToList);

  public abstract void setUmEventBeanPlay(@Nullable UmEventBean umEventBeanPlay);

  @Nullable
  public SearchProgram getProgram() {
    // Reads the field directly; the result is null until a value has been stored.
    return mProgram;
  }

  @Nullable
  public TraceEvent2 getTraceAddToPlaylist() {
    return traceAddToPlaylist;
  }

  @Nullable
  public TraceEvent2 getTraceExposure() {
    return traceExposure;
  }

  @Nullable
  public TraceEvent2 getTracePlayPause() {
    return tracePlayPause;
  }

  @Nullable
  public UmEventBean getUmEventBeanAddToList() {
    return umEventBeanAddToList;
  }

  @Nullable
  public UmEventBean getUmEventBeanPlay() {
    return umEventBeanPlay;
  }

  @NonNull
  public static SubscribeProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscribeProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribeProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // top view, and the caller adds the view itself.
    return ViewDataBinding.<SubscribeProgramItemBinding>inflateInternal(inflater, R.layout.item_tab_subscribe_program, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubscribeProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscribeProgramItemBinding>inflateInternal(inflater, R.layout.item_tab_subscribe_program, null, false, component);
  }

  public static SubscribeProgramItemBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeProgramItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The narrowing cast holds only when view is the root of an item_tab_subscribe_program layout.
    return (SubscribeProgramItemBinding)bind(component, view, R.layout.item_tab_subscribe_program);
  }
}
