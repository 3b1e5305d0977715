/*
 * Binds a pull-to-refresh list layout by wiring its refresh layout to a paging presenter.
 * setPresenter stores the presenter, sets bit 0x1 and requests a rebind. executeBindings then
 * passes the presenter to setRefreshLoadMoreListener on srl. Bit 0x2 is the full refresh from
 * invalidateAll, and because the presenter is not observed, nothing else sets a bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.PageListModel;
import app.util.ViewBindingAdaptersKt;

import fm.qingting.islands.R;

public class RefreshListBinding extends LayoutCommonListSrlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rcv, 1);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: index 0 is the root refresh layout, found by tag, and index 1
        // is the list, found through the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
        this.srl.setTag(null);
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
        if (32 == variableId) {
            setPresenter((PageListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is empty because 0 observable slots are passed to the superclass, so every call
        // returns false.
        switch (localFieldId) {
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
        PageListModel presenter = this.presenter;
        // Runs on either bit; a null presenter is passed to the adapter unchanged, so the
        // adapter's handling of null decides what the refresh layout does.
        if ((dirtyFlags & 0x3) != 0) {
            ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, presenter);
        }
    }

    @Override
    public void setPresenter(@Nullable PageListModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
}
