/*
 * Binds one feed entry, a MainFeedSubBean, together with tracing and recommendation objects, into
 * a row with avatar, cover, program and album names, recommendation text, a follow view and a play
 * button. Each setter or observed change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings copies the bits, derives extra branch bits from bean values, and updates only
 * the views whose mask intersects them. When the entry's user id is the signed-in user, the name
 * and avatar come from the UserInfo LiveData instead of the bean, and taps on followView reach
 * programInfo through the click callback.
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

import app.analytics.UmEventBean;
import app.util.ViewBindingAdaptersKt;
import app.core.UserActionListener;
import app.core.main.generated.callback.ClickListener;
import app.player.settings.PlayerClickBindings;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;
import app.binding.adapters.ViewAdaptersKt;

import fm.qingting.base.database.UserData;
import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.MainFeedSubBean;
import fm.qingting.islands.player.PlayerProgramData;

public class FeedSubItemBinding2 extends MainFeedSubItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the background view is looked up by id, in slot 9. Slots 1 to 8 come from layout
        // tags and slot 0 is the root, which matches the size of 10 given to mapBindings.
        sViewsWithIds.put(R.id.view_bg, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Input bits are 0x1 user LiveData, 0x2 feedBean, 0x4 its playerData, 0x8 albumInfo, 0x10
     * programInfo, 0x20 userInfo, 0x40 recommendInfo, 0x80 feedBean field 8 and 0x100 full rebind.
     * Higher bits are added only to the local copy in executeBindings, to record which branch of a
     * condition was taken.
     */
    private long mDirtyFlags = -1L;

    public FeedSubItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeedSubItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (fm.qingting.islands.view.PlayButton) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        this.avatarView.setTag(null);
        this.coverView.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.playButton.setTag(null);
        this.programNameView.setTag(null);
        this.followView.setTag(null);
        this.albumNameView.setTag(null);
        this.recommendTextView.setTag(null);
        this.userNameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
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
                // 0x100 is the only bit that attaches the click listener, so followView gets
                // mCallback1 only on a full rebind.
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false.
        if (17 == variableId) {
            setFeedBean((MainFeedSubBean) variable);
        }
        else if (54 == variableId) {
            setAlbumInfo((TraceEvent2) variable);
        }
        else if (5 == variableId) {
            setProgramInfo((UserActionListener) variable);
        }
        else if (52 == variableId) {
            setUserInfo((TraceEvent2) variable);
        }
        else if (62 == variableId) {
            setRecommendInfo((UmEventBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedBean(@Nullable MainFeedSubBean Data) {
        // Registering the bean under local field id 1 makes its later property changes arrive in
        // onFieldChange as case 1.
        updateRegistration(1, Data);
        this.feedBean = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable TraceEvent2 TraceExposure) {
        this.userInfo = TraceExposure;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setProgramInfo(@Nullable UserActionListener Action) {
        // Bit 0x10 appears in none of the masks tested in executeBindings, because programInfo is
        // read only when followView is clicked.
        this.programInfo = Action;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRecommendInfo(@Nullable UmEventBean UmEventBeanPlay) {
        this.recommendInfo = UmEventBeanPlay;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setAlbumInfo(@Nullable TraceEvent2 TracePlay) {
        this.albumInfo = TracePlay;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return reports that the change affects this binding, and the base class then
        // schedules another executeBindings pass.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<UserData>) object, fieldId);
            case 1 :
                return onChangeFeedBean((MainFeedSubBean) object, fieldId);
            case 2 :
                return onChangePlayerData((PlayerProgramData) object, fieldId);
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
    private boolean onChangeFeedBean(MainFeedSubBean Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerData(PlayerProgramData DataPlayerData, int fieldId) {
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
        MainFeedSubBean feedBean = this.feedBean;
        TraceEvent2 albumInfo = this.albumInfo;
        TraceEvent2 userInfo = this.userInfo;
        UmEventBean recommendInfo = this.recommendInfo;
        String feedBeanContent;
        boolean feedBeanAttention;
        String feedBeanAttentionText;
        boolean feedBeanUserIsSelf;
        PlayerProgramData playerData;
        String feedBeanImageUrl;
        int feedBeanShouldShowAollowBtnVisibility;
        String feedBeanCollectionTitle;
        String feedBeanProgramTitle;

        // 0x1c7 joins every input bit that a bean-derived value depends on: 0x1, 0x2, 0x4, 0x40,
        // 0x80 and 0x100. When none is set, all locals take placeholder values that the gated
        // blocks below never apply.
        if ((dirtyFlags & 0x1c7L) != 0) {

            if ((dirtyFlags & 0x102L) != 0) {
                boolean feedBeanShouldShowAollowBtn;
                if (feedBean != null) {
                    feedBeanImageUrl = feedBean.getImageUrl();
                    feedBeanContent = feedBean.getContent();
                    feedBeanCollectionTitle = feedBean.getCollectionTitle();
                    feedBeanProgramTitle = feedBean.getProgramTitle();
                    feedBeanShouldShowAollowBtn = feedBean.getShouldShowAollowBtn();
                }
                else {
                    feedBeanImageUrl = null;
                    feedBeanContent = null;
                    feedBeanCollectionTitle = null;
                    feedBeanProgramTitle = null;
                    feedBeanShouldShowAollowBtn = false;
                }
                // 0x400 records that the follow view is shown and 0x200 that it is hidden. These
                // branch bits live only in the local copy for this pass.
                if((dirtyFlags & 0x102L) != 0) {
                    if(feedBeanShouldShowAollowBtn) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read feedBean.shouldShowAollowBtn ? View.VISIBLE : View.GONE
                feedBeanShouldShowAollowBtnVisibility = ((feedBeanShouldShowAollowBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {
                feedBeanImageUrl = null;
                feedBeanContent = null;
                feedBeanShouldShowAollowBtnVisibility = 0;
                feedBeanCollectionTitle = null;
                feedBeanProgramTitle = null;
            }

            // Attention is re-read on a new bean, on a field-8 change or on a full rebind. A true
            // value selects the unfollow string and sets 0x1000; false selects the follow string
            // and sets 0x800.
            if ((dirtyFlags & 0x182L) != 0) {
                if (feedBean != null) {
                    // read feedBean.attention
                    feedBeanAttention = feedBean.isAttention();
                }
                else {
                    feedBeanAttention = false;
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(feedBeanAttention) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                feedBeanAttentionText = ((feedBeanAttention) ? (followView.getResources().getString(R.string.text_unfollow)) : (followView.getResources().getString(R.string.text_follow)));
            }
            else {
                feedBeanAttentionText = null;
                feedBeanAttention = false;
            }

            // The self check also reruns on a user LiveData change (0x1). For a self entry, 0x4000
            // and 0x10000 request the live name and avatar; otherwise 0x2000 and 0x8000 request
            // the bean's own. For example, a bean whose user id isSelf accepts adds 0x14000, so
            // the block below reads UserData.
            if ((dirtyFlags & 0x103L) != 0) {
                String feedBeanUserId = feedBean != null ? feedBean.getUserId() : null;
                // read UserInfo.isSelf(feedBean.userId)
                feedBeanUserIsSelf = UserInfo.INSTANCE.isSelf(feedBeanUserId);
                if((dirtyFlags & 0x103L) != 0) {
                    if(feedBeanUserIsSelf) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            else {
                feedBeanUserIsSelf = false;
            }

            // Mask 0x146 includes recommendInfo (0x40) because the play button binding takes
            // playerData and recommendInfo together. Registering playerData under local field 2
            // makes its changes set 0x4 through onChangePlayerData.
            if ((dirtyFlags & 0x146L) != 0) {
                if (feedBean != null) {
                    // read feedBean.playerData
                    playerData = feedBean.getPlayerData();
                }
                else {
                    playerData = null;
                }
                updateRegistration(2, playerData);
            }
            else {
                playerData = null;
            }
        }
        else {
            feedBeanUserIsSelf = false;
            playerData = null;
            feedBeanShouldShowAollowBtnVisibility = 0;
            feedBeanContent = null;
            feedBeanAttentionText = null;
            feedBeanCollectionTitle = null;
            feedBeanProgramTitle = null;
            feedBeanAttention = false;
            feedBeanImageUrl = null;
        }

        // The signed-in user's own items show the live profile name and avatar
        String userDataUserName;
        String userDataUserAvatar;
        // The LiveData is registered under local field 0 only on this self path; after that, its
        // updates set 0x1 and rerun the self check and the choice of name and avatar. If the
        // LiveData or its value is null, both strings stay null.
        if ((dirtyFlags & 0x14000L) != 0) {
            LiveData userLD = UserInfo.INSTANCE.getUserLD();
            updateLiveDataRegistration(0, userLD);
            UserData userData;
            if (userLD != null) {
                userData = (UserData) userLD.getValue();
            }
            else {
                userData = null;
            }
            userDataUserName = (dirtyFlags & 0x4000L) != 0 && userData != null ? userData.getUserName() : null;
            userDataUserAvatar = (dirtyFlags & 0x10000L) != 0 && userData != null ? userData.getUserAvatar() : null;
        }
        else {
            userDataUserAvatar = null;
            userDataUserName = null;
        }
        // These bits are set only when the user is not self, so for a self entry the bean's name
        // and avatar are never read.
        String feedBeanFeedBeanUserName = (dirtyFlags & 0x2000L) != 0 && feedBean != null ? feedBean.getUserName() : null;
        String feedBeanFeedBeanUserAvatar = (dirtyFlags & 0x8000L) != 0 && feedBean != null ? feedBean.getUserAvatar() : null;
        String feedBeanUserName;
        String feedBeanUserAvatar;
        if ((dirtyFlags & 0x103L) != 0) {
            feedBeanUserName = feedBeanUserIsSelf ? userDataUserName : feedBeanFeedBeanUserName;
            feedBeanUserAvatar = feedBeanUserIsSelf ? userDataUserAvatar : feedBeanFeedBeanUserAvatar;
        }
        else {
            feedBeanUserName = null;
            feedBeanUserAvatar = null;
        }

        if ((dirtyFlags & 0x103L) != 0) {

            ViewBindingAdaptersKt.setUrlImage(this.avatarView, feedBeanUserAvatar, null, null, null, null, null, Boolean.TRUE, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.userNameView, feedBeanUserName);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            ViewBindingAdaptersKt.setUrlImage(this.coverView, feedBeanImageUrl, null, 4.0F, null, 4.0F, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.programNameView, feedBeanProgramTitle);
            this.followView.setVisibility(feedBeanShouldShowAollowBtnVisibility);
            TextViewBindingAdapter.setText(this.albumNameView, feedBeanCollectionTitle);
            TextViewBindingAdapter.setText(this.recommendTextView, feedBeanContent);
        }
        // The root's trace binding depends only on userInfo, a TraceEvent2 that has nothing to do
        // with the UserInfo.INSTANCE used above.
        if ((dirtyFlags & 0x120L) != 0) {

            TraceBinderKt.bindTrace(this.layoutRoot, userInfo, Boolean.FALSE, null);
        }
        if ((dirtyFlags & 0x146L) != 0) {

            PlayerClickBindings.setPlayerData(this.playButton, playerData, recommendInfo);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            TraceBinderKt.bindTrace(this.playButton, albumInfo, null, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.followView, feedBeanAttentionText);
            ViewBindingAdaptersKt.setSelectedBinding(this.followView, feedBeanAttention, null, null, null, null, null, null, null);
        }
        // This runs only when 0x100 is set, so the listener is attached on the constructor's first
        // pass and on later invalidateAll calls, not on every data change.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewAdaptersKt.setNullableOnClick(this.followView, this.mCallback1, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // programInfo
        UserActionListener programInfo = this.programInfo;
        // programInfo != null
        boolean programInfoJavaLangObjectNull = false;
        // feedBean
        MainFeedSubBean feedBean = this.feedBean;



        // The fields are copied to locals first. When programInfo is null the click is ignored,
        // while a null feedBean is still passed through. sourceId and the view are not examined,
        // since this binding creates only the listener with id 1.
        programInfoJavaLangObjectNull = (programInfo) != (null);
        if (programInfoJavaLangObjectNull) {




            programInfo.onFeedSubClick(feedBean);
        }
    }
}
