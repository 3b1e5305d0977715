/*
 * Binds a ProgramInCate and a TraceEvent2 into a category item: the program drives the cover image
 * and title, and the category drives the trace data on the root layout. The setters set bit 0x1
 * (program) or 0x2 (category) under the lock, and invalidateAll sets 0x4. executeBindings clears
 * the bits and writes each group only when its own bit or 0x4 is set.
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

import app.exposure.view.TraceEvent2;
import app.trace.viewmodel.TraceBinderKt;
import app.util.ViewBindingAdaptersKt;
import fm.qingting.islands.net.bean.ProgramInCate;

public class ProgramCateItemBinding4 extends TabCateAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ProgramCateItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the cover at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgramCateItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
        this.cover.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.programName.setTag(null);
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
            // 0x4 lies inside both masks 0x5 and 0x6, so the first pass writes both groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 routes to setProgram and 49 to setCategory; any other id returns false.
        if (17 == variableId) {
            setProgram((ProgramInCate) variable);
        }
        else if (49 == variableId) {
            setCategory((TraceEvent2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are reserved, so no field change is ever tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgramInCate program = this.mProgram;
        TraceEvent2 category = this.mCategory;
        // Example: setCategory alone leaves 0x2, so programFlags is 0 and only bindTrace runs; the
        // cover image request is not repeated.
        long programFlags = dirtyFlags & 0x5L;
        String collectionTitle;
        String artWorkUrl600;

        // A null program with its bit set still writes, passing a null url and a null title to the
        // views.
        if (programFlags != 0 && program != null) {
            artWorkUrl600 = program.getArt_work_url600();
            collectionTitle = program.getCollection_title();
        }
        else {
            collectionTitle = null;
            artWorkUrl600 = null;
        }
        long categoryFlags = dirtyFlags & 0x6L;
        if (programFlags != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.cover, artWorkUrl600, 4.0F, null, null, null, null, null, null, null, null, Boolean.TRUE, null);
            TextViewBindingAdapter.setText(this.programName, collectionTitle);
        }
        if (categoryFlags != 0) {
            // The trace is rebound only on category or full passes; a null category is passed
            // through as it is.
            TraceBinderKt.bindTrace(this.mRootLayout, category, null, null);
        }
    }

    @Override
    public void setProgram(@Nullable ProgramInCate data) {
        this.mProgram = data;
        synchronized(this) {
            // Bit 0x1 reaches only the cover and title, through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCategory(@Nullable TraceEvent2 traceClick) {
        this.mCategory = traceClick;
        synchronized(this) {
            // Bit 0x2 reaches only the trace binding, through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

}
