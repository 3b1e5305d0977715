/*
 * Concrete binding for a layout with two top-level TextViews, countView and tipView, and with no
 * variables or observed fields. mDirtyFlags is its only state. invalidateAll sets 0x1 and requests
 * a rebind, and hasPendingBindings reports true until executeBindings clears the flag.
 * executeBindings writes nothing to either view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TwoTextBindingImpl extends ListenCountViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts or id lookups, so mapBindings fills both slots from the
        // tagged views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public TwoTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The binding takes an array of roots because the layout has more than one top-level view;
        // mapBindings scans each root for the 2 slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private TwoTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the base class's root, and 0 observed fields matches onFieldChange
        // always returning false.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.countView.setTag(null);
        this.tipView.setTag(null);
        // The layout tags on both TextViews are cleared first, and setRootTag then tags every
        // root, so a later bind from any one of them finds this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses; it makes hasPendingBindings true
                // until the next executeBindings.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock and no view is updated, so a single pass after
            // any invalidateAll leaves nothing pending.
            mDirtyFlags = 0;
        }
    }
}
