/*
 * Fills a comment-notification row from a NotifyMsgBean: sender avatar and name, a podcaster tag,
 * program cover and title, the reply and the user's own comment, and a relative time. mDirtyFlags
 * uses 0x1 for the signed-in user's LiveData, 0x2 for a new message and 0x4 for a full invalidate.
 * executeBindings copies and clears these bits, then adds higher bits that record which branch
 * each condition took, so it reads only the fields that branch shows. When the sender is the
 * signed-in user, the name and avatar come from UserInfo's user LiveData instead of the message,
 * and that LiveData is watched in observable slot 0.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.adapters.TextViewAdaptersKt;
import app.common.adapter.TimeFormatter;
import app.util.ViewBindingAdaptersKt;
import fm.qingting.base.database.UserData;
import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.NotifyMsgBean;

public class CommentNotifyItemBinding extends NotifyReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and never written; the other slots up to 10 hold the
        // views that executeBindings writes.
        sViewsWithIds.put(R.id.tv_action, 8);
        sViewsWithIds.put(R.id.tv_to_reply, 9);
        sViewsWithIds.put(R.id.view_bg, 10);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mProgramTitleView;

    public CommentNotifyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommentNotifyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for UserInfo's user LiveData.
        super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[10]
        );
        // Only views that executeBindings writes have their mapping tags cleared.
        this.avatar.setTag(null);
        this.cover.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProgramTitleView = (TextView) bindings[7];
        this.mProgramTitleView.setTag(null);
        this.content.setTag(null);
        this.targetContent.setTag(null);
        this.time.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Sets 0x4, which lies inside masks 0x6 and 0x7, so the first pass writes every bound
        // view.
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 routes to setNotifyMsg; any other id returns false.
        if (17 == variableId) {
            setNotifyMsg((NotifyMsgBean) variable);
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
                return onChangeUserLD((androidx.lifecycle.MutableLiveData<UserData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserLD(androidx.lifecycle.MutableLiveData<UserData> userInfoINSTANCEUserLD, int fieldId) {
        // A user-data change sets 0x1, which reaches only the name and avatar path through mask
        // 0x7.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotifyMsgBean notifyMsg = this.mNotifyMsg;
        boolean replyStatusNormal;
        boolean myStatusNormal;
        Drawable tagPodcaster;
        String timeString;
        int contentVisibility;
        int targetContentVisibility;
        boolean self;
        String image_url;
        String programTitle;

        if ((dirtyFlags & 0x7L) != 0) {
            // Message fields are read only when the message changed or everything was invalidated;
            // on a user-data-only pass (0x1) they are skipped and their views are left as they
            // were, since contentFlags stays 0.
            long msgFlags = dirtyFlags & 0x6L;
            if (msgFlags != 0) {
                boolean islander;
                boolean myContentEmpty;
                boolean replyContentEmpty;
                Long publicTime;
                if (notifyMsg != null) {
                    image_url = notifyMsg.getImage_url();
                    islander = notifyMsg.getIslander();
                    publicTime = notifyMsg.getPublic_time();
                    replyStatusNormal = notifyMsg.isReplyStatusNormal();
                    myStatusNormal = notifyMsg.isMyStatusNormal();
                    myContentEmpty = notifyMsg.isMyContentEmpty();
                    programTitle = notifyMsg.getProgram_title();
                    replyContentEmpty = notifyMsg.isReplyContentEmpty();
                }
                else {
                    // With a null message all flags are false and all strings null. Both comment
                    // views then stay VISIBLE because the empty flags are false, and both show the
                    // deleted-comment text because the status flags are false too.
                    image_url = null;
                    islander = false;
                    publicTime = null;
                    replyStatusNormal = false;
                    myStatusNormal = false;
                    myContentEmpty = false;
                    programTitle = null;
                    replyContentEmpty = false;
                }
                if (msgFlags != 0) {
                    // Each pair of bits records one branch. For example, replyStatusNormal true
                    // sets 0x40, which later allows getReply_content to be read; false sets 0x20,
                    // and the text becomes the deleted-comment string instead. The bits go into
                    // the local copy only, never back into mDirtyFlags.
                    if(islander) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(replyStatusNormal) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(myStatusNormal) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(myContentEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(replyContentEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The podcaster drawable is loaded only for islanders; a null value clears the end
                // drawable on the name view.
                tagPodcaster = islander ? AppCompatResources.getDrawable(this.userName.getContext(), R.drawable.ic_tag_podcaster_small) : null;
                timeString = TimeFormatter.INSTANCE.formatTimeAgo(publicTime);
                // GONE removes an empty comment view from the layout. For example,
                // replyContentEmpty true hides content whatever text it holds.
                contentVisibility = replyContentEmpty ? View.GONE : View.VISIBLE;
                targetContentVisibility = myContentEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                image_url = null;
                tagPodcaster = null;
                timeString = null;
                // These defaults are never applied, because the message views are written only
                // when contentFlags is nonzero.
                contentVisibility = 0;
                targetContentVisibility = 0;
                replyStatusNormal = false;
                myStatusNormal = false;
                programTitle = null;
            }
            // The self check runs on every pass that touches 0x7, including a user-data-only pass,
            // so the row can switch between sender and signed-in user without a new message.
            String userId = (notifyMsg != null) ? notifyMsg.getUser_id() : null;
            self = UserInfo.INSTANCE.isSelf(userId);
            // 0x10/0x100 select the signed-in user's name and avatar, 0x8/0x80 the sender's
            if((dirtyFlags & 0x7L) != 0) {
                if(self) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            programTitle = null;
            tagPodcaster = null;
            self = false;
            timeString = null;
            contentVisibility = 0;
            targetContentVisibility = 0;
            replyStatusNormal = false;
            myStatusNormal = false;
            image_url = null;
        }
        String selfUserName;
        String selfUserAvatar;
        // 0x10 and 0x100 are set only on the self branch, so the user LiveData is read and
        // registered in slot 0 only when the sender is the signed-in user.
        if ((dirtyFlags & 0x110L) != 0) {
            LiveData userLD = UserInfo.INSTANCE.getUserLD();
            updateLiveDataRegistration(0, userLD);
            UserData userData;
            if (userLD != null) {
                userData = (UserData) userLD.getValue();
            }
            else {
                userData = null;
            }
            selfUserName = (dirtyFlags & 0x10L) != 0 && userData != null ? userData.getUserName() : null;
            selfUserAvatar = (dirtyFlags & 0x100L) != 0 && userData != null ? userData.getUserAvatar() : null;
        }
        else {
            selfUserAvatar = null;
            selfUserName = null;
        }
        // Each string is read only when its branch bit is set, so the content of a reply that is
        // not in normal status is never fetched.
        String myContent = (dirtyFlags & 0x1000L) != 0 && notifyMsg != null ? notifyMsg.getMy_content() : null;
        String user_name = (dirtyFlags & 0x8L) != 0 && notifyMsg != null ? notifyMsg.getUser_name() : null;
        String replyContent = (dirtyFlags & 0x40L) != 0 && notifyMsg != null ? notifyMsg.getReply_content() : null;
        String user_avatar = (dirtyFlags & 0x80L) != 0 && notifyMsg != null ? notifyMsg.getUser_avatar() : null;
        long userFlags = dirtyFlags & 0x7L;
        String shownUserName;
        String shownUserAvatar;
        if (userFlags != 0) {
            // If self is true but the LiveData holds no UserData yet, the name and avatar both
            // stay null.
            shownUserName = self ? selfUserName : user_name;
            shownUserAvatar = self ? selfUserAvatar : user_avatar;
        }
        else {
            shownUserName = null;
            shownUserAvatar = null;
        }
        long contentFlags = dirtyFlags & 0x6L;
        String replyText;
        String myText;
        if (contentFlags != 0) {
            // A status that is not normal replaces the stored content with a string resource taken
            // from each view's own resources.
            replyText = !replyStatusNormal ? this.content.getResources().getString(R.string.text_comment_had_deleted) : replyContent;
            myText = !myStatusNormal ? this.targetContent.getResources().getString(R.string.text_comment_had_deleted) : myContent;
        }
        else {
            replyText = null;
            myText = null;
        }
        if (userFlags != 0) {
            // Name and avatar are rewritten on any pass that reaches 0x7, while the block below
            // runs only on message or full passes (0x6).
            ViewBindingAdaptersKt.setUrlImage(this.avatar, shownUserAvatar, null, null, null, null, null, Boolean.TRUE, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.userName, shownUserName);
        }
        if (contentFlags != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.cover, image_url, null, null, null, null, null, null, null, 4.0F, null, null, null);
            TextViewBindingAdapter.setText(this.mProgramTitleView, programTitle);
            TextViewBindingAdapter.setText(this.content, replyText);
            this.content.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.targetContent, myText);
            this.targetContent.setVisibility(targetContentVisibility);
            TextViewBindingAdapter.setText(this.time, timeString);
            // The podcaster tag sits on the user name view but is rewritten only with the message
            // fields, not on a user-data-only pass.
            TextViewAdaptersKt.setDrawableEnd(this.userName, tagPodcaster);
        }
    }

    @Override
    public void setNotifyMsg(@Nullable NotifyMsgBean data) {
        this.mNotifyMsg = data;
        synchronized(this) {
            // Bit 0x2 reaches every message-driven view through masks 0x6 and 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

}
