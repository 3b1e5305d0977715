/*
 * Binds the settings screen to two global LiveData sources rather than to layout variables.
 * UserInfo's login state, in slot 0, shows or hides the account-security item and the logout text.
 * VersionManager's version result, in slot 1, fills the check-version item's text. A login change
 * raises bit 0x1, a version change 0x2 and invalidateAll 0x4; executeBindings updates only the
 * views behind the raised bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.player.settings.SettingItemViewKt;
import app.update.VersionManager;
import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.VersionCheckResp;
import fm.qingting.islands.view.CommonNavBar;
import fm.qingting.islands.view.SettingItemView;

public class SettingsBinding extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found only by id, at indices 4 to 6; they are handed to the base class
        // but never bound.
        sViewsWithIds.put(R.id.nav_bar, 4);
        sViewsWithIds.put(R.id.item_push_setting, 5);
        sViewsWithIds.put(R.id.item_about_us, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (SettingItemView) bindings[6]
                , (SettingItemView) bindings[1]
                , (SettingItemView) bindings[2]
                , (SettingItemView) bindings[5]
                , (CommonNavBar) bindings[4]
                , (TextView) bindings[3]
                );
        this.itemAccountSecurity.setTag(null);
        this.itemCheckVersion.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvLogout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 falls in both view masks and replaces the all-ones
                // initial value.
                mDirtyFlags = 0x4L;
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
        // Nothing is stored here: every id returns true and has no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginLd((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVersionLd((MutableLiveData<VersionCheckResp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLd(LiveData<Boolean> ld, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVersionLd(MutableLiveData<VersionCheckResp> ld, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isLoginViewGone = 0;
        String optionalVersionText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // Registering on each pass keeps slot 0 bound to whatever LiveData UserInfo returns at
            // that moment.
            LiveData<Boolean> loginLd = UserInfo.INSTANCE.isLoginedLd();
            updateLiveDataRegistration(0, loginLd);
            // A missing LiveData or a null value unboxes to false, so the logged-out state is the
            // default.
            boolean loginLdGetValue = ViewDataBinding.safeUnbox(loginLd != null ? loginLd.getValue() : null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (loginLdGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Logged in yields VISIBLE and logged out GONE, applied to both the account-security
            // item and the logout text.
            isLoginViewGone = ((loginLdGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            LiveData<VersionCheckResp> versionLd = VersionManager.INSTANCE.getVersionResult();
            updateLiveDataRegistration(1, versionLd);

            // With no LiveData or no result yet, the text stays null, and null is what
            // setSettingItemText receives.
            VersionCheckResp optionalVersionText1 = null;
            if (versionLd != null) {
                optionalVersionText1 = versionLd.getValue();
            }
            if (optionalVersionText1 != null) {
                optionalVersionText = optionalVersionText1.getShowInfo();
            }
        }
        // Each write is guarded by the same mask as its value, so a version-only pass never
        // applies the default 0 visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            this.itemAccountSecurity.setVisibility(isLoginViewGone);
            this.tvLogout.setVisibility(isLoginViewGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            SettingItemViewKt.setSettingItemText(this.itemCheckVersion, optionalVersionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
