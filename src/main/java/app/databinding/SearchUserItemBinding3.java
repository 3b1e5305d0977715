/*
 * Binds a SearchUser into a search result row: avatar, name, signature, new-fans icon and a follow
 * view whose text and selected state track the attention flag. Setters and observed changes OR
 * bits into mDirtyFlags and request a rebind. executeBindings copies the bits, derives branch bits
 * from the bean, and updates only the views whose masks they touch. A user whose id isSelf accepts
 * shows the signed-in profile name and avatar from the UserInfo LiveData, and clicking followView
 * hands the current searchUser to programInfo.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.util.ViewBindingAdaptersKt;
import app.core.UserActionListener;
import app.core.main.generated.callback.ClickListener;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;
import app.binding.adapters.ViewAdaptersKt;

import fm.qingting.base.database.UserData;
import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchUser;

public class SearchUserItemBinding3 extends SearchUserItemBinding2 implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so all five non-root views in the six-slot array are found
     * through layout tags. Slot 2 is the new-fans icon kept in this class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final android.widget.ImageView newFansIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Input bits are 0x1 user LiveData, 0x2 searchUser, 0x4 userInfo, 0x8 programInfo, 0x10
     * searchUser field 8 and 0x20 full rebind. Bits from 0x40 up are branch markers set only in
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SearchUserItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchUserItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.coverView.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.newFansIcon = (android.widget.ImageView) bindings[2];
        this.newFansIcon.setTag(null);
        this.followView.setTag(null);
        this.signatureView.setTag(null);
        this.userNameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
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
                // 0x20 is the only bit that attaches mCallback3 to followView, so the click
                // handler depends on a full rebind.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (49 == variableId) {
            setUserInfo((TraceEvent2) variable);
        }
        else if (17 == variableId) {
            setSearchUser((SearchUser) variable);
        }
        else if (5 == variableId) {
            setProgramInfo((UserActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable TraceEvent2 TraceClick) {
        this.userInfo = TraceClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setSearchUser(@Nullable SearchUser Data) {
        // Observing the bean under local field 1 routes its later property changes to
        // onChangeSearchUser.
        updateRegistration(1, Data);
        this.searchUser = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setProgramInfo(@Nullable UserActionListener Action) {
        this.programInfo = Action;
        synchronized(this) {
            // No mask in executeBindings includes 0x8; programInfo is read only when followView is
            // clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<UserData>) object, fieldId);
            case 1 :
                return onChangeSearchUser((SearchUser) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<UserData> UserInfoINSTANCEUserLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchUser(SearchUser Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        TraceEvent2 userInfo = this.userInfo;
        SearchUser searchUser = this.searchUser;
        boolean searchUserAttention;
        String searchUserAttentionText;
        boolean searchUserIsSelf;
        int searchUserHasSignVisibility;
        int searchUserShouldShowAollowBtnVisibility;
        String searchUserSignature;
        int searchUserNewFansVisibility;

        // 0x33 joins every input bit that a searchUser-derived value needs. If none is set, the
        // locals take placeholders that the gated blocks never apply.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {
                if (searchUser != null) {
                    // read searchUser.attention
                    searchUserAttention = searchUser.isAttention();
                }
                else {
                    searchUserAttention = false;
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(searchUserAttention) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // A true attention value picks the unfollow string and branch bit 0x200; false
                // picks the follow string and 0x100.
                searchUserAttentionText = followView.getResources().getString(searchUserAttention ? R.string.text_unfollow : R.string.text_follow);
            }
            else {
                searchUserAttention = false;
                searchUserAttentionText = null;
            }

            // Mask 0x23 adds the LiveData bit so that a profile change reruns the self check. Self
            // sets 0x800 (live avatar) and 0x2000 (live name); otherwise it sets 0x400 (bean
            // avatar) and 0x1000 (bean name). For example, a non-self user adds 0x1400, so mask
            // 0x2800 below stays clear and the LiveData is not read.
            if ((dirtyFlags & 0x23L) != 0) {
                String searchUserUserId = searchUser != null ? searchUser.getUserId() : null;
                // read UserInfo.isSelf(searchUser.userId)
                searchUserIsSelf = UserInfo.INSTANCE.isSelf(searchUserUserId);
                if((dirtyFlags & 0x23L) != 0) {
                    if(searchUserIsSelf) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            else {
                searchUserIsSelf = false;
            }

            // Signature, new-fans and follow visibility all come from one read of the bean. They
            // refresh together on a new bean or a full rebind, but not on a field-8 change.
            if ((dirtyFlags & 0x22L) != 0) {
                boolean searchUserShouldShowAollowBtn;
                boolean searchUserNewFans;
                boolean searchUserHasSign;
                if (searchUser != null) {
                    searchUserShouldShowAollowBtn = searchUser.getShouldShowAollowBtn();
                    searchUserSignature = searchUser.getSignature();
                    searchUserNewFans = searchUser.is_new_fans();
                    searchUserHasSign = searchUser.getHasSign();
                }
                else {
                    searchUserShouldShowAollowBtn = false;
                    searchUserSignature = null;
                    searchUserNewFans = false;
                    searchUserHasSign = false;
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(searchUserShouldShowAollowBtn) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(searchUserNewFans) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(searchUserHasSign) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Signature visibility starts as GONE and switches to VISIBLE only when getHasSign
                // is true, so a null bean hides it.
                searchUserHasSignVisibility = android.view.View.GONE;
                searchUserShouldShowAollowBtnVisibility = ((searchUserShouldShowAollowBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                searchUserNewFansVisibility = ((searchUserNewFans) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (searchUserHasSign) {
                    searchUserHasSignVisibility = android.view.View.VISIBLE;
                }
            }
            else {
                searchUserHasSignVisibility = 0;
                searchUserShouldShowAollowBtnVisibility = 0;
                searchUserSignature = null;
                searchUserNewFansVisibility = 0;
            }
        }
        else {
            searchUserAttention = false;
            searchUserAttentionText = null;
            searchUserHasSignVisibility = 0;
            searchUserIsSelf = false;
            searchUserShouldShowAollowBtnVisibility = 0;
            searchUserSignature = null;
            searchUserNewFansVisibility = 0;
        }

        // The signed-in user's own entry shows the live profile name and avatar
        String userInfoUserInfoLDValueUserName;
        String userInfoUserInfoLDValueUserAvatar;
        // The LiveData is registered as local field 0 only for a self user. A null LiveData or a
        // null value leaves both strings null.
        if ((dirtyFlags & 0x2800L) != 0) {
            LiveData userLD = UserInfo.INSTANCE.getUserLD();
            updateLiveDataRegistration(0, userLD);
            UserData userInfoUserInfoLDValue;
            if (userLD != null) {
                userInfoUserInfoLDValue = (UserData) userLD.getValue();
            }
            else {
                userInfoUserInfoLDValue = null;
            }
            userInfoUserInfoLDValueUserAvatar = (dirtyFlags & 0x800L) != 0 && userInfoUserInfoLDValue != null ? userInfoUserInfoLDValue.getUserAvatar() : null;
            userInfoUserInfoLDValueUserName = (dirtyFlags & 0x2000L) != 0 && userInfoUserInfoLDValue != null ? userInfoUserInfoLDValue.getUserName() : null;
        }
        else {
            userInfoUserInfoLDValueUserName = null;
            userInfoUserInfoLDValueUserAvatar = null;
        }
        // The bean's name and avatar are read only under the non-self branch bits, so a self entry
        // never uses them.
        String searchUserUserName1 = (dirtyFlags & 0x1000L) != 0 && searchUser != null ? searchUser.getUserName() : null;
        String searchUserAvatar = (dirtyFlags & 0x400L) != 0 && searchUser != null ? searchUser.getAvatar() : null;
        String searchUserUserName;
        String searchUserUserAvatar;
        if ((dirtyFlags & 0x23L) != 0) {
            searchUserUserAvatar = searchUserIsSelf ? userInfoUserInfoLDValueUserAvatar : searchUserAvatar;
            searchUserUserName = searchUserIsSelf ? userInfoUserInfoLDValueUserName : searchUserUserName1;
        }
        else {
            searchUserUserName = null;
            searchUserUserAvatar = null;
        }

        if ((dirtyFlags & 0x23L) != 0) {

            ViewBindingAdaptersKt.setUrlImage(this.coverView, searchUserUserAvatar, null, null, null, null, null, Boolean.TRUE, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.userNameView, searchUserUserName);
        }
        // bindTrace on the root runs when userInfo changes or on a full rebind. userInfo is a
        // TraceEvent2, unrelated to UserInfo.INSTANCE.
        if ((dirtyFlags & 0x24L) != 0) {

            TraceBinderKt.bindTrace(this.layoutRoot, userInfo, null, null);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // All four values come from the 0x22 block, so these updates run only on a new bean or
            // a full rebind.
            this.newFansIcon.setVisibility(searchUserNewFansVisibility);
            this.followView.setVisibility(searchUserShouldShowAollowBtnVisibility);
            TextViewBindingAdapter.setText(this.signatureView, searchUserSignature);
            this.signatureView.setVisibility(searchUserHasSignVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.followView, searchUserAttentionText);
            ViewBindingAdaptersKt.setSelectedBinding(this.followView, searchUserAttention, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            ViewAdaptersKt.setNullableOnClick(this.followView, this.mCallback3, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // programInfo
        UserActionListener programInfo = this.programInfo;
        // programInfo != null
        boolean programInfoJavaLangObjectNull = false;
        // searchUser
        SearchUser searchUser = this.searchUser;



        // The fields are copied to locals first. A null programInfo ignores the tap, while a null
        // searchUser is still passed along. sourceId and the view are not checked, since only the
        // listener with id 1 exists.
        programInfoJavaLangObjectNull = (programInfo) != (null);
        if (programInfoJavaLangObjectNull) {




            programInfo.onSearchUserClick(searchUser);
        }
    }
}
