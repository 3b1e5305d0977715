/*
 * Exposes the views of the tab_subscribe_fragment layout: a nav bar ConstraintLayout, a status-bar
 * spacer View, two tab TextViews and a ViewPager. It also holds a TabSubscribeViewModel variable
 * set through an abstract setter. inflate builds a new tree and bind wraps an existing one. Both
 * pass R.layout.tab_subscribe_fragment to ViewDataBinding's static helpers and use the default
 * component unless a caller gives one.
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
import androidx.viewpager.widget.ViewPager;

import fm.qingting.islands.R;
import fm.qingting.islands.subscribe.TabSubscribeViewModel;

public abstract class TabSubscribeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout navBar;

    @NonNull
    public final View spaceStatusBarLine;

    /**
     * Filled from the tvTabProgram parameter. recommendTab below comes from tvTabRecommend.
     */
    @NonNull
    public final TextView programTab;

    @NonNull
    public final TextView recommendTab;

    @NonNull
    public final ViewPager vp;

    /**
     * Null until setViewModel stores a model. getViewModel returns it directly.
     */
    @Bindable
    public TabSubscribeViewModel mViewModel;

    /**
     * The views are passed in id order. spaceStatusBarLine keeps its name, and the two tabs
     * come program first, then recommend.
     */
    public TabSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout navBar, View spaceStatusBarLine, TextView tvTabProgram, TextView tvTabRecommend, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.spaceStatusBarLine = spaceStatusBarLine;
        this.programTab = tvTabProgram;
        this.recommendTab = tvTabRecommend;
        this.vp = vp;
    }

    public abstract void setViewModel(@Nullable TabSubscribeViewModel viewModel);

    @Nullable
    public TabSubscribeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TabSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, then the two-argument overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                       boolean attachToRoot) {
        // Default component, then the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                       boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added under root. With false, root only supplies
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tab_subscribe_fragment, root, attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static TabSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot false, so the returned view must be attached by the
        // caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tab_subscribe_fragment, null, false, component);
    }

    public static TabSubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // The unqualified three-argument call can only resolve to ViewDataBinding's static
        // bind(Object, View, int), because this class's own overloads take one or two arguments.
        // The cast assumes the view came from tab_subscribe_fragment.
        return (TabSubscribeBinding)bind(component, view, R.layout.tab_subscribe_fragment);
    }
}
