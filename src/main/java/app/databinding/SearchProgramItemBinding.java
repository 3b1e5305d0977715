/*
 * Binds one search-result row to a SearchProgram: cover image, album and program titles, publish
 * time, remaining time, a play button and an add-to-playlist image, plus trace events on both
 * buttons and on the row. Setters store their value and OR in a dirty bit. The PlayerProgramData
 * returned by getPlayerData is observed as local field 0, so its changes flow back through
 * onFieldChange. executeBindings snapshots and clears the bits under the lock, derives texts and
 * player data when program or player-data bits are set, then runs each binder only when its own
 * mask matches.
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

import app.analytics.UmEventBean;
import app.util.ViewBindingAdaptersKt;
import app.player.settings.ImageBindingAdapter;
import app.player.settings.PlayerClickBindings;
import app.common.adapter.TimeFormatter;
import app.exposure.view.TraceEvent2;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchProgram;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.PlayButton;

public class SearchProgramItemBinding extends SubscribeProgramItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 player data field 0, 0x2 add-to-list event bean, 0x4 program, 0x8 add-to-playlist
     * trace, 0x10 play/pause trace, 0x20 exposure trace, 0x40 play event bean, 0x80 player data
     * field 33, 0x100 full rebind; starts as all ones until the constructor's invalidateAll sets
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    public SearchProgramItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots found by tag: root at 0 and the seven row views at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchProgramItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the player data only.
        super(bindingComponent, root, 1
            , (PlayButton) bindings[7]
            , (ImageViewAddToPlayList) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.playButton.setTag(null);
        this.addToPlayListImage.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.albumNameText.setTag(null);
        this.contentFirstText.setTag(null);
        this.contentSecondText.setTag(null);
        this.programNameText.setTag(null);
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
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Field 0 (the whole object) marks 0x1, which reaches the play button, the add-to-playlist
     * image and the remaining-time text; field 33 marks 0x80, which recomputes only the
     * remaining-time text.
     */
    private boolean onChangeDataPlayerData(PlayerProgramData DataPlayerData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the player data registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPlayerData((PlayerProgramData) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter; an unknown id returns false.
        if (59 == variableId) {
            setUmEventBeanAddToList((UmEventBean) variable);
        }
        else if (17 == variableId) {
            setProgram((SearchProgram) variable);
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

    @Override
    public void setProgram(@Nullable SearchProgram Data) {

        // The program itself is not observed; only the player data it returns is, once
        // executeBindings registers it.
        this.mProgram = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTraceAddToPlaylist(@Nullable TraceEvent2 TraceAddToPlaylist) {

        this.traceAddToPlaylist = TraceAddToPlaylist;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTraceExposure(@Nullable TraceEvent2 TraceExposure) {

        this.traceExposure = TraceExposure;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setTracePlayPause(@Nullable TraceEvent2 TracePlayPause) {

        this.tracePlayPause = TracePlayPause;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setUmEventBeanAddToList(@Nullable UmEventBean UmEventBeanAddToList) {

        this.umEventBeanAddToList = UmEventBeanAddToList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setUmEventBeanPlay(@Nullable UmEventBean UmEventBeanPlay) {

        this.umEventBeanPlay = UmEventBeanPlay;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Stays 0 when the remaining-time text is not recomputed.
        long longDuration = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UmEventBean umEventBeanAddToList = this.umEventBeanAddToList;
        SearchProgram data = this.mProgram;
        TraceEvent2 traceAddToPlaylist = this.traceAddToPlaylist;
        TraceEvent2 tracePlayPause = this.tracePlayPause;
        TraceEvent2 traceExposure = this.traceExposure;
        UmEventBean umEventBeanPlay = this.umEventBeanPlay;
        java.lang.String albumTitle;
        PlayerProgramData PlayerData;
        java.lang.String programImageUrl;
        java.lang.String programProgramTitle;
        java.lang.String firstContent;
        java.lang.String secondContent;

        // 0x1c7 joins every bit that needs the program or its player data; the trace-only bits
        // 0x8, 0x10 and 0x20 skip this block.
        if ((dirtyFlags & 0x1c7L) != 0) {
            // On a replaced program or a full rebind, the four program fields are read. Example: a
            // null program yields a null publish time passed to formatPublishTime, plus null
            // titles and image.
            if ((dirtyFlags & 0x104L) != 0) {
                java.lang.Long publicTime;
                if (data != null) {
                    // read data.publicTime
                    publicTime = data.getPublicTime();
                    // read data.imageUrl
                    programImageUrl = data.getImageUrl();
                    // read data.collectionTitle
                    albumTitle = data.getCollectionTitle();
                    // read data.programTitle
                    programProgramTitle = data.getProgramTitle();
                }
                else {
                    publicTime = null;
                    programImageUrl = null;
                    albumTitle = null;
                    programProgramTitle = null;
                }
                firstContent = TimeFormatter.INSTANCE.formatPublishTime(publicTime);
            }
            else {
                firstContent = null;
                programImageUrl = null;
                albumTitle = null;
                programProgramTitle = null;
            }

                // A null program or a null duration unboxes to 0.
                if ((dirtyFlags & 0x185L) != 0) {
                    // read ViewDataBinding.safeUnbox(data.duration)
                    longDuration = ViewDataBinding.safeUnbox(data != null ? data.getDuration() : null);
                }
            // Player data is read whenever the outer block runs, since several binders below need
            // it.
            if (data != null) {
                // read data.getPlayerData()
                PlayerData = data.getPlayerData();
            }
            else {
                PlayerData = null;
            }

                // Re-registering moves the observer to the current program's player data, or drops
                // it when that is null, so changes to an old row item no longer mark this binding.
                updateRegistration(0, PlayerData);

                if ((dirtyFlags & 0x185L) != 0) {
                    // Example: null player data gives play point 0, so the remaining time is
                    // formatted from 0 and the duration, then placed into the string resource.
                    long longPlayPoint = PlayerData != null ? PlayerData.getPlay_point() : 0L;
                    java.lang.String secondContent1 = TimeFormatter.INSTANCE.formatRemainingTime(longPlayPoint, longDuration);
                    secondContent = this.contentSecondText.getResources().getString(R.string.text_program_item_right_content, secondContent1);
                }
                else {
                    secondContent = null;
                }
        }
        else {
            // These values are never applied, because every binder that uses them needs a bit from
            // 0x1c7.
            secondContent = null;
            programProgramTitle = null;
            PlayerData = null;
            firstContent = null;
            albumTitle = null;
            programImageUrl = null;
        }
        if ((dirtyFlags & 0x145L) != 0) {

            // Runs for the play event bean, the program, player data field 0 or a full rebind, so
            // the button always gets the current bean together with the current data.
            PlayerClickBindings.setPlayerData(this.playButton, PlayerData, umEventBeanPlay);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // Each trace binding has its own bit, so changing one trace event rebinds only that
            // view.
            TraceBinderKt.bindTrace(this.playButton, tracePlayPause, null, null);
        }
        if ((dirtyFlags & 0x107L) != 0) {

            // The add-to-playlist image gets the player data with its own event bean, under mask
            // 0x107.
            ImageBindingAdapter.setPlayerData(this.addToPlayListImage, PlayerData, umEventBeanAddToList);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            TraceBinderKt.bindTrace(this.addToPlayListImage, traceAddToPlaylist, null, null);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            ViewBindingAdaptersKt.setUrlImage(this.coverImage, programImageUrl, 2.0f, null, null, null, null, null, null, null, null, java.lang.Boolean.TRUE, null);
            TextViewBindingAdapter.setText(this.albumNameText, albumTitle);
            TextViewBindingAdapter.setText(this.contentFirstText, firstContent);
            TextViewBindingAdapter.setText(this.programNameText, programProgramTitle);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // The exposure trace is bound to the root row view rather than to a button.
            TraceBinderKt.bindTrace(this.mboundView0, traceExposure, java.lang.Boolean.FALSE, null);
        }
        // 0x185 is a full rebind, a new program, or a change to either player-data field.
        if ((dirtyFlags & 0x185L) != 0) {

            TextViewBindingAdapter.setText(this.contentSecondText, secondContent);
        }
    }

}
