/*
 * Binds a layout made of a root ConstraintLayout, a nav bar and two setting items. The constructor
 * maps the inflated tree into a four-slot array, passes the three child views to the superclass,
 * and tags the root. The binding has no variables and observes no fields, so the dirty-flag cycle
 * only records whether a pass is pending: invalidateAll sets it and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public class AccountCloseBinding2 extends ActivityAccountSecurityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Binding indexes of the views that have ids in the layout.
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.item_change_binding_phone, 2);
        sViewsWithIds.put(R.id.item_account_close, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so that every bit reads dirty before the constructor's invalidateAll narrows it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    public AccountCloseBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the binding array. It must stay above the highest slot in
        // sViewsWithIds, which is 3 today, or the mapped views will not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccountCloseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the superclass in slot order 3, 2, 1: account-close item, then
        // change-phone item, then nav bar. The 0 is the count of observed local fields, which
        // matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
                , (fm.qingting.islands.view.SettingItemView) bindings[3]
                , (fm.qingting.islands.view.SettingItemView) bindings[2]
                , (fm.qingting.islands.view.CommonNavBar) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's own tag once mapping has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that later bind calls on the same view can find
        // it.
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
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no tracked field changed, so field events never mark the
        // binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on any variable, so the whole pass is resetting the flags to 0.
            // After that, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
