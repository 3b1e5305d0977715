/*
 * Binds a program detail screen to a ProgramDetailViewModel and four UmEventBean values. It fills
 * the program title, album name, duration, publish time, play count, comment count and cover
 * images, sets subscribe, collect, like and share state, and switches between loading, web, empty
 * and error views. Setters and change callbacks set bits in the shared mDirtyFlags long under a
 * lock and request a rebind. executeBindings takes and clears those bits, recomputes only the
 * values whose bits are set, pushes them to the views, then runs the two included empty-state
 * bindings. Click listeners reach _internalCallbackOnClick by index, and it reads the view model's
 * handlers and current program at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.analytics.UmEventBean;
import app.common.adapter.TimeFormatter;
import app.core.ProgramCollectHandler;
import app.core.ProgramLikeAction;
import app.core.UserSubscribeAction;
import app.exposure.view.TraceEvent2;
import app.core.main.generated.callback.ClickListener;
import app.player.settings.ImageBindingAdapter;
import app.player.settings.PlayerClickBindings;
import app.playlist.PlayerSourceKt;
import app.trace.viewmodel.TraceBinderKt;
import app.util.ViewBindingAdaptersKt;
import fm.qingting.base.view.ScrollViewWithScrollListener;
import fm.qingting.islands.R;
import fm.qingting.islands.detail.ProgramDetailViewModel;
import fm.qingting.islands.mini.MiniPlayer;
import fm.qingting.islands.net.bean.ContentProgram;
import fm.qingting.islands.net.bean.ProgramDetailResponse;
import fm.qingting.islands.net.bean.ShareResp;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.QTWebView;
import kotlin.Pair;

/**
 * Concrete binding for the program detail layout; it also serves as the click callback for its own
 * ClickListener instances, so clicks come back into this object rather than into separate listener
 * classes.
 */
public class ProgramDetailBinding2 extends ProgramDetailBinding implements ClickListener.ClickCallback {

    /**
     * Describes which slots of the binding array hold included layouts; it is filled once in the
     * static block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the binding array, so
     * mapBindings can still hand them to the superclass fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener created with index 1; executeBindings attaches it to ivLikePh, and a click runs
     * case 1 of _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback12;
    /**
     * Listener created with index 2; executeBindings attaches it to the subscribe container
     * mboundView13, and a click runs case 2 of _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * Listener created with index 5 and attached to mboundView25 in the full-rebind block of
     * executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback13;
    /**
     * Listener created with index 3 and attached to navBar in the full-rebind block of
     * executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Listener created with index 4; executeBindings attaches it to ivCollect, and a click runs
     * case 4 of _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback14;
    /**
     * Root view from slot 0; executeBindings binds the program request trace to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Subscribe container from slot 13: it holds the subscribe click listener, the subscribe trace
     * and the selected state driven by is_sub.
     */
    @NonNull
    private final LinearLayout mboundView13;
    /**
     * Subscribe icon from slot 14; it is visible only while the program is not subscribed.
     */
    @NonNull
    private final ImageView mboundView14;
    /**
     * Subscribe label from slot 15; its resources supply the subscribed or subscribe-album string.
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * Container from slot 16 that sIncludes names as the parent of the two included empty-state
     * layouts.
     */
    @NonNull
    private final FrameLayout mboundView16;
    /**
     * Container from slot 25 that receives the listener with index 5 and the lottie-done state.
     */
    @NonNull
    private final ConstraintLayout mboundView25;

    /**
     * mapBindings walks the view tree under root into a 37-slot array, using sIncludes and
     * sViewsWithIds to decide where each view or included binding lands, then hands the array to
     * the private constructor.
     */
    public ProgramDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 37 must cover every index used below, up to view_bg_nav at 36; a smaller
        // count would leave those casts reading outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Reads views out of the mapped array by fixed slot number; each index must agree with the
     * static tables and the layout, or a cast fails or the wrong view gets bound.
     */
    private ProgramDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed to the superclass is the number of observed local fields, matching cases 0
        // to 11 in onFieldChange and the registration ids used in executeBindings.
        super(bindingComponent, root, 12, (Barrier) bindings[32] // barrier
                , (ImageView) bindings[8]
                , (EmptyViewBinding) bindings[28]
                , (LayoutEmptyViewServiceErrBinding) bindings[29]
                , (ImageViewAddToPlayList) bindings[9]
                , (View) bindings[27] // iv_back
                , (ImageView) bindings[1]
                , (ImageView) bindings[22]
                , (ImageView) bindings[11]
                , (ImageView) bindings[3]
                , (LottieAnimationView) bindings[19]
                , (View) bindings[10]
                , (ImageView) bindings[21]
                , (LottieAnimationView) bindings[18]
                , (MiniPlayer) bindings[24]
                , (ConstraintLayout) bindings[20]
                , (ScrollViewWithScrollListener) bindings[30] // scroll_view
                , (Space) bindings[33] // space_comment_end
                , (Space) bindings[31] // space_nav_line
                , (View) bindings[26] // space_status_bar_line
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[35] // tv_detail_title
                , (TextView) bindings[6]
                , (TextView) bindings[23]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (View) bindings[36] // view_bg_nav
                , (View) bindings[34] // view_top_corner
                , (QTWebView) bindings[17]
        );
        // Clearing the tags that mapBindings used to locate bound views leaves them free for other
        // uses once the binding owns them.
        this.btnPlay.setTag(null);
        // Registers both included bindings as children of this one, so they are tracked as part of
        // this binding rather than as separate roots.
        this.setContainedBinding(this.emptyViewDateEmpty);
        this.setContainedBinding(this.emptyViewServiceErr);
        this.ivAddToPlayList.setTag(null);
        this.ivBlurCover.setTag(null);
        this.ivCollect.setTag(null);
        this.ivComment.setTag(null);
        this.ivCover.setTag(null);
        this.ivLike.setTag(null);
        this.ivLikePh.setTag(null);
        this.ivShare.setTag(null);
        this.loading.setTag(null);
        // The mboundView fields take the bound views that have no superclass field, so they are
        // read here from their own slots.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView25 = (ConstraintLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.miniPlayer.setTag(null);
        this.navBar.setTag(null);
        this.tvAlbumName.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvDuration.setTag(null);
        this.tvNavTitle.setTag(null);
        this.tvPlayCount.setTag(null);
        this.tvProgramName.setTag(null);
        this.tvTimePublish.setTag(null);
        this.webview.setTag(null);
        // Tags the root with this binding so the binding can later be found again from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 1);
        mCallback11 = new ClickListener(this, 2);
        mCallback13 = new ClickListener(this, 5);
        mCallback10 = new ClickListener(this, 3);
        mCallback14 = new ClickListener(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit and
        // schedules the first executeBindings pass, so every view gets its first value and every
        // listener is attached.
        invalidateAll();
    }

    @Override
    public void setShareHandler(@Nullable UmEventBean UmEventBeanCollect) {
        this.shareHandler = UmEventBeanCollect;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setCommentHandler(@Nullable UmEventBean UmEventBeanPlay) {
        this.commentHandler = UmEventBeanPlay;
    }

    @Override
    public void setPlayHandler(@Nullable UmEventBean UmEventBeanSubscribe) {
        this.playHandler = UmEventBeanSubscribe;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProgramDetailViewModel Vm) {
        this.viewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setCollectHandler(@Nullable UmEventBean UmEventBeanAdd) {
        this.collectHandler = UmEventBeanAdd;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyViewDateEmpty.setLifecycleOwner(lifecycleOwner);
        this.emptyViewServiceErr.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyViewDateEmpty.hasPendingBindings()) {
            return true;
        }
        if (emptyViewServiceErr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        switch (index) {
            case 1: {
                // localize variables for thread safety
                ProgramDetailViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                ProgramLikeAction viewModelCollectionHandler = null;
                ContentProgram viewModelProgramValue = null;
                boolean viewModelProgramJavaLangObjectNull = false;
                LiveData<ContentProgram> viewModelProgram = null;

                // Each step of the chain view model, then handler, then program LiveData must be
                // non-null; if any is null the click is dropped without a call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelCollectionHandler = viewModel.getCollectionHandler();

                    if (viewModelCollectionHandler != null) {
                        viewModelProgram = viewModel.getProgram();

                        viewModelProgramJavaLangObjectNull = (viewModelProgram) != (null);
                        if (viewModelProgramJavaLangObjectNull) {
                            // getValue may be null before the program has loaded, and that null
                            // goes to onProgramClick unchanged.
                            viewModelProgramValue = viewModelProgram.getValue();
                            viewModelCollectionHandler.onProgramClick(viewModelProgramValue);
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                UmEventBean umEventBeanSubscribe = playHandler;
                boolean viewModelJavaLangObjectNull1 = false;
                ProgramDetailViewModel viewModel = this.viewModel;
                boolean viewModelCommentHandlerJavaLangObjectNull = false;
                UserSubscribeAction viewModelCommentHandler = null;
                ContentProgram viewModelProgramValue = null;
                boolean viewModelProgramJavaLangObjectNull = false;
                LiveData<ContentProgram> viewModelProgram = null;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModelCommentHandler = viewModel.getCommentHandler();

                    viewModelCommentHandlerJavaLangObjectNull = (viewModelCommentHandler) != (null);
                    if (viewModelCommentHandlerJavaLangObjectNull) {
                        viewModelProgram = viewModel.getProgram();

                        viewModelProgramJavaLangObjectNull = (viewModelProgram) != (null);
                        if (viewModelProgramJavaLangObjectNull) {
                            viewModelProgramValue = viewModelProgram.getValue();
                            // As in case 1, the program value is read at click time and may be
                            // null if the LiveData has not been set yet.
                            viewModelCommentHandler.onProgramClickWithEvent(viewModelProgramValue, umEventBeanSubscribe);
                        }
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                UmEventBean umEventBeanCollect = shareHandler;
                ProgramCollectHandler viewModelSubscriptionHandler = null;
                boolean viewModelJavaLangObjectNull1 = false;
                ProgramDetailViewModel viewModel = this.viewModel;
                boolean viewModelSubscriptionHandlerJavaLangObjectNull = false;
                ContentProgram viewModelProgramValue = null;
                boolean viewModelProgramJavaLangObjectNull = false;
                LiveData<ContentProgram> viewModelProgram = null;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModelSubscriptionHandler = viewModel.getSubscriptionHandler();

                    viewModelSubscriptionHandlerJavaLangObjectNull = (viewModelSubscriptionHandler) != (null);
                    if (viewModelSubscriptionHandlerJavaLangObjectNull) {
                        viewModelProgram = viewModel.getProgram();

                        viewModelProgramJavaLangObjectNull = (viewModelProgram) != (null);
                        if (viewModelProgramJavaLangObjectNull) {
                            viewModelProgramValue = viewModelProgram.getValue();
                            // The handler receives both the program and the share bean; a null
                            // shareHandler is passed through unchanged.
                            viewModelSubscriptionHandler.onClickBtn(viewModelProgramValue, umEventBeanCollect);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100000L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated separately
        // to refresh with the parent.
        emptyViewDateEmpty.invalidateAll();
        emptyViewServiceErr.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (69 == variableId) {
            setViewModel((ProgramDetailViewModel) variable);
        } else if (63 == variableId) {
            setPlayHandler((UmEventBean) variable);
        } else if (62 == variableId) {
            setCommentHandler((UmEventBean) variable);
        } else if (60 == variableId) {
            setShareHandler((UmEventBean) variable);
        } else if (58 == variableId) {
            setCollectHandler((UmEventBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeEmptyViewDateEmpty((EmptyViewBinding) object, fieldId);
            }
            case 1: {
                return onChangeVmWebLoadingStep((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeVmShareResp((LiveData<ShareResp>) object, fieldId);
            }
            case 3: {
                return onChangeVmProgramDetail((LiveData<ContentProgram>) object, fieldId);
            }
            case 4: {
                return onChangeVmShowNavTitle((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeEmptyViewServiceErr((LayoutEmptyViewServiceErrBinding) object, fieldId);
            }
            case 6: {
                return onChangeVmLoadLottieDone((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return onChangeVmProgramDetailResponse((androidx.lifecycle.MutableLiveData<ProgramDetailResponse>) object, fieldId);
            }
            case 8: {
                return onChangeVmCommentCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 9: {
                return onChangeVmProgramDetailPlayerData((PlayerProgramData) object, fieldId);
            }
            case 10: {
                return onChangeVmCoverLD((LiveData<String>) object, fieldId);
            }
            case 11: {
                return onChangeVmProgramDetailGetValue((ContentProgram) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only a change with fieldId 0 marks bit 0x1; that bit lies outside the outer mask of
     * executeBindings, and the included binding itself runs through executeBindingsOn at the end.
     */
    private boolean onChangeEmptyViewDateEmpty(EmptyViewBinding EmptyViewDateEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives the block that maps the step value to the visibility of the loading, web and
     * two empty views.
     */
    private boolean onChangeVmWebLoadingStep(androidx.lifecycle.MutableLiveData<Integer> VmWebLoadingStep, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns only the share visibility block.
     */
    private boolean onChangeVmShareResp(LiveData<ShareResp> VmShareResp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 marks bit 0x8, which is in every program block's mask. fieldId 4 marks 0x20000,
     * which is tested only by the subscribe block mask 0x121808.
     */
    private boolean onChangeVmProgramDetail(LiveData<ContentProgram> VmProgramDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 recomputes only the nav title visibility.
     */
    private boolean onChangeVmShowNavTitle(androidx.lifecycle.MutableLiveData<Boolean> VmShowNavTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the other included binding, bit 0x20 is not in any mask; the child refreshes through
     * executeBindingsOn.
     */
    private boolean onChangeEmptyViewServiceErr(LayoutEmptyViewServiceErrBinding EmptyViewServiceErr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 reruns only the lottie-done value applied to mboundView25.
     */
    private boolean onChangeVmLoadLottieDone(androidx.lifecycle.MutableLiveData<Boolean> VmLoadLottieDone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 reruns only the play count text.
     */
    private boolean onChangeVmProgramDetailResponse(androidx.lifecycle.MutableLiveData<ProgramDetailResponse> VmProgramDetailResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 reruns the comment count text, its visibility and the comment icon.
     */
    private boolean onChangeVmCommentCount(androidx.lifecycle.MutableLiveData<Integer> VmCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 is registered from getPlayerData and feeds both the play button and the
     * add-to-playlist adapters.
     */
    private boolean onChangeVmProgramDetailPlayerData(PlayerProgramData VmProgramDetailPlayerData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 reruns only the two cover image loads.
     */
    private boolean onChangeVmCoverLD(LiveData<String> VmCoverLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property-level changes on the current ContentProgram mark narrow bits so only the affected
     * views rebind. For example, fieldId 29 sets 0x40000, which matches mask 0x141808, so only the
     * like state is recomputed and applied. fieldId 1 sets 0x80000, which reaches the collect
     * selection. fieldId 0 sets 0x800, which is in all program masks.
     */
    private boolean onChangeVmProgramDetailGetValue(ContentProgram VmProgramDetailGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ProgramDetailViewModel vm = viewModel;
        UmEventBean umEventBeanAdd = collectHandler;
        TraceEvent2 vmGetShareRequest = null;
        TraceEvent2 vmGetSubscribeRequest = null;
        TraceEvent2 vmGetAmwayRequest = null;
        TraceEvent2 vmGetProgramRequest = null;
        TraceEvent2 vmGetCollectionRequest = null;
        TraceEvent2 vmGetCollectRequest = null;
        LiveData<Integer> vmWebLoadingStep = null;
        Integer vmWebLoadingStepValue = null;
        int vmWebLoadingStepGetValue = 0;
        int emptyViewDateEmptyVisibility = 0;
        int emptyViewServiceErrVisibility = 0;
        int loadingVisibility = 0;
        int webviewVisibility = 0;
        LiveData<ShareResp> vmShareResp = null;
        ShareResp vmShareRespGetValue = null;
        boolean showShare = false;
        int shareVisibility = 0;
        LiveData<ContentProgram> vmProgramDetail = null;
        ContentProgram vmProgramDetailGetValue = null;
        boolean vmProgramDetailGetValueIsSub = false;
        int subscribeIconVisibility = 0;
        String subscribeText = null;
        boolean vmProgramDetailGetValueIsCollect = false;
        String vmProgramDetailGetValueCollectionTitle = null;
        long vmProgramDetailGetValueDuration = 0L;
        long vmProgramDetailGetValuePublicTime = 0L;
        String vmProgramDetailGetValueProgramTitle = null;
        String vmProgramDetailGetValueDurationFormatShortDuration = null;
        String vmProgramDetailGetValuePublicTimeFormatPublishTime = null;
        Pair<Boolean, Boolean> vmLottieState = null;
        PlayerProgramData vmPlayerData = null;
        LiveData<Boolean> vmShowNavTitle = null;
        boolean vmShowNavTitleGetValue = false;
        int navTitleVisibility = 0;
        LiveData<Boolean> vmLoadLottieDone = null;
        boolean vmLoadLottieDoneGetValue = false;
        LiveData<ProgramDetailResponse> vmProgramDetailResponse = null;
        ProgramDetailResponse vmProgramDetailResponseGetValue = null;
        Integer playNum = null;
        String playCountValue = null;
        LiveData<Integer> vmCommentCount = null;
        Integer vmCommentCountValue = null;
        int vmCommentCountGetValue = 0;
        boolean hasComment = false;
        String commentCountText = null;
        int commentCountVisibility = 0;
        Drawable commentDrawable = null;
        LiveData<String> vmCoverLD = null;
        String vmCoverLDGetValue = null;

        // Outer mask covering every bit that feeds a computed value; bits 0x1, 0x20, 0x2000,
        // 0x4000 and 0x8000 are excluded, so changes to those alone skip the whole compute phase.
        if ((dirtyFlags & 0x1f1fdeL) != 0) {

            // The trace request objects change only with the view model or on a full rebind, so
            // this block tests just 0x1000 and 0x100000.
            if ((dirtyFlags & 0x101000L) != 0) {
                if (vm != null) {
                    vmGetShareRequest = vm.getShareRequest();
                    vmGetSubscribeRequest = vm.getSubscribeRequest();
                    vmGetAmwayRequest = vm.getAmwayRequest();
                    vmGetProgramRequest = vm.getProgramRequest();
                    vmGetCollectionRequest = vm.getCollectionRequest();
                    vmGetCollectRequest = vm.getCollectRequest();
                }
            }
            // Reads the step from getShareCount and registers it under local id 1, so later value
            // changes reach onChangeVmWebLoadingStep.
            if ((dirtyFlags & 0x101002L) != 0) {
                if (vm != null) {
                    vmWebLoadingStep = vm.getShareCount();
                }
                updateLiveDataRegistration(1, vmWebLoadingStep);

                if (vmWebLoadingStep != null) {
                    vmWebLoadingStepValue = vmWebLoadingStep.getValue();
                }
                // safeUnbox turns a missing value into 0, so with no LiveData or no value yet the
                // loading view shows and the other three are hidden.
                vmWebLoadingStepGetValue = ViewDataBinding.safeUnbox(vmWebLoadingStepValue);
                boolean stepIsTwo = vmWebLoadingStepGetValue == 2;
                boolean stepIsZero = vmWebLoadingStepGetValue == 0;
                boolean stepIsThree = vmWebLoadingStepGetValue == 3;
                boolean stepIsOne = vmWebLoadingStepGetValue == 1;
                if ((dirtyFlags & 0x101002L) != 0) {
                    if (stepIsTwo) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x101002L) != 0) {
                    if (stepIsZero) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x101002L) != 0) {
                    if (stepIsThree) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x101002L) != 0) {
                    if (stepIsOne) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }

                // The step picks exactly one view: 0 shows loading, 1 the web view, 2 the
                // data-empty view and 3 the service-error view. Any other value, such as 4, leaves
                // all four gone.
                emptyViewDateEmptyVisibility = stepIsTwo ? View.VISIBLE : View.GONE;
                loadingVisibility = stepIsZero ? View.VISIBLE : View.GONE;
                emptyViewServiceErrVisibility = stepIsThree ? View.VISIBLE : View.GONE;
                webviewVisibility = stepIsOne ? View.VISIBLE : View.GONE;
            }
            // Registered under local id 2; while the LiveData or its value is null, showShare
            // stays false and the share icon is hidden.
            if ((dirtyFlags & 0x101004L) != 0) {
                if (vm != null) {
                    vmShareResp = vm.getShare();
                }
                updateLiveDataRegistration(2, vmShareResp);

                if (vmShareResp != null) {
                    vmShareRespGetValue = vmShareResp.getValue();
                }

                if (vmShareRespGetValue != null) {
                    showShare = vmShareRespGetValue.getFinalCanShare();
                }
                if ((dirtyFlags & 0x101004L) != 0) {
                    if (showShare) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }

                shareVisibility = showShare ? View.VISIBLE : View.GONE;
            }
            // This block also runs on 0x200, 0x800, 0x10000 and the program property bits, so any
            // of those re-reads the program LiveData from the view model and refreshes both
            // registrations.
            if ((dirtyFlags & 0x1f1a08L) != 0) {
                if (vm != null) {
                    vmProgramDetail = vm.getProgram();
                }
                updateLiveDataRegistration(3, vmProgramDetail);

                if (vmProgramDetail != null) {
                    vmProgramDetailGetValue = vmProgramDetail.getValue();
                }
                // Registers the ContentProgram value itself under local id 11, so its property
                // changes arrive through onChangeVmProgramDetailGetValue; a new value replaces the
                // observation of the old one.
                updateRegistration(11, vmProgramDetailGetValue);

                // With no program, is_sub stays false, so the icon shows and the label reads the
                // subscribe-album string.
                if ((dirtyFlags & 0x121808L) != 0) {
                    if (vmProgramDetailGetValue != null) {
                        vmProgramDetailGetValueIsSub = vmProgramDetailGetValue.is_sub();
                    }
                    if ((dirtyFlags & 0x121808L) != 0) {
                        if (vmProgramDetailGetValueIsSub) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000000L;
                        }
                    }

                    // the subscribe icon is hidden once the album is subscribed
                    subscribeIconVisibility = vmProgramDetailGetValueIsSub ? View.GONE : View.VISIBLE;
                    subscribeText = vmProgramDetailGetValueIsSub
                            ? mboundView15.getResources().getString(R.string.text_had_subscribed)
                            : mboundView15.getResources().getString(R.string.text_subscribe_album);
                }
                // is_collect defaults to false when no program is loaded, leaving ivCollect
                // unselected.
                if ((dirtyFlags & 0x181808L) != 0) {
                    if (vmProgramDetailGetValue != null) {
                        vmProgramDetailGetValueIsCollect = vmProgramDetailGetValue.is_collect();
                    }
                }
                // With a null program, the title and album strings stay null, while duration and
                // publish time stay 0L and are still formatted.
                if ((dirtyFlags & 0x101808L) != 0) {
                    if (vmProgramDetailGetValue != null) {
                        vmProgramDetailGetValueCollectionTitle = vmProgramDetailGetValue.getCollection_title();
                        vmProgramDetailGetValueDuration = vmProgramDetailGetValue.getDuration();
                        vmProgramDetailGetValuePublicTime = vmProgramDetailGetValue.getPublic_time();
                        vmProgramDetailGetValueProgramTitle = vmProgramDetailGetValue.getProgram_title();
                    }

                    // Formatting happens here in the compute phase, so the apply phase only sets
                    // ready strings on the text views.
                    TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
                    vmProgramDetailGetValueDurationFormatShortDuration = timeFormatter.formatShortDuration(vmProgramDetailGetValueDuration);
                    vmProgramDetailGetValuePublicTimeFormatPublishTime = timeFormatter.formatPublishTime(vmProgramDetailGetValuePublicTime);
                }
                // The like state pair is read only on this mask, so property id 29 changes refresh
                // the like view without touching other program views.
                if ((dirtyFlags & 0x141808L) != 0) {
                    if (vmProgramDetailGetValue != null) {
                        vmLottieState = vmProgramDetailGetValue.getLottieState();
                    }
                }
                // getPlayerData is registered under local id 9, so changes inside the player data
                // object set 0x200 and rerun the play button and playlist bindings.
                if ((dirtyFlags & 0x111a08L) != 0) {
                    if (vmProgramDetailGetValue != null) {
                        vmPlayerData = vmProgramDetailGetValue.getPlayerData();
                    }
                    updateRegistration(9, vmPlayerData);
                }
            }
            // Visibility of tvNavTitle follows getFavorited, registered under local id 4; a
            // missing value unboxes to false and hides the title.
            if ((dirtyFlags & 0x101010L) != 0) {
                if (vm != null) {
                    vmShowNavTitle = vm.getFavorited();
                }
                updateLiveDataRegistration(4, vmShowNavTitle);

                vmShowNavTitleGetValue = ViewDataBinding.safeUnbox(vmShowNavTitle != null ? vmShowNavTitle.getValue() : null);
                if ((dirtyFlags & 0x101010L) != 0) {
                    if (vmShowNavTitleGetValue) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }

                navTitleVisibility = vmShowNavTitleGetValue ? View.VISIBLE : View.GONE;
            }
            // A null LiveData or null value unboxes to false before it is handed to
            // setLoadingLottieDone.
            if ((dirtyFlags & 0x101040L) != 0) {
                if (vm != null) {
                    vmLoadLottieDone = vm.getLoadLottieDone();
                }
                updateLiveDataRegistration(6, vmLoadLottieDone);

                vmLoadLottieDoneGetValue = ViewDataBinding.safeUnbox(vmLoadLottieDone != null ? vmLoadLottieDone.getValue() : null);
            }
            // playNum stays null when the detail response or its value is absent, and that null is
            // still passed as the format argument of text_d_play.
            if ((dirtyFlags & 0x101080L) != 0) {
                if (vm != null) {
                    vmProgramDetailResponse = vm.getDetailLiveData();
                }
                updateLiveDataRegistration(7, vmProgramDetailResponse);

                if (vmProgramDetailResponse != null) {
                    vmProgramDetailResponseGetValue = vmProgramDetailResponse.getValue();
                }

                if (vmProgramDetailResponseGetValue != null) {
                    playNum = vmProgramDetailResponseGetValue.getPlayNum();
                }
                playCountValue = tvPlayCount.getResources().getString(R.string.text_d_play, playNum);
            }
            // A missing count unboxes to 0. For example, null gives the text "0", a hidden count
            // and the plain ic_comment_play icon, while 5 gives "5", a visible count and
            // ic_comment_play_have_num.
            if ((dirtyFlags & 0x101100L) != 0) {
                if (vm != null) {
                    vmCommentCount = vm.getCommentCount();
                }
                updateLiveDataRegistration(8, vmCommentCount);

                if (vmCommentCount != null) {
                    vmCommentCountValue = vmCommentCount.getValue();
                }
                vmCommentCountGetValue = ViewDataBinding.safeUnbox(vmCommentCountValue);
                commentCountText = String.valueOf(vmCommentCountGetValue);
                hasComment = vmCommentCountGetValue != 0;
                if ((dirtyFlags & 0x101100L) != 0) {
                    if (hasComment) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                    }
                }

                commentCountVisibility = hasComment ? View.VISIBLE : View.GONE;
                commentDrawable = AppCompatResources.getDrawable(ivComment.getContext(),
                        hasComment ? R.drawable.ic_comment_play_have_num : R.drawable.ic_comment_play);
            }
            // Registered under local id 10; the URL string may stay null, and it feeds both image
            // loads in the apply phase.
            if ((dirtyFlags & 0x101400L) != 0) {
                if (vm != null) {
                    vmCoverLD = vm.getImageUrl();
                }
                updateLiveDataRegistration(10, vmCoverLD);

                if (vmCoverLD != null) {
                    vmCoverLDGetValue = vmCoverLD.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x101a08L) != 0) {
            // Apply phase starts here; the play button depends on the player data and program bits
            // but not on the collect bean, unlike ivAddToPlayList below.
            PlayerClickBindings.setClickPlayerData(this.btnPlay, vmPlayerData, null);
        }
        // All four state views are set together so exactly the one chosen by the step is visible
        // after each rebind.
        if ((dirtyFlags & 0x101002L) != 0) {
            this.emptyViewDateEmpty.getRoot().setVisibility(emptyViewDateEmptyVisibility);
            this.emptyViewServiceErr.getRoot().setVisibility(emptyViewServiceErrVisibility);
            this.loading.setVisibility(loadingVisibility);
            this.webview.setVisibility(webviewVisibility);
        }
        // Uses umEventBeanAdd, read from collectHandler at the top, so mask 0x111a08 includes the
        // collect handler bit 0x10000.
        if ((dirtyFlags & 0x111a08L) != 0) {
            ImageBindingAdapter.setPlayerData(this.ivAddToPlayList, vmPlayerData, umEventBeanAdd);
        }
        // Each action view gets the trace request taken from the view model; only the root call
        // passes Boolean.FALSE as the third argument.
        if ((dirtyFlags & 0x101000L) != 0) {
            TraceBinderKt.bindTrace(this.ivAddToPlayList, vmGetCollectionRequest, null, null);
            TraceBinderKt.bindTrace(this.ivCollect, vmGetCollectRequest, null, null);
            TraceBinderKt.bindTrace(this.ivComment, vmGetAmwayRequest, null, null);
            TraceBinderKt.bindTrace(this.ivShare, vmGetShareRequest, null, null);
            TraceBinderKt.bindTrace(this.mboundView0, vmGetProgramRequest, Boolean.FALSE, null);
            TraceBinderKt.bindTrace(this.mboundView13, vmGetSubscribeRequest, null, null);
        }
        // The same URL goes to both images, with 25.0f in one argument position for ivBlurCover
        // and 4.0f in another position for ivCover.
        if ((dirtyFlags & 0x101400L) != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.ivBlurCover, vmCoverLDGetValue, null, null, null, null, null, null, null, 25.0f, null, Boolean.TRUE, null);
            ViewBindingAdaptersKt.setUrlImage(this.ivCover, vmCoverLDGetValue, 4.0f, null, null, null, null, null, null, null, null, Boolean.TRUE, null);
        }
        if ((dirtyFlags & 0x181808L) != 0) {
            ViewBindingAdaptersKt.setSelectedBinding(this.ivCollect, vmProgramDetailGetValueIsCollect, null, null, null, null, null, null, null);
        }
        // Runs only on a full rebind from invalidateAll, since the listener fields are final and
        // the page source string does not come from the view model.
        if ((dirtyFlags & 0x100000L) != 0) {
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.ivCollect, this.mCallback14, false);
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.ivLikePh, this.mCallback12, false);
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.mboundView13, this.mCallback11, false);
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.mboundView25, this.mCallback13, false);
            PlayerSourceKt.setPageSourceString(this.miniPlayer, this.miniPlayer.getResources().getString(R.string.page_source_program_detail));
            app.binding.adapters.ViewAdaptersKt.setNullableOnClick(this.navBar, this.mCallback10, false);
        }
        // Icon, text and visibility are applied together, so the count text and icon never
        // disagree about whether comments exist.
        if ((dirtyFlags & 0x101100L) != 0) {
            this.ivComment.setImageDrawable(commentDrawable);
            TextViewBindingAdapter.setText(this.tvCommentCount, commentCountText);
            this.tvCommentCount.setVisibility(commentCountVisibility);
        }
        // Applies the like state pair read from the program; a null program passes a null pair.
        if ((dirtyFlags & 0x141808L) != 0) {
            ViewBindingAdaptersKt.setState(this.ivLike, vmLottieState);
        }
        if ((dirtyFlags & 0x101004L) != 0) {
            this.ivShare.setVisibility(shareVisibility);
        }
        // The subscribe selected state, icon visibility and label are set as one group from the
        // same is_sub value.
        if ((dirtyFlags & 0x121808L) != 0) {
            ViewBindingAdaptersKt.setSelectedBinding(this.mboundView13, vmProgramDetailGetValueIsSub, null, null, null, null, null, null, null);
            this.mboundView14.setVisibility(subscribeIconVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, subscribeText);
        }
        // mboundView25 receives the unboxed lottie-done flag, false when no value has been posted.
        if ((dirtyFlags & 0x101040L) != 0) {
            ViewBindingAdaptersKt.setLoadingLottieDone(this.mboundView25, vmLoadLottieDoneGetValue);
        }
        // tvNavTitle and tvProgramName both show the program title, so a title change updates the
        // nav bar and the body together.
        if ((dirtyFlags & 0x101808L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlbumName, vmProgramDetailGetValueCollectionTitle);
            TextViewBindingAdapter.setText(this.tvDuration, vmProgramDetailGetValueDurationFormatShortDuration);
            TextViewBindingAdapter.setText(this.tvNavTitle, vmProgramDetailGetValueProgramTitle);
            TextViewBindingAdapter.setText(this.tvProgramName, vmProgramDetailGetValueProgramTitle);
            TextViewBindingAdapter.setText(this.tvTimePublish, vmProgramDetailGetValuePublicTimeFormatPublishTime);
        }
        // Only visibility is set here; the nav title text comes from the program block above.
        if ((dirtyFlags & 0x101010L) != 0) {
            this.tvNavTitle.setVisibility(navTitleVisibility);
        }
        // Sets the formatted play count string built in the compute phase.
        if ((dirtyFlags & 0x101080L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlayCount, playCountValue);
        }
        // The included bindings run last, after the parent has set their root visibility, so their
        // own pending changes are flushed in the same pass.
        executeBindingsOn(emptyViewDateEmpty);
        executeBindingsOn(emptyViewServiceErr);
    }

    static {
        // Slots 26 to 36 hold views that carry an id but no binding expression; their numbers must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_status_bar_line, 26);
        sViewsWithIds.put(R.id.iv_back, 27);
        sViewsWithIds.put(fm.qingting.base.R.id.scroll_view, 30);
        sViewsWithIds.put(R.id.space_nav_line, 31);
        sViewsWithIds.put(R.id.barrier, 32);
        sViewsWithIds.put(R.id.space_comment_end, 33);
        sViewsWithIds.put(R.id.view_top_corner, 34);
        sViewsWithIds.put(R.id.tv_detail_title, 35);
        sViewsWithIds.put(R.id.view_bg_nav, 36);
        // Declares that slot 16 includes two layouts whose bindings go to slots 28 and 29, the
        // EmptyViewBinding and LayoutEmptyViewServiceErrBinding passed to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(16,
            new String[] {"layout_empty_view_data_empty", "layout_empty_view_service_err"},
            new int[] {28, 29},
            new int[] { R.layout.layout_empty_view_data_empty,R.layout.layout_empty_view_service_err});
    }
    // dirty flag: one bit per observed field or variable, 0x100000L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
