/*
 * Binds a layout with a nav bar, a RecyclerView and a refresh layout to a PageListModel; the model
 * drives setRefreshLoadMoreListener on the refresh layout. setViewModel stores the model and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings hands the model to
 * setRefreshLoadMoreListener whenever either bit is set. No observable fields are tracked, so
 * onFieldChange never requests a rebind and changes inside the model do not reach this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.PageListModel;
import app.util.ViewBindingAdaptersKt;
import fm.qingting.islands.R;
import fm.qingting.islands.view.CommonNavBar;

public class NavBarRecyclerBinding  extends AlbumPushSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are id-only views. Slot 1, the refresh layout, is found by its binding tag
        // because it carries an expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.nav_bar, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public NavBarRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the refresh layout, the RecyclerView and the nav bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavBarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, because the model is held as a plain field.
        super(bindingComponent, root, 0
            , (CommonNavBar) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // srl is bound below, so its binding tag is cleared.
        this.srl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment marks a full rebind; it is absorbed together with 0x1 by the
                // 0x3 mask.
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
        // Id 32 selects the model. Other ids return false.
        if (32 == variableId) {
            setViewModel((PageListModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PageListModel PageTarget) {
        // Stored in the inherited viewModel field, which executeBindings reads after taking its
        // snapshot.
        this.viewModel = PageTarget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        // Snapshot and clear under the lock, so a setViewModel during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageListModel viewModel = this.viewModel;
        // Mask 0x3 covers both a new model and a full invalidation. A null model is passed through
        // as null.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, viewModel);
        }
    }
}
