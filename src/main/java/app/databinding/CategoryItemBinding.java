/*
 * Shows the category name of a ProgramCateBean in a row whose layout also holds the iv_del_cate
 * image view. setProgramCate stores the bean, sets a dirty bit and schedules a rebind, and
 * executeBindings later copies the name into the text view. Callers and the binding pass share
 * mDirtyFlags, and every read or write of it happens under the instance lock. Only replacing the
 * bean refreshes the row, because the bean is never registered for change events.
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

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ProgramCateBean;

public class CategoryItemBinding extends ItemCateProgramInEditMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only iv_del_cate is found by id, and it goes into slot 2 of the three-slot array; slot 0
        // (the root) and slot 1 (the text view) are found through their binding tags.
        sViewsWithIds.put(R.id.iv_del_cate, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once a view is captured, its binding tag is cleared. Field initializers have already set
        // the mask to all ones, and invalidateAll replaces that with 0x2 so the first pass rebinds
        // everything.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new bean or from a full invalidation, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable this layout accepts; any other id returns false and leaves
        // the stored bean unchanged.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgramCateBean programCate = this.mProgramCate;
        java.lang.String programCateCategoryName = null;

        // Mask 0x3 covers a new bean (0x1) and a full invalidation (0x2). With a null bean the
        // name stays null and the text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (programCate != null) {
                // read programCate.category_name
                programCateCategoryName = programCate.getCategory_name();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, programCateCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programCate
        flag 1 (0x2L): null
    flag mapping end*/
}
