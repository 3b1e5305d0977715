/*
 * Connects a PageListModel to the root refresh layout through setRefreshLoadMoreListener; the
 * RecyclerView inside it is only looked up by id. Setting the model (variable id 32) sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings reruns the listener binding when either bit is
 * present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.PageListModel;
import app.util.ViewBindingAdaptersKt;
import fm.qingting.islands.R;

public class PageRecyclerBinding extends FragmentNotifyReplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no expressions, so its tag is left as it is.
        sViewsWithIds.put(R.id.rcv, 1);
    }
    private long mDirtyFlags = -1;

    public PageRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PageRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root refresh layout. It is the only view with an expression, which is
        // why only srl has its tag cleared.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.srl.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setNotifyReply((PageListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotifyReply(@Nullable PageListModel PageTarget) {
        // The model is not registered for change callbacks, so only calling this setter again
        // rebinds the listener.
        this.mNotifyReply = PageTarget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageListModel notifyReply = this.mNotifyReply;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model is passed on unchanged, so clearing the variable reaches the adapter as
            // null.
            ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, notifyReply);
        }
    }
    /* flag mapping
        flag 0 (0x1L): notifyReply
        flag 1 (0x2L): null
    flag mapping end*/
}
