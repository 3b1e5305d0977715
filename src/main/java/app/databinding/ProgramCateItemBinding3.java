/*
 * Binds a category item to two variables. A nullable Boolean, delVisible, shows the delete group
 * and sets the selected state of the item root. A ProgramCateBean supplies category_name for the
 * TextView. Dirty bits are 0x1 for delVisible, 0x2 for programCate and 0x4 for invalidateAll, so
 * each setter refreshes only its own views. The TextView also gets a fixed selected-state call,
 * which is applied only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewBindingAdaptersKt;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ProgramCateBean;

public class ProgramCateItemBinding3  extends CateProgramInGuideViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 are id-only; slots 0 to 2 carry expressions and are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_left, 3);
        sViewsWithIds.put(R.id.iv_del_cate, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView mboundView1;

    public ProgramCateItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgramCateItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in a different order from the slot numbers: group 2, root 0,
        // delete icon 4, space 3.
        super(bindingComponent, root, 0
            , (Group) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (Space) bindings[3]
            );
        this.groupDelViews.setTag(null);
        this.itemRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 enters all three blocks in executeBindings, including the one-time setup of
                // mboundView1.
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
        // Id 24 goes to setDelVisible and 17 to setProgramCate. Other ids return false, and a
        // value of the wrong type throws ClassCastException.
        if (24 == variableId) {
            setDelVisible((Boolean) variable);
        }
        else if (17 == variableId) {
            setProgramCate((ProgramCateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelVisible(@Nullable Boolean IsSelected) {
        // Null is allowed; it counts as false for visibility and is passed as null to
        // setSelectedBinding.
        this.mDelVisible = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setProgramCate(@Nullable ProgramCateBean Data) {
        this.mProgramCate = Data;
        synchronized(this) {
            // A separate bit, so a title change does not touch visibility or selection.
            mDirtyFlags |= 0x2L;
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
        int delVisibleBooleanGetValueInt0Int8 = 0;
        Boolean delVisible = mDelVisible;
        String programCateCategoryName = null;
        ProgramCateBean programCate = mProgramCate;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Entered for 0x1 or 0x4 (mask 0x5). A null delVisible unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean delVisibleBooleanGetValue = safeUnbox(delVisible);
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= delVisibleBooleanGetValue ? 0x10L : 0x8L;
                }

                // read delVisible ? View.VISIBLE : View.GONE
                delVisibleBooleanGetValueInt0Int8 = delVisibleBooleanGetValue ? View.VISIBLE : View.GONE;
        }
        // Mask 0x6: a new programCate or a full invalidation. A null bean leaves the text null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (programCate != null) {
                    // read programCate.category_name
                    programCateCategoryName = programCate.getCategory_name();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.groupDelViews.setVisibility(delVisibleBooleanGetValueInt0Int8);
            // Receives the boxed value, null included, rather than the unboxed one used for
            // visibility.
            ViewBindingAdaptersKt.setSelectedBinding(this.itemRoot, delVisible, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, programCateCategoryName);
        }
        // Full invalidation only, because the arguments are constants and repeating them would
        // change nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdaptersKt.setSelectedBinding(this.mboundView1, null, null, null, null, null, Boolean.TRUE, null, null);
        }
    }
}
