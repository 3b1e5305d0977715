package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.adapters.TextViewAdaptersKt;
import app.exposure.view.TraceEvent2;
import app.player.settings.SettingItemViewKt;
import app.trace.viewmodel.TraceBinderKt;
import app.util.ViewBindingAdaptersKt;
import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.R;
import fm.qingting.islands.mine.TabMineViewModel;
import fm.qingting.islands.net.bean.UserDetail;
import fm.qingting.islands.net.bean.UserInfoTabMine;
import fm.qingting.islands.view.SettingItemView;

/**
 * Binds the "mine" tab: user profile, counts, trace events and the new-fans dot, driven by the
 * view model and the global login LiveData.
 */
public class TabMineBinding extends TabMineFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views at slots 9 to 15 are looked up by id; slots 1 to 8 are tagged views that are bound
        // below.
        sViewsWithIds.put(R.id.space_status_bar_line, 9);
        sViewsWithIds.put(R.id.space_blur_cover_bottom, 10);
        sViewsWithIds.put(R.id.tv_mine_title, 11);
        sViewsWithIds.put(R.id.iv_user_main_page, 12);
        sViewsWithIds.put(R.id.scroll_view_top, 13);
        sViewsWithIds.put(R.id.item_feed_back, 14);
        sViewsWithIds.put(R.id.item_setting, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;

    public TabMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus fifteen views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TabMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observables: tab data, user detail, login flag and the user detail value, at local
        // ids 0 to 3.
        super(bindingComponent, root, 4
            , (SettingItemView) bindings[14]
            , (SettingItemView) bindings[8]
            , (SettingItemView) bindings[7]
            , (SettingItemView) bindings[6]
            , (SettingItemView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.Space) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.itemMineCollection.setTag(null);
        this.itemMineHistory.setTag(null);
        this.itemMineNotify.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivBlurCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserSign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 means "all"; bits 0 to 3 are the observables and bit 4 is the view model.
                mDirtyFlags = 0x20L;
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
        if (69 == variableId) {
            setTabMineViewModel((TabMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabMineViewModel(@Nullable TabMineViewModel Vm) {
        // The view model itself is not observed; its LiveData fields are registered during
        // executeBindings.
        this.mTabMineViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each local id maps to its own dirty bit, 0x1 to 0x8 in order.
                return onChangeVmUserDataResponse((androidx.lifecycle.MutableLiveData<UserInfoTabMine>) object, fieldId);
            case 1 :
                return onChangeVmUserData((LiveData<UserDetail>) object, fieldId);
            case 2 :
                return onChangeUserInfoLogined((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmUserDataValue((UserDetail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserDataResponse(androidx.lifecycle.MutableLiveData<UserInfoTabMine> VmUserDataResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserData(LiveData<UserDetail> VmUserData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoLogined(LiveData<java.lang.Boolean> UserInfoINSTANCEIsLoginedLd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserDataValue(UserDetail VmUserDataGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        TraceEvent2 vmHistoryTab = null;
        java.lang.String tabMineViewModelUserDetailLiveDataValueNickName = null;
        java.lang.String vmUserDataShowCollectCount = null;
        TraceEvent2 vmMyTab = null;
        java.lang.Object vmUserDataMMineBlurAvatar = null;
        UserInfoTabMine vmUserDataValue = null;
        TraceEvent2 vmRData = null;
        java.lang.String tabMineViewModelUserDetailLiveDataValueShowSign = null;
        TabMineViewModel tabMineViewModel = this.mTabMineViewModel;
        java.lang.String vmUserDataShowUnReadCount = null;
        java.lang.String vmUserDataShowListenCount = null;
        boolean isPodcasterTabMineViewModelUserDetailLiveDataValueIsPodcaster = false;
        LiveData<UserDetail> tabMineViewModelUserDetailLiveData = null;
        LiveData<UserInfoTabMine> vmUserData = null;
        LiveData<java.lang.Boolean> viewModelGetUserInfoLoginedRLd = null;
        java.lang.Boolean viewModelGetUserInfoLoginedRLdValue = null;
        boolean viewModelGetUserInfoLoginedRLdValue1 = false;
        int vmUserDataValueNewFansNum = 0;
        boolean vmUserDataValueNewFansNum1 = false;
        Drawable vtvUserNameAndroidDrawableDrawableTvUserNameAndroidDrawableIcTagPodcaster = null;
        java.lang.Object tabMineViewModelUserDetailLiveDataValueMineAvatar = null;
        UserDetail tabMineViewModelUserDetailLiveDataValue = null;

        // 0x3b covers everything except the login flag, which has its own section further down.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    if ((tabMineViewModel) != null) {
                        // read TabMineViewModel.getUserInfoTabMineData()
                        vmUserData = tabMineViewModel.getUserInfoTabMineData();
                    }
                    // Registered even when null, which drops the observer on a LiveData the
                    // previous view model held.
                    updateLiveDataRegistration(0, vmUserData);


                    if (vmUserData != null) {
                        // read TabMineViewModel.userInfoTabMineData.value
                        vmUserDataValue = vmUserData.getValue();
                    }


                    // Until the tab data arrives, all three counts stay null.
                    if (vmUserDataValue != null) {
                        // read TabMineViewModel.userInfoTabMineData.value.showUnReadCount
                        vmUserDataShowUnReadCount = vmUserDataValue.getShowUnReadCount();
                        // read TabMineViewModel.userInfoTabMineData.value.showCollectCount
                        vmUserDataShowCollectCount = vmUserDataValue.getShowCollectCount();
                        // read TabMineViewModel.userInfoTabMineData.value.showListenCount
                        vmUserDataShowListenCount = vmUserDataValue.getShowListenCount();
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {


                    if ((tabMineViewModel) != null) {
                        // read TabMineViewModel.notifyTab
                        vmRData = tabMineViewModel.getNotifyTab();
                        // read TabMineViewModel.historyTab
                        vmHistoryTab = tabMineViewModel.getHistoryTab();
                        // read TabMineViewModel.myTab
                        vmMyTab = tabMineViewModel.getMyTab();
                    }
                }
                if ((dirtyFlags & 0x3aL) != 0) {


                    if ((tabMineViewModel) != null) {
                        // read TabMineViewModel.userDetailLiveData
                        tabMineViewModelUserDetailLiveData = tabMineViewModel.getUserDetailLiveData();
                    }
                    updateLiveDataRegistration(1, tabMineViewModelUserDetailLiveData);


                    if (tabMineViewModelUserDetailLiveData != null) {
                        // read TabMineViewModel.userDetailLiveData.value
                        tabMineViewModelUserDetailLiveDataValue = tabMineViewModelUserDetailLiveData.getValue();
                    }
                    // The user detail value is observed as an object as well, so changes made
                    // inside it without a new LiveData value still rebind.
                    updateRegistration(3, tabMineViewModelUserDetailLiveDataValue);


                    if (tabMineViewModelUserDetailLiveDataValue != null) {
                        // read TabMineViewModel.userDetailLiveData.value.nickName
                        tabMineViewModelUserDetailLiveDataValueNickName = tabMineViewModelUserDetailLiveDataValue.getNick_name();
                        // read TabMineViewModel.userDetailLiveData.value.isPodcaster
                        isPodcasterTabMineViewModelUserDetailLiveDataValueIsPodcaster = tabMineViewModelUserDetailLiveDataValue.isPodcaster();
                        // read TabMineViewModel.userDetailLiveData.value.avatar
                        tabMineViewModelUserDetailLiveDataValueMineAvatar = tabMineViewModelUserDetailLiveDataValue.getAvatar();
                        // read TabMineViewModel.userDetailLiveData.value.mineBlurAvatar
                        vmUserDataMMineBlurAvatar = tabMineViewModelUserDetailLiveDataValue.getMineBlurAvatar();
                        // read TabMineViewModel.userDetailLiveData.value.showSign
                        tabMineViewModelUserDetailLiveDataValueShowSign = tabMineViewModelUserDetailLiveDataValue.getShowSign();
                    }
                    // These bits only pick the drawable branch for this pass and are never stored
                    // back.
                    if((dirtyFlags & 0x3aL) != 0) {
                        if(isPodcasterTabMineViewModelUserDetailLiveDataValueIsPodcaster) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read TabMineViewModel.userDetailLiveData.value.isPodcaster ? @drawable/ic_tag_podcaster : null
                        vtvUserNameAndroidDrawableDrawableTvUserNameAndroidDrawableIcTagPodcaster = ((isPodcasterTabMineViewModelUserDetailLiveDataValueIsPodcaster) ? (AppCompatResources.getDrawable(this.tvUserName.getContext(), R.drawable.ic_tag_podcaster)) : (null));
                }
        }
        // 0x35 is a mask of tab data, login, view model and "all": the new-fans dot needs both the
        // tab data and the login state.
        if ((dirtyFlags & 0x35L) != 0) {


                // read UserInfo.INSTANCE.isLoginedLd()
                viewModelGetUserInfoLoginedRLd = UserInfo.INSTANCE.isLoginedLd();
                // The login LiveData is global rather than held by the view model, yet it is still
                // registered with this binding.
                updateLiveDataRegistration(2, viewModelGetUserInfoLoginedRLd);


                // read UserInfo.INSTANCE.isLoginedLd().value
                viewModelGetUserInfoLoginedRLdValue = viewModelGetUserInfoLoginedRLd != null ? viewModelGetUserInfoLoginedRLd.getValue() : null;
                // read safeUnbox(UserInfo.INSTANCE.isLoginedLd().value)
                viewModelGetUserInfoLoginedRLdValue1 = ViewDataBinding.safeUnbox(viewModelGetUserInfoLoginedRLdValue);
                if((dirtyFlags & 0x35L) != 0) {
                    if(viewModelGetUserInfoLoginedRLdValue1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // Fan count is read only when logged in (bit 0x200), so a logged-out user never shows the
        // dot even with stale data.
        if ((dirtyFlags & 0x200L) != 0) {


                if ((tabMineViewModel) != null) {
                    // read TabMineViewModel.getUserInfoTabMineData()
                    vmUserData = tabMineViewModel.getUserInfoTabMineData();
                }
                updateLiveDataRegistration(0, vmUserData);


                if (vmUserData != null) {
                    // read TabMineViewModel.userInfoTabMineData.value
                    vmUserDataValue = vmUserData.getValue();
                }


                if (vmUserDataValue != null) {
                    // read TabMineViewModel.userInfoTabMineData.value.newFansNum
                    vmUserDataValueNewFansNum = vmUserDataValue.getNewFansNum();
                }


                // read TabMineViewModel.userInfoTabMineData.value.newFansNum > 0
                vmUserDataValueNewFansNum1 = (vmUserDataValueNewFansNum) > (0);
        }

        if ((dirtyFlags & 0x35L) != 0) {

                // read logined ? newFansNum > 0 : false
                if (!viewModelGetUserInfoLoginedRLdValue1) {
                    // When logged out, any earlier result from the fan-count read is overridden.
                    vmUserDataValueNewFansNum1 = false;
                }
                // These bits record the visibility branch for this pass only.
                if(vmUserDataValueNewFansNum1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            SettingItemViewKt.setSettingItemText(this.itemMineCollection, vmUserDataShowCollectCount);
            SettingItemViewKt.setSettingItemText(this.itemMineHistory, vmUserDataShowListenCount);
            // Counts go to the tab data's three items; a null value is passed through as is.
            SettingItemViewKt.setSettingItemText(this.itemMineNotify, vmUserDataShowUnReadCount);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            TraceBinderKt.bindTrace(this.itemMineHistory, vmHistoryTab, null, null);
            TraceBinderKt.bindTrace(this.itemMineNotify, vmRData, null, null);
            // The root view gets the tab trace with FALSE as the third argument, unlike the two
            // items above it.
            TraceBinderKt.bindTrace(this.mboundView0, vmMyTab, Boolean.FALSE, null);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // api target 1

            ViewBindingAdaptersKt.loadImage(this.ivAvatar, tabMineViewModelUserDetailLiveDataValueMineAvatar, null, null, null, null, null, Boolean.TRUE, null, null, null, null, null);
            ViewBindingAdaptersKt.loadImage(this.ivBlurCover, vmUserDataMMineBlurAvatar, null, null, null, null, null, null, null, Float.valueOf(25), null, null, null);
            TextViewBindingAdapter.setText(this.tvUserName, tabMineViewModelUserDetailLiveDataValueNickName);
            TextViewAdaptersKt.setCompoundDrawable(this.tvUserName, vtvUserNameAndroidDrawableDrawableTvUserNameAndroidDrawableIcTagPodcaster);
            TextViewBindingAdapter.setText(this.tvUserSign, tabMineViewModelUserDetailLiveDataValueShowSign);
        }
        // Dot visible only for a logged-in user with more than zero new fans; otherwise GONE, so
        // it takes no space.
        if ((dirtyFlags & 0x35L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(vmUserDataValueNewFansNum1 ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabMineViewModel.userInfoTabMineData
        flag 1 (0x2L): tabMineViewModel.userDetailLiveData
        flag 2 (0x4L): UserInfo.INSTANCE.isLoginedLd()
        flag 3 (0x8L): tabMineViewModel.userDetailLiveData.value
        flag 4 (0x10L): tabMineViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): tabMineViewModel.userDetailLiveData.value.isPodcaster ? @drawable/ic_tag_podcaster : null
        flag 7 (0x80L): tabMineViewModel.userDetailLiveData.value.isPodcaster ? @drawable/ic_tag_podcaster : null
        flag 8 (0x100L): logined ? tabMineViewModel.userInfoTabMineData.value.newFansNum > 0 : false
        flag 9 (0x200L): logined ? tabMineViewModel.userInfoTabMineData.value.newFansNum > 0 : false
        flag 10 (0x400L): logined && newFansNum > 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): logined && newFansNum > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
