/*
 * Binds a Boolean, selected, to a background ImageView and a content TextView through
 * setSelectedBinding. setSelected sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * applies the value to both views when either bit is set, so they always switch together.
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

import app.util.ViewBindingAdaptersKt;

public class SelectedToggleBinding2  extends PlayerSettingTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is found by binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SelectedToggleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, background image and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectedToggleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Both bound views have their binding tags cleared once they have been mapped.
        this.ivBg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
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
        // Id 41 selects the flag. Other ids return false, and a non-Boolean value throws
        // ClassCastException.
        if (41 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Null is stored as is and handed unchanged to both setSelectedBinding calls.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        // Snapshot and clear under the lock, so a setSelected during the pass schedules another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = mSelected;
        // Mask 0x3: a new value or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.setSelectedBinding(this.ivBg, selected, null, null, null, null, null, null, null);
            // The TextView call adds two fixed floats, 18.0F then 14.0F, which are the same on
            // every pass.
            ViewBindingAdaptersKt.setSelectedBinding(this.tvContent, selected, 18.0F, 14.0F, null, null, null, null, null);
        }
    }
}
