/*
 * Shows a CountryBean's country and code strings in two text views of a ConstraintLayout row that
 * also holds two divider views. Setting the bean marks a dirty bit and requests a rebind.
 * executeBindings then copies and clears the bits under the lock and writes both strings in one
 * pass, so a null bean clears both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.CountryBean;

public class CountryItemBinding extends ItemAreaCodeCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two divider view ids to slots 3 and 4 of the array that mapBindings fills. Slot 0
     * is the root and slots 1 and 2 hold the two text views, which gives the size of 5 passed in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_bottom, 3);
        sViewsWithIds.put(R.id.divider_last, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Bit 0x1 means a new country and bit 0x2 means a full rebind. Starting at -1 reports pending
     * bindings until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CountryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id must match the one setCountry passes to notifyPropertyChanged; any other id
        // returns false to show the variable is not part of this layout.
        if (14 == variableId) {
            setCountry((CountryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable CountryBean CountryBean) {
        this.mCountry = CountryBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a setCountry call that arrives
        // during the update sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countryCountry = null;
        CountryBean country = mCountry;
        java.lang.String countryCode = null;

        // Mask 0x3 covers both a new country (0x1) and invalidateAll (0x2). With a null bean both
        // strings stay null and the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (country != null) {
                    // read country.country
                    countryCountry = country.getCountry();
                    // read country.code
                    countryCode = country.getCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, countryCountry);
            TextViewBindingAdapter.setText(this.mboundView2, countryCode);
        }
    }
}
