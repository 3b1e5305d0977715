/*
 * Binds the user info edit screen to a UserInfoEditViewModel. It fills the alias and signature
 * fields and the avatar from the view model's user detail, and marks the male and female choices
 * as selected. Four observable slots are used: slot 0 is the user detail LiveData, slots 1 and 2
 * are the male and female LiveData, and slot 3 is the UserDetail value itself. Change callbacks
 * and setViewModel only set bits in mDirtyFlags. executeBindings copies and clears them under the
 * lock and, mask by mask, re-reads just the affected sources and updates just the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public class UserInfoEditBinding2 extends UserInfoEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id fill slots 6 to 17. Slots 0 to 5 hold the root and the views whose
        // tags the constructor clears, which gives the 18 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 6);
        sViewsWithIds.put(R.id.iv_camera, 7);
        sViewsWithIds.put(R.id.view_bg_alias, 8);
        sViewsWithIds.put(R.id.view_bg_signature, 9);
        sViewsWithIds.put(R.id.view_bg_birthday, 10);
        sViewsWithIds.put(R.id.view_bg_gender, 11);
        sViewsWithIds.put(R.id.tv_birthday_title, 12);
        sViewsWithIds.put(R.id.tv_set_birtyday, 13);
        sViewsWithIds.put(R.id.tv_save, 14);
        sViewsWithIds.put(R.id.space1, 15);
        sViewsWithIds.put(R.id.space2, 16);
        sViewsWithIds.put(R.id.group_birthday, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserInfoEditBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by slot. The private constructor casts each slot
        // to the type the superclass expects, so a slot and its type must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UserInfoEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots that executeBindings registers and onFieldChange
        // dispatches.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (fm.qingting.islands.view.CommonNavBar) bindings[6]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // These views were located by binding tag; their tags are cleared once the views are held
        // in fields.
        this.etAlias.setTag(null);
        this.etSignature.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.femaleText.setTag(null);
        this.maleText.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It replaces the all-ones initial flags with 0x20 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask in executeBindings (0x39, 0x32 and 0x34), so the
                // first pass reads all sources. It also sets the signature line limit, which no
                // other flag triggers.
                mDirtyFlags = 0x20L;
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
        // Only id 69 is handled; any other id returns false.
        if (69 == variableId) {
            setViewModel((fm.qingting.islands.mine.UserInfoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fm.qingting.islands.mine.UserInfoEditViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // 0x10 lies inside the user, male and female masks. A new view model therefore
            // re-reads all three sources and re-registers their slots against the new LiveData
            // objects.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property 69 on this binding before the rebind is scheduled.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in executeBindings. A new value in the user LiveData (slot
        // 0) and a change on the UserDetail itself (slot 3) both fall under the user mask 0x39.
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((androidx.lifecycle.MutableLiveData<fm.qingting.islands.net.bean.UserDetail>) object, fieldId);
            case 1 :
                return onMaleSelectedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onFemaleSelectedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onUserDetailChanged((fm.qingting.islands.net.bean.UserDetail) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<fm.qingting.islands.net.bean.UserDetail> VmUserInfo, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true asks the base class to rebind; returning
        // false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMaleSelectedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmMaleIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFemaleSelectedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmFemaleIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserDetailChanged(fm.qingting.islands.net.bean.UserDetail VmUserInfoGetValue, int fieldId) {
        // Reached when the UserDetail registered in slot 3 reports a change, so edits to the
        // current value refresh the text fields and avatar even without a new LiveData value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        androidx.lifecycle.LiveData<java.lang.Boolean> vmFemaleIsSelected = null;
        java.lang.Boolean vmFemaleIsSelectedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMaleIsSelected = null;
        java.lang.Boolean vmMaleIsSelectedGetValue = null;
        androidx.lifecycle.MutableLiveData<fm.qingting.islands.net.bean.UserDetail> vmUserInfo = null;
        fm.qingting.islands.net.bean.UserDetail vmUserInfoGetValue = null;
        java.lang.String vmUserInfoGetValueGetSignature = null;
        java.lang.Object vmUserInfoGetValueGetAvatar = null;
        java.lang.String vmUserInfoGetValueGetNick_name = null;
        fm.qingting.islands.mine.UserInfoEditViewModel viewModel = this.mViewModel;

        // 0x3f covers every flag, and each group below checks its own narrower mask. For example,
        // a male change (0x2) gives 0x2 & 0x39 = 0, 0x2 & 0x32 = 0x2 and 0x2 & 0x34 = 0, so only
        // the male source is read.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x39L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userInfo
                            vmUserInfo = viewModel.getUserDetail();
                        }
                        // Registered even when null, so slot 0 follows the current view model's
                        // LiveData, or holds nothing when the view model is null.
                        updateLiveDataRegistration(0, vmUserInfo);


                        if (vmUserInfo != null) {
                            // read viewModel.userInfo.getValue()
                            vmUserInfoGetValue = vmUserInfo.getValue();
                        }
                        // The value is registered in slot 3 on every user pass, so a new
                        // UserDetail from the LiveData replaces the one observed before.
                        updateRegistration(3, vmUserInfoGetValue);


                        // With a null view model, LiveData or value, all three fields stay null
                        // and the views are bound with nulls.
                        if (vmUserInfoGetValue != null) {
                            // read viewModel.userInfo.getValue().getSignature()
                            vmUserInfoGetValueGetSignature = vmUserInfoGetValue.getSignature();
                            // read viewModel.userInfo.getValue().getAvatar()
                            vmUserInfoGetValueGetAvatar = vmUserInfoGetValue.getAvatar();
                            // read viewModel.userInfo.getValue().getNick_name()
                            vmUserInfoGetValueGetNick_name = vmUserInfoGetValue.getNick_name();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isMaleSelected()
                            vmMaleIsSelected = viewModel.isMale();
                        }
                        updateLiveDataRegistration(1, vmMaleIsSelected);


                        if (vmMaleIsSelected != null) {
                            // read viewModel.isMaleSelected().getValue()
                            vmMaleIsSelectedGetValue = vmMaleIsSelected.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFemaleSelected()
                            vmFemaleIsSelected = viewModel.isFemale();
                        }
                        updateLiveDataRegistration(2, vmFemaleIsSelected);


                        if (vmFemaleIsSelected != null) {
                            // read viewModel.isFemaleSelected().getValue()
                            vmFemaleIsSelectedGetValue = vmFemaleIsSelected.getValue();
                        }
                }
        }
        // Uses the same mask as the read above, so text and avatar are written only in passes that
        // read fresh values.
        if ((dirtyFlags & 0x39L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAlias, vmUserInfoGetValueGetNick_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSignature, vmUserInfoGetValueGetSignature);
            app.util.ViewBindingAdaptersKt.setUrlImage(this.ivAvatar, vmUserInfoGetValueGetAvatar, null, null, null, null, null, java.lang.Boolean.TRUE, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // 0x20 is set only by invalidateAll, so the limit of 5 lines is applied on the first
            // bind and after each full invalidate, never on data changes.
            app.util.ViewBindingAdaptersKt.setImeMultiLineMaxLines(this.etSignature, 5);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // vmFemaleIsSelectedGetValue stays null when the view model or its LiveData is null,
            // and it is passed on as a Boolean without unboxing.
            app.util.ViewBindingAdaptersKt.setSelectedBinding(this.femaleText, vmFemaleIsSelectedGetValue, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Male uses mask 0x32 and female uses 0x34, so each choice is rebound only when its
            // own LiveData, the view model or a full invalidate changes.
            app.util.ViewBindingAdaptersKt.setSelectedBinding(this.maleText, vmMaleIsSelectedGetValue, null, null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel.isMaleSelected()
        flag 2 (0x4L): viewModel.isFemaleSelected()
        flag 3 (0x8L): viewModel.userInfo.getValue()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
