/*
 * Binds the item_podcaster_in_album_detail layout, holding an avatar image and a name text
 * together with one bindable PodCasterBean. A caller gets an instance from inflate or bind and
 * sets the podcaster through the abstract setPodcaster, which a subclass supplies. getPodcaster
 * returns the stored value.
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
import fm.qingting.islands.net.bean.PodCasterBean;

public abstract class ItemPodcasterInAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPodcasterAvatar;

  @NonNull
  public final TextView tvPodcasterName;

  /**
   * Null until a podcaster is set. Because the field is public, it can also be written directly,
   * which skips the abstract setter.
   */
  @Bindable
  public PodCasterBean mPodcaster;

  /**
   * The two views have different types, so a call cannot pass them crossed. Both are kept in final
   * fields for the binding's lifetime.
   */
  public ItemPodcasterInAlbumDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPodcasterAvatar, TextView tvPodcasterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPodcasterAvatar = ivPodcasterAvatar;
    this.tvPodcasterName = tvPodcasterName;
  }

  @Nullable
  public PodCasterBean getPodcaster() {
    return mPodcaster;
  }

  public abstract void setPodcaster(@Nullable PodCasterBean podcaster);

  @NonNull
  public static ItemPodcasterInAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root are dropped. The
    // three-argument overload keeps them when given a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPodcasterInAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPodcasterInAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_podcaster_in_album_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPodcasterInAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_podcaster_in_album_detail, null, false, component);
  }

  public static ItemPodcasterInAlbumDetailBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPodcasterInAlbumDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.item_podcaster_in_album_detail);
  }
}
