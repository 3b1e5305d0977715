/*
 * Holds the cover, album name, check mark and time views of one album row, plus three bound
 * values: an AlbumClickListener, the SearchAlbum shown and a TraceEvent2. Each value has an
 * abstract setter and a getter that returns its field. Instances come from inflating
 * R.layout.item_search_album, or from bindView on a view built from that layout.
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

import app.core.AlbumClickListener;
import app.exposure.view.TraceEvent2;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchAlbum;

public abstract class SearchAlbumItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView checkMark;

  @NonNull
  public final TextView time;

  /**
   * Null until setAlbumSelection is called; getAlbumSelection returns it unchanged.
   */
  @Bindable
  public AlbumClickListener mAlbumSelection;

  @Bindable
  public SearchAlbum mSearchAlbum;

  /**
   * Holds a TraceEvent2 under the name mItemState and is set through setItemState. It is the same
   * type used for the three feed traces in MainFeedProgramItemBinding.
   */
  @Bindable
  public TraceEvent2 mItemState;

  /**
   * Three TextView arguments follow the ImageView, so albumName, checkMark and time depend only on
   * position; swapping any two of them compiles.
   */
  public SearchAlbumItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView albumName, TextView checkMark, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.albumName = albumName;
    this.checkMark = checkMark;
    this.time = time;
  }

  public abstract void setAlbumSelection(@Nullable AlbumClickListener albumSelection);

  @Nullable
  public AlbumClickListener getAlbumSelection() {
    return mAlbumSelection;
  }

  public abstract void setSearchAlbum(@Nullable SearchAlbum searchAlbum);

  @Nullable
  public SearchAlbum getSearchAlbum() {
    return mSearchAlbum;
  }

  public abstract void setItemState(@Nullable TraceEvent2 itemState);

  @Nullable
  public TraceEvent2 getItemState() {
    return mItemState;
  }

  @NonNull
  public static SearchAlbumItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchAlbumItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchAlbumItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchAlbumItemBinding2>inflateInternal(inflater, R.layout.item_search_album, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SearchAlbumItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchAlbumItemBinding2>inflateInternal(inflater, R.layout.item_search_album, root, attachToRoot, component);
  }

  public static SearchAlbumItemBinding2 bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAlbumItemBinding2 bindView(@NonNull View view, @Nullable Object component) {
    return (SearchAlbumItemBinding2)bind(component, view, R.layout.item_search_album);
  }
}
