/*
 * Binds a list-item layout to a SearchAlbum, showing a cover image from getImageUrl, the
 * collection title and a recent-time string. The album object itself is registered as an
 * observable at slot 0. A whole-object change therefore sets bit 0x1, the same bit as setting a
 * new album, while invalidateAll sets 0x2. Whenever either bit is set, executeBindings rewrites
 * all three views together.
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

import fm.qingting.islands.net.bean.SearchAlbum;

public class SearchAlbumItemBinding3 extends RecentlyAlbumsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view in the layout has a binding expression or is the root, so no include table or
        // id map is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mShowRecentlyTime;

    public SearchAlbumItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, cover 1, title 2 and recent-time 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchAlbumItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the album at id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1], (TextView) bindings[2]
        );
        this.cover.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // The recent-time view has no field in the parent class, so this class keeps its own
        // reference.
        this.mShowRecentlyTime = (TextView) bindings[3];
        this.mShowRecentlyTime.setTag(null);
        this.programName.setTag(null);
        setRootTag(root);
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
        // Only variable id 17 is accepted; other ids return false.
        if (17 == variableId) {
            setSearchAlbum((SearchAlbum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        // fieldId 0 is the whole-object change. Other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        fm.qingting.islands.net.bean.SearchAlbum data = mSearchAlbum;
        java.lang.String dataCollectionTitle = null;
        java.lang.String dataImageUrl = null;
        java.lang.String dataShowRecentlyTime = null;

        // 0x3 covers both bits, and all three views share one block. With a null album, the image
        // URL and both texts stay null and are passed that way.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    dataCollectionTitle = data.getCollectionTitle();
                    dataShowRecentlyTime = data.getShowRecentlyTime();
                    dataImageUrl = data.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.util.ViewBindingAdaptersKt.setUrlImage(this.cover, dataImageUrl, 2.0f, null, null, null, null, null, null, null, null, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mShowRecentlyTime, dataShowRecentlyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programName, dataCollectionTitle);
        }
    }

    @Override
    public void setSearchAlbum(@Nullable SearchAlbum Data) {
        // Registration runs before the field is stored. Later changes on this album instance then
        // arrive as local id 0, and the previous album's registration at that slot is replaced.
        updateRegistration(0, Data);
        this.mSearchAlbum = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

}
