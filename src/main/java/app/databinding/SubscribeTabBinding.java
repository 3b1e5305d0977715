package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import fm.qingting.islands.R;

public class SubscribeTabBinding extends TabSubscribeBinding implements app.core.main.generated.callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 5 to 7 hold views without bindings; 0 to 4 are the root and bound views, giving
        // the 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_status_bar_line, 5);
        sViewsWithIds.put(R.id.nav_bar, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final FrameLayout mTabContainer;
    @NonNull
    private final View mDivider;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackForPage2;
    @Nullable
    private final android.view.View.OnClickListener mCallbackForPage1;

    public SubscribeTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubscribeTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed fields: tab1Selected, tab0Selected and the
        // unread-recommend LiveData, as local fields 0, 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTabContainer = (android.widget.FrameLayout) bindings[3];
        this.mTabContainer.setTag(null);
        this.mDivider = (android.view.View) bindings[4];
        this.mDivider.setTag(null);
        this.programTab.setTag(null);
        this.recommendTab.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackForPage2 = new app.core.main.generated.callback.ClickListener(this, 2);
        mCallbackForPage1 = new app.core.main.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is part of every mask below (0x1b, 0x14, 0x18, 0x19, 0x1a, 0x10),
                // so a full invalidate reruns every step, including the one-time click setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (69 == variableId) {
                setViewModel((fm.qingting.islands.subscribe.TabSubscribeViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fm.qingting.islands.subscribe.TabSubscribeViewModel ViewModel) {
        // No registration is done here because the view model is not itself observed; only its
        // LiveData fields are registered during executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTab1Selected((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTab0Selected((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRecommendUnread((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTab1Selected(LiveData<java.lang.Boolean> VmTab1Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTab0Selected(LiveData<java.lang.Boolean> VmTab0Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendUnread(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RecommendUnread, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int recommendUnreadIntVisible = 0;
        app.exposure.view.TraceEvent2 viewModelTraceEvent = null;
        boolean recommendUnreadBoolean = false;
        java.lang.Boolean viewModelTab0SelectedValue = null;
        java.lang.Boolean recommendUnreadValue = null;
        java.lang.Boolean viewModelTab1SelectedValue = null;
        fm.qingting.islands.subscribe.TabSubscribeViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTab1Selected = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTab0Selected = null;

        // Mask 0x1b covers both tab flags, the view-model flag and the invalidate flag, and gates
        // the view-model reads below.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.traceEvent
                        viewModelTraceEvent = viewModel.getSubscribeList();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.tab1Selected
                            viewModelTab1Selected = viewModel.getSecondTabSelected();
                        }
                    // Registration runs even when the LiveData is null, so the binding stops
                    // observing the old view model's LiveData.
                    updateLiveDataRegistration(0, viewModelTab1Selected);


                        if (viewModelTab1Selected != null) {
                            // read viewModel.tab1Selected.getValue()
                            viewModelTab1SelectedValue = viewModelTab1Selected.getValue();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.tab0Selected
                            viewModelTab0Selected = viewModel.getFirstTabSelected();
                        }
                    updateLiveDataRegistration(1, viewModelTab0Selected);


                        if (viewModelTab0Selected != null) {
                            // read viewModel.tab0Selected.getValue()
                            viewModelTab0SelectedValue = viewModelTab0Selected.getValue();
                        }
            }
        }
        // The unread LiveData comes from a singleton, not the view model, so only its own flag
        // (0x4) or a full invalidate (0x10) rereads it; replacing the view model does not.
        if ((dirtyFlags & 0x14L) != 0) {


                // read SubscribeRecommendUnreadManager.INSTANCE.getHaveUnReadRecommendLd()
                androidx.lifecycle.LiveData<java.lang.Boolean> recommendUnreadLiveData = app.update.SubscribeEventBus.INSTANCE.get();
            updateLiveDataRegistration(2, recommendUnreadLiveData);
                if (recommendUnreadLiveData != null) {
                    // read SubscribeRecommendUnreadManager.INSTANCE.getHaveUnReadRecommendLd().getValue()
                    recommendUnreadValue = recommendUnreadLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // safeUnbox turns a null value into false, so an unset LiveData hides the divider.
            recommendUnreadBoolean = androidx.databinding.ViewDataBinding.safeUnbox(recommendUnreadValue);
            if((dirtyFlags & 0x14L) != 0) {
                if(recommendUnreadBoolean) {
                        // Flags 0x40 and 0x20 only record which branch of the ternary was taken;
                        // no later step tests them.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        // read recommendUnread ? View.VISIBLE : View.GONE
        recommendUnreadIntVisible = ((recommendUnreadBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            app.trace.viewmodel.TraceBinderKt.bindTrace(this.mRootLayout, viewModelTraceEvent, false, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The container and the recommend tab both follow tab1Selected; the container uses the
            // no-alpha animations. Fresh Animation objects are loaded on every pass that reaches
            // this branch.
            app.util.ViewBindingAdaptersKt.setSelectedBinding(this.mTabContainer, viewModelTab1SelectedValue, null, null, null, null, null, android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.find_tab_anim_selected_no_alpha), android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.find_tab_anim_unselected_no_alpha));
            app.util.ViewBindingAdaptersKt.setSelectedBinding(this.recommendTab, viewModelTab1SelectedValue, null, null, null, null, null, android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.find_tab_anim_selected), android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.find_tab_anim_unselected));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mDivider.setVisibility(recommendUnreadIntVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The program tab follows tab0Selected, independent of the tab1 state, so the view
            // model must keep the two consistent.
            app.util.ViewBindingAdaptersKt.setSelectedBinding(this.programTab, viewModelTab0SelectedValue, null, null, null, null, null, android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.find_tab_anim_selected), android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.find_tab_anim_unselected));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Click handlers are attached only on a full invalidate, since nothing else sets 0x10
            // and the listener instances never change.
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.programTab, mCallbackForPage1, false);
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.recommendTab, mCallbackForPage2, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean viewPagerNotNull = false;
        androidx.viewpager.widget.ViewPager viewPager = this.vp;


        // Listener id 1 (program tab) selects page 0 and id 2 (recommend tab) selects page 1; any
        // other id does nothing. A null viewPager makes the click a no-op.
        switch(callbackArg_0) {
            case 1: {
                // first tab selects page 0
                viewPagerNotNull = viewPager != null;
                if (viewPagerNotNull) {
                    viewPager.setCurrentItem(0);
                }
                break;
            }
            case 2: {
                viewPagerNotNull = viewPager != null;
                // second tab selects page 1
                if (viewPagerNotNull) {
                    viewPager.setCurrentItem(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tab1Selected
        flag 1 (0x2L): viewModel.tab0Selected
        flag 2 (0x4L): recommendUnread
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): recommendUnread ? View.VISIBLE : View.GONE
        flag 6 (0x40L): recommendUnread ? View.VISIBLE : View.GONE
    flag mapping end*/
}
