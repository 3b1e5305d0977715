/*
 * Binds a SearchUser to a row with avatar, user name and signature. The user is registered in slot
 * 0, so its whole-object change notifications mark bit 0x1 just as setSearchUser does;
 * invalidateAll sets 0x2. executeBindings reads all four user properties under either bit and
 * hides the signature view when hasSign is false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewBindingAdaptersKt;
import fm.qingting.islands.net.bean.SearchUser;

public class SearchUserItemBinding extends IncludeLayoutUserNewerRecommendBinding  {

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
     * Bits: 0x1 user, 0x2 full rebind. 0x4 and 0x8 are set only inside executeBindings, for
     * hasSign false and true.
     */
    private long mDirtyFlags = -1;

    public SearchUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, filled by setSearchUser.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivAvatar.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvSignature.setTag(null);
        this.tvUserName.setTag(null);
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((SearchUser) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(SearchUser User, int fieldId) {
        // Only fieldId 0, a whole-object change, triggers a rebind; notifications for a single
        // property id return false.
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
        if (64 == variableId) {
            setSearchUser((SearchUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchUser(@Nullable SearchUser User) {
        // Points the observer at the new user before storing it, so later notifications from this
        // object route to onChangeUser.
        updateRegistration(0, User);
        this.mSearchUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchUser searchUser = mSearchUser;
        // With a null user the strings stay null and hasSign stays false, so the texts clear and
        // the signature view becomes GONE.
        int searchUserHasSignVISIBLEViewGONE = 0;
        boolean searchUserHasSign = false;
        java.lang.String searchUserSignature = null;
        java.lang.String searchUserAvatar = null;
        java.lang.String searchUserUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (searchUser != null) {
                // read searchUser.userName
                searchUserUserName = searchUser.getUserName();
                // read searchUser.hasSign
                searchUserHasSign = searchUser.getHasSign();
                // read searchUser.signature
                searchUserSignature = searchUser.getSignature();
                // read searchUser.avatar
                searchUserAvatar = searchUser.getAvatar();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(searchUserHasSign) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // read searchUser.hasSign ? View.VISIBLE : View.GONE
            searchUserHasSignVISIBLEViewGONE = ((searchUserHasSign) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.ivAvatar, searchUserAvatar, null, null, null, null, null, true, null, null, null, true, null);
            TextViewBindingAdapter.setText(this.tvSignature, searchUserSignature);
            // Text is set before visibility, so a hidden signature view still holds whatever
            // getSignature returned.
            this.tvSignature.setVisibility(searchUserHasSignVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvUserName, searchUserUserName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchUser
        flag 1 (0x2L): null
        flag 2 (0x4L): searchUser.hasSign ? View.VISIBLE : View.GONE
        flag 3 (0x8L): searchUser.hasSign ? View.VISIBLE : View.GONE
    flag mapping end*/
}
