/*
 * Binds one album search result: the SearchAlbum supplies the cover URL, the collection title and
 * the publish time, which TimeFormatter formats. The album is observed in slot 0, so setAlbum and
 * a field-0 notification from the album both raise bit 0x1, while invalidateAll raises 0x2.
 * executeBindings treats the two bits alike and refreshes all three views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewBindingAdaptersKt;
import app.common.adapter.TimeFormatter;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchAlbum;

public class SearchAlbumItemBinding5 extends AlbumSubscribeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_check is found by id at index 4; it is passed to the base class but never bound here.
        sViewsWithIds.put(R.id.tv_check, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;

    public SearchAlbumItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private SearchAlbumItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable slot holds the album.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        this.ivCover.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAlbumName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x2, which replaces the all-ones initial value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable and maps to the album; any other id returns false.
        if (17 == variableId) {
            setAlbum((SearchAlbum) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlbum(@Nullable SearchAlbum Data) {
        // The observed album in slot 0 is swapped before the field is stored, so notifications
        // from the previous album no longer drive this item.
        updateRegistration(0, Data);
        this.album = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((SearchAlbum) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(SearchAlbum Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String albumImageUrl = null;
        SearchAlbum album = this.album;
        Long albumPublicTime = null;
        String albumCollectionTitle = null;
        String albumTime = null;

        // With a null album every value stays null, but formatPublishTime is still called with a
        // null time, so the time text is whatever the formatter returns for null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (album != null) {
                albumPublicTime = album.getPublicTime();
                albumImageUrl = album.getImageUrl();
                albumCollectionTitle = album.getCollectionTitle();
            }
            albumTime = TimeFormatter.INSTANCE.formatPublishTime(albumPublicTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.ivCover, albumImageUrl, 4.0F, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvAlbumName, albumCollectionTitle);
            TextViewBindingAdapter.setText(this.tvTime, albumTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
