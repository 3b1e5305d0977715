/*
 * Holds references to the image view and text view of the layout_empty_view_data_empty layout and
 * offers the usual inflate and bind entry points for it. It declares no bindable variables, so
 * after creation the binding only gives typed access to the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class EmptyViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvContent;

    /**
     * The ivImg argument is stored in imageView, and tvContent keeps its name.
     */
    public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ivImg;
        this.tvContent = tvContent;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot) {
        // Supplies the default binding component, and the deprecated four-argument overload does
        // the inflation with the parent and attach flag passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object bindingComponent) {
        return (EmptyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_view_data_empty, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EmptyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_view_data_empty, null, false, bindingComponent);
    }

    public static EmptyViewBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one, using the
        // default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for the layout does not extend
        // this class.
        return (EmptyViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_empty_view_data_empty);
    }
}
