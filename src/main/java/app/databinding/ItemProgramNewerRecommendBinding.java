/*
 * Holds the views of a recommended-program list item and the SearchProgram they display. The views
 * are a custom PlayButton, a cover image, and text views for album name, description and program
 * name. The program field is set through an abstract setter that a subclass implements and is read
 * back by getProgram, so it is null until that setter runs. inflate creates the item from
 * item_program_newer_recommend, and bind wraps an existing view. Every path reaches
 * ViewDataBinding with that layout id, and the non-deprecated overloads use the default binding
 * component.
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
import fm.qingting.islands.net.bean.SearchProgram;
import fm.qingting.islands.view.PlayButton;

public abstract class ItemProgramNewerRecommendBinding extends ViewDataBinding {
  @NonNull
  public final PlayButton btnPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvProgramName;

  /**
   * Protected so the subclass's setProgram can store the value. getProgram reads the same field.
   */
  @Bindable
  protected SearchProgram program;

  /**
   * The constructor parameter btnPlay keeps its name. The parameter order must still
   * follow the layout's binding order.
   */
  public ItemProgramNewerRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayButton btnPlay, ImageView ivCover, TextView tvAlbumName,
      TextView tvDescribe, TextView tvProgramName) {
    // Three of the parameters are TextViews, so swapping two of them still compiles but would
    // attach the wrong views to the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.ivCover = ivCover;
    this.tvAlbumName = tvAlbumName;
    this.tvDescribe = tvDescribe;
    this.tvProgramName = tvProgramName;
  }

  /**
   * A subclass must implement this and write the program field; otherwise getProgram returns null.
   */
  public abstract void setProgram(@Nullable SearchProgram program);

  @Nullable
  public SearchProgram getProgram() {
    return program;
  }

  @NonNull
  public static ItemProgramNewerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the item's root stays detached until a caller adds
    // it, for example a list adapter.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProgramNewerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // its layout parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProgramNewerRecommendBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramNewerRecommendBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_program_newer_recommend, null, false, extraBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemProgramNewerRecommendBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_program_newer_recommend, root, attachToRoot, extraBindingComponent);
  }

  @Deprecated
  public static ItemProgramNewerRecommendBinding bindWithComponent(@NonNull View view,
      @Nullable Object extraBindingComponent) {
    // The cast assumes the view belongs to item_program_newer_recommend.
    return (ItemProgramNewerRecommendBinding)bind(extraBindingComponent, view, R.layout.item_program_newer_recommend);
  }
}
