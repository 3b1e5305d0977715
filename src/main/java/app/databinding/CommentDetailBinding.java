/*
 * Abstract binding for R.layout.activity_comment_detail that exposes its bottom bar, nav bar,
 * list, refresh layout, fade text and the nested TopCommentBinding of the included top section,
 * and carries a bindable CommentDetailViewModel. Each static inflate and bind overload passes
 * through to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * the default component when none is given. A concrete subclass must supply setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.qingting.islands.R;
import fm.qingting.islands.detail.CommentDetailViewModel;
import fm.qingting.islands.view.CommonNavBar;

public abstract class CommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * This field is a full binding object for the included layout rather than a plain view, so its
   * own views and its program variable are reached through it.
   */
  @NonNull
  public final TopCommentBinding topDetail;

  @NonNull
  public final TextView tvFade;

  @Bindable
  public CommentDetailViewModel mViewModel;

  /**
   * The recyclerView and refreshLayout parameters are stored in rcv and srl; the other views keep
   * their parameter names.
   */
  public CommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBar, CommonNavBar navBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TopCommentBinding topDetail, TextView tvFade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.navBar = navBar;
    this.rcv = recyclerView;
    this.srl = refreshLayout;
    this.topDetail = topDetail;
    this.tvFade = tvFade;
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and then uses the overload that inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts whatever inflateInternal builds for this layout id to this type.
    return (CommentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (CommentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_detail, null, false, component);
  }

  public static CommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from activity_comment_detail instead of inflating
    // a new one.
    return (CommentDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_comment_detail);
  }

  @Nullable
  public CommentDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CommentDetailViewModel viewModel);
}
