/*
 * Binds the play panel's views to a PlayViewModel and to seven plain variables, and tracks what
 * changed in a bit set so each pass redraws only the views that depend on it. Setters and observer
 * callbacks OR bits into mDirtyFlags under the instance lock. executeBindings takes and clears
 * that set, reads the view model's LiveData values, re-registers observers, and pushes titles,
 * images, visibility, selection and trace events into the views. Clicks on the collect button and
 * the follow row come back through _internalCallbackOnClick, which hands the current program to
 * controllers taken from the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

import fm.qingting.base.view.QTSeekBar;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ContentProgram;
import fm.qingting.islands.net.bean.ProgramDetailResponse;
import fm.qingting.islands.net.bean.ShareResp;
import fm.qingting.islands.play.PlayViewModel;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.TimeLineView;
import kotlin.Pair;
import app.analytics.UmEventBean;
import app.util.ViewBindingAdaptersKt;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;
import app.core.ProgramCollectHandler;
import app.core.UserSubscribeAction;
import app.player.settings.PlayerClickBindings;
import app.core.main.generated.callback.ClickListener;

/**
 * Implements ClickCallback so the two ClickListener objects built in the constructor can report
 * clicks back here with their source id, 1 or 2.
 */
public class PlayPanelBinding extends PlayActivityBinding implements ClickListener.ClickCallback {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids of views that have no binding expressions to slots 25 through 39 of the
        // bindings array, so the constructor can still hand them to the parent class; slots 0
        // through 24 come from the layout's own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_status_bar_line, 25);
        sViewsWithIds.put(R.id.bg_root, 26);
        sViewsWithIds.put(R.id.iv_back, 27);
        sViewsWithIds.put(R.id.space1, 28);
        sViewsWithIds.put(R.id.bg_album_info, 29);
        sViewsWithIds.put(R.id.iv_arrow, 30);
        sViewsWithIds.put(R.id.space2, 31);
        sViewsWithIds.put(R.id.space3, 32);
        sViewsWithIds.put(R.id.space4, 33);
        sViewsWithIds.put(R.id.space_comment_end, 34);
        sViewsWithIds.put(R.id.iv_like_ph, 35);
        sViewsWithIds.put(R.id.space5, 36);
        sViewsWithIds.put(R.id.seek_bar, 37);
        sViewsWithIds.put(R.id.space6, 38);
        sViewsWithIds.put(R.id.space7, 39);
    }

    /**
     * Slot 0 of the bindings array, the layout root.
     */
    @NonNull
    private final CoordinatorLayout mCoordinator;
    @NonNull
    private final TextView mSubscribeText;
    @NonNull
    private final ImageView mBlurImageOne;
    @NonNull
    private final ImageView mBlurImageTwo;
    @NonNull
    private final ImageView mSubscribeIcon;
    /**
     * Built once in the constructor with source id 1 and attached to ivCollect on a full refresh;
     * mCallback2 uses source id 2 and goes on llFollow.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Pending-change bits: 0x1 to 0x20 are the LiveData holders at local ids 0 to 5, 0x40 and 0x80
     * the observed values at ids 6 and 7, 0x100 to 0x4000 the seven setters, 0x8000, 0x10000 and
     * 0x20000 single properties of the program value, and 0x40000 a full refresh. The starting -1
     * is replaced by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public PlayPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the total slot count, indices 0 through 39, covering the tagged views and the 15
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private PlayPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, matching ids 0 through 7 handled in
        // onFieldChange; each cast picks a view from its fixed slot.
        super(bindingComponent, root, 8
                , (View) bindings[29]
                , (View) bindings[26]
                , (ImageView) bindings[30]
                , (ImageView) bindings[27]
                , (ImageView) bindings[2]
                , (ImageView) bindings[14]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[13]
                , (ImageView) bindings[22]
                , (LottieAnimationView) bindings[24]
                , (View) bindings[35]
                , (LottieAnimationView) bindings[19]
                , (ImageView) bindings[23]
                , (ImageView) bindings[21]
                , (ImageView) bindings[20]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (QTSeekBar) bindings[37]
                , (Space) bindings[28]
                , (Space) bindings[31]
                , (Space) bindings[32]
                , (Space) bindings[33]
                , (Space) bindings[36]
                , (Space) bindings[38]
                , (Space) bindings[39]
                , (Space) bindings[34]
                , (View) bindings[25]
                , (TimeLineView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[17]
                , (TextView) bindings[18]);
        // Clears the binding tags that mapBindings read from the layout, so the views hold no
        // leftover tag values.
        this.ivCollect.setTag(null);
        this.ivComment.setTag(null);
        this.ivCover.setTag(null);
        this.ivCoverCollect.setTag(null);
        this.ivDetail.setTag(null);
        this.ivForward.setTag(null);
        this.ivLike.setTag(null);
        this.ivPlay.setTag(null);
        this.ivPlayList.setTag(null);
        this.ivRewind.setTag(null);
        this.ivSetting.setTag(null);
        this.ivShare.setTag(null);
        this.llFollow.setTag(null);
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mSubscribeText = (TextView) bindings[10];
        this.mSubscribeText.setTag(null);
        this.mBlurImageOne = (ImageView) bindings[4];
        this.mBlurImageOne.setTag(null);
        this.mBlurImageTwo = (ImageView) bindings[5];
        this.mBlurImageTwo.setTag(null);
        this.mSubscribeIcon = (ImageView) bindings[9];
        this.mSubscribeIcon.setTag(null);
        this.playRoot.setTag(null);
        this.timeLine.setTag(null);
        this.tvAlbumName.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvProgramName.setTag(null);
        this.tvSeekBarCurrentTime.setTag(null);
        this.tvSeekBarTotalTime.setTag(null);
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Schedules the first full pass so every view is filled before any setter is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over means a change has arrived that executeBindings has not yet
            // applied.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask tested in executeBindings includes 0x40000, so
            // this one bit alone makes the next pass rebind everything.
            mDirtyFlags = 0x40000L;
        }
        // Queues executeBindings instead of running it now, so several changes in a row collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration or updateRegistration in
        // executeBindings; returning true tells the base class a rebind is needed, and unknown ids
        // are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeVmPlayerData((LiveData<PlayerProgramData>) object, fieldId);
            case 1:
                return onChangeVmCollectCoverLd((LiveData<String>) object, fieldId);
            case 2:
                return onChangeVmShareResp((LiveData<ShareResp>) object, fieldId);
            case 3:
                return onChangeVmProgramDetail((LiveData<ContentProgram>) object, fieldId);
            case 4:
                return onChangeVmProgramDetailResponse((MutableLiveData<ProgramDetailResponse>) object, fieldId);
            case 5:
                return onChangeVmCoverLd((LiveData<String>) object, fieldId);
            case 6:
                return onChangePlayerProgramData((PlayerProgramData) object, fieldId);
            case 7:
                return onChangeProgramDetail((ContentProgram) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmPlayerData(LiveData<PlayerProgramData> VmPlayerData, int fieldId) {
        // fieldId 0 is the whole-object change id; any other property id from this holder is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCollectCoverLd(LiveData<String> VmCollectCoverLd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmShareResp(LiveData<ShareResp> VmShareResp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmProgramDetail(LiveData<ContentProgram> VmProgramDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmProgramDetailResponse(MutableLiveData<ProgramDetailResponse> VmProgramDetailResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCoverLd(LiveData<String> VmCoverLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerProgramData(PlayerProgramData VmPlayerDataGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Splits program changes by property so only the affected views redraw. Example: a change to
     * property 29 sets 0x20000, which passes the 0x792ff and 0x78288 tests and then only the
     * 0x60288 lottie test, so follow, collect and titles are left alone.
     */
    private boolean onChangeProgramDetail(ContentProgram VmProgramDetailGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside one lock, so a change arriving mid-pass sets
        // fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the setter-backed fields. By the code, mPlayState feeds the timeline trace,
        // mProgramName the current-time text, mShareImage the play click and mAlbumName the
        // total-time text.
        TraceEvent2 traceTimelineNotEmptyExposure = mPlayState;
        PlayViewModel viewModel = mViewModel;
        String currTime = mProgramName;
        UmEventBean umEventBeanPlay = mShareImage;
        String totalTime = mAlbumName;
        TraceEvent2 playListTrace = null;
        TraceEvent2 rewindTrace = null;
        boolean vmProgramDetailGetValueIsCollect = false;
        TraceEvent2 collectTrace = null;
        int commentCountVisibility = 0;
        String vmProgramDetailGetValueCollectionTitle = null;
        String vmProgramDetailGetValueProgramTitle = null;
        TraceEvent2 playTrace = null;
        TraceEvent2 forwardTrace = null;
        TraceEvent2 commentTrace = null;
        TraceEvent2 shareTrace = null;
        boolean finalCanShare = false;
        TraceEvent2 detailTrace = null;
        String vmCollectCoverLdGetValue = null;
        TraceEvent2 settingTrace = null;
        boolean vmProgramDetailGetValueIsFollow = false;
        TraceEvent2 rootTrace = null;
        TraceEvent2 followTrace = null;
        TraceEvent2 albumNameTrace = null;
        String subscribeText = null;
        int subscribeIconVisibility = 0;
        Pair<Boolean, Boolean> vmProgramDetailGetValueLottieState = null;
        float followAlpha = 0.0F;
        PlayerProgramData vmPlayerDataGetValue = null;
        String messageCount = null;
        String vmCoverLDGetValue = null;

        // Covers every bit that needs the view model; bits set only by setters such as 0x800 or
        // 0x2000 skip this block.
        if ((dirtyFlags & 0x792ffL) != 0) {
            // The trace events are read only on a full refresh or a new view model; with a null
            // view model they stay null and bindTrace gets null.
            if ((dirtyFlags & 0x40200L) != 0 && viewModel != null) {
                playListTrace = viewModel.getPlayerPlaylistEvent();
                rewindTrace = viewModel.getBackEvent();
                settingTrace = viewModel.getPlayerSettingsEvent();
                detailTrace = viewModel.getAlbumEvent();
                shareTrace = viewModel.getShareEvent();
                followTrace = viewModel.getSubscribeEvent();
                commentTrace = viewModel.getPlayerCommentEvent();
                forwardTrace = viewModel.getForwardEvent();
                rootTrace = viewModel.getPlayerTrackEvent();
                playTrace = viewModel.getPlayerPlayEvent();
                albumNameTrace = viewModel.getPlayerInfoEvent();
                collectTrace = viewModel.getCollectionEvent();
            }
            // Matches the player-data holder, its value, the view model, the share-image bean and
            // a full refresh.
            if ((dirtyFlags & 0x41241L) != 0) {
                LiveData<PlayerProgramData> vmPlayerData = null;
                if (viewModel != null) {
                    vmPlayerData = viewModel.getPlayerData();
                }
                // Re-registered each pass so a swapped or null LiveData stops being observed;
                // after that, a change to the holder arrives as local id 0.
                updateLiveDataRegistration(0, vmPlayerData);
                if (vmPlayerData != null) {
                    vmPlayerDataGetValue = vmPlayerData.getValue();
                }
                // Observes the value itself under id 6, so property changes inside the player data
                // reach onChangePlayerProgramData.
                updateRegistration(6, vmPlayerDataGetValue);
            }
            if ((dirtyFlags & 0x40202L) != 0) {
                LiveData<String> vmCollectCoverLd = null;
                if (viewModel != null) {
                    vmCollectCoverLd = viewModel.getCollectionImageUrl();
                }
                updateLiveDataRegistration(1, vmCollectCoverLd);
                if (vmCollectCoverLd != null) {
                    vmCollectCoverLdGetValue = vmCollectCoverLd.getValue();
                }
            }
            if ((dirtyFlags & 0x40204L) != 0) {
                LiveData<ShareResp> vmShareResp = null;
                if (viewModel != null) {
                    vmShareResp = viewModel.getShareData();
                }
                updateLiveDataRegistration(2, vmShareResp);
                ShareResp vmShareRespGetValue = null;
                if (vmShareResp != null) {
                    vmShareRespGetValue = vmShareResp.getValue();
                }
                // A null holder or value leaves finalCanShare false, so ivShare is shown
                // unselected.
                if (vmShareRespGetValue != null) {
                    finalCanShare = vmShareRespGetValue.getFinalCanShare();
                }
            }
            // The union of the four program sub-masks below, so the program value is read once for
            // all of them.
            if ((dirtyFlags & 0x78288L) != 0) {
                LiveData<ContentProgram> vmProgramDetail = null;
                if (viewModel != null) {
                    vmProgramDetail = viewModel.getContentProgram();
                }
                updateLiveDataRegistration(3, vmProgramDetail);
                ContentProgram vmProgramDetailGetValue = null;
                if (vmProgramDetail != null) {
                    vmProgramDetailGetValue = vmProgramDetail.getValue();
                }
                // Registers the current program value under id 7 so its property notifications
                // reach onChangeProgramDetail.
                updateRegistration(7, vmProgramDetailGetValue);

                if ((dirtyFlags & 0x48288L) != 0) {
                    if (vmProgramDetailGetValue != null) {
                        vmProgramDetailGetValueIsFollow = vmProgramDetailGetValue.is_sub();
                    }
                    if ((dirtyFlags & 0x48288L) != 0) {
                        if (vmProgramDetailGetValueIsFollow) {
                            dirtyFlags |= 0x400000L | 0x4000000L | 0x40000000L;
                        } else {
                            dirtyFlags |= 0x200000L | 0x2000000L | 0x20000000L;
                        }
                    }
                    // Example: is_sub true hides the subscribe icon, dims the row to 0.3 alpha and
                    // uses text_had_subscribed; false gives VISIBLE, 1.0 and text_subscribe. A
                    // null program counts as not followed.
                    subscribeIconVisibility = vmProgramDetailGetValueIsFollow ? View.GONE : View.VISIBLE;
                    followAlpha = vmProgramDetailGetValueIsFollow ? 0.3F : 1.0F;
                    subscribeText = mSubscribeText.getResources().getString(
                            vmProgramDetailGetValueIsFollow ? R.string.text_had_subscribed : R.string.text_subscribe);
                }
                // Runs for property 1 (bit 0x10000), a whole-program change or a full refresh; a
                // null program leaves collect false.
                if ((dirtyFlags & 0x50288L) != 0 && vmProgramDetailGetValue != null) {
                    vmProgramDetailGetValueIsCollect = vmProgramDetailGetValue.is_collect();
                }
                // The titles have no property bit of their own, so they refresh only when the
                // whole program, the holder, the view model or a full refresh changes.
                if ((dirtyFlags & 0x40288L) != 0 && vmProgramDetailGetValue != null) {
                    vmProgramDetailGetValueCollectionTitle = vmProgramDetailGetValue.getCollection_title();
                    vmProgramDetailGetValueProgramTitle = vmProgramDetailGetValue.getProgram_title();
                }
                // Property 29 drives the lottie state; a null program passes null to setState.
                if ((dirtyFlags & 0x60288L) != 0 && vmProgramDetailGetValue != null) {
                    vmProgramDetailGetValueLottieState = vmProgramDetailGetValue.getLottieState();
                }
            }

            // Example: getCommentNum of 12 gives the text "12" and VISIBLE; a null holder or value
            // counts as 0, giving "0" and GONE.
            if ((dirtyFlags & 0x40210L) != 0) {
                MutableLiveData<ProgramDetailResponse> vmProgramDetailResponse = null;
                if (viewModel != null) {
                    vmProgramDetailResponse = viewModel.getDetailResult();
                }
                updateLiveDataRegistration(4, vmProgramDetailResponse);
                ProgramDetailResponse vmProgramDetailResponseGetValue = null;
                if (vmProgramDetailResponse != null) {
                    vmProgramDetailResponseGetValue = vmProgramDetailResponse.getValue();
                }
                int vmProgramDetailResponseGetCommentNum = 0;
                if (vmProgramDetailResponseGetValue != null) {
                    vmProgramDetailResponseGetCommentNum = vmProgramDetailResponseGetValue.getCommentNum();
                }
                messageCount = String.valueOf(vmProgramDetailResponseGetCommentNum);
                boolean hasComments = vmProgramDetailResponseGetCommentNum != 0;
                if ((dirtyFlags & 0x40210L) != 0) {
                    dirtyFlags |= hasComments ? 0x100000L : 0x80000L;
                }
                // the comment count is only shown when there are comments
                commentCountVisibility = hasComments ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x40220L) != 0) {
                LiveData<String> vmCoverLD = null;
                if (viewModel != null) {
                    vmCoverLD = viewModel.getImageUrl();
                }
                updateLiveDataRegistration(5, vmCoverLD);
                if (vmCoverLD != null) {
                    vmCoverLDGetValue = vmCoverLD.getValue();
                }
            }
        }

        boolean currTimeIsNull = false;
        // Only bit 0x800 from setProgramName or a full refresh triggers the null test on the
        // current-time text.
        if ((dirtyFlags & 0x40800L) != 0) {
            currTimeIsNull = currTime == null;
            if ((dirtyFlags & 0x40800L) != 0) {
                dirtyFlags |= currTimeIsNull ? 0x1000000L : 0x800000L;
            }
        }
        boolean totalTimeIsNull = false;
        if ((dirtyFlags & 0x42000L) != 0) {
            totalTimeIsNull = totalTime == null;
            if ((dirtyFlags & 0x42000L) != 0) {
                dirtyFlags |= totalTimeIsNull ? 0x10000000L : 0x8000000L;
            }
        }

        // missing times fall back to the default time text
        long currTimeFlags = dirtyFlags & 0x40800L;
        // The masked value is kept in currTimeFlags so the later setText runs under exactly the
        // same condition.
        if (currTimeFlags != 0) {
            if (currTimeIsNull) {
                currTime = this.tvSeekBarCurrentTime.getResources().getString(R.string.text_default_time);
            }
        } else {
            // When the bits are clear the value is dropped; setText below is skipped under the
            // same condition, so the view keeps its old text.
            currTime = null;
        }
        long totalTimeFlags = dirtyFlags & 0x42000L;
        if (totalTimeFlags != 0) {
            if (totalTimeIsNull) {
                totalTime = this.tvSeekBarTotalTime.getResources().getString(R.string.text_default_time);
            }
        } else {
            totalTime = null;
        }

        // Bit 0x50288 rebinds the collect selection for property 1 or any wider program change.
        if ((dirtyFlags & 0x50288L) != 0) {
            ViewBindingAdaptersKt.setSelectedBinding(this.ivCollect, vmProgramDetailGetValueIsCollect, null, null, null, null, null, null, null);
        }
        // Trace events are bound only on a full refresh or a new view model, matching where they
        // were read.
        if ((dirtyFlags & 0x40200L) != 0) {
            TraceBinderKt.bindTrace(this.ivCollect, collectTrace, null, null);
            TraceBinderKt.bindTrace(this.ivComment, commentTrace, null, null);
            TraceBinderKt.bindTrace(this.ivDetail, detailTrace, null, null);
            TraceBinderKt.bindTrace(this.ivForward, forwardTrace, null, null);
            TraceBinderKt.bindTrace(this.ivPlay, playTrace, null, null);
            TraceBinderKt.bindTrace(this.ivPlayList, playListTrace, null, null);
            TraceBinderKt.bindTrace(this.ivRewind, rewindTrace, null, null);
            TraceBinderKt.bindTrace(this.ivSetting, settingTrace, null, null);
            TraceBinderKt.bindTrace(this.ivShare, shareTrace, null, null);
            TraceBinderKt.bindTrace(this.llFollow, followTrace, null, null);
            TraceBinderKt.bindTrace(this.playRoot, rootTrace, Boolean.FALSE, null);
            TraceBinderKt.bindTrace(this.tvAlbumName, albumNameTrace, null, null);
        }
        // The click listeners and outlines depend on no variable, so they are set only on the
        // full-refresh bit.
        if ((dirtyFlags & 0x40000L) != 0) {
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.ivCollect, mCallback1, false);
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.llFollow, mCallback2, false);
            // Each blur image is outlined against another view with a 4.0F value, tying its shape
            // to bgAlbumInfo or llFollow.
            ViewBindingAdaptersKt.setRectOutline(this.mBlurImageOne, this.bgAlbumInfo, 4.0F);
            ViewBindingAdaptersKt.setRectOutline(this.mBlurImageTwo, this.llFollow, 4.0F);
        }
        // All three views take the same cover URL, so one cover change updates the cover and both
        // blur backdrops together.
        if ((dirtyFlags & 0x40220L) != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.ivCover, vmCoverLDGetValue, 8.0F, null, null, null, null, null, viewModel, null, null, Boolean.TRUE, null);
            ViewBindingAdaptersKt.setUrlImage(this.mBlurImageOne, vmCoverLDGetValue, 8.0F, null, null, null, null, null, null, 25.0F, null, Boolean.TRUE, null);
            ViewBindingAdaptersKt.setUrlImage(this.mBlurImageTwo, vmCoverLDGetValue, 8.0F, null, null, null, null, null, null, 25.0F, null, Boolean.TRUE, null);
        }
        if ((dirtyFlags & 0x40202L) != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.ivCoverCollect, vmCollectCoverLdGetValue, 2.0F, null, null, null, null, null, null, null, null, Boolean.TRUE, null);
        }
        if ((dirtyFlags & 0x60288L) != 0) {
            ViewBindingAdaptersKt.setState(this.ivLike, vmProgramDetailGetValueLottieState);
        }
        // Rebinds the play click for player-data changes and also when the share-image bean
        // changes, since that bean is passed along.
        if ((dirtyFlags & 0x41241L) != 0) {
            PlayerClickBindings.setClickPlayerData(this.ivPlay, vmPlayerDataGetValue, umEventBeanPlay);
        }
        if ((dirtyFlags & 0x40204L) != 0) {
            ViewBindingAdaptersKt.setSelectedBinding(this.ivShare, finalCanShare, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x48288L) != 0) {
            // View.setAlpha exists only from API level 11, so older builds skip the dimming.
            if (getBuildSdkInt() >= 11) {
                this.llFollow.setAlpha(followAlpha);
            }
            ViewBindingAdaptersKt.setSelectedBinding(this.llFollow, vmProgramDetailGetValueIsFollow, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.mSubscribeText, subscribeText);
            this.mSubscribeIcon.setVisibility(subscribeIconVisibility);
        }
        // Bit 0x100 from setPlayState rebinds the timeline trace.
        if ((dirtyFlags & 0x40100L) != 0) {
            TraceBinderKt.bindTrace(this.timeLine, traceTimelineNotEmptyExposure, Boolean.FALSE, null);
        }
        if ((dirtyFlags & 0x40288L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlbumName, vmProgramDetailGetValueCollectionTitle);
            TextViewBindingAdapter.setText(this.tvProgramName, vmProgramDetailGetValueProgramTitle);
        }
        if ((dirtyFlags & 0x40210L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentCount, messageCount);
            this.tvCommentCount.setVisibility(commentCountVisibility);
        }
        // Null current or total times were already swapped for the default text, so these never
        // set null text when their bits are set.
        if (currTimeFlags != 0) {
            TextViewBindingAdapter.setText(this.tvSeekBarCurrentTime, currTime);
        }
        if (totalTimeFlags != 0) {
            TextViewBindingAdapter.setText(this.tvSeekBarTotalTime, totalTime);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            PlayViewModel viewModel = mViewModel;
            // The bean is read at click time, so a later setCoverImage takes effect on the next
            // click without any rebind.
            UmEventBean umEventBeanCollect = mCoverImage;
            if (viewModel != null) {
                ProgramCollectHandler viewModelPlayerController = viewModel.getPlayerController();
                if (viewModelPlayerController != null) {
                    LiveData<ContentProgram> viewModelContentProgram = viewModel.getContentProgram();
                    if (viewModelContentProgram != null) {
                        // A null view model, controller or holder silently drops the click; a null
                        // program value is still forwarded as it is.
                        viewModelPlayerController.onClickBtn(viewModelContentProgram.getValue(), umEventBeanCollect);
                    }
                }
            }
        }
        else if (sourceId == 2) {
            PlayViewModel viewModel = mViewModel;
            UmEventBean umEventBeanSubscribe = mAvatarImage;
            if (viewModel != null) {
                UserSubscribeAction viewModelCommentController = viewModel.getCommentController();
                if (viewModelCommentController != null) {
                    LiveData<ContentProgram> viewModelContentProgram = viewModel.getContentProgram();
                    if (viewModelContentProgram != null) {
                        viewModelCommentController.onProgramClickWithEvent(viewModelContentProgram.getValue(), umEventBeanSubscribe);
                    }
                }
            }
        }
    }

    @Override
    public void setViewModel(@Nullable PlayViewModel Vm) {
        this.mViewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // The id passed here is the same id that setVariable maps to this setter.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setShareImage(@Nullable UmEventBean UmEventBeanPlay) {
        this.mShareImage = UmEventBeanPlay;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setPlayState(@Nullable TraceEvent2 TraceTimelineNotEmptyExposure) {
        this.mPlayState = TraceTimelineNotEmptyExposure;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setProgramName(@Nullable String CurrTime) {
        this.mProgramName = CurrTime;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setCoverImage(@Nullable UmEventBean UmEventBeanCollect) {
        this.mCoverImage = UmEventBeanCollect;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setAlbumName(@Nullable String TotalTime) {
        this.mAlbumName = TotalTime;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setAvatarImage(@Nullable UmEventBean UmEventBeanSubscribe) {
        this.mAvatarImage = UmEventBeanSubscribe;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setPlayState((TraceEvent2) variable);
        }
        else if (69 == variableId) {
            setViewModel((PlayViewModel) variable);
        }
        else if (63 == variableId) {
            setAvatarImage((UmEventBean) variable);
        }
        else if (16 == variableId) {
            setProgramName((String) variable);
        }
        else if (62 == variableId) {
            setShareImage((UmEventBean) variable);
        }
        else if (47 == variableId) {
            setAlbumName((String) variable);
        }
        else if (60 == variableId) {
            setCoverImage((UmEventBean) variable);
        }
        else {
            // Unknown ids change nothing and return false so the caller can tell the variable is
            // not part of this layout.
            variableSet = false;
        }
        return variableSet;
    }

}
