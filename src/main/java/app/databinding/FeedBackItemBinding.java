/*
 * Binds one feedback option row, where the row's selected state follows the item's checked flag
 * and its text follows the item's name. setFeedBackItem stores the item, registers it in local
 * slot 0 and sets bit 0x1. onFieldChange turns the item's callbacks into bit 0x1 or 0x2, and
 * invalidateAll sets the full-refresh bit 0x4. executeBindings then reads and clears the bits and
 * pushes only the affected values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewBindingAdaptersKt;

import fm.qingting.islands.net.bean.FeedBackItem;

public class FeedBackItemBinding extends ItemFeedBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout container;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FeedBackItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots, both located by tag since no id map is supplied: index 0 is the
        // root container and index 1 the content text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FeedBackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.tvContent.setTag(null);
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
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setFeedBackItem((FeedBackItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((FeedBackItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean dataChecked = false;
        String dataName = null;
        FeedBackItem data = this.feedBackItem;
        // Example: a field 10 change leaves dirtyFlags at 0x2, which passes the 0x7 test so
        // checked is re-read, but fails the 0x5 test, so the name and the text stay untouched.
        if ((dirtyFlags & 0x7) != 0) {
            if (data != null) {
                dataChecked = data.getChecked();
            }
            if ((dirtyFlags & 0x5) != 0 && data != null) {
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            // A null item leaves checked false, so the row is shown unselected.
            ViewBindingAdaptersKt.setSelectedBinding(this.container, dataChecked, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, dataName);
        }
    }

    @Override
    public void setFeedBackItem(@Nullable FeedBackItem data) {
        updateRegistration(0, data);
        this.feedBackItem = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * fieldId 0 is handled like a new item (bit 0x1); any id other than 0 and 10 returns false and
     * schedules nothing.
     */
    private boolean onChangeData(FeedBackItem Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
