/*
 * Exposes the views of the activity_newer_recommend layout: a close icon, a constraint Group, a
 * MiniPlayer, a RecyclerView, three TextViews and two plain mask Views. It declares no bindable
 * variables, so the binding carries view references only. Its inflate overloads pass
 * R.layout.activity_newer_recommend to ViewDataBinding.inflateInternal, and its bind overloads
 * pass the same id to ViewDataBinding.bind. The default component is used unless the caller
 * supplies one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.qingting.islands.R;
import fm.qingting.islands.mini.MiniPlayer;

public abstract class NewerRecommendBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's ivClose parameter.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Group groupProgram;

  @NonNull
  public final MiniPlayer miniPlayer;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Filled from the tvAllAdd parameter.
   */
  @NonNull
  public final TextView allAddText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  /**
   * maskView1 and maskView2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View maskView1;

  @NonNull
  public final View maskView2;

  /**
   * The parameter order differs from the field order above: groupProgram comes first and ivClose
   * second. Several parameters are also renamed on assignment, so arguments must follow this list
   * and not the field declarations.
   */
  public NewerRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupProgram, ImageView ivClose, MiniPlayer miniPlayer, RecyclerView rcv,
      TextView tvAllAdd, TextView tvTitle, TextView tvTitleSub, View viewMask1, View viewMask2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupProgram = groupProgram;
    this.closeIcon = ivClose;
    this.miniPlayer = miniPlayer;
    this.rcv = rcv;
    this.allAddText = tvAllAdd;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.maskView1 = viewMask1;
    this.maskView2 = viewMask2;
  }

  @NonNull
  public static NewerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewerRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewerRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the tree is added under root. With root null, it is inflated without
    // a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_newer_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewerRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_newer_recommend, null, false, component);
  }

  public static NewerRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewerRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_newer_recommend.
    return (NewerRecommendBinding)ViewDataBinding.bind(component, view, R.layout.activity_newer_recommend);
  }
}
