/*
 * Binds the expand text view of a time-line layout to one TraceEvent2 model through
 * TraceBinderKt.bindTrace. Nothing is observed, so the only triggers are setModel, setVariable and
 * invalidateAll. Each of them records a dirty bit and requests a rebind, and executeBindings then
 * consumes those bits. The views in slots 2 to 4 carry ids but no expressions and are only looked
 * up for the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.exposure.view.TraceEvent2;
import app.trace.viewmodel.TraceBinderKt;
import fm.qingting.islands.R;

public class TimeLineBindingImpl extends TimeLineViewBinding {

    /**
     * No included layouts; of the five slots, ids map slots 2 to 4, and slot 1 is the view bound
     * by an expression.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_time_line, 2);
        sViewsWithIds.put(R.id.container_time_line, 3);
        sViewsWithIds.put(R.id.tv_tip_no_time_line, 4);
    }

    /**
     * 0x1 marks a new model and 0x2 a full refresh; starting at -1 sets every bit, so the first
     * pass binds.
     */
    private long mDirtyFlags = -1L;

    public TimeLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TimeLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, ((ConstraintLayout) bindings[0]),
                ((LinearLayout) bindings[3]), ((ScrollView) bindings[2]),
                ((TextView) bindings[1]), (TextView) bindings[4]);
        this.container.setTag(null);

        this.tvExpandTimeLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone falls under the 0x3 mask, so the next pass rebinds the trace even if the
            // model did not change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is handled; any other id returns false and leaves the model
        // unchanged.
        if (50 == variableId) {
            setModel((TraceEvent2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the flags under the lock means a setModel call that arrives during
        // this pass sets a fresh bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TraceEvent2 traceClickExpand = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a new model or a full refresh; a null model is passed on as is, along with
            // null for the two remaining arguments.
            TraceBinderKt.bindTrace(this.tvExpandTimeLine, traceClickExpand, null, null);
        }
    }

    @Override
    public void setModel(@Nullable TraceEvent2 traceClickExpand) {
        // The model is stored before the bit is set and the rebind requested, so the next
        // executeBindings reads the new value.
        super.mModel = traceClickExpand;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
}
