/*
 * Binds a program-picking dialog layout to a FindProgramViewModel and shows two integer LiveData
 * counts as text in tvCountPicked and tvCountMore. A change to either LiveData sets bit 0x1 or 0x2
 * in mDirtyFlags. A new view model sets 0x4 and invalidateAll sets 0x8. executeBindings snapshots
 * and clears the bits, then refreshes only the text whose mask is hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.qingting.base.R;
import fm.qingting.islands.cate.FindProgramViewModel;

public class FindProgramPickBinding extends EditProgramCateDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Views with ids but no binding expressions take slots 3 to 10 of the eleven-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(fm.qingting.islands.R.id.tv_title_picked, 4);
        sViewsWithIds.put(fm.qingting.islands.R.id.tv_tip, 5);
        sViewsWithIds.put(fm.qingting.islands.R.id.rcv_picked, 6);
        sViewsWithIds.put(fm.qingting.islands.R.id.tv_title_more, 7);
        sViewsWithIds.put(fm.qingting.islands.R.id.rcv_more, 8);
        sViewsWithIds.put(fm.qingting.islands.R.id.tv_cancel, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
    }

    private long mDirtyFlags = -1L;
    public FindProgramPickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FindProgramPickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0], (RecyclerView) bindings[8], (RecyclerView) bindings[6]
                , (ScrollView) bindings[3], (TextView) bindings[9], (TextView) bindings[10]
                , (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5]
                , (TextView) bindings[7], (TextView) bindings[4]
        );
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.containerRoot.setTag(null);
        this.tvCountMore.setTag(null);
        this.tvCountPicked.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and 0xe masks, so a full refresh rewrites both counts.
                mDirtyFlags = 0x8L;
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
        // Only variable id 69 is accepted; other ids return false.
        if (69 == variableId) {
            setViewModel((FindProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the LiveData registered from getTabsLiveData, and id 1 is the one from
        // getGuideLiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTempPickedCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmMoreCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTempPickedCount(androidx.lifecycle.MutableLiveData<Integer> VmTempPickedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMoreCount(androidx.lifecycle.MutableLiveData<Integer> VmMoreCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        fm.qingting.islands.cate.FindProgramViewModel vm = mViewModel;
        androidx.lifecycle.LiveData vmTempPickedCount = null;
        java.lang.String intPickedGetValueToString = null;
        androidx.lifecycle.LiveData vmMoreCount = null;
        java.lang.String intMoreGetValueToString = null;

        // 0xf covers every bit, so nothing is computed when no flag is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8. Worked case: only 0x2 set gives 0x2 & 0xd = 0, so the
            // picked text is skipped, while 0x2 & 0xe = 2 refreshes the other count.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmTempPickedCount = vm.getTabsLiveData();
                }
                // Re-registering at slot 0 moves observation to the LiveData of the current view
                // model.
                updateLiveDataRegistration(0, vmTempPickedCount);
                // A null view model, LiveData or value unboxes to 0, so the text reads "0".
                intPickedGetValueToString = String.valueOf(ViewDataBinding.safeUnbox(vmTempPickedCount != null ? (java.lang.Integer) vmTempPickedCount.getValue() : null));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    vmMoreCount = vm.getGuideLiveData();
                }
                updateLiveDataRegistration(1, vmMoreCount);
                intMoreGetValueToString = String.valueOf(ViewDataBinding.safeUnbox(vmMoreCount != null ? (java.lang.Integer) vmMoreCount.getValue() : null));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountMore, intMoreGetValueToString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountPicked, intPickedGetValueToString);
        }
    }

    @Override
    public void setViewModel(@Nullable FindProgramViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 appears in both masks, so a new view model re-reads both counts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

}
