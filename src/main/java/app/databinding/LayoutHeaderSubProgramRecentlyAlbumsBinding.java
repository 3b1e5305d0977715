/*
 * Declares the typed binding for a header strip of recent albums: an icon, a RecyclerView, a
 * title, and two views typed only as View. It has no bindable variables. Static factories inflate
 * or bind the layout through the library, using the default component unless the caller passes
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.qingting.islands.R;

/**
 * Binding for layout_header_sub_program_recently_albums. tvListTitle is stored as listTitle;
 * rcv keeps its name.
 */
public abstract class LayoutHeaderSubProgramRecentlyAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final View viewAllClickAnchor;

  @NonNull
  public final View viewBg;

  /**
   * Parameters are matched by position, not by name, so the caller's argument order decides which
   * view lands in each field.
   */
  public LayoutHeaderSubProgramRecentlyAlbumsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAll, RecyclerView rcv, TextView tvListTitle,
      View viewAllClickAnchor, View viewBg) {
    // With no variables declared, the superclass gets only the component, the root and the
    // caller's local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAll = ivAll;
    this.rcv = rcv;
    this.listTitle = tvListTitle;
    this.viewAllClickAnchor = viewAllClickAnchor;
    this.viewBg = viewBg;
  }

  @NonNull
  public static LayoutHeaderSubProgramRecentlyAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and delegates to the deprecated overload that carries
    // the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeaderSubProgramRecentlyAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same route with no parent: it ends in the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderSubProgramRecentlyAlbumsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_sub_program_recently_albums, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderSubProgramRecentlyAlbumsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_sub_program_recently_albums, null, false, component);
  }

  public static LayoutHeaderSubProgramRecentlyAlbumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderSubProgramRecentlyAlbumsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree of this layout that already exists and narrows the library's general
    // result to this type.
    return (LayoutHeaderSubProgramRecentlyAlbumsBinding)bind(component, view, R.layout.layout_header_sub_program_recently_albums);
  }
}
