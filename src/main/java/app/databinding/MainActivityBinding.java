/*
 * Binds the main activity layout: it maps the inflated views into slots, shows or hides the unread
 * badge, and gives the mini player a page source string. Two LiveData sources are observed, in
 * slot 0 (login state) and slot 1 (unread flag). Their change callbacks only set bits in
 * mDirtyFlags. executeBindings later copies and clears those bits under the same lock and updates
 * only the views those bits affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.qingting.base.R;

public class MainActivityBinding extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 3 to 12. Slots 0 to 2 hold the root and the views whose
        // tags the constructor clears, which gives the 13 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(fm.qingting.islands.R.id.main_tab_bar, 4);
        sViewsWithIds.put(fm.qingting.islands.R.id.tab_main, 5);
        sViewsWithIds.put(fm.qingting.islands.R.id.iv_tab_main, 6);
        sViewsWithIds.put(fm.qingting.islands.R.id.tab_cate, 7);
        sViewsWithIds.put(fm.qingting.islands.R.id.iv_tab_cate, 8);
        sViewsWithIds.put(fm.qingting.islands.R.id.tab_follow, 9);
        sViewsWithIds.put(fm.qingting.islands.R.id.iv_tab_follow, 10);
        sViewsWithIds.put(fm.qingting.islands.R.id.tab_mine, 11);
        sViewsWithIds.put(fm.qingting.islands.R.id.iv_tab_mine, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MainActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by slot. The private constructor casts each slot
        // to the type the superclass expects, so a slot number and its type must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, 0 and 1, that executeBindings registers and
        // onFieldChange dispatches.
        super(bindingComponent, root, 2
            , (fm.qingting.base.view.ViewPagerNoGesture) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (fm.qingting.islands.mini.MiniPlayer) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // These views were located by binding tag; their tags are cleared once the views are held
        // in fields.
        this.unreadBadge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.miniPlayer.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the root.
        setRootTag(root);
        // Must run last. It replaces the all-ones initial flags with 0x8 and schedules the first
        // bind, which needs every field above to be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set. It lies inside the 0xb mask, so the first pass reads both
                // LiveData values, and it also triggers the one-time mini player source setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change is flagged but not yet bound, including the time
            // between construction and the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 69 is the only variable this binding accepts. Any other id returns false, so the
        // caller sees that the variable is not part of this layout.
        if (69 == variableId) {
            setViewModel((fm.qingting.islands.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fm.qingting.islands.MainActivityViewModel Vm) {
        this.mViewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the source was registered under in executeBindings: 0 for
        // login, 1 for unread. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onLoginChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onUnreadMsgChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoginChanged(androidx.lifecycle.LiveData<java.lang.Boolean> userInfoINSTANCEIsLoginedLd, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData reports, sets the flag. Returning
        // true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUnreadMsgChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> unreadMsgTaskINSTANCEHaveUnreadLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean unreadMsgTaskINSTANCEHaveUnreadLDGetValue = false;
        boolean userInfoINSTANCEIsLoginedLdGetValue = false;
        int unreadBadgeVisibility = 0;

        // 0xb combines login changed (0x1), unread changed (0x2) and the full invalidate (0x8), so
        // a change to either source re-evaluates both.
        if ((dirtyFlags & 0xbL) != 0) {

                // read UnreadMsgTask.INSTANCE.getHaveUnreadLD()
                androidx.lifecycle.LiveData<java.lang.Boolean> unreadMsgTaskINSTANCEHaveUnreadLD = app.update.UserEventBus.INSTANCE.get();
                // Registering on every pass keeps slot 1 observing whatever LiveData
                // UserEventBus.INSTANCE.get() returns now.
                updateLiveDataRegistration(1, unreadMsgTaskINSTANCEHaveUnreadLD);

                // read UnreadMsgTask.INSTANCE.getHaveUnreadLD().getValue()
                unreadMsgTaskINSTANCEHaveUnreadLDGetValue = androidx.databinding.ViewDataBinding.safeUnbox(unreadMsgTaskINSTANCEHaveUnreadLD != null ? unreadMsgTaskINSTANCEHaveUnreadLD.getValue() : null);
            // 0x80 records that unread is true and 0x40 that it is false. Only 0x80 is tested
            // below, to decide whether the login state needs reading at all.
            if((dirtyFlags & 0xbL) != 0) {
                if(unreadMsgTaskINSTANCEHaveUnreadLDGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The login state is read only when unread is true. With no unread messages the badge is
        // GONE whatever the login state, so the read is skipped.
        if ((dirtyFlags & 0x80L) != 0) {

                // read UserInfo.INSTANCE.isLoginedLd()
                androidx.lifecycle.LiveData<java.lang.Boolean> userInfoINSTANCEIsLoginedLd = fm.qingting.base.database.UserInfo.INSTANCE.isLoginedLd();
                // Registration happens only on this branch, so slot 0 starts observing the login
                // state only after a pass in which unread was true.
                updateLiveDataRegistration(0, userInfoINSTANCEIsLoginedLd);

                // read UserInfo.INSTANCE.isLoginedLd().getValue()
                userInfoINSTANCEIsLoginedLdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(userInfoINSTANCEIsLoginedLd != null ? userInfoINSTANCEIsLoginedLd.getValue() : null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // the badge is only shown for a logged-in user with unread messages
                if (!unreadMsgTaskINSTANCEHaveUnreadLDGetValue) {
                    // Turns the value into an AND of the two sources. For example, unread true and
                    // login false gives false, and unread false gives false without login being
                    // read. Only true and true stays true.
                    userInfoINSTANCEIsLoginedLdGetValue = false;
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(userInfoINSTANCEIsLoginedLdGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if (!userInfoINSTANCEIsLoginedLdGetValue) {
                    // In every other case unreadBadgeVisibility keeps its initial 0, which is
                    // View.VISIBLE.
                    unreadBadgeVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.unreadBadge.setVisibility(unreadBadgeVisibility);
        }
        // Only a full invalidate sets 0x8, so the page source string is applied once per
        // invalidateAll and not on LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            fm.qingting.islands.mini.MiniPlayer player = this.miniPlayer;
            app.playlist.PlayerSourceKt.setPageSourceString(player, player.getResources().getString(fm.qingting.islands.R.string.page_source_main_act));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserInfo.INSTANCE.isLoginedLd()
        flag 1 (0x2L): UnreadMsgTask.INSTANCE.getHaveUnreadLD()
        flag 3 (0x8L): null
        flag 4 (0x10L): unread badge hidden
        flag 5 (0x20L): unread badge shown
        flag 6 (0x40L): no unread messages
        flag 7 (0x80L): unread messages
    flag mapping end*/
}
