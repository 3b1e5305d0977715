/*
 * Wraps the include_layout_import_podcaster_step1 layout and exposes one action TextView. It has
 * no bindable variables. Each inflate or bind call resolves to that layout, and the overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class IncludeImportPodcasterStep1Binding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;

    /**
     * The single view argument is stored as actionText. The local field count goes to the base
     * class.
     */
    public IncludeImportPodcasterStep1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
    }

    @NonNull
    public static IncludeImportPodcasterStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is not null, the inflated view joins root. Otherwise
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeImportPodcasterStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeImportPodcasterStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_import_podcaster_step1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeImportPodcasterStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attachment, so the caller decides where the view goes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_import_podcaster_step1, null, false, component);
    }

    public static IncludeImportPodcasterStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeImportPodcasterStep1Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view from this layout instead of inflating a new one.
        return ViewDataBinding.bind(component, view, R.layout.include_layout_import_podcaster_step1);
    }
}
