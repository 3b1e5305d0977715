/*
 * Binds the user profile page. A view model and a presenter arrive through setVariable or the
 * setters, and executeBindings fills names, avatars, counts, follow buttons, visibilities and
 * exposure traces. It draws these from the view model's user detail and page response LiveData and
 * from the signed-in user's LiveData. Each source owns bits in mDirtyFlags; change handlers and
 * setters set those bits and request a rebind, and executeBindings snapshots them and recomputes
 * only the values whose masks overlap. Two click listeners feed _internalCallbackOnClick, which
 * forwards follow clicks to the view model's follow helper with the current page response.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.util.ViewBindingAdaptersKt;
import app.analytics.UmEventBean;
import app.core.UserFollowAction;
import app.core.main.generated.callback.ClickListener;
import app.common.adapter.TimeFormatter;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;

import fm.qingting.base.database.UserData;
import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.R;
import fm.qingting.islands.mine.UserPageViewModel;
import fm.qingting.islands.mini.MiniPlayer;
import fm.qingting.islands.net.bean.UserDetail;
import fm.qingting.islands.net.bean.UserPageResponse;

public class UserPageBinding extends ActivityUserPageBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 16 to 33 hold views reached only by id. Slots 1 to 15 are the tagged views that
        // executeBindings writes to, and slot 0 is the root.
        sViewsWithIds.put(R.id.space_status_bar_line, 16);
        sViewsWithIds.put(R.id.appbar, 17);
        sViewsWithIds.put(R.id.collapsing_tool_bar, 18);
        sViewsWithIds.put(R.id.space_avatar_center_horizontal, 19);
        sViewsWithIds.put(R.id.space_follow, 20);
        sViewsWithIds.put(R.id.space_fans, 21);
        sViewsWithIds.put(R.id.space_subscribe, 22);
        sViewsWithIds.put(R.id.space_duration, 23);
        sViewsWithIds.put(R.id.tv_follow_title, 24);
        sViewsWithIds.put(R.id.tv_fans_title, 25);
        sViewsWithIds.put(R.id.tv_subscribe_title, 26);
        sViewsWithIds.put(R.id.tv_duration_title, 27);
        sViewsWithIds.put(R.id.indicator, 28);
        sViewsWithIds.put(R.id.vp, 29);
        sViewsWithIds.put(R.id.view_bg_nav, 30);
        sViewsWithIds.put(R.id.space_nav_bar, 31);
        sViewsWithIds.put(R.id.iv_back_white, 32);
        sViewsWithIds.put(R.id.iv_back_black, 33);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Attached to followText in executeBindings; its source id 1 selects the matching case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to followNavText; source id 2 routes it to onUserPageFollowClickSimple.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits 0x1 to 0x200 mark changed sources (see the onChange handlers and setters), 0x40 and
     * 0x80 mark new variables, and 0x400 marks a full invalidation. The initial -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public UserPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots hold the root, the 15 tagged views and the 18 ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private UserPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local field ids that onFieldChange handles, one per registration slot
        // used in executeBindings.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[17]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[28]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[1]
                , (fm.qingting.islands.mini.MiniPlayer) bindings[15]
                , (android.widget.Space) bindings[19]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[22]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[30]
                , (androidx.viewpager.widget.ViewPager) bindings[29]
        );
        // Tags that mapBindings read are cleared, so the bound views carry no layout tag
        // afterwards.
        this.ivAvatar.setTag(null);
        this.avatarNavImage.setTag(null);
        this.blurCoverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.miniPlayer.setTag(null);
        this.durationText.setTag(null);
        this.fansCountText.setTag(null);
        this.followText.setTag(null);
        this.followCountText.setTag(null);
        this.followNavText.setTag(null);
        this.newFansCountText.setTag(null);
        this.signatureText.setTag(null);
        this.subscribeCountText.setTag(null);
        this.editUserInfoText.setTag(null);
        this.userNameText.setTag(null);
        this.userNameNavText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets 0x400, the only bit that lets executeBindings attach the two listeners just created
        // and set the mini player's page source.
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
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies the fields into locals once, so a setter on another thread cannot swap
        // them between the null checks and the call. A null view model, follow helper or page
        // response LiveData makes the click do nothing. The LiveData's value itself may be null
        // and is passed on unchanged.
        switch (sourceId) {
            case 2:
            {
                // localize variables for thread safety
                UserPageViewModel vm = mViewModel;
                if (vm != null) {
                    UserFollowAction vmFollowHelper = vm.getFollowHelper();
                    if (vmFollowHelper != null) {
                        LiveData vmPageResponse = vm.getPageResponse();
                        if (vmPageResponse != null) {
                            vmFollowHelper.onUserPageFollowClickSimple((UserPageResponse) vmPageResponse.getValue());
                        }
                    }
                }
                break;
            }
            case 1:
            {
                // localize variables for thread safety
                UserPageViewModel vm = mViewModel;
                UmEventBean presenter = mPresenter;
                if (vm != null) {
                    UserFollowAction vmFollowHelper = vm.getFollowHelper();
                    if (vmFollowHelper != null) {
                        LiveData vmPageResponse = vm.getPageResponse();
                        if (vmPageResponse != null) {
                            // The presenter is read only here, at click time, and may be null.
                            vmFollowHelper.onUserPageClick((UserPageResponse) vmPageResponse.getValue(), presenter);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x400 is part of every mask that gates a view update in executeBindings, so
                    // the next pass recomputes and applies everything, including the listener
                    // block that only this bit reaches.
                    mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these two return false, so the caller learns the variable was not taken.
        if (69 == variableId) {
            setViewModel((UserPageViewModel) variable);
        }
        else if (61 == variableId) {
            setPresenter((UmEventBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserPageViewModel ViewModel) {
        // 0x40 is in every recompute mask, so a new view model refreshes all derived values on the
        // next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable UmEventBean Presenter) {
        // 0x80 is in no mask in executeBindings, so a presenter change alone rewrites no view; the
        // presenter matters only when followText is clicked.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 the signed-in user LiveData, 1 the response's user detail, 2 the view
        // model's user detail, 3 its LiveData, 4 the page response, 5 its LiveData. Each handler
        // sets that source's bit and returns true only for the field ids it tracks.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<fm.qingting.base.database.UserData>) object, fieldId);
            case 1 :
                return onChangeUserDetailFields((fm.qingting.islands.net.bean.UserDetail) object, fieldId);
            case 2 :
                return onChangeUserDetail((fm.qingting.islands.net.bean.UserDetail) object, fieldId);
            case 3 :
                return onChangeUserDetailLiveData((LiveData<fm.qingting.islands.net.bean.UserDetail>) object, fieldId);
            case 4 :
                return onChangeResponse((fm.qingting.islands.net.bean.UserPageResponse) object, fieldId);
            case 5 :
                return onChangeResponseLiveData((androidx.lifecycle.MutableLiveData<fm.qingting.islands.net.bean.UserPageResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<fm.qingting.base.database.UserData> UserInfoUserLD, int fieldId) {
        // Field id 0 reports a change to the whole object; any other field id is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDetailFields(fm.qingting.islands.net.bean.UserDetail vmUserDetailLiveDataFValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // Field id 8 gets its own bit 0x100, which only the 0x572 mask contains, so it
            // refreshes the follow state and buttons without touching counts or names.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDetail(fm.qingting.islands.net.bean.UserDetail vmUserDetailLiveDataFValue1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDetailLiveData(LiveData<fm.qingting.islands.net.bean.UserDetail> vmUserDetailLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResponse(fm.qingting.islands.net.bean.UserPageResponse vmPageResponseValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // Field id 19 gets bit 0x200, which only the 0x670 fans mask adds to the response
            // masks. For example, with just 0x200 dirty the response is reread, counts and follow
            // texts stay null and unapplied, and fansNumText alone reaches fansCountText.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResponseLiveData(androidx.lifecycle.MutableLiveData<fm.qingting.islands.net.bean.UserPageResponse> vmPageResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once; every getter below goes through this local and falls back
        // to null, false or 0 when it is null.
        UserPageViewModel vm = mViewModel;
        TraceEvent2 vmPageExposure;
        TraceEvent2 vmFollowExposure;
        UserDetail vmUserDetail;
        boolean isSelf;
        String showSign;
        Object avatar;
        Drawable podcasterTag;
        String attentionNumText;
        String listenNumText;
        String fansNumText;
        String followNavButtonText;
        String newFansText;
        String followButtonText;
        int followVisibility;
        boolean attention;
        int editVisibility;
        boolean isMyHomepage;
        String subscribeNumText;
        int newFansVisibility;

        // 0x77f is every source bit except 0x80, so a presenter-only change skips all computation
        // and leaves each local at its default.
        if ((dirtyFlags & 0x77fL) != 0L) {
            // The exposure events come only from the view model, so they are read on a full
            // invalidation or a new view model.
            if ((dirtyFlags & 0x440L) != 0L && vm != null) {
                vmPageExposure = vm.getPageExposure();
                vmFollowExposure = vm.getFollowExposure();
            } else {
                vmPageExposure = null;
                vmFollowExposure = null;
            }
            // 0x572 covers the view model, the page response, its LiveData and the response's user
            // detail. isMyHomepage is needed under 0x440 for the edit and follow visibility, and
            // later for the nav follow button.
            long homepageFlags = dirtyFlags & 0x572L;
            if (homepageFlags != 0L) {
                if (vm != null) {
                    isMyHomepage = vm.isMyHomepage();
                } else {
                    isMyHomepage = false;
                }
                if (homepageFlags != 0L) {
                    // Branch bits are set only on this local copy and are never stored back into
                    // mDirtyFlags.
                    dirtyFlags |= isMyHomepage ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x440L) != 0L) {
                    if (isMyHomepage) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x440L) != 0L) {
                    // own page shows the edit button instead of the follow button
                    editVisibility = isMyHomepage ? View.VISIBLE : View.GONE;
                    followVisibility = isMyHomepage ? View.GONE : View.VISIBLE;
                } else {
                    editVisibility = 0;
                    followVisibility = 0;
                }
            } else {
                isMyHomepage = false;
                editVisibility = 0;
                followVisibility = 0;
            }
            // 0x44d adds the signed-in user bit 0x1 to the user detail bits, because the shown
            // name and avatar depend on whether the detail belongs to the signed-in account.
            long userDetailFlags = dirtyFlags & 0x44dL;
            if (userDetailFlags != 0L) {
                LiveData<UserDetail> vmUserDetailLiveData;
                if (vm != null) {
                    vmUserDetailLiveData = vm.getUserDetailLiveData();
                } else {
                    vmUserDetailLiveData = null;
                }
                // Registering the LiveData the view model returns now, before reading its value,
                // keeps slot 3 pointed at the current instance. Slot 2 then observes the detail
                // object itself.
                updateLiveDataRegistration(3, vmUserDetailLiveData);
                if (vmUserDetailLiveData != null) {
                    vmUserDetail = vmUserDetailLiveData.getValue();
                } else {
                    vmUserDetail = null;
                }
                updateRegistration(2, vmUserDetail);
                String podcastId = vmUserDetail != null ? vmUserDetail.getPodcast_id() : null;
                // The detail's podcast id, null when there is no detail, is checked against the
                // signed-in account through UserInfo.
                isSelf = UserInfo.INSTANCE.isSelf(podcastId);
                if (userDetailFlags != 0L) {
                    if (isSelf) {
                        // When isSelf, bits 0x4000000 and 0x10000000 later select the signed-in
                        // user's name and avatar. Otherwise 0x2000000 and 0x8000000 select the
                        // detail's nick name and avatar.
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000L;
                    }
                }
                // 0x44c drops 0x1, so a change to the signed-in user alone does not reread the
                // podcaster tag, signature or avatar.
                long detailFieldsFlags = dirtyFlags & 0x44cL;
                if (detailFieldsFlags != 0L) {
                    boolean isPodcaster;
                    if (vmUserDetail != null) {
                        isPodcaster = vmUserDetail.isPodcaster();
                        showSign = vmUserDetail.getShowSign();
                        avatar = vmUserDetail.getAvatar();
                    } else {
                        isPodcaster = false;
                        showSign = null;
                        avatar = null;
                    }
                    if (detailFieldsFlags != 0L) {
                        dirtyFlags |= isPodcaster ? 0x100000L : 0x80000L;
                    }
                    // The podcaster tag drawable is loaded through userNameText's context and
                    // later passed as that view's end drawable; non-podcasters pass null.
                    podcasterTag = isPodcaster ? AppCompatResources.getDrawable(userNameText.getContext(), R.drawable.ic_tag_podcaster) : null;
                } else {
                    podcasterTag = null;
                    showSign = null;
                    avatar = null;
                }
            } else {
                vmUserDetail = null;
                isSelf = false;
                podcasterTag = null;
                showSign = null;
                avatar = null;
            }
            // 0x772 is the union of every mask drawn from the page response, so the response is
            // read and registered once and then shared by the counts, follow state and fans count.
            if ((dirtyFlags & 0x772L) != 0L) {
                LiveData vmPageResponse;
                if (vm != null) {
                    vmPageResponse = vm.getPageResponse();
                } else {
                    vmPageResponse = null;
                }
                // Slot 5 observes the page response LiveData and slot 4 the response it holds now,
                // so both replacing the value and changing it mark the page dirty.
                updateLiveDataRegistration(5, vmPageResponse);
                UserPageResponse response;
                if (vmPageResponse != null) {
                    response = (UserPageResponse) vmPageResponse.getValue();
                } else {
                    response = null;
                }
                updateRegistration(4, response);
                // 0x470 is the response, its LiveData, the view model and invalidation. With no
                // response, the attention and subscribe counts show "0" and the new fans label is
                // hidden.
                long countFlags = dirtyFlags & 0x470L;
                if (countFlags != 0L) {
                    int attentionNum;
                    int subscribeNum;
                    long listenNum;
                    int newFansNum;
                    if (response != null) {
                        attentionNum = response.getAttentionNum();
                        subscribeNum = response.getSubscribeNum();
                        listenNum = response.getListenNum();
                        newFansNum = response.getNewFansNum();
                    } else {
                        listenNum = 0L;
                        attentionNum = 0;
                        subscribeNum = 0;
                        newFansNum = 0;
                    }
                    attentionNumText = String.valueOf(attentionNum);
                    subscribeNumText = String.valueOf(subscribeNum);
                    listenNumText = TimeFormatter.INSTANCE.formatTotalDuration(listenNum);
                    // The new fans count fills the text_add_d_fans_count string. The label is
                    // shown only when the count is above zero: 3 shows the formatted text, 0 sets
                    // it to GONE.
                    newFansText = newFansCountText.getResources().getString(R.string.text_add_d_fans_count, Integer.valueOf(newFansNum));
                    boolean hasNewFans = newFansNum > 0;
                    if (countFlags != 0L) {
                        dirtyFlags |= hasNewFans ? 0x40000L : 0x20000L;
                    }
                    if (hasNewFans) {
                        newFansVisibility = View.VISIBLE;
                    } else {
                        newFansVisibility = View.GONE;
                    }
                } else {
                    newFansText = null;
                    newFansVisibility = 0;
                    attentionNumText = null;
                    listenNumText = null;
                    subscribeNumText = null;
                }
                // Follow state comes from the response's own user detail. It is registered in slot
                // 1, so its whole-object and field 8 changes reach onChangeUserDetailFields.
                long attentionFlags = dirtyFlags & 0x572L;
                if (attentionFlags != 0L) {
                    UserDetail responseUserDetail;
                    if (response != null) {
                        responseUserDetail = response.getUserDetail();
                    } else {
                        responseUserDetail = null;
                    }
                    updateRegistration(1, responseUserDetail);
                    if (responseUserDetail != null) {
                        attention = responseUserDetail.isAttention();
                    } else {
                        attention = false;
                    }
                    if (attentionFlags != 0L) {
                        if (attention) {
                            dirtyFlags = dirtyFlags | 0x10000L | 0x1000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x8000L | 0x800000L;
                        }
                    }
                    // A followed user shows text_unfollow on both follow buttons; anyone else
                    // shows text_follow.
                    Resources resources = followText.getResources();
                    followButtonText = attention ? resources.getString(R.string.text_unfollow)
                            : resources.getString(R.string.text_follow);
                    if (attention) {
                        followNavButtonText = followNavText.getResources().getString(R.string.text_unfollow);
                    } else {
                        followNavButtonText = followNavText.getResources().getString(R.string.text_follow);
                    }
                } else {
                    followNavButtonText = null;
                    followButtonText = null;
                    attention = false;
                }
                // The fans count has its own mask 0x670, so a field 19 change on the response
                // rewrites this count alone; a null response shows "0".
                if ((dirtyFlags & 0x670L) != 0L) {
                    fansNumText = String.valueOf(response != null ? response.getFansNum() : 0);
                } else {
                    fansNumText = null;
                }
            } else {
                subscribeNumText = null;
                newFansText = null;
                newFansVisibility = 0;
                attentionNumText = null;
                listenNumText = null;
                attention = false;
                followButtonText = null;
                fansNumText = null;
                followNavButtonText = null;
            }
        } else {
            subscribeNumText = null;
            newFansText = null;
            newFansVisibility = 0;
            vmPageExposure = null;
            vmFollowExposure = null;
            vmUserDetail = null;
            isSelf = false;
            podcasterTag = null;
            showSign = null;
            followVisibility = 0;
            attentionNumText = null;
            listenNumText = null;
            editVisibility = 0;
            followNavButtonText = null;
            isMyHomepage = false;
            attention = false;
            followButtonText = null;
            fansNumText = null;
            avatar = null;
        }
        // the signed-in account supplies name and avatar when the page belongs to it
        String userName;
        String userAvatar;
        // Only the isSelf branch sets 0x4000000 or 0x10000000, so slot 0 is registered on the
        // signed-in user's LiveData only in passes where the detail belongs to that account.
        if ((dirtyFlags & 0x14000000L) != 0L) {
            LiveData userLD = UserInfo.INSTANCE.getUserLD();
            updateLiveDataRegistration(0, userLD);
            UserData userData;
            if (userLD != null) {
                userData = (UserData) userLD.getValue();
            } else {
                userData = null;
            }
            if ((dirtyFlags & 0x4000000L) != 0L && userData != null) {
                userName = userData.getUserName();
            } else {
                userName = null;
            }
            if ((dirtyFlags & 0x10000000L) != 0L && userData != null) {
                userAvatar = userData.getUserAvatar();
            } else {
                userAvatar = null;
            }
        } else {
            userAvatar = null;
            userName = null;
        }
        long followNavFlags = dirtyFlags & 0x572L;
        int followNavVisibility;
        Object shownAvatar;
        if (followNavFlags != 0L) {
            boolean hideFollowNav;
            // The nav follow button is hidden on the user's own homepage or once the user is
            // already followed, and shown otherwise.
            if (isMyHomepage) {
                hideFollowNav = true;
            } else {
                hideFollowNav = attention;
            }
            if (followNavFlags != 0L) {
                dirtyFlags |= hideFollowNav ? 0x40000000L : 0x20000000L;
            }
            shownAvatar = userAvatar;
            followNavVisibility = hideFollowNav ? View.GONE : View.VISIBLE;
        } else {
            shownAvatar = userAvatar;
            followNavVisibility = 0;
        }
        // detailAvatar is the detail's avatar when the non-self branch set 0x8000000. Otherwise it
        // falls back to the avatar read under 0x44c, which comes from the same detail or is null.
        Object detailAvatar = (dirtyFlags & 0x8000000L) != 0L && vmUserDetail != null ? vmUserDetail.getAvatar() : avatar;
        String nickName = (dirtyFlags & 0x2000000L) != 0L && vmUserDetail != null ? vmUserDetail.getNick_name() : null;
        // Outside the isSelf case, the detail's nick name and avatar replace the signed-in values.
        // A stranger's page shows their nick name, while one's own page keeps the name from
        // UserData.
        long nameFlags = dirtyFlags & 0x44dL;
        if (nameFlags != 0L) {
            if (!isSelf) {
                userName = nickName;
            }
            if (!isSelf) {
                shownAvatar = detailAvatar;
            }
        } else {
            userName = null;
            shownAvatar = null;
        }
        // The header and the nav bar views receive the same avatar and name.
        if (nameFlags != 0L) {
            ViewBindingAdaptersKt.setUrlImage(this.ivAvatar, shownAvatar, null, null, null, null, null, Boolean.TRUE, null, null, null, null, null);
            ViewBindingAdaptersKt.setUrlImage(this.avatarNavImage, shownAvatar, null, null, null, null, null, Boolean.TRUE, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.userNameText, userName);
            TextViewBindingAdapter.setText(this.userNameNavText, userName);
        }
        if ((dirtyFlags & 0x44cL) != 0L) {
            // The blurred cover always uses the detail's avatar, even on one's own page, where the
            // header avatar comes from the account.
            ViewBindingAdaptersKt.setUrlImage(this.blurCoverImage, detailAvatar, null, null, null, null, null, null, null, 25.0F, null, null, null);
            TextViewBindingAdapter.setText(this.signatureText, showSign);
            app.binding.adapters.TextViewAdaptersKt.setDrawableEnd(this.userNameText, podcasterTag);
        }
        // Follow and edit visibility and both exposure traces depend only on the view model, since
        // isMyHomepage and the trace events are read from it.
        if ((dirtyFlags & 0x440L) != 0L) {
            TraceBinderKt.bindTrace(this.mboundView0, vmPageExposure, Boolean.FALSE, null);
            this.followText.setVisibility(followVisibility);
            TraceBinderKt.bindTrace(this.followText, vmFollowExposure, null, null);
            this.editUserInfoText.setVisibility(editVisibility);
        }
        // Only a full invalidation reaches this block, so the mini player's page source string and
        // both click listeners are set once per invalidateAll.
        if ((dirtyFlags & 0x400L) != 0L) {
            MiniPlayer player = this.miniPlayer;
            app.playlist.PlayerSourceKt.setPageSourceString(player, player.getResources().getString(R.string.page_source_user_page));
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.followText, mCallback1, false);
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.followNavText, mCallback2, false);
        }
        if ((dirtyFlags & 0x470L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, listenNumText);
            TextViewBindingAdapter.setText(this.followCountText, attentionNumText);
            TextViewBindingAdapter.setText(this.newFansCountText, newFansText);
            this.newFansCountText.setVisibility(newFansVisibility);
            TextViewBindingAdapter.setText(this.subscribeCountText, subscribeNumText);
        }
        if ((dirtyFlags & 0x670L) != 0L) {
            TextViewBindingAdapter.setText(this.fansCountText, fansNumText);
        }
        // Both follow buttons take their text and selected state from the same attention flag, so
        // a followed user shows both buttons as selected.
        if ((dirtyFlags & 0x572L) != 0L) {
            TextViewBindingAdapter.setText(this.followText, followButtonText);
            ViewBindingAdaptersKt.setSelectedBinding(this.followText, attention, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.followNavText, followNavButtonText);
            this.followNavText.setVisibility(followNavVisibility);
            ViewBindingAdaptersKt.setSelectedBinding(this.followNavText, attention, null, null, null, null, null, null, null);
        }
    }
}
