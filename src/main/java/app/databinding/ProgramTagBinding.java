/*
 * Shows a ProgramTag's tag_name in a layout whose root is a single TextView. setProgramTag
 * (variable id 43) sets bit 0x1 and invalidateAll sets 0x2. executeBindings writes the name
 * whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fm.qingting.islands.net.bean.ProgramTag;

public class ProgramTagBinding extends LayoutTagInMainFeedProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;
    private long mDirtyFlags = -1;

    public ProgramTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProgramTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: the tag is held as a plain reference, so edits inside the same
        // ProgramTag object show only after setProgramTag or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setProgramTag((ProgramTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgramTag(@Nullable ProgramTag Tag) {
        this.mProgramTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced before the rebind is scheduled, so observers of this
        // binding see the new tag at once.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starting at null means a null tag clears the text instead of leaving the previous name
        // in place.
        java.lang.String programTagTag_name = null;
        ProgramTag programTag = this.mProgramTag;

        if ((dirtyFlags & 0x3L) != 0) {
            if (programTag != null) {
                // read programTag.tag_name
                programTagTag_name = programTag.getTag_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, programTagTag_name);
        }
    }
    /* flag mapping
        flag 0 (0x1L): programTag
        flag 1 (0x2L): null
    flag mapping end*/
}
