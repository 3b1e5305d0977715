/*
 * Binds a program row layout to a ContentProgram, showing its cover, collection title and program
 * title. setProgram registers the program in slot 0 and marks it dirty, and a property change in
 * that program marks the same bit. executeBindings then re-reads the three fields and writes the
 * views.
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

import app.util.ViewBindingAdaptersKt;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ContentProgram;

public class ProgramItemBinding extends TopCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the program was set or changed, and 0x2 means full invalidation. The 0x3 mask
     * in executeBindings covers both.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // arrow_right has only an id, so it lands in slot 4 and is not among the views whose tag
        // is cleared below.
        sViewsWithIds.put(R.id.arrow_right, 4);
    }

    public ProgramItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgramItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the program.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.ivCover.setTag(null);
        this.tvAlbumNameAndTime.setTag(null);
        this.tvProgramName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets 0x2, which executeBindings handles the same way as a
                // program change.
                mDirtyFlags = 0x2L;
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
        // Id 37 is the only variable; any other id returns false.
        if (37 == variableId) {
            setProgram((ContentProgram) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgramData((ContentProgram) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the observed program sets 0x1, so the next pass re-reads all three fields.
     */
    private boolean onChangeProgramData(ContentProgram ProgramData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentProgram program = mProgram;
        java.lang.String programImageUrl = null;
        java.lang.String programCollectionTitle = null;
        java.lang.String programProgramTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null program, all three values stay null and null is passed to each
                    // adapter below.
                    if (program != null) {
                        // read program.imageUrl
                        programImageUrl = program.getImage_url();
                        // read program.collectionTitle
                        programCollectionTitle = program.getCollection_title();
                        // read program.programTitle
                        programProgramTitle = program.getProgram_title();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.ivCover, programImageUrl, 4.0f, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvAlbumNameAndTime, programCollectionTitle);
            TextViewBindingAdapter.setText(this.tvProgramName, programProgramTitle);
        }
    }

    public void setProgram(@Nullable ContentProgram ProgramData) {
        // Registration comes first so the observer moves from the previous program to this one
        // before the rebind. Passing null leaves slot 0 observing nothing.
        updateRegistration(0, ProgramData);
        this.mProgram = ProgramData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
}
