/*
 * Binds a list item layout to a push-with-program bean, filling in the cover, titles, content,
 * relative time, author avatar and name, a play button and two trace events. Setters and observed
 * objects set dirty bits, and executeBindings snapshots them, reads only what changed and writes
 * the matching views. If the push's podcast id belongs to the signed-in user, the avatar and name
 * come from the shared user LiveData; otherwise they come from the push bean. That choice is
 * carried by extra bits that exist only in the local copy of the flags during one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.analytics.UmEventBean;
import app.util.ViewBindingAdaptersKt;
import app.exposure.view.TraceEvent2;
import app.trace.viewmodel.TraceBinderKt;
import app.common.adapter.TimeFormatter;
import app.player.settings.PlayerClickBindings;

import fm.qingting.base.database.UserData;
import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.PushBeanWithProgram;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.PlayButton;

public class PlayerProgramBinding extends ItemRecommendUserPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Stored bits are 0x1 user LiveData, 0x2 player data, 0x4 collapseTrace, 0x8 pushBean, 0x10
     * expandTrace, 0x20 recommendUserViewModel and 0x40 full invalidation. Bits 0x80 to 0x400 are
     * never stored here; they are added only to the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        // Slots 9 and 10 hold views found only by id. Slots 1 to 8 are tagged views set by
        // expressions, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_expand_all, 9);
        sViewsWithIds.put(R.id.view_bg, 10);
    }

    public PlayerProgramBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlayerProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: 0 for the user LiveData and 1 for the player data.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (PlayButton) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[10]
            );
        // Lookup tags are cleared once each view is held in its field.
        this.ivAvatar.setTag(null);
        this.ivCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playBtn.setTag(null);
        this.tvAlbumName.setTag(null);
        this.tvContent.setTag(null);
        this.tvProgramName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings except 0x500 includes 0x40. A full invalidation
                // still reaches the identity branch, which then adds 0x100 and 0x400 or 0x80 and
                // 0x200.
                mDirtyFlags = 0x40L;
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
        // Four variable ids map to the four setters, and any other id returns false.
        if (54 == variableId) {
            setCollapseTrace((TraceEvent2) variable);
        }
        else if (17 == variableId) {
            setPushBean((PushBeanWithProgram) variable);
        }
        else if (52 == variableId) {
            setExpandTrace((TraceEvent2) variable);
        }
        else if (62 == variableId) {
            setRecommendUserViewModel((UmEventBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 from either observed object sets that object's bit; other field ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUserLiveData((androidx.lifecycle.MutableLiveData<UserData>) object, fieldId);
            case 1 :
                return onChangePlayerData((PlayerProgramData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserLiveData(androidx.lifecycle.MutableLiveData<UserData> UserInfoINSTANCEUserLD, int fieldId) {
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
    private boolean onChangePlayerData(PlayerProgramData DataPlayerData, int fieldId) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so the whole pass works from one set of values.
        TraceEvent2 tracePlay = collapseTrace;
        PushBeanWithProgram pushBean = this.pushBean;
        TraceEvent2 traceExposure = expandTrace;
        UmEventBean umEventBean = recommendUserViewModel;
        java.lang.String pushBeanImageUrl = null;
        java.lang.String pushBeanProgramTitle = null;
        java.lang.String pushBeanContent = null;
        long pushBeanPublicTime = 0L;
        java.lang.String timeFormatterFormatTimeAgoPushBeanPublicTime = null;
        java.lang.String pushBeanCollectionTitle = null;
        java.lang.String pushBeanPodcastId = null;
        boolean isSelfPushBeanPodcastId = false;
        UserData userData = null;
        PlayerProgramData playerData = null;
        java.lang.String userDataUserAvatar = null;
        java.lang.String userDataUserName = null;
        java.lang.String pushBeanAvatar = null;
        java.lang.String pushBeanNickName = null;
        java.lang.String isSelfUserAvatarPushBeanAvatar = null;
        java.lang.String isSelfUserNamePushBeanNickName = null;

        // 0x6b is the union of the three read blocks below. A trace-only change (0x4 or 0x10)
        // skips all reads.
        if ((dirtyFlags & 0x6bL) != 0) {
            // Push text fields are not observed and are read only on full invalidation or a new
            // push bean. With a null bean the public time stays 0L and is still formatted.
            if ((dirtyFlags & 0x48L) != 0) {
                    if (pushBean != null) {
                        // read pushBean.imageUrl
                        pushBeanImageUrl = pushBean.getImage_url();
                        // read pushBean.programTitle
                        pushBeanProgramTitle = pushBean.getProgram_title();
                        // read pushBean.content
                        pushBeanContent = pushBean.getContent();
                        // read pushBean.publicTime
                        pushBeanPublicTime = pushBean.getPublic_time();
                        // read pushBean.collectionTitle
                        pushBeanCollectionTitle = pushBean.getCollection_title();
                    }


                    // read TimeFormatter.INSTANCE.formatTimeAgo(pushBean.publicTime)
                    timeFormatterFormatTimeAgoPushBeanPublicTime = TimeFormatter.INSTANCE.formatTimeAgo(pushBeanPublicTime);
            }
            // Author identity is recomputed when the push bean or the user LiveData changes.
            // Example: a user LiveData change sets 0x1, and 0x1 & 0x49 is non-zero, so the podcast
            // id is checked with UserInfo.isSelf again and the branch bits are chosen anew.
            if ((dirtyFlags & 0x49L) != 0) {


                    if (pushBean != null) {
                        // read pushBean.podcastId
                        pushBeanPodcastId = pushBean.getPodcast_id();
                    }


                    isSelfPushBeanPodcastId = UserInfo.INSTANCE.isSelf(pushBeanPodcastId);
                if((dirtyFlags & 0x49L) != 0) {
                    // own pushes show the signed-in user's avatar and name (0x100/0x400),
                    // others the push's avatar and nick name (0x80/0x200)
                    if(isSelfPushBeanPodcastId) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Runs on 0x6a: full invalidation, a new recommendUserViewModel, a new push bean or a
            // player data change. Slot 1 then follows whichever PlayerProgramData the bean now
            // holds, or nothing if there is no bean.
            if ((dirtyFlags & 0x6aL) != 0) {


                    if (pushBean != null) {
                        // read pushBean.playerData
                        playerData = pushBean.getPlayerData();
                    }

                updateRegistration(1, playerData);
            }
        }

        // Runs only when the self branch set 0x100 or 0x400, so the user LiveData is read and
        // registered in slot 0 only for the user's own pushes. Example: isSelf true adds 0x500 and
        // the avatar and name come from userData; isSelf false adds 0x280 and this block is
        // skipped.
        if ((dirtyFlags & 0x500L) != 0) {
                LiveData<UserData> userLiveData = UserInfo.INSTANCE.getUserLD();
                updateLiveDataRegistration(0, userLiveData);

                if (userLiveData != null) {
                    userData = userLiveData.getValue();
                }
                if ((dirtyFlags & 0x100L) != 0 && userData != null) {
                    userDataUserAvatar = userData.getUserAvatar();
                }
                if ((dirtyFlags & 0x400L) != 0 && userData != null) {
                    userDataUserName = userData.getUserName();
                }
        }
        // For other users' pushes, the avatar and nick name come from the push bean under 0x80 and
        // 0x200.
        if ((dirtyFlags & 0x80L) != 0 && pushBean != null) {
            pushBeanAvatar = pushBean.getAvatar();
        }
        if ((dirtyFlags & 0x200L) != 0 && pushBean != null) {
            pushBeanNickName = pushBean.getNick_name();
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Picks the values of the chosen branch; those of the other branch stay null and are
            // not used.
            isSelfUserAvatarPushBeanAvatar = ((isSelfPushBeanPodcastId) ? (userDataUserAvatar) : (pushBeanAvatar));
            isSelfUserNamePushBeanNickName = ((isSelfPushBeanPodcastId) ? (userDataUserName) : (pushBeanNickName));
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The avatar and name are written together whenever identity was recomputed.
            ViewBindingAdaptersKt.setUrlImage(this.ivAvatar, isSelfUserAvatarPushBeanAvatar, null, null, null, null, null, true, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvUserName, isSelfUserNamePushBeanNickName);
        }
        // These views change only on full invalidation or a new push bean. setAutoEllipsisText
        // runs after tvContent's text is set, with tvExpandAll and the push bean.
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.ivCover, pushBeanImageUrl, null, 4.0f, null, 4.0f, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvAlbumName, pushBeanCollectionTitle);
            TextViewBindingAdapter.setText(this.tvContent, pushBeanContent);
            ViewBindingAdaptersKt.setAutoEllipsisText(this.tvContent, this.tvExpandAll, 3, pushBean);
            TextViewBindingAdapter.setText(this.tvProgramName, pushBeanProgramTitle);
            TextViewBindingAdapter.setText(this.tvTime, timeFormatterFormatTimeAgoPushBeanPublicTime);
        }
        // rootLayout carries expandTrace and is bound again when it changes or on full
        // invalidation. The 0x44 block binds collapseTrace on the play button in the same way.
        if ((dirtyFlags & 0x50L) != 0) {
            TraceBinderKt.bindTrace(this.rootLayout, traceExposure, false, null);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // The play button is rebound with the player data and UmEventBean when either of them
            // or the push bean changes.
            PlayerClickBindings.setPlayerData(this.playBtn, playerData, umEventBean);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TraceBinderKt.bindTrace(this.playBtn, tracePlay, null, null);
        }
    }

    /**
     * Sets only pushBean's own bit. Registration of its player data happens in executeBindings,
     * not here.
     */
    public void setPushBean(@Nullable PushBeanWithProgram Data) {
        this.pushBean = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Each setter stores its value, sets its bit, notifies its variable id and schedules a rebind.
     * The bit decides which views are touched; for example, collapseTrace's 0x4 only reaches the
     * 0x44 block.
     */
    public void setCollapseTrace(@Nullable TraceEvent2 TracePlay) {
        this.collapseTrace = TracePlay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setExpandTrace(@Nullable TraceEvent2 TraceExposure) {
        this.expandTrace = TraceExposure;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setRecommendUserViewModel(@Nullable UmEventBean UmEventBeanPlay) {
        this.recommendUserViewModel = UmEventBeanPlay;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
}
