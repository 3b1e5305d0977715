/*
 * Binds a program list page whose root view is itself the refresh layout, wrapping a list found by
 * id. A page data model set through setPageData is passed to the refresh layout as its refresh and
 * load-more listener in executeBindings. Bit 0x1 marks a new model and 0x2 a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgramListPageBinding extends ItemTabCatePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fm.qingting.islands.R.id.rcv_programs, 1);
    }

    public ProgramListPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgramListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and the refresh layout, so no separate root field is kept. Slot
        // 1 is the program list, mapped by id above.
        super(bindingComponent, root, 0
            , (fm.qingting.islands.view.NoGestureChildRecyclerView) bindings[1]
            , (fm.qingting.base.view.MySmartRefreshLayout) bindings[0]
            );
        this.srl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout uses variable id 44 for its page data, not the 32 that the other page
        // layouts here use. Any other id returns false.
        if (44 == variableId) {
            setPageData((app.base.PageListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
     public void setPageData(@Nullable app.base.PageListModel Target) {
        this.mPageData = Target;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 44, matching the id accepted in setVariable.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.base.PageListModel target = mPageData;
        if ((dirtyFlags & 0x3L) != 0) {
                // Mask 0x3 means a new model or a full refresh. On the first pass after
                // construction the bits are 0x2 and the model may still be null; it is passed
                // through unchanged.
                app.util.ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, target);
        }
    }
}
