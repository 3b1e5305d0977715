/*
 * Connects a comment-detail screen layout to a view model. It finds the views, records which
 * inputs changed as bits in a mask, and on each rebind pushes the program and comment data into
 * the views. Setting the view model, or a change reported by an observed LiveData or bean, sets a
 * bit, and requestRebind schedules executeBindings. That pass snapshots and clears the mask,
 * re-reads only the inputs whose bits are set, re-registers observers on the objects it read, and
 * updates the matching views. An included top-comment binding gets the program, runs in the same
 * pass and shares the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PageListModel;
import app.util.ViewBindingAdaptersKt;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.qingting.islands.R;
import fm.qingting.islands.detail.CommentDetailViewModel;
import fm.qingting.islands.net.bean.CommentBean;
import fm.qingting.islands.net.bean.ContentProgram;
import fm.qingting.islands.view.CommonNavBar;

public class CommentDetailBinding2 extends CommentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits are 0x1 comment bean fields, 0x2 included top binding, 0x4 program LiveData, 0x8
     * comment LiveData, 0x10 program bean, 0x20 view model and 0x40 full invalidation. The
     * constructor's invalidateAll replaces the initial -1 with 0x40.
     */
    private long mDirtyFlags = -1L;
    static {
        // There are seven binding slots. The root is at 0, srl and tvFade are at 1 and 2, the
        // included top-comment layout is at 3 inside the root, and the id-only nav bar, list and
        // bottom bar are at 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"layout_detail_list_top_comment"}
            , new int[] {3}
            , new int[] {R.layout.layout_detail_list_top_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 4);
        sViewsWithIds.put(R.id.rcv, 5);
        sViewsWithIds.put(R.id.bottom_bar, 6);
    }

    public CommentDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the seven-slot array by tag and by id; the
        // private constructor then casts each slot to its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommentDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching local field ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[6]
            , (CommonNavBar) bindings[4]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[1]
            , (TopCommentBinding) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout tags were needed only for lookup by mapBindings, so they are cleared once the
        // views are held in fields.
        this.rootLayout.setTag(null);
        this.srl.setTag(null);
        setContainedBinding(this.topDetail);
        this.tvFade.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Every mask in executeBindings includes 0x40,
                // so any partial bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        topDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it at the
        // end.
        if (topDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 69, the view model, is accepted. Any other id returns false, so the caller
        // learns the variable does not belong to this layout.
        if (69 == variableId) {
            setViewModel((CommentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the first argument of the registration calls in executeBindings. Each
        // handler sets one dirty bit when field id 0 is reported and returns true to request a
        // rebind; other field ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeComment((CommentBean) object, fieldId);
            case 1 :
                return onChangeTopDetail((TopCommentBinding) object, fieldId);
            case 2 :
                return onChangeProgramLiveData((LiveData<ContentProgram>) object, fieldId);
            case 3 :
                return onChangeCommentLiveData((LiveData<CommentBean>) object, fieldId);
            case 4 :
                return onChangeProgramData((ContentProgram) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(CommentBean VmCommentDetailGetValue, int fieldId) {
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
    private boolean onChangeTopDetail(TopCommentBinding TopDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgramLiveData(LiveData<ContentProgram> VmProgramDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCommentLiveData(LiveData<CommentBean> VmCommentDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgramData(ContentProgram VmProgramDetailGetValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentDetailViewModel viewModel = mViewModel;
        LiveData<CommentBean> liveDataComment = null;
        java.lang.String commentUserName = null;
        ContentProgram dataProgram = null;
        PageListModel<CommentBean> pageTarget = null;
        java.lang.String stringPrefixTextTipCommentDetailSCommentUserName = null;
        CommentBean dataComment = null;
        LiveData<ContentProgram> liveDataProgram1 = null;

        // 0x7d is the union of the masks below. Bit 0x2 alone skips all reads, and only the
        // included binding is executed.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Program reads run on 0x74: full invalidation, a new view model, or a program bean or
            // program LiveData change. Example: a value posted to the program LiveData sets 0x4,
            // and 0x4 & 0x74 is non-zero, so the value is read and passed to topDetail.
            if ((dirtyFlags & 0x74L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProgramData()
                    liveDataProgram1 = viewModel.getProgramData();
                }

                // Moves the slot-2 observer to the current LiveData. With a null view model the
                // LiveData is null and slot 2 observes nothing.
                updateLiveDataRegistration(2, liveDataProgram1);

                if (liveDataProgram1 != null) {
                    // read viewModel.getProgramData().getValue()
                    dataProgram = liveDataProgram1.getValue();
                }

                // Slot 4 watches the program bean itself, so a property change inside it sets
                // 0x10.
                updateRegistration(4, dataProgram);
            }
            // Comment reads run on 0x69: full invalidation, a new view model, or a comment
            // LiveData or comment bean change.
            if ((dirtyFlags & 0x69L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCommentData()
                    liveDataComment = viewModel.getCommentData();
                }

                updateLiveDataRegistration(3, liveDataComment);

                if (liveDataComment != null) {
                    // read viewModel.getCommentData().getValue()
                    dataComment = liveDataComment.getValue();
                }

                updateRegistration(0, dataComment);
                // With no comment value the user name stays null and is still passed to the string
                // resource below.
                if (dataComment != null) {
                    // read viewModel.commentData.userName
                    commentUserName = dataComment.getUser_name();
                }


                // read @string/text_tip_comment_detail_s
                stringPrefixTextTipCommentDetailSCommentUserName = tvFade.getResources().getString(R.string.text_tip_comment_detail_s, commentUserName);
            }
            // The page target is not observed, so it is read only on full invalidation or a new
            // view model.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageTarget
                        pageTarget = viewModel.getPageTarget();
                    }
            }
        }
        // The refresh and load-more listener is attached again only when the page target may have
        // changed.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, pageTarget);
        }
        // topDetail receives the program, which is null when the view model or the LiveData holds
        // none.
        if ((dirtyFlags & 0x74L) != 0) {
            this.topDetail.setProgram(dataProgram);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            TextViewBindingAdapter.setText(this.tvFade, stringPrefixTextTipCommentDetailSCommentUserName);
        }
        // Runs the included binding's pending work now, after setProgram above, so the top comment
        // is updated in the same pass.
        executeBindingsOn(topDetail);
    }

    /**
     * Bit 0x20 is in every read mask, so all derived values are recomputed.
     * notifyPropertyChanged(69) tells listeners of this binding that the view model changed.
     */
    public void setViewModel(@Nullable CommentDetailViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.topDetail.setLifecycleOwner(lifecycleOwner);
    }
}
