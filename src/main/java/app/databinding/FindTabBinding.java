/*
 * Binds the find tab header: two title texts act as tabs over a view pager, each showing a
 * selected or unselected state with its own animation. The view model provides two LiveData
 * booleans, and executeBindings registers an observer on each. When one changes, onFieldChange
 * sets that tab's dirty bit, so only that title is redrawn. Clicking a title moves the pager to
 * page 0 or 1 through _internalCallbackOnClick. Bit 0x1 is the state-one LiveData, 0x2 the
 * state-zero LiveData, 0x4 a new view model and 0x8 a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FindTabBinding extends TabFindFragmentBinding implements app.core.main.generated.callback.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are found by id. Slot 0 (root), slot 1 (find title) and slot 2 (category
        // title) carry binding tags. The action bar id comes from a different R class than the
        // rest.
        sViewsWithIds.put(fm.qingting.islands.R.id.view_status_bar_ph, 3);
        sViewsWithIds.put(com.vivo.push.R.id.action_bar, 4);
        sViewsWithIds.put(fm.qingting.islands.R.id.iv_search, 5);
        sViewsWithIds.put(fm.qingting.islands.R.id.vp, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FindTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FindTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: ids 0 and 1, the two LiveData registrations
        // made in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvTitleCate.setTag(null);
        this.tvTitleFind.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.core.main.generated.callback.ClickListener(this, 1);
        mCallback2 = new app.core.main.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-refresh bit 0x8 passes the 0xd, 0xe and 0xf masks, so every view is rebound
            // and both LiveData registrations are redone.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 69 is the view model; any other id returns false.
        if (69 == variableId) {
            setViewModel((fm.qingting.islands.cate.TabFindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isStateOne LiveData (onTab1SelectedChanged) and local field
                // 1 the isStateZero LiveData (onTab0SelectedChanged), as registered in
                // executeBindings. Returning true asks the base class to schedule a rebind.
                return onTab1SelectedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTab0SelectedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTab1SelectedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmTab1Selected, int fieldId) {
        // Only fieldId 0, the whole-value change reported for a LiveData, sets bit 0x1. Any other
        // id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTab0SelectedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmTab0Selected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
     public void setViewModel(@Nullable fm.qingting.islands.cate.TabFindViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // 0x4 invalidates both title bindings at once, because each LiveData has to be read
            // again from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.qingting.islands.cate.TabFindViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelZeroState = null;
        java.lang.Boolean viewModelZeroStateGetValue = null;
        java.lang.Boolean viewModelTab1SelectedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTab1Selected = null;

        // 0xf matches any bit, and the inner masks split the work. 0xd is 0x1, 0x4 or 0x8, for the
        // category title. 0xe is 0x2, 0x4 or 0x8, for the find title.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        viewModelTab1Selected = viewModel != null ? viewModel.isStateOne() : null;
                        // Re-registers local field 0 on the current LiveData. When the view model
                        // or its LiveData is null, the observer is removed and the value read next
                        // is null.
                        updateLiveDataRegistration(0, viewModelTab1Selected);
                        viewModelTab1SelectedGetValue = viewModelTab1Selected != null ? viewModelTab1Selected.getValue() : null;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        viewModelZeroState = viewModel != null ? viewModel.isStateZero() : null;
                        updateLiveDataRegistration(1, viewModelZeroState);
                        viewModelZeroStateGetValue = viewModelZeroState != null ? viewModelZeroState.getValue() : null;
                }
        }
        // Example: when the isStateOne LiveData emits, dirtyFlags is 0x1. Since 0x1 & 0xd is
        // nonzero, the category title is updated. Since 0x1 & 0xe and 0x1 & 0x8 are both 0, the
        // find title and the click listeners are left as they are. Both animations are loaded from
        // resources again on each such pass.
        if ((dirtyFlags & 0xdL) != 0) {
                app.util.ViewBindingAdaptersKt.setSelectedBinding( this.tvTitleCate, viewModelTab1SelectedGetValue, null, null, null, null, null, android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), fm.qingting.islands.R.anim.find_tab_anim_selected), android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), fm.qingting.islands.R.anim.find_tab_anim_unselected));
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The category title gets callback 2 (page 1) and the find title gets callback 1
                // (page 0).
                app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.tvTitleCate, mCallback2, false);
                app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.tvTitleFind, mCallback1, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                app.util.ViewBindingAdaptersKt.setSelectedBinding( this.tvTitleFind, viewModelZeroStateGetValue, null, null, null, null, null, android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), fm.qingting.islands.R.anim.find_tab_anim_selected), android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), fm.qingting.islands.R.anim.find_tab_anim_unselected));
        }
        }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1 comes from the find title and selects page 0; source 2 comes from the
            // category title and selects page 1. A null pager makes the click do nothing.
            case 1: {
                androidx.viewpager.widget.ViewPager pager = this.vp;
                if (pager != null) {
                    pager.setCurrentItem(0);
                }
                break;
            }
            case 2: {
                androidx.viewpager.widget.ViewPager pager = this.vp;
                if (pager != null) {
                    pager.setCurrentItem(1);
                }
                break;
            }
        }
    }
}
