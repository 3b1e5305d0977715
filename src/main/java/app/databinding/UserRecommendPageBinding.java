/*
 * Concrete binding for a user recommendation page. A root container holds an included
 * login-request view, and containerRight holds four included user cards, plus an avatar and a user
 * name. Five SearchUser variables come in through setSearchUser1..5 or setVariable; each setter
 * registers the user for change callbacks, sets its dirty bit and requests a rebind. onFieldChange
 * turns callbacks into the same bits, and executeBindings takes a snapshot of them, reads the
 * login LiveData from UserInfo and updates only the views whose masks match. Invalidation, pending
 * checks, the lifecycle owner and binding passes are all forwarded to the five included bindings.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchUser;

public class UserRecommendPageBinding extends EmptySubRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots. Slot 0 (containerLeft) includes the login-request layout into slot 4,
        // and slot 3 (containerRight) includes four copies of the user card layout into slots 5 to
        // 8. The base module's tv_content id is mapped to slot 9, and slots 1 and 2 are the avatar
        // and user-name views, as the constructor casts show.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[]{"layout_empty_view_sub_login_request"},
            new int[]{4},
            new int[]{R.layout.layout_empty_view_sub_login_request});
        sIncludes.setIncludes(3,
            new String[]{"include_layout_user_newer_recommend", "include_layout_user_newer_recommend", "include_layout_user_newer_recommend", "include_layout_user_newer_recommend"},
            new int[]{5, 6, 7, 8},
            new int[]{R.layout.include_layout_user_newer_recommend, R.layout.include_layout_user_newer_recommend, R.layout.include_layout_user_newer_recommend, R.layout.include_layout_user_newer_recommend});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(fm.qingting.base.R.id.tv_content, 9);
    }

    /**
     * Bit meanings: 0x1 login views, 0x2 searchUser5, 0x4 searchUser3, 0x8 login LiveData, 0x10,
     * 0x20, 0x200 and 0x400 the included cards, 0x40 searchUser4, 0x80 searchUser2, 0x100
     * searchUser1, 0x800 full refresh. Every read and write is done under synchronized(this).
     */
    private long mDirtyFlags;

    public UserRecommendPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 10, indexed as set up in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 and slot 3 containers; the shown code only clears their tags.
     */
    @NonNull
    private final ConstraintLayout containerLeft;
    @NonNull
    private final ConstraintLayout containerRight;

    private UserRecommendPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 11 matches the ids 0 to 10 that onFieldChange dispatches on.
        // Slots passed up, in order: 4 login views, 5 to 8 the four cards, 1 avatar, 9 content
        // text, 2 user name.
        super(bindingComponent, root, 11, (EmptyViewSubLoginRequestBinding) bindings[4], (IncludeLayoutUserNewerRecommendBinding) bindings[5], (IncludeLayoutUserNewerRecommendBinding) bindings[6], (IncludeLayoutUserNewerRecommendBinding) bindings[7], (IncludeLayoutUserNewerRecommendBinding) bindings[8], (ImageView) bindings[1], (TextView) bindings[9], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Linking each included binding to this one routes its rebind requests here, so one pass
        // covers both.
        setContainedBinding(this.containerLoginViews);
        setContainedBinding(this.containerUser1);
        setContainedBinding(this.containerUser2);
        setContainedBinding(this.containerUser3);
        setContainedBinding(this.containerUser4);
        // Binding tags are cleared once the views are found.
        this.ivAvatar.setTag(null);
        this.containerLeft = (ConstraintLayout) bindings[0];
        this.containerLeft.setTag(null);
        this.containerRight = (ConstraintLayout) bindings[3];
        this.containerRight.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit; every mask tested in executeBindings includes it,
                // so after this call all of them match.
                mDirtyFlags = 0x800L;
        }
        // Included bindings keep their own flags, so they need their own invalidation.
        containerLoginViews.invalidateAll();
        containerUser1.invalidateAll();
        containerUser2.invalidateAll();
        containerUser3.invalidateAll();
        containerUser4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included card also counts. This binding's own flags are checked
        // first, under the lock.
        if (containerLoginViews.hasPendingBindings()) {
            return true;
        }
        if (containerUser1.hasPendingBindings()) {
            return true;
        }
        if (containerUser2.hasPendingBindings()) {
            return true;
        }
        if (containerUser3.hasPendingBindings()) {
            return true;
        }
        if (containerUser4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map as follows: 28 to setSearchUser1, 65 to 2, 66 to 3, 67 to 4 and 68 to 5. Any
        // other id returns false, telling the caller this layout has no such variable. A value of
        // another type fails at the SearchUser cast.
        if (68 == variableId) {
            setSearchUser5((SearchUser) variable);
        }
        else if (66 == variableId) {
            setSearchUser3((SearchUser) variable);
        }
        else if (67 == variableId) {
            setSearchUser4((SearchUser) variable);
        }
        else if (65 == variableId) {
            setSearchUser2((SearchUser) variable);
        }
        else if (28 == variableId) {
            setSearchUser1((SearchUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered under: 8 for searchUser1, 7 for
        // searchUser2, 2 for searchUser3, 6 for searchUser4, 1 for searchUser5 and 3 for the login
        // LiveData. Each handler sets the same bit its matching setter sets, so a property change
        // and a new value refresh the same views.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViews((EmptyViewSubLoginRequestBinding) object, fieldId);
            case 1 :
                return onChangeFirstUser((SearchUser) object, fieldId);
            case 2 :
                return onChangeSecondUser((SearchUser) object, fieldId);
            case 3 :
                return onChangeLogined((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeIncludeUser1((IncludeLayoutUserNewerRecommendBinding) object, fieldId);
            case 5 :
                return onChangeIncludeUser3((IncludeLayoutUserNewerRecommendBinding) object, fieldId);
            case 6 :
                return onChangeThirdUser((SearchUser) object, fieldId);
            case 7 :
                return onChangeFourthUser((SearchUser) object, fieldId);
            case 8 :
                return onChangeProfileUser((SearchUser) object, fieldId);
            case 9 :
                return onChangeIncludeUser4((IncludeLayoutUserNewerRecommendBinding) object, fieldId);
            case 10 :
                return onChangeIncludeUser2((IncludeLayoutUserNewerRecommendBinding) object, fieldId);
        }
        // An unknown id reports no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeLoginViews(EmptyViewSubLoginRequestBinding LoginViews, int fieldId) {
        // Only fieldId 0 sets the bit. Any other field id returns false and leaves the views
        // alone, and every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstUser(SearchUser firstUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondUser(SearchUser secondUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogined(LiveData<Boolean> logined, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeUser1(IncludeLayoutUserNewerRecommendBinding IncludeUser1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeUser3(IncludeLayoutUserNewerRecommendBinding IncludeUser3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdUser(SearchUser thirdUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthUser(SearchUser fourthUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileUser(SearchUser profileUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeUser4(IncludeLayoutUserNewerRecommendBinding IncludeUser4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeUser2(IncludeLayoutUserNewerRecommendBinding IncludeUser2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> logined = null;
        // Variables are read into locals once, so this pass uses the values as they were at this
        // point.
        SearchUser searchUser5 = mSearchUser5;
        SearchUser searchUser3 = mSearchUser3;
        SearchUser searchUser4 = mSearchUser4;
        SearchUser searchUser2 = mSearchUser2;
        SearchUser searchUser1 = mSearchUser1;
        int visLogin = 0;
        boolean loginedUnBoxLoginedValue = false;
        java.lang.String userNameValue = null;
        java.lang.String avatarValue = null;

        // This step runs on a full refresh (0x800) or a login change (0x8). The LiveData is
        // fetched again and registered under local id 3, so its later updates arrive through
        // onChangeLogined.
        if ((dirtyFlags & 0x808L) != 0) {
            logined = UserInfo.INSTANCE.isLoginedLd();
            updateLiveDataRegistration(3, logined);
            // safeUnbox turns a null LiveData or a null value into false, so while there is no
            // login state the prompt stays visible (0).
            loginedUnBoxLoginedValue = ViewDataBinding.safeUnbox(logined != null ? logined.getValue() : null);
            if((dirtyFlags & 0x808L) != 0) {
                if(loginedUnBoxLoginedValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // the login prompt is hidden (GONE) once the user is logged in
            visLogin = (loginedUnBoxLoginedValue) ? (8) : (0);
        }
        // 0x900 means a full refresh or a change to searchUser1 (0x100). A null searchUser1 leaves
        // both name and avatar null, and null is what gets bound.
        if ((dirtyFlags & 0x900L) != 0) {

                if (searchUser1 != null) {
                    userNameValue = searchUser1.getUserName();
                    avatarValue = searchUser1.getAvatar();
                }
        }

        if ((dirtyFlags & 0x808L) != 0) {
            this.containerLoginViews.getRoot().setVisibility(visLogin);
        }
        // Cards receive users as the masks show: containerUser1 gets searchUser2 (0x80),
        // containerUser2 gets searchUser3 (0x4), containerUser3 gets searchUser4 (0x40) and
        // containerUser4 gets searchUser5 (0x2). searchUser1 feeds only the avatar and name.
        if ((dirtyFlags & 0x880L) != 0) {
            this.containerUser1.setSearchUser(searchUser2);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.containerUser2.setSearchUser(searchUser3);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.containerUser3.setSearchUser(searchUser4);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.containerUser4.setSearchUser(searchUser5);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // The avatar URL goes to the app's image adapter with the other arguments fixed as
            // shown, and the name goes to the text view.
            app.util.ViewBindingAdaptersKt.setUrlImage(this.ivAvatar, avatarValue, null, null, null, null, null, Boolean.TRUE, null, null, null, Boolean.TRUE, null);
            TextViewBindingAdapter.setText(this.tvUserName, userNameValue);
        }
        // Included bindings run their pending work only after this binding has handed them their
        // new users, so they bind those values in this same pass.
        executeBindingsOn(containerLoginViews);
        executeBindingsOn(containerUser1);
        executeBindingsOn(containerUser2);
        executeBindingsOn(containerUser3);
        executeBindingsOn(containerUser4);
    }

    @Override
    public void setSearchUser1(@Nullable SearchUser searchUser1) {
        // Registers the new user under local id 8 and drops the listener on any earlier value, so
        // later changes come back through onChangeProfileUser as bit 0x100.
        updateRegistration(8, searchUser1);
        this.mSearchUser1 = searchUser1;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Outside listeners on this binding see variable 28 change; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSearchUser2(@Nullable SearchUser searchUser2) {
        updateRegistration(7, searchUser2);
        this.mSearchUser2 = searchUser2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setSearchUser3(@Nullable SearchUser searchUser3) {
        updateRegistration(2, searchUser3);
        this.mSearchUser3 = searchUser3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setSearchUser4(@Nullable SearchUser searchUser4) {
        updateRegistration(6, searchUser4);
        this.mSearchUser4 = searchUser4;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setSearchUser5(@Nullable SearchUser searchUser5) {
        updateRegistration(1, searchUser5);
        this.mSearchUser5 = searchUser5;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so any LiveData bound inside the cards or the
        // login view can deliver updates.
        super.setLifecycleOwner(lifecycleOwner);
        containerLoginViews.setLifecycleOwner(lifecycleOwner);
        containerUser1.setLifecycleOwner(lifecycleOwner);
        containerUser2.setLifecycleOwner(lifecycleOwner);
        containerUser3.setLifecycleOwner(lifecycleOwner);
        containerUser4.setLifecycleOwner(lifecycleOwner);
    }
}
