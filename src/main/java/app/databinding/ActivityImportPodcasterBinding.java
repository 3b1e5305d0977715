/*
 * Declares the typed data-binding holder for the activity_import_podcaster layout: a navigation
 * bar plus four nested step bindings, stored in final fields by the constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind. The shorter forms only fill in
 * DataBindingUtil.getDefaultComponent() for the missing component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.view.CommonNavBar;

public abstract class ActivityImportPodcasterBinding extends ViewDataBinding {
    @NonNull
    public final CommonNavBar navBar;
    @NonNull
    public final IncludeImportPodcasterStep1Binding step1Views;
    @NonNull
    public final IncludeImportPodcasterStep2Binding step2Views;
    @NonNull
    public final PodcasterStep3Binding step3Views;
    @NonNull
    public final ImportPodcasterStep4Binding step4Views;

    /**
     * Called by the concrete subclass; _localFieldCount tells the base class how many observable
     * fields it will track, and the nav bar and step bindings must already be resolved from _root.
     */
    public ActivityImportPodcasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CommonNavBar navBar,
                                          IncludeImportPodcasterStep1Binding step1Views,
                                          IncludeImportPodcasterStep2Binding step2Views,
                                          PodcasterStep3Binding step3Views,
                                          ImportPodcasterStep4Binding step4Views
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.step1Views = step1Views;
        this.step2Views = step2Views;
        this.step3Views = step3Views;
        this.step4Views = step4Views;
    }

    /**
     * Passes root and attachToRoot through unchanged: root supplies layout params and attachToRoot
     * decides whether the view is added to it. The default component is looked up on each call.
     */
    @NonNull
    public static ActivityImportPodcasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImportPodcasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned binding's root view is
     * detached.
     */
    @Deprecated
    @NonNull
    public static ActivityImportPodcasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityImportPodcasterBinding>inflateInternal(inflater, R.layout.activity_import_podcaster, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityImportPodcasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImportPodcasterBinding>inflateInternal(inflater, R.layout.activity_import_podcaster, root, attachToRoot, component);
    }

    public static ActivityImportPodcasterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The downcast holds only for a view inflated from activity_import_podcaster.
     */
    @Deprecated
    public static ActivityImportPodcasterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityImportPodcasterBinding)bind(component, view, R.layout.activity_import_podcaster);
    }
}
