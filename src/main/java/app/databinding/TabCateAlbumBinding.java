/*
 * Binds the item_tab_cate_album layout, which exposes a cover image and a program name view. It
 * carries two bindable values: the ProgramInCate to show and a TraceEvent2 stored as mCategory.
 * Subclasses implement both setters, and the getters only return the stored fields. The static
 * inflate and bind overloads share one layout id and fall back to DataBindingUtil's default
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

import app.exposure.view.TraceEvent2;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ProgramInCate;

public abstract class TabCateAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView programName;

  /**
   * Both bindable fields start null and stay null until their setters run, so the getters can
   * return null.
   */
  @Bindable
  public ProgramInCate mProgram;

  @Bindable
  public TraceEvent2 mCategory;

  /**
   * cover and programName are stored as given, so a subclass must pass its mapped views in this
   * order.
   */
  public TabCateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView programName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.programName = programName;
  }

  public abstract void setProgram(@Nullable ProgramInCate program);

  @Nullable
  public ProgramInCate getProgram() {
    return mProgram;
  }

  public abstract void setCategory(@Nullable TraceEvent2 category);

  @Nullable
  public TraceEvent2 getCategory() {
    return mCategory;
  }

  @NonNull
  public static TabCateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabCateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabCateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabCateAlbumBinding>inflateInternal(inflater, R.layout.item_tab_cate_album, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabCateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the one-argument inflate ends here.
    return ViewDataBinding.<TabCateAlbumBinding>inflateInternal(inflater, R.layout.item_tab_cate_album, null, false, component);
  }

  public static TabCateAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabCateAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_tab_cate_album instead of creating one.
    return (TabCateAlbumBinding)bind(component, view, R.layout.item_tab_cate_album);
  }
}
