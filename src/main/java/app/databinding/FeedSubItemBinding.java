/*
 * Binds a feed entry to a constraint layout: a cover image, two blurred backgrounds, the album and
 * program titles, a play-pause button and an add-to-playlist button, plus three trace events.
 * Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits, then reruns only the adapters whose inputs changed. The feed bean and the
 * player data it returns are observed in local slots 0 and 1, and onFieldChange turns their
 * notifications into the same dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.UmEventBean;
import app.util.ViewBindingAdaptersKt;
import app.player.settings.ImageBindingAdapter;
import app.player.settings.PlayPauseBindings;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.MainFeedSubBean;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.ImageViewPlayPauseButton;

public class FeedSubItemBinding extends MainFeedProgramItemBinding {

    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions are found by id and put in slots 8 to 10 of the 11-slot
     * array that mapBindings fills. The bound views come from the lower slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg_play, 8);
        sViewsWithIds.put(R.id.barrier_introduction_top, 9);
        sViewsWithIds.put(R.id.tv_describe, 10);
    }

    /**
     * Bit 0x1 means the feed bean changed, and 0x2 means its player data changed. Bits 0x8, 0x10
     * and 0x20 mean the add-to-playlist, play-pause and exposure trace events changed, and 0x80
     * means a full rebind. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll sets the value to 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FeedSubItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FeedSubItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (Barrier) bindings[9]
                , (View) bindings[8]
                , (ImageViewAddToPlayList) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageViewPlayPauseButton) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
        );
        // The tags were only needed by mapBindings to locate the views, so they are cleared once
        // the views are held in fields.
        this.addToPlayList.setTag(null);
        this.bgBlur.setTag(null);
        this.blurCover.setTag(null);
        this.cover.setTag(null);
        this.playButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.albumName.setTag(null);
        this.programName.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only the full-rebind bit set, so every adapter runs once
        // with the initial null variables.
        invalidateAll();
    }

    /**
     * Field id 0 is the data binding library's id for a change to all properties. Any other
     * property id is ignored, so only whole-object notifications mark the feed views dirty.
     */
    private boolean onChangeData(MainFeedSubBean Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPlayerData(PlayerProgramData DataPlayerData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is the bean registered in setFeedBean, and slot 1 is the player data
        // registered during executeBindings. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MainFeedSubBean) object, fieldId);
            case 1 :
                return onChangeDataPlayerData((PlayerProgramData) object, fieldId);
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are
        // updating sets fresh bits and is handled in the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataImageUrl = null;
        MainFeedSubBean data = mFeedBean;
        String dataCollectionTitle = null;
        PlayerProgramData dataPlayerData = null;
        String dataProgramTitle = null;
        TraceEvent2 traceAddToPlaylist = mTraceAddToPlaylist;
        TraceEvent2 tracePlayPause = mTracePlayPause;
        TraceEvent2 traceExposure = mTraceExposure;

        // Mask 0x83 means the bean, its player data or a full rebind. The player data is re-read
        // and re-registered on any of these, so the observer tracks the bean's current player
        // data, and a null bean registers null in slot 1.
        if ((dirtyFlags & 0x83L) != 0) {
            // Texts and the image URL are read only when the bean itself changed or on a full
            // rebind. For example, a player-data notification leaves dirtyFlags at 0x2, which
            // passes 0x83 but fails 0x81, so only the two buttons are rebound.
            if ((dirtyFlags & 0x81L) != 0) {
                if (data != null) {
                    dataImageUrl = data.getImageUrl();
                    dataCollectionTitle = data.getCollectionTitle();
                    dataProgramTitle = data.getProgramTitle();
                }
            }
            if (data != null) {
                dataPlayerData = data.getPlayerData();
            }
            updateRegistration(1, dataPlayerData);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TraceBinderKt.bindTrace(this.addToPlayList, traceAddToPlaylist, null, null);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            ImageBindingAdapter.setPlayerData(this.addToPlayList, dataPlayerData, null);
            PlayPauseBindings.setPlayerData(this.playButton, dataPlayerData);
        }
        // These outline calls use no variable, so they run only on the full-rebind bit.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdaptersKt.setOutlineClipOpen(this.bgBlur, true);
            ViewBindingAdaptersKt.setOvalOutline(this.blurCover, this.bgPlay);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // All three image views load the same URL and differ only in the extra arguments
            // passed.
            ViewBindingAdaptersKt.setUrlImage(this.bgBlur, dataImageUrl, null, null, null, null, null, null, null, 25f, null, true, null);
            ViewBindingAdaptersKt.setUrlImage(this.blurCover, dataImageUrl, 2f, null, null, null, null, null, null, 25f, null, true, null);
            ViewBindingAdaptersKt.setUrlImage(this.cover, dataImageUrl, 2f, null, null, null, null, null, null, null, null, true, null);
            TextViewBindingAdapter.setText(this.albumName, dataCollectionTitle);
            TextViewBindingAdapter.setText(this.programName, dataProgramTitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TraceBinderKt.bindTrace(this.playButton, tracePlayPause, null, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TraceBinderKt.bindTrace(this.mboundView0, traceExposure, false, null);
        }
    }
    /**
     * The registration moves to the new bean before the field is written. Property id 17 is the
     * same id that setVariable routes here.
     */
    @Override
    public void setFeedBean(@Nullable MainFeedSubBean Data) {
        updateRegistration(0, Data);
        this.mFeedBean = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTraceAddToPlaylist(@Nullable TraceEvent2 TraceAddToPlaylist) {
        this.mTraceAddToPlaylist = TraceAddToPlaylist;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTraceExposure(@Nullable TraceEvent2 TraceExposure) {
        this.mTraceExposure = TraceExposure;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setTracePlayPause(@Nullable TraceEvent2 TracePlayPause) {
        this.mTracePlayPause = TracePlayPause;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Only stores the event. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads this field.
     */
    @Override
    public void setUmEventBeanAddToList(@Nullable UmEventBean UmEventBeanAddToList) {
        this.mUmEventBeanAddToList = UmEventBeanAddToList;
    }
    @Override
    public void setUmEventBeanPlay(@Nullable UmEventBean UmEventBeanPlay) {
        this.mUmEventBeanPlay = UmEventBeanPlay;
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
     * Ids 59 and 62 go to the two event-bean setters, and an unmatched id returns false. A value
     * of the wrong type for its id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setUmEventBeanAddToList((UmEventBean) variable);
        }
        else if (17 == variableId) {
            setFeedBean((MainFeedSubBean) variable);
        }
        else if (48 == variableId) {
            setTraceAddToPlaylist((TraceEvent2) variable);
        }
        else if (55 == variableId) {
            setTracePlayPause((TraceEvent2) variable);
        }
        else if (52 == variableId) {
            setTraceExposure((TraceEvent2) variable);
        }
        else if (62 == variableId) {
            setUmEventBeanPlay((UmEventBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
