/*
 * Binds a coordinator-layout screen with an app bar, category lists and a refresh layout to a
 * FindProgramViewModel. Three dirty bits drive executeBindings: 0x1 when the model's
 * loadLottieDone LiveData changes, 0x2 when setViewModel replaces the model, and 0x4 on
 * invalidateAll. Each pass re-registers the LiveData observer and copies its Boolean to the
 * ConstraintLayout at slot 2. When the model changed, it also hands the page target to the refresh
 * layout. The click listener is attached only on full invalidation, and clicks route to
 * _internalCallbackOnClick with source id 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.PageListModel;
import app.binding.adapters.ViewAdaptersKt;
import app.core.main.generated.callback.ClickListener;
import app.util.ViewBindingAdaptersKt;
import fm.qingting.islands.R;
import fm.qingting.islands.cate.FindProgramViewModel;
import fm.qingting.islands.net.bean.SearchProgram;

public class FindProgramBinding extends FindProgramFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 13 are id-only views passed to the superclass. Slots 0 to 2 are found by
        // binding tag and carry expressions: the root, the refresh layout and the inner
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing_tool_bar, 4);
        sViewsWithIds.put(R.id.container_picked_cates, 5);
        sViewsWithIds.put(R.id.guide_line, 6);
        sViewsWithIds.put(R.id.rcv_picked_cates, 7);
        sViewsWithIds.put(R.id.iv_shadow, 8);
        sViewsWithIds.put(R.id.iv_add_program_cate, 9);
        sViewsWithIds.put(R.id.container_add_cates, 10);
        sViewsWithIds.put(R.id.guide_line1, 11);
        sViewsWithIds.put(R.id.tv_add_cate, 12);
        sViewsWithIds.put(R.id.rcv, 13);
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x4 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FindProgramBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, numbered 0 to 13 as in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FindProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only local id 0, the loadLottieDone
        // LiveData, uses it.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // srl receives an expression below, so its binding tag is cleared like the other bound
        // views.
        this.srl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With the mask 0x7 this bit forces every block in executeBindings, including the
                // one-time click wiring.
                mDirtyFlags = 0x4L;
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
        // Id 69 selects the view model. Any other id returns false so the caller knows it was not
        // applied, and a value of the wrong type throws ClassCastException.
        if (69 == variableId) {
            setViewModel((FindProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FindProgramViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // Bit 0x2 triggers both the LiveData read and the page target read, but it does not
            // re-attach the click listener.
            mDirtyFlags |= 0x2L;
        }
        // Property id 69 matches the id accepted by setVariable.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadLottieDone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadLottieDone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadLottieDone, int fieldId) {
        // Only field id 0, a value change of the LiveData, dirties the binding.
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
        boolean vmLoadLottieDoneGetValue = false;
        FindProgramViewModel viewModel = mViewModel;
        PageListModel<SearchProgram> viewModelPageTarget = null;

        // The snapshot and clear happen under the lock, so a change arriving during the pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Entered for any bit. A LiveData change alone (0x1) still reads the value, while the page
        // target is read only when 0x2 or 0x4 is set.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData viewModelLoadLottieDone = null;
                if (viewModel != null) {
                    // read viewModel.loadLottieDone
                    viewModelLoadLottieDone = viewModel.getLoadLottieDone();
                }
                // Re-registering on every pass moves the observer to the new LiveData when the
                // model changed, and drops it when the model is null.
                updateLiveDataRegistration(0, viewModelLoadLottieDone);

                // read viewModel.loadLottieDone.value
                vmLoadLottieDoneGetValue = safeUnbox(viewModelLoadLottieDone != null ? (Boolean) viewModelLoadLottieDone.getValue() : null);
                // Example: after only a LiveData change, dirtyFlags is 0x1, so this is skipped and
                // viewModelPageTarget stays null. The setter below uses the same 0x6 mask, so that
                // null is never applied.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pageTarget
                            viewModelPageTarget = viewModel.getPageTarget();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdaptersKt.setLoadingLottieDone(this.mboundView2, vmLoadLottieDoneGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback1 never changes, so it is attached only on full invalidation.
            ViewAdaptersKt.setNullableOnClick(this.mboundView2, mCallback1, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives null when the model is null.
            ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, viewModelPageTarget);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    }
}
