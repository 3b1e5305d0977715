/*
 * Concrete binding for a layout whose root ConstraintLayout includes a login-request layout and a
 * recommended-program layout, alongside an image and two text views. Its one piece of view logic
 * shows the login-request include while UserInfo.INSTANCE.isLoginedLd() holds false or null, and
 * sets it to GONE when the value is true. A long dirty mask tracks pending work. onFieldChange
 * sets 0x1, 0x2 or 0x4 when an include or the login LiveData reports a change, and invalidateAll
 * sets 0x8. executeBindings takes and clears the mask under the lock, updates visibility, then
 * runs both included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import fm.qingting.base.database.UserInfo;
import fm.qingting.islands.R;

public class RecommendProgramBindingImpl extends EmptySubProgramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 6 matches the binding slots; setIncludes(0, ...) states that the root at
        // slot 0 contains the two includes, whose bindings go to slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_view_sub_login_request", "layout_newer_recommend_program"},
            new int[] {1, 2},
            new int[] {R.layout.layout_empty_view_sub_login_request,
                R.layout.layout_newer_recommend_program});
        // These ids fill slots 3 to 5. tv_content is resolved from the fm.qingting.base R class,
        // and the others from this app's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(fm.qingting.base.R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_title1, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1L sets every bit, so the binding counts as dirty from the start; the constructor's
     * invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public RecommendProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree into a 6-entry array whose indices match sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecommendProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observed local fields. Ids 0 and 1 are the two included
        // bindings and id 2 is the login LiveData, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (app.databinding.EmptyViewSubLoginRequestBinding) bindings[1]
            , (app.databinding.LayoutNewerRecommendProgramBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // This links each included binding to this one, so a rebind an include requests is routed
        // up and driven by this binding's executeBindings.
        setContainedBinding(this.containerLoginViews);
        setContainedBinding(this.containerNewerRecommendProgram);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag on the root is cleared here, and setRootTag then tags the root with this
        // binding so a later bind on it finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call forces the first full bind pass: the mask becomes 0x8, which falls in the 0xc
        // test, so visibility is computed from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full invalidation; the includes are invalidated as well, so both
                // they and this binding recompute on the next pass.
                mDirtyFlags = 0x8L;
        }
        containerLoginViews.invalidateAll();
        containerNewerRecommendProgram.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked under the lock, and the includes are asked only afterwards,
            // outside it; any pending include makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerLoginViews.hasPendingBindings()) {
            return true;
        }
        if (containerNewerRecommendProgram.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down so the includes' LiveData observers follow the same
        // lifecycle; LiveData changes arrive only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        containerLoginViews.setLifecycleOwner(lifecycleOwner);
        containerNewerRecommendProgram.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as needing a rebind. An unknown localFieldId, or a
        // fieldId other than 0, returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginRequestViews((app.databinding.EmptyViewSubLoginRequestBinding) object, fieldId);
            case 1 :
                return onChangeRecommendProgram((app.databinding.LayoutNewerRecommendProgramBinding) object, fieldId);
            case 2 :
                return onChangeLoginedLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginRequestViews(app.databinding.EmptyViewSubLoginRequestBinding ContainerLoginViews, int fieldId) {
        // fieldId 0 is the whole-object change id, so only that id sets a dirty bit;
        // property-level ids from the include are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendProgram(app.databinding.LayoutNewerRecommendProgramBinding ContainerNewerRecommendProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginedLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> UserInfoINSTANCEIsLoginedLd, int fieldId) {
        // Bit 0x4 lies inside the 0xc mask, so a login change alone is enough to make
        // executeBindings reread the value and reset visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a change arriving during
            // binding sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults count as logged out and VISIBLE, but they are applied only when bit 0x4
        // or 0x8 is set.
        int viewSubLoginRequestVISIBLEDefaultVISIBLE = 0;
        boolean userInfoINSTANCEIsLogined = false;
        LiveData<Boolean> userInfoINSTANCEIsLoginedLd = null;

        if ((dirtyFlags & 0xcL) != 0) {

                    // The LiveData is fetched anew on each pass, and updateLiveDataRegistration(2,
                    // ...) moves the observer to the instance returned now, dropping any earlier
                    // one.
                    userInfoINSTANCEIsLoginedLd = UserInfo.INSTANCE.isLoginedLd();
                    updateLiveDataRegistration(2, userInfoINSTANCEIsLoginedLd);
                    // A null LiveData or a null value unboxes to false. For example, a null value
                    // gives false, then visibility 0, so the login request shows.
                    userInfoINSTANCEIsLogined = safeUnbox(userInfoINSTANCEIsLoginedLd != null ? userInfoINSTANCEIsLoginedLd.getValue() : null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(userInfoINSTANCEIsLogined) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                        // hide the login request while logged in
                        viewSubLoginRequestVISIBLEDefaultVISIBLE = ((userInfoINSTANCEIsLogined) ? (8) : (0));
        }
        // Only bits 0x4 and 0x8 touch the view. For example, a pass with only 0x1 set gives 0x1 &
        // 0xc = 0, so visibility is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {

            this.containerLoginViews.getRoot().setVisibility(viewSubLoginRequestVISIBLEDefaultVISIBLE);
        }
        // Each included binding runs after this binding's own update, so the include root's
        // visibility is already set when its contents are bound.
        executeBindingsOn(containerLoginViews);
        executeBindingsOn(containerNewerRecommendProgram);
    }
}
