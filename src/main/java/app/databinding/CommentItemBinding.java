/*
 * Binds one comment row: avatar, user name with an optional tag drawable, posted-time text, the
 * body with its expand control, and the like count with its selected state. Setters and change
 * callbacks OR bits into mDirtyFlags and call requestRebind. executeBindings then takes the bits,
 * clears them and reruns only the view updates whose mask they hit. When UserInfo says the
 * comment's user_id is the signed-in user, name and avatar come from the UserInfo user LiveData
 * (observed in slot 0) instead of the comment (observed in slot 1). Taps on tvLikeCount go through
 * one ClickListener to the comment click listener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.adapters.TextViewAdaptersKt;
import app.binding.adapters.ViewAdaptersKt;
import app.util.ViewBindingAdaptersKt;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;
import app.core.FeedClickListener;
import app.core.main.generated.callback.ClickListener;
import app.common.adapter.TimeFormatter;
import fm.qingting.base.database.UserData;
import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.CommentBean;

public class CommentItemBinding extends ItemCommentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        // Views listed here have ids but no binding expressions. Each number is that view's index
        // in the array mapBindings fills, and the constructor passes these views to the parent
        // class without clearing their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_more_action, 6);
        sViewsWithIds.put(R.id.tv_expand_all, 7);
        sViewsWithIds.put(R.id.container_sub_list_parent, 8);
        sViewsWithIds.put(R.id.container_sub_list, 9);
        sViewsWithIds.put(R.id.tv_to_comment_detail, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit map: 0x1 user LiveData, 0x2 comment, 0x4 user listener, 0x8 click listener, 0x10 and
     * 0x20 comment fields 36 and 2, 0x40 full rebind. Bits 0x80 to 0x4000 are added only to the
     * local copy inside executeBindings, to choose between the two outcomes of isSelf, islander
     * and a zero praise_num.
     */
    private long mDirtyFlags = -1;

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 11 views. Index 0 is the root, the
        // indexes whose tags the constructor clears hold the bound views, and indexes 6 to 10 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots: slot 0 for the user LiveData, slot 1
        // for the comment.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to locate bound views while mapping are cleared, so they do not stay on
        // the views after construction.
        this.ivAvatar.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvTime.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; this one instance is the
        // only click callback the binding creates.
        mCallback2 = new ClickListener(this, 1);
        // Leaves only bit 0x40 set, and every step in executeBindings tests a mask that contains
        // it, so the first pass binds every view.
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
                // This assigns rather than ORs, so pending bits are dropped; 0x40 alone already
                // selects every binding step.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration.
        // Returning true tells the base class a rebind is needed; false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<UserData>) object, fieldId);
            case 1 :
                return onChangeComment((CommentBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<UserData> UserInfoINSTANCEUserLD, int fieldId) {
        // fieldId 0 is a whole-object change; bit 0x1 reruns the isSelf check and, through it, the
        // name and avatar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change (0) marks 0x2 and reruns every comment-driven view. Field 36 marks
     * 0x10, which reaches only the like-count text (mask 0x52). Field 2 marks 0x20, which reaches
     * only the selected state (mask 0x62). Any other field id returns false.
     */
    private boolean onChangeComment(CommentBean Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 51 sets the user listener, 17 the comment and 5 the click listener; any
        // other id returns false so the caller knows the layout has no such variable.
        if (51 == variableId) {
            setCommentUserListener((TraceEvent2) variable);
        }
        else if (17 == variableId) {
            setComment((CommentBean) variable);
        }
        else if (5 == variableId) {
            setCommentClickListener((FeedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentUserListener(@Nullable TraceEvent2 TraceClickLike) {
        this.mCommentUserListener = TraceClickLike;
        synchronized(this) {
            // Bit 0x4 reruns only the bindTrace step on tvLikeCount.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable CommentBean Data) {
        // Points slot 1 at the new comment before storing it, so the new object's change
        // notifications reach onChangeComment.
        updateRegistration(1, Data);
        this.mComment = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCommentClickListener(@Nullable FeedClickListener Action) {
        this.mCommentClickListener = Action;
        synchronized(this) {
            // No step in executeBindings tests 0x8. The click callback reads mCommentClickListener
            // at tap time, so a new listener takes effect without rebinding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass; its change is not swallowed by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TraceEvent2 commentUserListener = this.mCommentUserListener;
        CommentBean comment = this.mComment;
        boolean isSelf;
        Drawable podcasterTagDrawable;
        String publicTimeText;
        int commentPraise_num;
        boolean praiseNumIsZero;
        boolean commentIs_love;

        // 0x73 is the union of every input a comment-derived value uses. With none of them set,
        // all derived locals fall back to the defaults in the else branch.
        if ((dirtyFlags & 0x73L) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                // read UserInfo.INSTANCE.isSelf(comment.user_id)
                String commentUser_id = comment != null ? comment.getUser_id() : null;
                isSelf = UserInfo.INSTANCE.isSelf(commentUser_id);
                if((dirtyFlags & 0x43L) != 0) {
                    // Each isSelf evaluation adds exactly one pair of selection bits. Example: a
                    // comment by the signed-in user adds 0x100 and 0x400 (0x500), so the LiveData
                    // step below runs and the comment's own name and avatar are not read.
                    // Otherwise 0x80 and 0x200 are added.
                    if(isSelf) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                isSelf = false;
            }
            // 0x42 means the comment was replaced or everything is rebinding. A null comment gives
            // islander false and passes a null time to formatTimeAgo.
            if ((dirtyFlags & 0x42L) != 0) {
                boolean commentIslander;
                Long commentPublic_time;
                if (comment != null) {
                    // read comment.islander
                    commentIslander = comment.getIslander();
                    // read comment.public_time
                    commentPublic_time = comment.getPublic_time();
                }
                else {
                    commentPublic_time = null;
                    commentIslander = false;
                }
                if((dirtyFlags & 0x42L) != 0) {
                    if(commentIslander) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // The drawable is loaded only when islander is true; null clears the end drawable
                // on tvUserName.
                podcasterTagDrawable = commentIslander ? AppCompatResources.getDrawable(this.tvUserName.getContext(), R.drawable.ic_tag_podcaster_small) : null;
                publicTimeText = TimeFormatter.INSTANCE.formatTimeAgo(commentPublic_time);
            }
            else {
                podcasterTagDrawable = null;
                publicTimeText = null;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (comment != null) {
                    // read comment.praise_num
                    commentPraise_num = comment.getPraise_num();
                }
                else {
                    commentPraise_num = 0;
                }
                // Example: praise_num 12 adds 0x2000, so praiseText becomes "12" below. praise_num
                // 0 adds 0x4000 and leaves praiseText null until the blank substitution.
                praiseNumIsZero = commentPraise_num == 0;
                if((dirtyFlags & 0x52L) != 0) {
                    if(praiseNumIsZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            else {
                commentPraise_num = 0;
                praiseNumIsZero = false;
            }
            // A null comment counts as not loved, so the like view is set unselected.
            if ((dirtyFlags & 0x62L) != 0 && comment != null) {
                // read comment.is_love
                commentIs_love = comment.is_love();
            }
            else {
                commentIs_love = false;
            }
        }
        else {
            isSelf = false;
            podcasterTagDrawable = null;
            publicTimeText = null;
            commentPraise_num = 0;
            praiseNumIsZero = false;
            commentIs_love = false;
        }
        String userInfoUserLDValueUserName = null;
        String userInfoUserLDValueUserAvatar = null;
        // Runs only when isSelf chose LiveData values (0x100 or 0x400). The user LiveData is
        // therefore registered in slot 0 only on passes for the signed-in user's own comment, and
        // its later changes arrive through onChangeUserInfo.
        if ((dirtyFlags & 0x500L) != 0) {
            // read UserInfo.INSTANCE.getUserLD()
            LiveData userInfoUserLD = UserInfo.INSTANCE.getUserLD();
            updateLiveDataRegistration(0, userInfoUserLD);
            UserData userInfoUserLDValue = null;
            if (userInfoUserLD != null) {
                // A LiveData that holds no value yet leaves name and avatar null, which clears
                // both views.
                userInfoUserLDValue = (UserData) userInfoUserLD.getValue();
            }
            if ((dirtyFlags & 0x100L) != 0 && userInfoUserLDValue != null) {
                userInfoUserLDValueUserName = userInfoUserLDValue.getUserName();
            }
            if ((dirtyFlags & 0x400L) != 0 && userInfoUserLDValue != null) {
                userInfoUserLDValueUserAvatar = userInfoUserLDValue.getUserAvatar();
            }
        }
        // String.valueOf runs only for a non-zero count.
        String praiseText = (dirtyFlags & 0x2000L) != 0 ? String.valueOf(commentPraise_num) : null;
        String commentUser_name = (dirtyFlags & 0x80L) != 0 && comment != null ? comment.getUser_name() : null;
        String commentUser_avatar = (dirtyFlags & 0x200L) != 0 && comment != null ? comment.getUser_avatar() : null;
        String avatarUrl;
        String userNameText;
        if ((dirtyFlags & 0x43L) != 0) {
            // the signed-in user's own comment shows the current profile data
            avatarUrl = isSelf ? userInfoUserLDValueUserAvatar : commentUser_avatar;
            userNameText = isSelf ? userInfoUserLDValueUserName : commentUser_name;
        }
        else {
            avatarUrl = null;
            userNameText = null;
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // no likes yet: blank label instead of "0"
            if (praiseNumIsZero) {
                praiseText = " ";
            }
        }
        else {
            // Outside mask 0x52, praiseText is null and the like-count text step below is skipped
            // anyway.
            praiseText = null;
        }

        if ((dirtyFlags & 0x43L) != 0) {
            // Avatar and name are written together whenever ownership or the user data may have
            // changed.
            ViewBindingAdaptersKt.setUrlImage(this.ivAvatar, avatarUrl, null, null, null, null, null, true, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvUserName, userNameText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // setAutoEllipsisText receives the content view, tvExpandAll, the limit 4 and the
            // whole comment.
            ViewBindingAdaptersKt.setAutoEllipsisText(this.tvContent, this.tvExpandAll, 4, comment);
            TextViewBindingAdapter.setText(this.tvTime, publicTimeText);
            TextViewAdaptersKt.setDrawableEnd(this.tvUserName, podcasterTagDrawable);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.tvLikeCount, praiseText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdaptersKt.setSelectedBinding(this.tvLikeCount, commentIs_love, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TraceBinderKt.bindTrace(this.tvLikeCount, commentUserListener, null, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind, because mCallback2 is final and never replaced.
            ViewAdaptersKt.setNullableOnClick(this.tvLikeCount, mCallback2, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FeedClickListener commentClickListener = this.mCommentClickListener;
        boolean commentClickListenerJavaLangObjectNull = false;
        CommentBean comment = this.mComment;

        // A null listener makes the tap do nothing. sourceId is not checked because only one
        // ClickListener exists here.
        commentClickListenerJavaLangObjectNull = (commentClickListener) != (null);
        if (commentClickListenerJavaLangObjectNull) {
            commentClickListener.onCommentClick(comment);
        }
    }
}
