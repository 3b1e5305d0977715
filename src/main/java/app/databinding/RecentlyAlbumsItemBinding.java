/*
 * Holds the cover image and name text of one album item in a recent albums list, along with the
 * SearchAlbum bound to it. Instances come from inflating
 * R.layout.item_album_sub_program_recently_albums, or from bindView on a view already built from
 * that layout.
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

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchAlbum;

public abstract class RecentlyAlbumsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView programName;

  @Bindable
  public SearchAlbum mSearchAlbum;

  /**
   * There are only two views and they differ in type: a TextView is not an ImageView. Swapping the
   * arguments therefore fails at compile time instead of wiring the wrong view.
   */
  public RecentlyAlbumsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView programName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.programName = programName;
  }

  /**
   * Abstract, so the concrete class decides how the album reaches the views; the annotation
   * permits null.
   */
  public abstract void setSearchAlbum(@Nullable SearchAlbum searchAlbum);

  @Nullable
  public SearchAlbum getSearchAlbum() {
    return mSearchAlbum;
  }

  @NonNull
  public static RecentlyAlbumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null root and no attach, by way of the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecentlyAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentlyAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecentlyAlbumsItemBinding>inflateInternal(inflater, R.layout.item_album_sub_program_recently_albums, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RecentlyAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentlyAlbumsItemBinding>inflateInternal(inflater, R.layout.item_album_sub_program_recently_albums, root, attachToRoot, component);
  }

  public static RecentlyAlbumsItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentlyAlbumsItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind being handed this layout's id.
    return (RecentlyAlbumsItemBinding)bind(component, view, R.layout.item_album_sub_program_recently_albums);
  }
}
