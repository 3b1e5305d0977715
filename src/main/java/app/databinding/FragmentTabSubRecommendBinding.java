/*
 * Binds a fragment layout that holds a RecyclerView and a SmartRefreshLayout, and carries one
 * bindable TabSubscribeViewModel. The static inflate overloads build
 * R.layout.fragment_tab_sub_recommend, and the bind overloads wrap an existing view. Both routes
 * fall back to DataBindingUtil.getDefaultComponent() when no component is given. The view fields
 * are final and set once in the constructor. The model is written through the abstract
 * setViewModel that the concrete subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.qingting.islands.R;
import fm.qingting.islands.subscribe.TabSubscribeViewModel;

public abstract class FragmentTabSubRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * This field is null until a model is stored, and getViewModel returns it unchanged.
   */
  @Bindable
  public TabSubscribeViewModel mViewModel;

  /**
   * The views are stored under the names the fragment reads them by, rcv and srl.
   */
  public FragmentTabSubRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcv, SmartRefreshLayout srl) {
    // The base class records the component, the root and the observed-field count before the two
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
    this.srl = srl;
  }

  /**
   * Any rebinding after a new model is set depends on the subclass implementation; getViewModel
   * only reflects it if mViewModel is written.
   */
  public abstract void setViewModel(@Nullable TabSubscribeViewModel viewModel);

  @Nullable
  public TabSubscribeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabSubRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabSubRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the fragment receives a detached root to return from
    // its view creation.
    return ViewDataBinding.<FragmentTabSubRecommendBinding>inflateInternal(inflater, R.layout.fragment_tab_sub_recommend, null, false, component);
  }

  @NonNull
  public static FragmentTabSubRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabSubRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When the overload is given a container, root sizes the layout params, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<FragmentTabSubRecommendBinding>inflateInternal(inflater, R.layout.fragment_tab_sub_recommend, root, attachToRoot, component);
  }

  public static FragmentTabSubRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabSubRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast gives the caller this layout's binding type for a view inflated from
    // fragment_tab_sub_recommend.
    return (FragmentTabSubRecommendBinding)bind(component, view, R.layout.fragment_tab_sub_recommend);
  }
}
