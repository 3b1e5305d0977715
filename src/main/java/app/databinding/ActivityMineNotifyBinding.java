/*
 * Abstract binding for the activity_mine_notify layout. It holds the indicator, nav bar and pager
 * views plus a bindable MineNotifyViewModel, and leaves setViewModel to a concrete subclass. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * The shorter overloads only add DataBindingUtil's default component, which may be null.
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
import androidx.viewpager.widget.ViewPager;

import fm.qingting.islands.R;
import fm.qingting.islands.msg.MineNotifyViewModel;
import fm.qingting.islands.view.CommonNavBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMineNotifyBinding extends ViewDataBinding {


    /**
     * getViewModel returns this as stored, so it stays null until a model is set.
     */
    @Bindable
    public MineNotifyViewModel mViewModel;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final CommonNavBar navBar;
    @NonNull
    public final ViewPager vp;
    /**
     * The local field count comes from the concrete subclass. The three views are stored in the
     * order given, so a caller must pass indicator, navBar and vp in that order.
     */
    public ActivityMineNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator indicator
        , CommonNavBar navBar
        , ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.navBar = navBar;
        this.vp = vp;
    }
    public abstract void setViewModel(@Nullable MineNotifyViewModel ViewModel);
    @Nullable
    public MineNotifyViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityMineNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result, so the layout must belong to this binding type. root and attachToRoot
        // act as they do for LayoutInflater.inflate.
        return (ActivityMineNotifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_notify, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMineNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add getRoot() to a view tree
        // itself.
        return (ActivityMineNotifyBinding)ViewDataBinding.inflateInternal(inflater, fm.qingting.islands.R.layout.activity_mine_notify, null, false, component);
    }
    public static ActivityMineNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMineNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the same layout id as inflate, so the view must have been inflated from
        // activity_mine_notify.
        return (ActivityMineNotifyBinding)bind(component, view, R.layout.activity_mine_notify);
    }
}
