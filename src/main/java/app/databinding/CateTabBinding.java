/*
 * Binds a TabCateViewModel into a layout made of two ConstraintLayouts kept here plus a frame, a
 * guideline and two lists held by the superclass. Each change sets a bit in mDirtyFlags under the
 * object's lock: 0x1 when the view model's load-done LiveData reports, 0x2 when a new view model
 * is set, and 0x4 for a full invalidate. requestRebind later runs executeBindings, which takes and
 * clears the bits and updates only the views those bits reach. The outer layout gets trace data
 * from the view model, and the inner one gets the load-done flag and a click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewAdaptersKt;
import app.core.main.generated.callback.ClickListener;
import app.exposure.view.TraceEvent2;
import app.trace.viewmodel.TraceBinderKt;
import app.util.ViewBindingAdaptersKt;
import fm.qingting.islands.R;
import fm.qingting.islands.cate.TabCateViewModel;
import fm.qingting.islands.view.NoGestureRecyclerView;

public class CateTabBinding extends TabCateFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a slot in the array that mapBindings fills; slots 0 and 1 are the
        // two layouts read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_cate, 2);
        sViewsWithIds.put(R.id.rcv_page, 3);
        sViewsWithIds.put(R.id.container_empty_view, 4);
        sViewsWithIds.put(R.id.guide_line_vertical, 5);
    }
    /**
     * All bits start set, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public CateTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the bindings array, one slot for each mapped view, indexes 0
        // through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CateTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateLiveDataRegistration later fills with
        // the load-done LiveData.
        super(bindingComponent, root, 1
        , (FrameLayout) bindings[4]
        , (Guideline) bindings[5]
        , (RecyclerView) bindings[2]
        , (NoGestureRecyclerView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The listener is built once here with source id 1 and is attached in executeBindings only
        // on a full-invalidate pass.
        this.mCallback = new ClickListener(this, 1);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69 is the id routed to setViewModel; any other id returns false, so the caller learns
        // the variable was not taken.
        if (69 == variableId) {
            setViewModel((TabCateViewModel) variable);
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
                // Slot 0 only ever holds the load-done LiveData, so this cast matches what
                // executeBindings registered there.
                return onChangeVmLoadLottieDone((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadLottieDone(androidx.lifecycle.MutableLiveData<Boolean> vmLoadLottieDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabCateViewModel viewModel = this.mViewModel;
        long loadFlags = dirtyFlags & 0x7L;
        TraceEvent2 cateState;
        boolean loadLottieDone;

        if (loadFlags != 0) {
            // The trace state is read only when the view model changed or everything was
            // invalidated (mask 0x6); a load-done change alone (0x1) leaves it null and unused.
            cateState = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.getCateState() : null;
            LiveData vmLoadLottieDone;
            if (viewModel != null) {
                vmLoadLottieDone = viewModel.getLoadLottieDone();
            }
            else {
                vmLoadLottieDone = null;
            }
            // Registering slot 0 on every pass makes observation follow the current view model's
            // LiveData; with a null view model the slot gets null.
            updateLiveDataRegistration(0, vmLoadLottieDone);
            // A null LiveData or a null value unboxes to false, so the inner layout shows not-done
            // until a true value arrives.
            loadLottieDone = ViewDataBinding.safeUnbox(vmLoadLottieDone != null ? (Boolean) vmLoadLottieDone.getValue() : null);
        }
        else {
            cateState = null;
            loadLottieDone = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TraceBinderKt.bindTrace(this.mboundView0, cateState, Boolean.FALSE, null);
        }
        if (loadFlags != 0) {
            ViewBindingAdaptersKt.setLoadingLottieDone(this.mboundView1, loadLottieDone);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on the 0x4 pass, so the listener is not reattached each time the view
            // model or the flag changes.
            ViewAdaptersKt.setNullableOnClick(this.mboundView1, mCallback, false);
        }
    }

    // The layout binds no action to this click callback.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {}

    @Override
    public void setViewModel(@Nullable TabCateViewModel vm) {
        this.mViewModel = vm;
        synchronized(this) {
            // Bit 0x2 reaches the trace binding through mask 0x6 and the load-done lookup through
            // mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

}
