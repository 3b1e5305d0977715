/*
 * Binds the item_album_user_subscribe layout to four view references and one bindable SearchAlbum.
 * Callers get an instance through inflate, which builds the view tree, or through bind, which
 * wraps a view that is already inflated. Both paths hand the layout id to ViewDataBinding and cast
 * the result to this type. setAlbum is abstract, so the concrete subclass decides what assigning
 * an album updates, while getAlbum only reads the field back.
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

public abstract class AlbumSubscribeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvAlbumName;
    @NonNull
    public final TextView checkText;
    @NonNull
    public final TextView tvTime;

    @Bindable
    protected SearchAlbum album;

    /**
     * Arguments are stored by position, and the third view, tvCheck, lands in the checkText field,
     * so a subclass must pass the views in exactly this order.
     */
    public AlbumSubscribeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover
        , TextView tvAlbumName
        , TextView tvCheck
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvAlbumName = tvAlbumName;
        this.checkText = tvCheck;
        this.tvTime = tvTime;
    }

    public abstract void setAlbum(@Nullable SearchAlbum item);

    /**
     * Returns the album field, which stays null until a subclass setter assigns it.
     */
    @Nullable
    public SearchAlbum getAlbum() {
        return album;
    }

    @NonNull
    public static AlbumSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumSubscribeItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlbumSubscribeItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object bindingComponent) {
        return (AlbumSubscribeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_album_user_subscribe, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AlbumSubscribeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view comes back unattached and
        // without layout params taken from a container.
        return (AlbumSubscribeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_album_user_subscribe, null, false, bindingComponent);
    }

    public static AlbumSubscribeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlbumSubscribeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout id does not
        // extend this class.
        return (AlbumSubscribeItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_album_user_subscribe);
    }
}
