/*
 * Binds a search-result album to a row made of a cover, album name, publish time and a subscribe
 * mark that works as a button. The album is observed in slot 0. A change to all its properties
 * refreshes the whole row, while property id 4 refreshes only the subscribe mark. The mark's text
 * and selected state follow the album's is_sub value. Clicks on the mark go through a
 * ClickListener created once in the constructor and end in _internalCallbackOnClick, which hands
 * the album to the current AlbumClickListener.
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
import app.core.AlbumClickListener;
import app.core.main.generated.callback.ClickListener;
import app.common.adapter.TimeFormatter;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;
import app.binding.adapters.ViewAdaptersKt;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchAlbum;

public class SearchAlbumItemBinding4 extends SearchAlbumItemBinding2 implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created with this binding as its callback and source id 1. It is attached to checkMark only
     * during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 means the album changed, 0x8 means its property 4 changed, 0x2 means the selection
     * listener changed, 0x4 means the click trace changed, and 0x10 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public SearchAlbumItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchAlbumItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.cover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.albumName.setTag(null);
        this.checkMark.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Field 0 marks the whole album dirty, while field 4 sets only 0x8, so that property's change
     * skips reloading the cover, title and time.
     */
    private boolean onChangeData(SearchAlbum Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((SearchAlbum) object, fieldId);
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSub = false;
        TraceEvent2 traceClick = mItemState;
        SearchAlbum data = mSearchAlbum;

        String dataImageUrl = null;
        String dataCollectionTitle = null;
        String dataPublicTimeText = null;
        String tvSubscribeText = null;

        // For example, a property-4 notification leaves dirtyFlags at 0x8. That passes 0x19 but
        // fails 0x11, so only is_sub is re-read and only checkMark's text and selection are
        // updated.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                Long dataPublicTime = null;
                if (data != null) {
                    dataPublicTime = data.getPublicTime();
                    dataImageUrl = data.getImageUrl();
                    dataCollectionTitle = data.getCollectionTitle();
                }
                // Runs even when the album is null, in which case a null time is passed to the
                // formatter.
                dataPublicTimeText = TimeFormatter.INSTANCE.formatPublishTime(dataPublicTime);
            }
            if (data != null) {
                dataIsSub = data.is_sub();
            }

            if((dirtyFlags & 0x19L) != 0) {
                if(dataIsSub) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

            // With a null album, dataIsSub stays false, so the subscribe string is shown. The
            // string is looked up through checkMark's resources.
            tvSubscribeText = this.checkMark.getResources().getString(dataIsSub ? R.string.text_had_subscribed : R.string.text_subscribe);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.cover, dataImageUrl, 4f, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.albumName, dataCollectionTitle);
            TextViewBindingAdapter.setText(this.time, dataPublicTimeText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TraceBinderKt.bindTrace(this.mboundView0, traceClick, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.checkMark, tvSubscribeText);
            ViewBindingAdaptersKt.setSelectedBinding(this.checkMark, dataIsSub, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener reads the selection listener and the album when the click happens, so
            // it is attached only once.
            ViewAdaptersKt.setNullableOnClick(this.checkMark, mCallback1, false);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both values are read when the click happens, not when the row was bound. A null listener
        // makes the click do nothing, and a null album is passed on as is. sourceId is not checked
        // because this binding creates only one callback.
        AlbumClickListener action = mAlbumSelection;
        SearchAlbum data = mSearchAlbum;

        if (action != null) {
            action.onSearchAlbumClick(data);
        }
    }
    /**
     * Bit 0x2 matches none of executeBindings' masks, so this schedules a pass that changes no
     * views. The click handler picks up the new listener directly.
     */
    @Override
    public void setAlbumSelection(@Nullable AlbumClickListener Action) {
        this.mAlbumSelection = Action;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Moves the observer to the new album before storing it, so notifications from the old album
     * stop reaching this binding.
     */
    @Override
    public void setSearchAlbum(@Nullable SearchAlbum Data) {
        updateRegistration(0, Data);
        this.mSearchAlbum = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable TraceEvent2 TraceClick) {
        this.mItemState = TraceClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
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
    /**
     * Ids 5, 49 and 17 go to their setters, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setAlbumSelection((AlbumClickListener) variable);
        }
        else if (49 == variableId) {
            setItemState((TraceEvent2) variable);
        }
        else if (17 == variableId) {
            setSearchAlbum((SearchAlbum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
