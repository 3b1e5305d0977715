/*
 * Binds one podcaster entry's avatar and name. When UserInfo reports the podcast_id as the
 * signed-in user, both values come from the UserInfo user LiveData, which is then observed in slot
 * 0 so later user-data changes rebind the row. Otherwise both come from the PodCasterBean.
 * setPodcaster sets bit 0x2, a LiveData change sets 0x1 and invalidateAll sets 0x4;
 * executeBindings adds selection bits 0x8 to 0x40 before writing both views.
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
import fm.qingting.base.database.UserData;
import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.net.bean.PodCasterBean;

public class PodCasterItemBinding extends ItemPodcasterInAlbumDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Bits: 0x1 user LiveData, 0x2 podcaster, 0x4 full rebind. 0x10 and 0x40 select the LiveData
     * avatar and name; 0x8 and 0x20 select the bean's.
     */
    private long mDirtyFlags = -1;

    public PodCasterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PodCasterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only for the user LiveData; the podcaster bean is never
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivPodcasterAvatar.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvPodcasterName.setTag(null);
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
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<UserData>) object, fieldId);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setPodcaster((PodCasterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPodcaster(@Nullable PodCasterBean Data) {
        // There is no updateRegistration here, so changes inside the same bean object do not
        // rebind. Pass the bean again to refresh the row.
        this.mPodcaster = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PodCasterBean podcaster = this.mPodcaster;
        boolean podcasterPodcast_idUserInfoValueUserIdBoolean;

        // Every input bit lies in 0x7, so each pass reruns the ownership check and rewrites both
        // views.
        if ((dirtyFlags & 0x7L) != 0) {
            // read podcaster.podcast_id
            String podcasterPodcast_id = podcaster != null ? podcaster.getPodcast_id() : null;
            // read UserInfo.INSTANCE.isSelf(podcaster.podcast_id)
            podcasterPodcast_idUserInfoValueUserIdBoolean = UserInfo.INSTANCE.isSelf(podcasterPodcast_id);
            if((dirtyFlags & 0x7L) != 0) {
                // Example: isSelf true adds 0x10 and 0x40 (0x50), so the LiveData block runs and
                // the bean's avatar and nick_name are not read. False adds 0x8 and 0x20, and only
                // the bean is read.
                if(podcasterPodcast_idUserInfoValueUserIdBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            podcasterPodcast_idUserInfoValueUserIdBoolean = false;
        }
        // read podcaster.avatar
        String podcasterAvatar = (dirtyFlags & 0x8L) != 0 && podcaster != null ? podcaster.getAvatar() : null;
        String userInfoUserLDValueUserAvatar;
        String userInfoUserLDValueUserName;
        if ((dirtyFlags & 0x50L) != 0) {
            // read UserInfo.INSTANCE.getUserLD()
            LiveData userInfoUserLD = UserInfo.INSTANCE.getUserLD();
            // Registration happens only on passes where the podcaster is the signed-in user.
            updateLiveDataRegistration(0, userInfoUserLD);
            UserData userInfoUserLDValue;
            if (userInfoUserLD != null) {
                // A LiveData with no value yet yields null avatar and name, which clears both
                // views.
                userInfoUserLDValue = (UserData) userInfoUserLD.getValue();
            }
            else {
                userInfoUserLDValue = null;
            }
            userInfoUserLDValueUserAvatar = (dirtyFlags & 0x10L) != 0 && userInfoUserLDValue != null ? userInfoUserLDValue.getUserAvatar() : null;
            userInfoUserLDValueUserName = (dirtyFlags & 0x40L) != 0 && userInfoUserLDValue != null ? userInfoUserLDValue.getUserName() : null;
        }
        else {
            userInfoUserLDValueUserName = null;
            userInfoUserLDValueUserAvatar = null;
        }
        // read podcaster.nick_name
        String podcasterNick_name = (dirtyFlags & 0x20L) != 0 && podcaster != null ? podcaster.getNick_name() : null;
        String podcasterAvatarUserInfoUserLDValueUserAvatar;
        String podcasterNickNameString0;
        if ((dirtyFlags & 0x7L) != 0) {
            // The choice matches the selection bits: the bean's avatar unless isSelf, the LiveData
            // avatar otherwise. The negated form picks the same side as the name line below.
            podcasterAvatarUserInfoUserLDValueUserAvatar = !podcasterPodcast_idUserInfoValueUserIdBoolean ? podcasterAvatar : userInfoUserLDValueUserAvatar;
            podcasterNickNameString0 = podcasterPodcast_idUserInfoValueUserIdBoolean ? userInfoUserLDValueUserName : podcasterNick_name;
        }
        else {
            podcasterNickNameString0 = null;
            podcasterAvatarUserInfoUserLDValueUserAvatar = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The 11th argument is true here, unlike the comment row's avatar call.
            ViewBindingAdaptersKt.setUrlImage(this.ivPodcasterAvatar, podcasterAvatarUserInfoUserLDValueUserAvatar, null, null, null, null, null, true, null, null, null, true, null);
            TextViewBindingAdapter.setText(this.tvPodcasterName, podcasterNickNameString0);
        }
    }
}
