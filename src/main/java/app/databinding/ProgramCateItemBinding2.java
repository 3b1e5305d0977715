/*
 * Binds a category item layout with a delete ImageView and a category name TextView, filling the
 * name from a ProgramCateBean variable. setProgramCate stores the bean, marks bit 0x1 and requests
 * a rebind. executeBindings takes and clears the flags under the lock. On bit 0x1 or the
 * invalidate bit 0x2, it reads getCategory_name from the bean and writes it to the name view. The
 * delete view goes to the superclass, while the root and the name view stay private here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ProgramCateBean;

public class ProgramCateItemBinding2 extends ProgramCateEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the delete icon needs an id entry. Index 0 is the root and index 1 the name view, which
    // gives 3 slots.
    sViewsWithIds.put(R.id.iv_del_cate, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.TextView categoryNameText;

  public ProgramCateItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProgramCateItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The name view is kept only in this class, which is also the only one shown writing to it in
    // executeBindings.
    this.categoryNameText = (android.widget.TextView) bindings[1];
    this.categoryNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 lies within the 0x3 mask of executeBindings, so a full invalidate refreshes the
        // name even when no bean was ever set.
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
        // Id 17 selects the bean; other ids return false.
        if (17 == variableId) {
            setProgramCate((fm.qingting.islands.net.bean.ProgramCateBean) variable);
        }
        else {
            return false;
        }
      return true;
  }

  @Override
  public void setProgramCate(@Nullable ProgramCateBean data) {
    this.mProgramCate = data;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    // notifyPropertyChanged informs outside observers of this binding, while requestRebind
    // schedules the view update itself.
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
    fm.qingting.islands.net.bean.ProgramCateBean programCate = mProgramCate;
    // Stays null when the bean is null, so clearing the bean passes null to the text adapter
    // instead of leaving the previous name in place.
    java.lang.String programCateCategoryName = null;
    if ((dirtyFlags & 0x3L) != 0) {
            if (programCate != null) {
                // read programCate.categoryName
                programCateCategoryName = programCate.getCategory_name();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.categoryNameText, programCateCategoryName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): programCate
      flag 1 (0x2L): null
    flag mapping end*/
}
