/*
 * Binds one item_search_program row: six views, including a PlayButton and an
 * ImageViewAddToPlayList, and four bindable variables. Those are a SearchProgram and three
 * TraceEvent2 values kept apart as the program, album and user view models. Every setter is
 * abstract, so the concrete subclass decides how each variable reaches the views, while the
 * getters only read the fields back. Instances come from inflate, which creates the row, or from
 * bind, which wraps an existing view, and both pass the item_search_program id to ViewDataBinding
 * and cast the result.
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

import app.exposure.view.TraceEvent2;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchProgram;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.PlayButton;

public abstract class SearchProgramItemBinding3 extends ViewDataBinding {

    @NonNull
    public final PlayButton btnPlay;
    @NonNull
    public final ImageViewAddToPlayList ivAddToPlayList;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvContentFirst;
    @NonNull
    public final TextView contentSecondText;
    @NonNull
    public final TextView tvProgramName;

    /**
     * Holds the row's data object. The three TraceEvent2 fields below share one type, so only
     * their field names tell them apart.
     */
    @Bindable
    protected SearchProgram searchProgram;
    @Bindable
    protected TraceEvent2 programViewModel;
    @Bindable
    protected TraceEvent2 albumViewModel;
    @Bindable
    protected TraceEvent2 userViewModel;

    /**
     * The six view arguments follow layout order and are stored under their own names, for example
     * btnPlay.
     */
    public SearchProgramItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , PlayButton btnPlay
        , ImageViewAddToPlayList ivAddToPlayList
        , ImageView ivCover
        , TextView tvContentFirst
        , TextView tvContentSecond
        , TextView tvProgramName
    ) {
        // The fifth argument, tvContentSecond, is stored in contentSecondText, and the other five
        // views keep their parameter names.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.ivAddToPlayList = ivAddToPlayList;
        this.ivCover = ivCover;
        this.tvContentFirst = tvContentFirst;
        this.contentSecondText = tvContentSecond;
        this.tvProgramName = tvProgramName;
    }

    public abstract void setSearchProgram(@Nullable SearchProgram item);

    /**
     * The three TraceEvent2 setters take the same type, so passing an album event to
     * setProgramViewModel compiles without complaint. Match each call to the field it names.
     */
    public abstract void setAlbumViewModel(@Nullable TraceEvent2 item);

    public abstract void setProgramViewModel(@Nullable TraceEvent2 item);

    public abstract void setUserViewModel(@Nullable TraceEvent2 item);

    /**
     * Each getter returns its field unchanged, and each field is null until the matching subclass
     * setter assigns it.
     */
    @Nullable
    public SearchProgram getSearchProgram() {
        return searchProgram;
    }

    @Nullable
    public TraceEvent2 getAlbumViewModel() {
        return albumViewModel;
    }

    @Nullable
    public TraceEvent2 getProgramViewModel() {
        return programViewModel;
    }

    @Nullable
    public TraceEvent2 getUserViewModel() {
        return userViewModel;
    }

    @NonNull
    public static SearchProgramItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchProgramItemBinding3 inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot) {
        // Forwards the parent and the attach flag, with the default component, to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchProgramItemBinding3 inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object bindingComponent) {
        return (SearchProgramItemBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_program, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchProgramItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the row root is created detached and without layout params from a
        // container.
        return (SearchProgramItemBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_program, null, false, bindingComponent);
    }

    public static SearchProgramItemBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchProgramItemBinding3 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for item_search_program is not
        // a subclass of this type.
        return (SearchProgramItemBinding3)ViewDataBinding.bind(bindingComponent, view, R.layout.item_search_program);
    }
}
