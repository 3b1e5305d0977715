/*
 * Gives typed access to the thirteen views of the item_find_program layout and one bindable
 * SearchProgram. The views include custom play, pause and add-to-playlist image views, a
 * ConstraintLayout Barrier and several text views. Factory overloads all end in inflateInternal or
 * ViewDataBinding.bind with this layout id, the shorter ones supplying DataBindingUtil's default
 * component. A concrete subclass implements setSearchProgram, stores the program in the protected
 * field the getter returns, and decides how it reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchProgram;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.ImageViewPlayPauseButton;

public abstract class ItemFindProgramBinding extends ViewDataBinding {

    /**
     * A Barrier draws nothing; it sits at the outer edge of the views it references so other views
     * can be constrained against it.
     */
    @NonNull
    public final Barrier barrierIntroductionTop;

    @NonNull
    public final View bgPlay;

    @NonNull
    public final ImageViewAddToPlayList ivAddToPlayList;

    @NonNull
    public final ImageView ivBlurCover;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageViewPlayPauseButton ivPlay;

    @NonNull
    public final TextView tvAlbumName;

    @NonNull
    public final TextView tvDot;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvProgramName;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTimeDuration;

    @NonNull
    public final TextView tvTimePublish;

    /**
     * Written only through the subclass's setter; it stays null until a program is set.
     */
    @Bindable
    protected SearchProgram searchProgram;

    /**
     * Arguments follow the field order and are marked non-null. Each is kept in a final field, so
     * the view references never change for the life of the binding.
     */
    public ItemFindProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull Barrier barrierIntroductionTop, @NonNull View bgPlay
            , @NonNull ImageViewAddToPlayList ivAddToPlayList, @NonNull ImageView ivBlurCover
            , @NonNull ImageView ivCover, @NonNull ImageViewPlayPauseButton ivPlay
            , @NonNull TextView tvAlbumName, @NonNull TextView tvDot
            , @NonNull TextView tvIntroduction, @NonNull TextView tvProgramName
            , @NonNull TextView tvTag, @NonNull TextView tvTimeDuration
            , @NonNull TextView tvTimePublish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierIntroductionTop = barrierIntroductionTop;
        this.bgPlay = bgPlay;
        this.ivAddToPlayList = ivAddToPlayList;
        this.ivBlurCover = ivBlurCover;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvAlbumName = tvAlbumName;
        this.tvDot = tvDot;
        this.tvIntroduction = tvIntroduction;
        this.tvProgramName = tvProgramName;
        this.tvTag = tvTag;
        this.tvTimeDuration = tvTimeDuration;
        this.tvTimePublish = tvTimePublish;
    }

    @NonNull
    public static ItemFindProgramBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless the app installed one through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFindProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attach, so the root comes back detached and without
        // parent-resolved layout params.
        return inflateInternal(inflater, R.layout.item_find_program, null, false, component);
    }

    @NonNull
    public static ItemFindProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFindProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For an adapter item, pass the parent with attachToRoot false so the parent's layout
        // params apply but adding the view is left to the list.
        return inflateInternal(inflater, R.layout.item_find_program, root, attachToRoot, component);
    }

    public static ItemFindProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFindProgramBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an item_find_program layout.
        return (ItemFindProgramBinding) ViewDataBinding.bind(component, view, R.layout.item_find_program);
    }

    /**
     * Null is accepted; storing the program and requesting a rebind are up to the subclass.
     */
    public abstract void setSearchProgram(@Nullable SearchProgram searchProgram);

    @Nullable
    public SearchProgram getSearchProgram() {
        // Returns the last program passed to the setter, or null before the first call.
        return searchProgram;
    }
}
