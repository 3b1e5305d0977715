/*
 * Keeps the main feed header in step with a TabMainViewModel: banner text, a loading flag and
 * trace events. setViewModel and the three onChange handlers each set one dirty bit, then
 * executeBindings takes and clears the bits under the lock. It recomputes only the groups whose
 * mask meets those bits. Two LiveData values and the banner bean are watched as local fields 0 to
 * 2, and they are re-registered whenever their group runs, so watching follows the current model.
 * Click listeners are built once in the constructor and attached only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.main.generated.callback.ClickListener;
import app.util.ViewBindingAdaptersKt;
import app.binding.adapters.ViewAdaptersKt;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;
import fm.qingting.islands.R;
import fm.qingting.islands.feed.TabMainViewModel;
import fm.qingting.islands.net.bean.MainFeedSubBean;

public class FragmentMainFeedBinding extends TabMainFragmentBinding implements ClickListener.ClickCallback {

    /**
     * null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 6 to 17 of an 18-slot array. Slots 0 to 5 are not listed here and are
     * filled from view tags, including the root, content and header layouts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ConstraintLayout mContentLayout;
    /**
     * Target of the loading flag and of mCallback2, so it must be assigned before invalidateAll
     * requests a pass.
     */
    @NonNull
    private final ConstraintLayout mHeaderLayout;
    /**
     * Both listeners are built in the constructor with this binding and their own source id.
     * executeBindings puts 2 on the header layout and 1 on navBar.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // bits: 0x1 banner data, 0x2 lottie state, 0x4 banner bean, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_status_bar_line, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_tool_bar, 8);
        sViewsWithIds.put(R.id.space_rcv_top, 9);
        sViewsWithIds.put(R.id.iv_banner_ph, 10);
        sViewsWithIds.put(R.id.iv_banner, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.iv_search, 13);
        sViewsWithIds.put(R.id.srl, 14);
        sViewsWithIds.put(R.id.rcv, 15);
        sViewsWithIds.put(R.id.iv_logo, 16);
        sViewsWithIds.put(R.id.iv_search_nav, 17);
    }
    public FragmentMainFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the highest mapped slot, 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Handler for local field 0, the welcome banner LiveData. Only fieldId 0 sets the bit and
     * returns true. Any other id returns false and asks for no rebind.
     */
    private boolean onChangeBannerText(androidx.lifecycle.MutableLiveData<MainFeedSubBean> VmBannerTxtData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handler for local field 2, the bean held inside that LiveData. It reacts only to fieldId 0,
     * the id a whole-object change carries, so a change announced under a single property id does
     * not refresh the text.
     */
    private boolean onChangeBannerTextValue(MainFeedSubBean VmBannerTxtDataGetValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handler for local field 1, the lottie flag LiveData. It sets 0x2 on fieldId 0 and ignores
     * other ids.
     */
    private boolean onChangeLoadLottieDone(androidx.lifecycle.MutableLiveData<Boolean> VmLoadLottieDone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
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
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setViewModel((TabMainViewModel) variable);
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
                return onChangeBannerText((androidx.lifecycle.MutableLiveData<MainFeedSubBean>) object, fieldId);
            case 1 :
                return onChangeLoadLottieDone((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBannerTextValue((MainFeedSubBean) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets new bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay null or false when the model, a LiveData or the bean is null, and
        // the adapters below then receive them.
        java.lang.String viewModelBannerTxtDataContent = null;
        boolean viewModelGetLoadLottieDoneGetValue = false;
        TraceEvent2 viewModelExpViewTabC = null;
        TraceEvent2 viewModelExpViewTabPaychoC = null;
        TabMainViewModel viewModel = mViewModel;
        TraceEvent2 viewModelExpViewPageDC = null;
        LiveData<MainFeedSubBean> viewModelBannerTxtData = null;
        MainFeedSubBean viewModelBannerTxtDataGetValue = null;
        LiveData<Boolean> viewModelLoadLottieDone = null;

        // 0x1f is all five bits. Inside, each group reads the model only when one of its own bits
        // is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x18 means a new view model or a full rebind. Only then are the three trace
                // events read again.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            viewModelExpViewPageDC = viewModel.getGreetingsSubTab();
                            viewModelExpViewTabPaychoC = viewModel.getHomeTab();
                            viewModelExpViewTabC = viewModel.getGreetingsTab();
                        }
                }
                // 0x1d covers banner LiveData, banner bean, model and full rebind. For example, a
                // new bean posted to the LiveData makes onChangeBannerText set 0x1. Since 0x1 &
                // 0x1d is nonzero, the text is re-read, while 0x1 & 0x18 and 0x1 & 0x1a are zero,
                // so trace and lottie are left as they are.
                if ((dirtyFlags & 0x1dL) != 0) {

                        if (viewModel != null) {
                            viewModelBannerTxtData = viewModel.getWelcomeBanner();
                        }
                        // Registering even a null LiveData drops whatever slot 0 watched before.
                        // LiveData is only observed once the binding has a lifecycle owner.
                        updateLiveDataRegistration(0, viewModelBannerTxtData);

                        if (viewModelBannerTxtData != null) {
                            viewModelBannerTxtDataGetValue = viewModelBannerTxtData.getValue();
                        }
                        // Re-registering each pass keeps slot 2 on the bean now held by the
                        // LiveData rather than an earlier one.
                        updateRegistration(2, viewModelBannerTxtDataGetValue);

                        if (viewModelBannerTxtDataGetValue != null) {
                            viewModelBannerTxtDataContent = viewModelBannerTxtDataGetValue.getContent();
                        }
                }
                // 0x1a covers the lottie LiveData, the model and a full rebind.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            viewModelLoadLottieDone = viewModel.getLoadLottieDone();
                        }
                        updateLiveDataRegistration(1, viewModelLoadLottieDone);

                        // safeUnbox turns a null value into false, so a missing flag counts as not
                        // done.
                        viewModelGetLoadLottieDoneGetValue = ViewDataBinding.safeUnbox(viewModelLoadLottieDone != null ? viewModelLoadLottieDone.getValue() : null);
                }
        }
        // Runs in the same 0x18 cases in which the events were read, so with a null model each
        // view receives a null event. Only the root passes Boolean.FALSE as the third argument.
        if ((dirtyFlags & 0x18L) != 0) {

            TraceBinderKt.bindTrace(this.mRootLayout, viewModelExpViewTabPaychoC, Boolean.FALSE, null);
            TraceBinderKt.bindTrace(this.bannerTextNav, viewModelExpViewTabC, null, null);
            TraceBinderKt.bindTrace(this.tvBannerText, viewModelExpViewPageDC, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdaptersKt.setLoadingLottieDone(this.mHeaderLayout, viewModelGetLoadLottieDoneGetValue);
        }
        // A model change (0x8) does not reach here, since the listeners do not depend on the
        // model.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewAdaptersKt.setNullableOnClick(this.mHeaderLayout, this.mCallback2, false);
            ViewAdaptersKt.setNullableOnClick(this.navBar, this.mCallback1, false);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Both banner text views get the same content, and null when the model, LiveData or
            // bean is null.
            TextViewBindingAdapter.setText(this.tvBannerText, viewModelBannerTxtDataContent);
            TextViewBindingAdapter.setText(this.bannerTextNav, viewModelBannerTxtDataContent);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    }
    private FragmentMainFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sets up local fields 0 to 2, matching onFieldChange. Each cast uses the slot the
        // id table or a view tag gave that view, so the order must match the parent constructor.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Space) bindings[9]
            , (android.view.View) bindings[6]
            , (SmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find views that have no entry in the id table.
        this.mRootLayout.setTag(null);
        this.mContentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.mHeaderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mHeaderLayout.setTag(null);
        this.navBar.setTag(null);
        this.tvBannerText.setTag(null);
        this.bannerTextNav.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Runs after the listeners exist, so the full pass it requests can attach them.
        invalidateAll();
    }
    @Override
    public void setViewModel(@Nullable TabMainViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
}
