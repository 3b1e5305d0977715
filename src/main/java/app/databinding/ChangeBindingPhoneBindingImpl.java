/*
 * Binds the change-binding-phone screen to a ChangeBindingPhoneViewModel and a phone string, and
 * drives an included area-code layout. Setters and LiveData callbacks only set dirty bits and
 * request a rebind. executeBindings later takes a snapshot of those bits and updates just the
 * views whose inputs changed. The step index picks the heading, the tip and whether the area code
 * is shown selected, while the phone string goes to the included binding, which then runs its own
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.util.ViewBindingAdaptersKt;
import fm.qingting.islands.R;
import fm.qingting.islands.mine.ChangeBindingPhoneViewModel;
import fm.qingting.islands.view.CommonNavBar;

public class ChangeBindingPhoneBindingImpl extends ChangeBindingPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven view slots in all; the view in slot 3 includes include_layout_area_code, and that
        // layout's binding is stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, new String[]{"include_layout_area_code"}, new int[]{6}, new int[]{R.layout.include_layout_area_code});
        // Views that have an id but no expression still get slots 7 to 10, so the constructor can
        // pass them on to the fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 7);
        sViewsWithIds.put(R.id.divider_code_left, 8);
        sViewsWithIds.put(R.id.tv_get_code, 9);
        sViewsWithIds.put(R.id.tv_vertify, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * One bit per input: 0x1 the included binding, 0x2 the step-index LiveData, 0x4 the view
     * model, 0x8 the phone, and 0x10 a full refresh. Starting at -1 sets every bit, so the first
     * pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ChangeBindingPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChangeBindingPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two cases in onFieldChange: 0 for the included
        // binding and 1 for the step-index LiveData.
        super(bindingComponent, root, 2, ((ConstraintLayout) bindings[3]),
                ((View) bindings[8]), ((EditText) bindings[5]), ((EditText) bindings[4]),
                ((IncludeLayoutAreaCodeBinding) bindings[6]), ((CommonNavBar) bindings[7]),
                ((TextView) bindings[1]), ((TextView) bindings[9]), ((TextView) bindings[2]),
                ((TextView) bindings[10]));
        this.container.setTag(null);

        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        setContainedBinding(includeAreaCode);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData used by the included layout is observed under the same
        // lifecycle owner as this binding.
        includeAreaCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings always ends by
        // running it.
        if (includeAreaCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 alone is enough, because each mask tested in
            // executeBindings (0x16, 0x18, 0x10) contains it.
            mDirtyFlags = 16L;
        }
        includeAreaCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id changes nothing and returns false, so a caller can tell that the variable
        // does not belong to this layout.
        if (69 == variableId) {
            setViewModel((ChangeBindingPhoneViewModel) variable);
        } else if (7 == variableId) {
            setPhone((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLayoutAreaCode((IncludeLayoutAreaCodeBinding) object, fieldId);
            case 1:
                return onChangeVmStepIndex((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeLayoutAreaCode(IncludeLayoutAreaCodeBinding includeAreaCode, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmStepIndex(androidx.lifecycle.MutableLiveData<Integer> vmStepIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer vmStepIndexGetValue = null;
        ChangeBindingPhoneViewModel viewModel = mViewModel;
        java.lang.String phone = mPhone;
        boolean vmStepIndexVmStepIndexEq0 = false;
        boolean vmStepIndexVmStepIndexEq1 = false;
        String tvTipAndroidStringTextPleaseInputCodeToVerifyBinding = null;
        LiveData<Integer> vmStepIndex = null;
        String tvContentAndroidStringTextVerifyBindingPhoneTvContentAndroidStringTextBindNewPhone = null;

        // 0x16 joins three inputs: a full refresh, a new view model and a changed step value.
        // These are the only ones the step-dependent views read.
        if ((dirtyFlags & 0x16L) != 0) {


            if (viewModel != null) {
                vmStepIndex = viewModel.getStepIndex();
            }
            // Ties local field 1 to the current view model's LiveData, so later value changes come
            // back through onFieldChange case 1 as bit 0x2.
            updateLiveDataRegistration(1, vmStepIndex);
        if (vmStepIndex != null)
        {
            vmStepIndexGetValue = vmStepIndex.getValue();
        }

            // a missing value counts as step 0
            int stepIndex = ViewDataBinding.safeUnbox(vmStepIndexGetValue);
            vmStepIndexVmStepIndexEq0 = stepIndex == 0;
            vmStepIndexVmStepIndexEq1 = stepIndex == 1;
            if ((dirtyFlags & 0x16L) != 0) {
                if (vmStepIndexVmStepIndexEq0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // Traced: at step 0 the tip shows the verify prompt, the heading shows
            // text_verify_binding_phone and the area code is unselected. At step 1 the tip is
            // empty, the heading shows text_bind_new_phone and the area code is selected. At step
            // 2 the tip is again empty and the heading is the same, but the area code stays
            // unselected.
            if (vmStepIndexVmStepIndexEq0) {
                tvTipAndroidStringTextPleaseInputCodeToVerifyBinding = this.tvTip.getResources().getString(R.string.text_please_input_code_to_verify_binding_phone);
            } else {
                tvTipAndroidStringTextPleaseInputCodeToVerifyBinding = "";
            }
            tvContentAndroidStringTextVerifyBindingPhoneTvContentAndroidStringTextBindNewPhone = this.tvContent.getResources().getString(vmStepIndexVmStepIndexEq0 ? R.string.text_verify_binding_phone : R.string.text_bind_new_phone);
        }

        // These font and size calls use no variable, so they run only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdaptersKt.setTextFontBindingDinExp(this.etCode, true);
            ViewBindingAdaptersKt.setTextSizeBinding(this.etCode, 16, 24);
            ViewBindingAdaptersKt.setTextFontBindingDinExp(this.etPhone, true);
            ViewBindingAdaptersKt.setTextSizeBinding(this.etPhone, 16, 24);
        }
        // 0x18 covers a full refresh or a new phone value; the phone string, which may be null,
        // becomes the included layout's area code.
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeAreaCode.setAreaCode(phone);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.includeAreaCode.setAreaCodeSelected(vmStepIndexVmStepIndexEq1);
            TextViewBindingAdapter.setText(this.tvContent, tvContentAndroidStringTextVerifyBindingPhoneTvContentAndroidStringTextBindNewPhone);
            TextViewBindingAdapter.setText(this.tvTip, tvTipAndroidStringTextPleaseInputCodeToVerifyBinding);
        }
        // This runs every pass, after the area code and the selection were pushed above, so the
        // included layout shows them in this same pass.
        ViewDataBinding.executeBindingsOn(includeAreaCode);
    }

    @Override
    public void setPhone(@Nullable String areaCode) {
        super.mPhone = areaCode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChangeBindingPhoneViewModel vm) {
        // Bit 0x4 falls under the 0x16 mask, so the next pass rereads the step index from the new
        // view model.
        super.mViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
}
