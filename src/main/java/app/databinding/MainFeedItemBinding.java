/*
 * Typed view holder for one item_main_feed_recommend row. It holds twelve view references, among
 * them the custom ImageViewAddToPlayList and ImageViewPlayPauseButton, and two bindable variables:
 * a MainFeedSubBean feed and a FeedClickListener stored as viewModel. Instances come from inflate,
 * which creates the row views, or from bind, which wraps existing ones. Both go through
 * ViewDataBinding with this layout id and cast the result. The two setters are abstract, so what a
 * change to either variable updates depends on the concrete subclass.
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

import app.core.FeedClickListener;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.MainFeedSubBean;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.ImageViewPlayPauseButton;

public abstract class MainFeedItemBinding extends ViewDataBinding {

    @NonNull
    public final View bgPlay;
    @NonNull
    public final ImageViewAddToPlayList ivAddToPlayList;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBlurCover;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageViewPlayPauseButton ivPlay;
    @NonNull
    public final TextView tvAlbumName;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView tvProgramName;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final View bgView;

    @Bindable
    protected FeedClickListener viewModel;
    @Bindable
    protected MainFeedSubBean feed;

    /**
     * The twelve views arrive by position, and two are stored under other names: tvContent in
     * contentView and viewBg in bgView. Swapping two arguments of the same type still compiles but
     * attaches the wrong view.
     */
    public MainFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgPlay
        , ImageViewAddToPlayList ivAddToPlayList
        , ImageView ivAvatar
        , ImageView ivBlurCover
        , ImageView ivCover
        , ImageView ivLike
        , ImageViewPlayPauseButton ivPlay
        , TextView tvAlbumName
        , TextView tvContent
        , TextView tvProgramName
        , TextView tvUserName
        , View viewBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgPlay = bgPlay;
        this.ivAddToPlayList = ivAddToPlayList;
        this.ivAvatar = ivAvatar;
        this.ivBlurCover = ivBlurCover;
        this.ivCover = ivCover;
        this.ivLike = ivLike;
        this.ivPlay = ivPlay;
        this.tvAlbumName = tvAlbumName;
        this.contentView = tvContent;
        this.tvProgramName = tvProgramName;
        this.tvUserName = tvUserName;
        this.bgView = viewBg;
    }

    /**
     * Accepts any FeedClickListener implementation and keeps it in the viewModel field.
     */
    public abstract void setViewModel(@Nullable FeedClickListener item);

    public abstract void setFeed(@Nullable MainFeedSubBean item);

    /**
     * Both getters return their stored field without side effects, and each is null until a
     * subclass setter assigns it.
     */
    @Nullable
    public FeedClickListener getViewModel() {
        return viewModel;
    }

    @Nullable
    public MainFeedSubBean getFeed() {
        return feed;
    }

    @NonNull
    public static MainFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form, with no parent, no attachment and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainFeedItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot) {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // params without adding the new view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFeedItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object bindingComponent) {
        return (MainFeedItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_feed_recommend, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MainFeedItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_feed_recommend, null, false, bindingComponent);
    }

    public static MainFeedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFeedItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for item_main_feed_recommend
        // is not a subclass of this type.
        return (MainFeedItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_main_feed_recommend);
    }
}
