/*
 * Declares the typed data-binding holder for the activity_share_poster layout: three image views,
 * a cancel text view and a web view, plus a bindable SharePosterViewModel. The constructor maps
 * the layout-derived parameter names (ivPyq, ivSaveImg, tvCancel, webview and so on) onto the
 * public fields. The inflate and bind overloads route through inflateInternal or bind with
 * R.layout.activity_share_poster, using the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.share.SharePosterViewModel;
import fm.qingting.islands.view.QTWebView;

public abstract class ActivitySharePosterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView pyqImage;
    @NonNull
    public final ImageView saveImage;
    @NonNull
    public final ImageView wechatImage;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final QTWebView webView;

    @Bindable
    public SharePosterViewModel mViewModel;

    public ActivitySharePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView ivPyq,
                                      ImageView ivSaveImg,
                                      ImageView ivWechat,
                                      TextView tvCancel,
                                      QTWebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pyqImage = ivPyq;
        this.saveImage = ivSaveImg;
        this.wechatImage = ivWechat;
        this.cancelText = tvCancel;
        this.webView = webview;
    }

    /**
     * The concrete subclass must store the model in mViewModel, because getViewModel reads only
     * that field; null is accepted.
     */
    public abstract void setViewModel(@Nullable SharePosterViewModel viewModel);

    @Nullable
    public SharePosterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the inflated tree has no parent.
        return ViewDataBinding.<ActivitySharePosterBinding>inflateInternal(inflater, R.layout.activity_share_poster, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded as given; only this overload lets a caller choose
        // both together with a component.
        return ViewDataBinding.<ActivitySharePosterBinding>inflateInternal(inflater, R.layout.activity_share_poster, root, attachToRoot, component);
    }

    public static ActivitySharePosterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySharePosterBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast holds only for a view whose layout is activity_share_poster.
        return (ActivitySharePosterBinding)bind(component, view, R.layout.activity_share_poster);
    }
}
