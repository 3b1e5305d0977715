/*
 * Binds one category row, where a single TextView shows the category name of a ProgramCateBean.
 * setProgramCate stores the bean and marks bit 0x1, and invalidateAll marks 0x2. executeBindings
 * clears both bits under the lock and rewrites the text when either is set. The bean is not
 * observed, so changes inside it show only after it is set again or the binding is invalidated.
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

import fm.qingting.islands.net.bean.ProgramCateBean;

public class ProgramCateItemBinding extends ItemCateProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ProgramCateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots found by tag: root at 0 and the name text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgramCateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cateNameText.setTag(null);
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
            // Bit 0x2 stands for a full rebind and is part of the 0x3 mask in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable this layout accepts; any other id returns false.
        if (17 == variableId) {
            setProgramCate((ProgramCateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgramCate(@Nullable ProgramCateBean Data) {

        this.mProgramCate = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgramCateBean data = this.mProgramCate;
        java.lang.String dataCategoryName = null;

        // Mask 0x3 covers both the setter bit and the full-rebind bit. Example: a null bean leaves
        // dataCategoryName null, and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.category_name
                    dataCategoryName = data.getCategory_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cateNameText, dataCategoryName);
        }
    }

}
