/*
 * Abstract binding for the album web detail fragment. It holds a web view, a podcaster list, a
 * scroll view, two titles, a Lottie loading view, a ConstraintLayout Group and two empty-state
 * bindings, all next to an AlbumDetailViewModel. The constructor stores each argument in its final
 * field, and a subclass implements setViewModel. Inflating and binding go through ViewDataBinding
 * with the fragment_album_web_detail id, and the short overloads supply DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import fm.qingting.islands.R;
import fm.qingting.islands.detail.AlbumDetailViewModel;
import fm.qingting.islands.view.QTWebView;

/**
 * Views for fragment_album_web_detail. emptyViewDateEmpty and emptyViewServiceErr are the bindings of included
 * layouts, not plain views.
 */
public abstract class FragmentAlbumWebDetailBinding extends ViewDataBinding {


    /**
     * null until setViewModel stores a model. getViewModel returns it unchanged.
     */
    @Bindable
    public AlbumDetailViewModel mViewModel;
    /**
     * Typed as EmptyViewBinding, so its own views are reached through this binding's fields and
     * not through findViewById on the root.
     */
    @NonNull
    public final EmptyViewBinding emptyViewDateEmpty;
    @NonNull
    public final LayoutEmptyViewServiceErrBinding emptyViewServiceErr;
    /**
     * Because this is a ConstraintLayout Group, setting its visibility changes every view it
     * references at once.
     */
    @NonNull
    public final Group groupWebTopViews;
    /**
     * A LottieAnimationView, so the loading state is an animation that callers start and stop.
     */
    @NonNull
    public final LottieAnimationView loading;
    /**
     * The podcaster list has its own title view, tvPodcasterTitle.
     */
    @NonNull
    public final RecyclerView rcvPodcaster;
    /**
     * NestedScrollView lets the web view and the list scroll as one page.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvContentTitle;
    @NonNull
    public final TextView tvPodcasterTitle;
    @NonNull
    public final QTWebView webView;
    /**
     * The parameter names differ from the field names, for example webview becomes webView.
     * Subclasses must keep this argument order.
     */
    public FragmentAlbumWebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewBinding emptyViewDateEmpty
        , LayoutEmptyViewServiceErrBinding emptyViewServiceErr
        , Group groupWebTopViews
        , LottieAnimationView loading
        , RecyclerView rcvPodcaster
        , NestedScrollView scrollView
        , TextView tvContentTitle
        , TextView tvPodcasterTitle
        , QTWebView webview
    ) {
        // The parent constructor runs first and receives the root and the local field count before
        // any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewDateEmpty = emptyViewDateEmpty;
        this.emptyViewServiceErr = emptyViewServiceErr;
        this.groupWebTopViews = groupWebTopViews;
        this.loading = loading;
        this.rcvPodcaster = rcvPodcaster;
        this.scrollView = scrollView;
        this.tvContentTitle = tvContentTitle;
        this.tvPodcasterTitle = tvPodcasterTitle;
        // The QTWebView comes last in the argument list and is stored in webView.
        this.webView = webview;
    }
    public abstract void setViewModel(@Nullable AlbumDetailViewModel ViewModel);
    @Nullable
    public AlbumDetailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentAlbumWebDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlbumWebDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root. Otherwise root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAlbumWebDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes fragment_album_web_detail belongs to this binding type.
        return (FragmentAlbumWebDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_album_web_detail, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentAlbumWebDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false, so the caller
        // attaches getRoot() itself.
        return (FragmentAlbumWebDetailBinding)ViewDataBinding.inflateInternal(inflater, fm.qingting.islands.R.layout.fragment_album_web_detail, null, false, component);
    }
    public static FragmentAlbumWebDetailBinding bind(@NonNull View view) {
        // Uses the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAlbumWebDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_album_web_detail, the layout id inflate uses.
        return (FragmentAlbumWebDetailBinding)bind(component, view, R.layout.fragment_album_web_detail);
    }
}
