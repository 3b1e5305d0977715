/*
 * Binds one album search result row: the cover image comes from the album's image URL and the
 * program-name text from its collection title. setAlbum registers the album in local slot 0, sets
 * bit 0x1 and requests a rebind. executeBindings reads and clears the bits and, on either 0x1 or
 * the 0x2 full refresh, pushes both values together. A change callback from the album counts only
 * when its field id is 0.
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

import fm.qingting.islands.net.bean.SearchAlbum;

public class SearchAlbumItemBinding extends ItemAlbumImportPodcasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout container;

    // dirty flag
    private long mDirtyFlags = -1L;

    public SearchAlbumItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots, all located by tag: 0 is the root container, 1 the cover and
        // 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchAlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
        this.ivCover.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.tvProgramName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setAlbum((SearchAlbum) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((SearchAlbum) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dataImageUrl = null;
        SearchAlbum data = this.album;
        String dataCollectionTitle = null;
        // Both values share one dirty test, so they are read and applied as a pair; with a null
        // album both stay null and are passed to the adapters that way.
        if ((dirtyFlags & 0x3) != 0) {
            if (data != null) {
                dataImageUrl = data.getImageUrl();
                dataCollectionTitle = data.getCollectionTitle();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // 2.0f and true are fixed arguments to setUrlImage, and every other option is left
            // null.
            ViewBindingAdaptersKt.setUrlImage(this.ivCover, dataImageUrl, 2.0f, null, null, null, null, null, null, null, null, Boolean.valueOf(true), null);
            TextViewBindingAdapter.setText(this.tvProgramName, dataCollectionTitle);
        }
    }

    @Override
    public void setAlbum(@Nullable SearchAlbum data) {
        updateRegistration(0, data);
        this.album = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * fieldId 0, which data binding sends when all properties of an observable change, sets bit
     * 0x1; a single-property notification returns false and leaves the row as it was.
     */
    private boolean onChangeData(SearchAlbum Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
