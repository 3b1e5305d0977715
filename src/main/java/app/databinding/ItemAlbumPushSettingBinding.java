/*
 * Gives typed access to the cover image, switch and album-name views of the
 * item_album_push_setting layout, plus one bindable SearchAlbum. Inflate and bind overloads all
 * end in inflateInternal or ViewDataBinding.bind with this layout id, the shorter ones adding the
 * default component. The abstract setter leaves storing the album and refreshing the views to a
 * concrete subclass, while the getter reads back the protected field.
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
import fm.qingting.islands.net.bean.SearchAlbum;
import fm.qingting.islands.view.SwitchView;

public abstract class ItemAlbumPushSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final SwitchView switchView;

    @NonNull
    public final TextView tvAlbumName;

    /**
     * Written only through the subclass's setter; it stays null until an album is set.
     */
    @Bindable
    protected SearchAlbum searchAlbum;

    /**
     * Each view is stored once in a final field, so a recycled item keeps the same view references
     * and only its SearchAlbum changes.
     */
    public ItemAlbumPushSettingBinding(Object _bindingComponent, View _root
            , int _localFieldCount, ImageView ivCover, SwitchView switchView, TextView tvAlbumName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.switchView = switchView;
        this.tvAlbumName = tvAlbumName;
    }

    @NonNull
    public static ItemAlbumPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached; for a list item, the overload that takes the parent and
        // attachToRoot false lets the parent's layout params apply.
        return inflateInternal(inflater, R.layout.item_album_push_setting, null, false, component);
    }

    @NonNull
    public static ItemAlbumPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_album_push_setting, root, attachToRoot, component);
    }

    public static ItemAlbumPushSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAlbumPushSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an item_album_push_setting layout.
        return (ItemAlbumPushSettingBinding) ViewDataBinding.bind(component, view, R.layout.item_album_push_setting);
    }

    /**
     * Takes null, which leaves the bound views to whatever the subclass does with a missing album.
     */
    public abstract void setSearchAlbum(@Nullable SearchAlbum searchAlbum);

    @Nullable
    public SearchAlbum getSearchAlbum() {
        return searchAlbum;
    }
}
