/*
 * Binds a category-picking screen whose only data-driven view, tvCount, shows two counts taken
 * from the view model. setViewModel stores the model and requests a rebind. executeBindings then
 * pulls two LiveData objects from the model, observes them in local slots 0 and 1, and formats
 * their current values into tvCount. Later emissions from either LiveData arrive through
 * onFieldChange and set bit 0x1 or 0x2, which leads to the same recomputation. Bit 0x4 marks a new
 * view model and bit 0x8 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import fm.qingting.islands.R;
import fm.qingting.islands.cate.FindProgramViewModel;

public class FindProgramBinding2 extends PickProgramCateGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rcv_cates, 3);
        sViewsWithIds.put(R.id.divider_hor, 4);
        sViewsWithIds.put(R.id.divider_ver, 5);
        sViewsWithIds.put(R.id.tv_skip, 6);
        sViewsWithIds.put(fm.qingting.base.R.id.tv_confirm, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout container;

    @NonNull
    private final TextView tvCount;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FindProgramBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FindProgramBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass views come from the id-mapped slots in the order its constructor takes
        // them: both dividers, the category list, confirm, skip and title.
        super(bindingComponent, root, 2, (View) bindings[4], (View) bindings[5], (RecyclerView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.tvCount = (TextView) bindings[1];
        this.tvCount.setTag(null);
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
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (69 == variableId) {
            setViewModel((FindProgramViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmGuidePickedCateCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeVmAllCateCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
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
        String tvCountJavaLangStringGetResourcesGetStringCountCountR0 = null;
        Integer vmGuidePickedCateCount = null;
        Integer vmAllCateCount = null;
        FindProgramViewModel vm = this.viewModel;
        LiveData<Integer> vmGuidePickedCateCount_ = null;
        LiveData<Integer> vmAllCateCount_ = null;
        // Any dirty bit triggers a full rebuild, since the single string depends on both counts
        // and on the view model.
        if ((dirtyFlags & 0xf) != 0) {
            if (vm != null) {
                vmGuidePickedCateCount_ = vm.getTabCountLiveData();
                vmAllCateCount_ = vm.getCountLiveData();
            }
            // Registering again on each pass moves observation to the LiveData of the current view
            // model; a null model passes null, which drops the earlier observation.
            updateLiveDataRegistration(0, vmGuidePickedCateCount_);
            updateLiveDataRegistration(1, vmAllCateCount_);
            vmGuidePickedCateCount = (vmGuidePickedCateCount_ != null) ? vmGuidePickedCateCount_.getValue() : null;
            vmAllCateCount = (vmAllCateCount_ != null ? vmAllCateCount_.getValue() : null);
            // Example: a picked count of 3 and a total of 10 give getString(text_d_line_d, 3, 10);
            // a missing model or an unset LiveData passes null for that argument instead.
            tvCountJavaLangStringGetResourcesGetStringCountCountR0 = this.tvCount.getResources().getString(R.string.text_d_line_d, vmGuidePickedCateCount, vmAllCateCount);
        }
        if ((dirtyFlags & 0xf) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, tvCountJavaLangStringGetResourcesGetStringCountCountR0);
        }
    }

    /**
     * The model itself is not observed; only its two LiveData objects are, once executeBindings
     * registers them.
     */
    @Override
    public void setViewModel(@Nullable FindProgramViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 counts as a change; any other id returns false.
     */
    private boolean onChangeVmGuidePickedCateCount(androidx.lifecycle.MutableLiveData<Integer> VmGuidePickedCateCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAllCateCount(androidx.lifecycle.MutableLiveData<Integer> VmAllCateCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
