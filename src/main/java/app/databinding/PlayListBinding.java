/*
 * Binds the play-list dialog header: the item count, the edit-mode toggles, and a delete bar
 * showing how many items are selected. Three LiveData sources are observed by slot: 0 the view
 * model's edit mode, 1 PlayerManager's global play-list size, and 2 the view model's selected
 * count. Callbacks and setViewModel only set bits in mDirtyFlags; executeBindings snapshots them
 * and recomputes just the affected visibilities and texts. Because the size comes from
 * PlayerManager rather than the view model, setting a new view model does not refresh tvCount.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.player.PlayerManager;
import fm.qingting.islands.R;
import fm.qingting.islands.mini.PlayListViewModel;

public class PlayListBinding extends PlayListDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found only by id, at indices 6 to 9; indices 0 to 5 come from binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.srl, 8);
        sViewsWithIds.put(R.id.rcv, 9);
    }
    // views
    @NonNull
    private final TextView tvCount;

    public PlayListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }
    private PlayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[9]
                , (SmartRefreshLayout) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (View) bindings[6]
                );
        this.containerDel.setTag(null);
        this.containerRoot.setTag(null);
        this.ivManageList.setTag(null);
        // tvCount is the one view this class keeps in its own field instead of passing it to the
        // base class.
        this.tvCount = (TextView) bindings[1];
        this.tvCount.setTag(null);
        this.tvDel.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is part of all three view masks: 0x19, 0x1c and
                // 0x12. It replaces the all-ones initial value.
                mDirtyFlags = 0x10L;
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
        // 69 is the only variable id handled.
        if (69 == variableId) {
            setViewModel((PlayListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayListViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // 0x8 falls in the edit-mode mask 0x19 and the selection mask 0x1c, so both re-read
            // and re-register the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is edit mode, slot 1 the play-list size and slot 2 the selected count, matching
        // the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEditMode((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePlayListSize((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeDelItem((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditMode(MutableLiveData<Boolean> ld, int fieldId) {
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
    private boolean onChangePlayListSize(LiveData<Integer> ld, int fieldId) {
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
    private boolean onChangeDelItem(MutableLiveData<Integer> ld, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
        PlayListViewModel viewModel = this.viewModel;
        boolean isPlayListSizeIntegerZero = true;
        int editModeViewGone;
        int editModeViewVisible;
        String delItemSizeStringFormat;
        int delItemViewGone;

        // 0x1d collects every bit that depends on the view model: edit mode, selected count, new
        // model and full rebind.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> editMode = viewModel != null ? viewModel.isEditMode() : null;
                updateLiveDataRegistration(0, editMode);
                // safeUnbox turns a missing model or a null value into false, so the dialog falls
                // back to non-edit mode.
                boolean isEditModeGetValue = ViewDataBinding.safeUnbox(editMode != null ? editMode.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (isEditModeGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // In edit mode ivManageList is hidden and tvDone shown; outside edit mode it is
                // the reverse.
                editModeViewGone = ((isEditModeGetValue) ? (View.GONE) : (View.VISIBLE));
                editModeViewVisible = ((isEditModeGetValue) ? (View.VISIBLE) : (View.GONE));
            } else {
                editModeViewVisible = 0;
                editModeViewGone = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // The selected count is registered in slot 2 so that changes to it raise bit 0x4.
                LiveData<Integer> delItem = viewModel != null ? viewModel.getSelectedCount() : null;
                updateLiveDataRegistration(2, delItem);

                Integer delItemSizeInt = null;
                if (delItem != null) {
                    delItemSizeInt = delItem.getValue();
                }
                // A null count unboxes to 0 and hides the delete container, but the raw Integer is
                // what goes into text_del_d_item. For example, 3 selected items show the container
                // with the string formatted with 3.
                int delItemSize = ViewDataBinding.safeUnbox(delItemSizeInt);
                delItemSizeStringFormat = this.tvDel.getResources().getString(R.string.text_del_d_item, delItemSizeInt);
                boolean isDelBlank = delItemSize == 0;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isDelBlank) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                delItemViewGone = ((isDelBlank) ? (View.GONE) : (View.VISIBLE));
            } else {
                delItemSizeStringFormat = null;
                delItemViewGone = 0;
            }
        } else {
            delItemSizeStringFormat = null;
            editModeViewVisible = 0;
            editModeViewGone = 0;
            delItemViewGone = 0;
        }
        String playListSizeStringFormat;
        int playListSizeIntegerZeroViewGone;
        // Runs only on a size change or a full rebind; the source is PlayerManager's shared
        // LiveData.
        if ((dirtyFlags & 0x12L) != 0) {
            LiveData<Integer> playListSize = PlayerManager.INSTANCE.getPlayListSizeLd();
            updateLiveDataRegistration(1, playListSize);
            // A size of 12 gives the text "12" and shows tvCount. A size of 0 or a null value
            // hides it, though the text still becomes "0".
            int playListSize1 = ViewDataBinding.safeUnbox(playListSize != null ? playListSize.getValue() : null);
            if (playListSize1 != 0) {
                isPlayListSizeIntegerZero = false;
            }
            playListSizeStringFormat = String.valueOf(playListSize1);
            if ((dirtyFlags & 0x12L) != 0) {
                if (isPlayListSizeIntegerZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            playListSizeIntegerZeroViewGone = ((isPlayListSizeIntegerZero) ? (View.GONE) : (View.VISIBLE));
        } else {
            playListSizeStringFormat = null;
            playListSizeIntegerZeroViewGone = 0;
        }
        // Each view write is guarded by the same mask that computed its value, so the 0 and null
        // defaults from skipped branches are never applied.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.containerDel.setVisibility(delItemViewGone);
            TextViewBindingAdapter.setText(this.tvDel, delItemSizeStringFormat);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.ivManageList.setVisibility(editModeViewGone);
            this.tvDone.setVisibility(editModeViewVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, playListSizeStringFormat);
            this.tvCount.setVisibility(playListSizeIntegerZeroViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
