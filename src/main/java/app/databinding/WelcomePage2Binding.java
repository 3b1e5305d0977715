/*
 * Gives typed access to the four views of the layout_welcom_page2 layout: an image, a second image
 * stored as toMainView, and two title texts. It declares no bindable variables. Callers get an
 * instance from inflate, which creates the views, or from bind, which wraps views already inflated
 * from this layout. Both pass the layout id to ViewDataBinding and cast the result.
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

public abstract class WelcomePage2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView toMainView;
    @NonNull
    public final TextView titleOneText;
    @NonNull
    public final TextView titleTwoText;

    /**
     * Views are stored by position under new names: ivImg in imageView, ivToMain in toMainView,
     * tvTitle1 in titleOneText and tvTitle2 in titleTwoText.
     */
    public WelcomePage2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , ImageView ivToMain
        , TextView tvTitle1
        , TextView tvTitle2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ivImg;
        this.toMainView = ivToMain;
        this.titleOneText = tvTitle1;
        this.titleTwoText = tvTitle2;
    }

    @NonNull
    public static WelcomePage2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelcomePage2Binding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelcomePage2Binding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot false, the root's layout params still come from
        // that parent. The view is only added to the parent when attachToRoot is true.
        return (WelcomePage2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcom_page2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WelcomePage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WelcomePage2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcom_page2, null, false, bindingComponent);
    }

    public static WelcomePage2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelcomePage2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WelcomePage2Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_welcom_page2);
    }
}
