/*
 * Abstract binding for the feedback activity layout. It exposes seven of the layout's views as
 * final fields and holds a bindable feedback view model. A concrete subclass must implement
 * setViewModel and hand the views to the constructor, which passes the binding component, root and
 * observed-field count up to ViewDataBinding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_feed_back layout id.
 * The short overloads fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.mine.FeedBackViewModel;
import fm.qingting.islands.view.CommonNavBar;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerFeedBackTypes;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final TextView tvDescribeTitle;

  @NonNull
  public final TextView tvOfficialWechat;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Only read here, through getViewModel. Writing it is left to the subclass's setViewModel, so it
   * stays null until that implementation stores a model.
   */
  @Bindable
  public FeedBackViewModel mViewModel;

  /**
   * The views are fixed once here, so whatever locates them in the inflated hierarchy must pass
   * all seven in this order.
   */
  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerFeedBackTypes, EditText etContent, CommonNavBar navBar,
      TextView tvDescribeTitle, TextView tvOfficialWechat, TextView tvSubmit, TextView tvTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFeedBackTypes = containerFeedBackTypes;
    this.etContent = etContent;
    this.navBar = navBar;
    this.tvDescribeTitle = tvDescribeTitle;
    this.tvOfficialWechat = tvOfficialWechat;
    this.tvSubmit = tvSubmit;
    this.tvTypeTitle = tvTypeTitle;
  }

  public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);

  @Nullable
  public FeedBackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the component overload, which inflates with a null parent and attachToRoot false,
   * so the returned root is not attached to any view group.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, fm.qingting.islands.R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, fm.qingting.islands.R.layout.activity_feed_back, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_feed_back instead of inflating a new one.
   */
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, fm.qingting.islands.R.layout.activity_feed_back);
  }
}
