/*
 * Abstract binding for the import-podcaster step 2 layout. It holds a Lottie animation view and an
 * action text view and has no bindable variables. Its inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with the include_layout_import_podcaster_step2 id, and
 * the short forms supply DataBindingUtil's default component.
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

import com.airbnb.lottie.LottieAnimationView;

import fm.qingting.islands.R;

public abstract class IncludeImportPodcasterStep2Binding extends ViewDataBinding {


    @NonNull
    public final LottieAnimationView lottieImg;
    @NonNull
    public final TextView tvAction;
    /**
     * With no variables to declare, a concrete subclass only passes the root, its local field
     * count and these two views in this order.
     */
    public IncludeImportPodcasterStep2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieImg
        , TextView tvAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieImg = lottieImg;
        this.tvAction = tvAction;
    }
    @NonNull
    public static IncludeImportPodcasterStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching. The next overload adds the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeImportPodcasterStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root. With false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeImportPodcasterStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout maps to this binding type.
        return (IncludeImportPodcasterStep2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_import_podcaster_step2, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static IncludeImportPodcasterStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above with root null and attachToRoot false, so the caller adds getRoot() to a
        // parent itself.
        return (IncludeImportPodcasterStep2Binding)ViewDataBinding.inflateInternal(inflater, fm.qingting.islands.R.layout.include_layout_import_podcaster_step2, null, false, component);
    }
    public static IncludeImportPodcasterStep2Binding bind(@NonNull View view) {
        // Uses the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeImportPodcasterStep2Binding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from the same layout id that inflate uses.
        return (IncludeImportPodcasterStep2Binding)bind(component, view, R.layout.include_layout_import_podcaster_step2);
    }
}
