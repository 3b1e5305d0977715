/*
 * Holds the views of an imported-album list item, a cover image and a program-name text, along
 * with the SearchAlbum that the layout binds. The bindable album field is written only through a
 * subclass's setAlbum and read back by getAlbum, so it is null until that setter runs. inflate
 * builds a new item from the layout resource, and bind wraps an existing view. Both paths reach
 * ViewDataBinding with the same layout id and use the default binding component unless a
 * deprecated variant is given one.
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

public abstract class ItemAlbumImportPodcasterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvProgramName;

  /**
   * Protected so that the subclass that implements setAlbum can store the value here.
   */
  @Bindable
  protected SearchAlbum album;

  public ItemAlbumImportPodcasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, TextView tvProgramName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvProgramName = tvProgramName;
  }

  /**
   * The implementing subclass must store the album in the field above, or getAlbum keeps returning
   * null.
   */
  public abstract void setAlbum(@Nullable SearchAlbum album);

  @Nullable
  public SearchAlbum getAlbum() {
    return album;
  }

  @NonNull
  public static ItemAlbumImportPodcasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumImportPodcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the item's root view; with
    // true, the new view is also added to root.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAlbumImportPodcasterBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumImportPodcasterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_album_import_podcaster, null, false, extraBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemAlbumImportPodcasterBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_album_import_podcaster, root, attachToRoot, extraBindingComponent);
  }

  @Deprecated
  public static ItemAlbumImportPodcasterBinding bindWithComponent(@NonNull View view,
      @Nullable Object extraBindingComponent) {
    // The cast assumes the view comes from the item_album_import_podcaster layout.
    return (ItemAlbumImportPodcasterBinding)bind(extraBindingComponent, view, R.layout.item_album_import_podcaster);
  }
}
