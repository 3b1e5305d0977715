/*
 * Gives typed access to the views of the activity_area_code layout: a nav bar, two RecyclerViews
 * and one bindable AreaCodeViewModel. A caller gets an instance from an inflate or bind factory,
 * each of which passes R.layout.activity_area_code to ViewDataBinding. It then supplies the view
 * model through setAreaCodeViewModel, whose body a subclass provides.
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

import fm.qingting.islands.R;
import fm.qingting.islands.mine.AreaCodeViewModel;
import fm.qingting.islands.view.CommonNavBar;

public abstract class ActivityAreaCodeBinding extends ViewDataBinding {
  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final RecyclerView rcvAreaCode;

  @NonNull
  public final RecyclerView rcvIndex;

  /**
   * Stays null until a value is stored. Because the field is public, writing it directly bypasses
   * the abstract setter, so any work a subclass does in setAreaCodeViewModel will not run.
   */
  @Bindable
  public AreaCodeViewModel mAreaCodeViewModel;

  /**
   * The views are stored as given. rcvAreaCode and rcvIndex share the RecyclerView type, so
   * swapping them in a call still compiles but binds each field to the other list.
   */
  public ActivityAreaCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonNavBar navBar, RecyclerView rcvAreaCode, RecyclerView rcvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.rcvAreaCode = rcvAreaCode;
    this.rcvIndex = rcvIndex;
  }

  @Nullable
  public AreaCodeViewModel getAreaCodeViewModel() {
    return mAreaCodeViewModel;
  }

  public abstract void setAreaCodeViewModel(@Nullable AreaCodeViewModel areaCodeViewModel);

  @NonNull
  public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component, which may be null, and passes it to the two-argument
    // overload, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root as a child; otherwise root only
    // supplies layout parameters and the layout comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_area_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_area_code, null, false, component);
  }

  public static ActivityAreaCodeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_area_code instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.activity_area_code);
  }
}
