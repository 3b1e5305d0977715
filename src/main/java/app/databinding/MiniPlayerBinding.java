/*
 * Holds the views of the layout_mini_player layout, eight of them: a space, a PlayButton, four
 * ImageViews and two TextViews. It also holds one PlayerProgramData variable that a subclass sets.
 * Callers get an instance through inflate, which creates the view tree, or through bind, which
 * attaches to a tree that already exists. Both paths pass R.layout.layout_mini_player to the
 * ViewDataBinding static helpers and fall back to DataBindingUtil's default component when none is
 * given.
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
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.PlayButton;

public abstract class MiniPlayerBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's anchorView parameter; the field and parameter names differ.
   */
  @NonNull
  public final Space anchorSpace;

  @NonNull
  public final PlayButton btnPlay;

  @NonNull
  public final ImageView ivAnimCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMiniPlayerList;

  @NonNull
  public final ImageView ivPlayUnable;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvProgramName;

  /**
   * Null until the subclass setter runs. getPlayerData returns this field directly, so a caller
   * may see null before any data is bound.
   */
  @Bindable
  public PlayerProgramData mPlayerData;

  /**
   * Callers must pass the views in exactly this parameter order. Every view field is final, so a
   * swapped argument stays on the wrong field for the binding's lifetime.
   */
  public MiniPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space anchorView, PlayButton btnPlay, ImageView ivAnimCover, ImageView ivCover,
      ImageView ivMiniPlayerList, ImageView ivPlayUnable, TextView tvAlbumName,
      TextView tvProgramName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorSpace = anchorView;
    this.btnPlay = btnPlay;
    this.ivAnimCover = ivAnimCover;
    this.ivCover = ivCover;
    this.ivMiniPlayerList = ivMiniPlayerList;
    this.ivPlayUnable = ivPlayUnable;
    this.tvAlbumName = tvAlbumName;
    this.tvProgramName = tvProgramName;
  }

  public abstract void setPlayerData(@Nullable PlayerProgramData playerData);

  @Nullable
  public PlayerProgramData getPlayerData() {
    return mPlayerData;
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the deprecated two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. The four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added under root. When it is false, root only
    // shapes the layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_mini_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes root null and attachToRoot false, so the returned view is detached and the caller
    // must add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_mini_player, null, false, component);
  }

  public static MiniPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to MiniPlayerBinding relies on the view coming from layout_mini_player.
    return (MiniPlayerBinding)ViewDataBinding.bind(component, view, R.layout.layout_mini_player);
  }
}
