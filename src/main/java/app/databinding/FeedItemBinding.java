/*
 * Binds one feed card. A MainFeedSubBean fills the cover, the blurred backdrop, the titles, the
 * like state and the play controls. The author avatar and name come from the feed, or from the
 * global user live data when the post is the signed-in user's own. Setters and change callbacks
 * only OR bits into mDirtyFlags and request a rebind; executeBindings later takes the whole bit
 * set under the lock and refreshes just the views whose bits are set. Three sources are observed
 * by slot: 0 the user live data, 1 the feed, and 2 the feed's player data, which is re-registered
 * whenever the feed changes.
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
import androidx.lifecycle.MutableLiveData;

import app.util.ViewBindingAdaptersKt;
import app.binding.adapters.ViewAdaptersKt;
import app.core.FeedClickListener;
import app.player.settings.ImageBindingAdapter;
import app.player.settings.PlayPauseBindings;
import app.core.main.generated.callback.ClickListener;
import fm.qingting.base.R;
import fm.qingting.base.database.UserData;
import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.net.bean.MainFeedSubBean;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.ImageViewPlayPauseButton;

public class FeedItemBinding extends MainFeedItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by id rather than by binding tag; the numbers are the indices
        // where the constructor reads them from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(fm.qingting.islands.R.id.view_bg, 11);
        sViewsWithIds.put(fm.qingting.islands.R.id.bg_play, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;
    /**
     * Created with this binding as its ClickCallback and source id 1; executeBindings attaches it
     * to ivLike on a full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    public FeedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has thirteen slots: indices 0 to 9 are the tagged views, and 10 to 12 are the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }
    private FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (View) bindings[12]
                , (ImageViewAddToPlayList) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageViewPlayPauseButton) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (View) bindings[11]
                );
        // The tags were only needed to locate the views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.ivAddToPlayList.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivBlurCover.setTag(null);
        this.ivCover.setTag(null);
        this.ivLike.setTag(null);
        this.ivPlay.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAlbumName.setTag(null);
        this.tvProgramName.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means rebind everything, and it replaces the all-ones initial value of
                // mDirtyFlags. Every view mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 selects the feed and id 5 the click handler; any other id returns false and
        // changes nothing.
        if (17 == variableId) {
            setFeed((MainFeedSubBean) variable);
        }
        else if (5 == variableId) {
            setViewModel((FeedClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedClickListener Action) {
        // Only bit 0x8 is raised, and no view mask in executeBindings tests it, so the handler is
        // not bound to any view and is read at click time instead.
        this.viewModel = Action;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setFeed(@Nullable MainFeedSubBean Data) {
        // Registers the new feed in slot 1 so that its change notifications reach onFieldChange;
        // this replaces the previous feed's registration.
        updateRegistration(1, Data);
        this.feed = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change first by the slot the source was registered in, then by field id;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUserLd((MutableLiveData<UserData>) object, fieldId);
            case 1 :
                return onChangeData((MainFeedSubBean) object, fieldId);
            case 2 :
                return onChangePlayerData((PlayerProgramData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserLd(MutableLiveData<UserData> ld, int fieldId) {
        switch (fieldId) {
            // A value change of the user live data raises bit 0x1, which reaches the author views
            // through mask 0x23.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(MainFeedSubBean Data, int fieldId) {
        switch (fieldId) {
            // Field 0 marks the whole feed dirty with 0x2. Field 2 raises only 0x10, which falls
            // only in masks 0x37 and 0x32, so it refreshes just the like state.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlayerData(PlayerProgramData Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x4 reaches the play and add-to-playlist buttons through mask 0x26.
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the snapshot and clearing it under the lock means a change that arrives mid-bind
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainFeedSubBean feed = this.feed;
        String feedImageUrl;
        String feedCollectionTitle;
        String feedProgramTitle;
        boolean userInfoSelf;
        PlayerProgramData feedPlayerData;
        boolean isFeedIsLoveViewSelct;

        // 0x37 is the union of every bit that needs feed-derived values, so a pass with only 0x8
        // set, from setViewModel, skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x22L) != 0 && feed != null) {
                feedImageUrl = feed.getImageUrl();
                feedCollectionTitle = feed.getCollectionTitle();
                feedProgramTitle = feed.getProgramTitle();
            } else {
                feedImageUrl = null;
                feedCollectionTitle = null;
                feedProgramTitle = null;
            }
            // isSelf decides where the author comes from. A match sets the local bits 0x80 and
            // 0x200, so the avatar and name are read from UserData; otherwise 0x40 and 0x100 read
            // them from the feed. These bits exist only within this pass and never enter
            // mDirtyFlags.
            if ((dirtyFlags & 0x23L) != 0) {
                String feedUserId = feed != null ? feed.getUserId() : null;
                userInfoSelf = UserInfo.INSTANCE.isSelf(feedUserId);
                if ((dirtyFlags & 0x23L) != 0) {
                    // own posts show the current user's avatar and name, others the feed's
                    if (userInfoSelf) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                userInfoSelf = false;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                // Re-registering slot 2 on each feed change moves observation to the new feed's
                // player data, or to null when the feed or its player data is missing.
                feedPlayerData = feed != null ? feed.getPlayerData() : null;
                updateRegistration(2, feedPlayerData);
            } else {
                feedPlayerData = null;
            }
            if ((dirtyFlags & 0x32L) != 0 && feed != null) {
                isFeedIsLoveViewSelct = feed.is_love();
            } else {
                isFeedIsLoveViewSelct = false;
            }
        } else {
            feedImageUrl = null;
            feedCollectionTitle = null;
            userInfoSelf = false;
            feedPlayerData = null;
            isFeedIsLoveViewSelct = false;
            feedProgramTitle = null;
        }
        String userName;
        String userAvatar;
        // 0x280 can only be set by the self branch, so the user live data is registered in slot 0
        // and read only for the user's own posts.
        if ((dirtyFlags & 0x280L) != 0) {
            LiveData<UserData> userLd = UserInfo.INSTANCE.getUserLD();
            updateLiveDataRegistration(0, userLd);

            UserData userData = userLd != null ? userLd.getValue() : null;
            userAvatar = (dirtyFlags & 0x80L) != 0 && userData != null ? userData.getUserAvatar() : null;
            userName = (dirtyFlags & 0x200L) != 0 && userData != null ? userData.getUserName() : null;
        } else {
            userName = null;
            userAvatar = null;
        }
        String feedUserName = (dirtyFlags & 0x100L) != 0 && feed != null ? feed.getUserName() : null;
        String feedUserAvatar = (dirtyFlags & 0x40L) != 0 && feed != null ? feed.getUserAvatar() : null;
        // For another user's post, the feed's avatar and name overwrite the nulls left by the
        // skipped UserData read. For the user's own post, the UserData values stand.
        if ((dirtyFlags & 0x23L) != 0) {
            if (!userInfoSelf) {
                userAvatar = feedUserAvatar;
            }
            if (!userInfoSelf) {
                userName = feedUserName;
            }
        } else {
            userName = null;
            userAvatar = null;
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ImageBindingAdapter.setPlayerData(this.ivAddToPlayList, feedPlayerData, null);
            PlayPauseBindings.setPlayerData(this.ivPlay, feedPlayerData);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The avatar and the name update together whenever the author source could change:
            // user data, feed, or full rebind.
            ViewBindingAdaptersKt.setUrlImage(this.ivAvatar, userAvatar, null, null, null, null, null, Boolean.TRUE, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvUserName, userName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs on a full rebind only: the blurred cover gets its oval outline from bgPlay, and
            // ivLike gets the shared click listener. Neither depends on a variable.
            ViewBindingAdaptersKt.setOvalOutline(this.ivBlurCover, this.bgPlay);
            ViewAdaptersKt.setNullableOnClick(this.ivLike, this.clickListener, false);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // One URL serves both the blurred backdrop and the sharp cover; only the options
            // passed differ.
            ViewBindingAdaptersKt.setUrlImage(this.ivBlurCover, feedImageUrl, null, null, null, null, null, null, null, 25.0F, null, Boolean.TRUE, null);
            ViewBindingAdaptersKt.setUrlImage(this.ivCover, feedImageUrl, null, 2.0F, null, 2.0F, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvAlbumName, feedCollectionTitle);
            TextViewBindingAdapter.setText(this.tvProgramName, feedProgramTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The like icon's selected state follows is_love; a null feed passes false.
            ViewBindingAdaptersKt.setSelectedBinding(this.ivLike, isFeedIsLoveViewSelct, null, null, null, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the handler and the feed at tap time, so the latest setters apply without a
        // rebind. A null handler ignores the tap, while a null feed is still passed on.
        FeedClickListener action = viewModel;
        MainFeedSubBean feed = this.feed;
        if (action != null) {
            action.onFeedClick(feed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
