/*
 * Shows one timeline entry. The trimmed desc of a TimeNode goes into one text view, and its
 * timeInt, multiplied by 1000 and passed to TimeFormatter.formatClock, goes into the other.
 * setTimeNode stores the node, registers it in observer slot 0 and marks bit 0x1. A whole-object
 * change reported by the node marks the same bit, so either path makes executeBindings rewrite
 * both views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.adapter.TimeFormatter;
import fm.qingting.islands.net.bean.TimeNode;

public class TimeNodeBinding extends ItemTimeLineInDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the root and both text views are found only through binding tags in a
     * three-slot array; the constructor clears those tags after capture.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public TimeNodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TimeNodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; together with 0x1 it forms the 0x3 mask that gates
                // every update.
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
        if (17 == variableId) {
            setTimeNode((TimeNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeNode(@Nullable TimeNode Data) {
        // Moving slot 0 to the new node means notifications from a previously set node no longer
        // reach onChangeTimeNode.
        updateRegistration(0, Data);
        this.mTimeNode = Data;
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
                return onChangeTimeNode((TimeNode) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeNode(TimeNode Data, int fieldId) {
        // Only field id 0, a change of the whole object, is handled. A change reported for any
        // single property id returns false and leaves both texts as they were.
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
            // Snapshotting and zeroing together means a change during the pass schedules a new
            // pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String timeNodeStartStr = null;
        java.lang.String timeNodeDesc = null;
        int timeNodeTimeInt = 0;
        java.lang.String timeNodeClockStr = null;
        TimeNode timeNode = this.mTimeNode;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null node leaves desc null and timeInt 0, so the content text is cleared while the
            // time text still shows formatClock(0).
            if (timeNode != null) {
                // read timeNode.desc
                timeNodeDesc = timeNode.getDesc();
                // read timeNode.timeInt
                timeNodeTimeInt = timeNode.getTimeInt();
            }


            // trim drops leading and trailing whitespace; a null desc skips the trim and stays
            // null.
            if (timeNodeDesc != null) {
                // read timeNode.desc.trim()
                timeNodeStartStr = timeNodeDesc.trim();
            }
            // read timeNode.timeInt * 1000
            timeNodeTimeInt = timeNodeTimeInt * 1000;
            // read TimeFormatter.INSTANCE.formatClock(timeNode.timeInt * 1000)
            timeNodeClockStr = TimeFormatter.INSTANCE.formatClock(timeNodeTimeInt);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, timeNodeStartStr);
            // The clock text comes from timeInt times 1000 in int arithmetic. For example, timeInt
            // 90 is formatted as 90000, and a timeInt above 2147483 wraps before formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeNodeClockStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeNode
        flag 1 (0x2L): null
    flag mapping end*/
}
