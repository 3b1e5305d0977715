/*
 * Fills the three tab labels of an all-results search layout with formatted user, album and
 * program counts from a SearchAllrResponse. The response is a plain variable and is not observed:
 * zero local fields are declared and onFieldChange always returns false. The labels change only
 * when setSearchResponse (0x1) or invalidateAll (0x2) marks mDirtyFlags and a rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchAllrResponse;

public class SearchAllResultBinding extends SearchAllFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The containers and recycler views have ids but no bindings, so they take slots 4 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_empty_view, 4);
        sViewsWithIds.put(R.id.container_programs, 5);
        sViewsWithIds.put(R.id.rcv_programs, 6);
        sViewsWithIds.put(R.id.container_albums, 7);
        sViewsWithIds.put(R.id.rcv_albums, 8);
        sViewsWithIds.put(R.id.container_users, 9);
        sViewsWithIds.put(R.id.rcv_users, 10);
    }

    private long mDirtyFlags = -1L;
    public SearchAllResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchAllResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[7], (FrameLayout) bindings[4], (FrameLayout) bindings[5]
                , (FrameLayout) bindings[9], (RecyclerView) bindings[8], (RecyclerView) bindings[6]
                , (RecyclerView) bindings[10], (SmartRefreshLayout) bindings[0]
                , (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]
        );
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.refreshLayout.setTag(null);
        this.tvToAlbumTab.setTag(null);
        this.tvToProgramTab.setTag(null);
        this.tvToUserTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in the 0x3 mask, so the constructor's call formats all three labels once,
                // even with no response.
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
        // Only variable id 17 is accepted; other ids return false.
        if (17 == variableId) {
            setSearchResponse((SearchAllrResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.qingting.islands.net.bean.SearchAllrResponse searchResponse = mSearchResponse;
        java.lang.String stringAllProgramsNCheckDSearchTitleUserCountToString = null;
        int searchResponseAlbumCount = 0;
        java.lang.String stringAllWebsiteNCheckDSearchTitleAlbumCountToString = null;
        java.lang.String stringAllSoundProgramNCheckDSearchTitleProgramCountToString = null;
        int searchResponseProgramCount = 0;
        int searchResponseUserCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null response, every count stays 0 and each label shows the format
                    // filled with 0.
                    if (searchResponse != null) {
                        searchResponseUserCount = searchResponse.getUserCount();
                        searchResponseAlbumCount = searchResponse.getAlbumCount();
                        searchResponseProgramCount = searchResponse.getProgramCount();
                    }


                    // All three labels use the same format resource and differ only in the count
                    // argument. For example, a userCount of 5 gives that string formatted with 5
                    // for the user tab.
                    stringAllProgramsNCheckDSearchTitleUserCountToString = tvToUserTab.getResources().getString(R.string.text_check_d_search_result, searchResponseUserCount);
                    stringAllWebsiteNCheckDSearchTitleAlbumCountToString = tvToAlbumTab.getResources().getString(R.string.text_check_d_search_result, searchResponseAlbumCount);
                    stringAllSoundProgramNCheckDSearchTitleProgramCountToString = tvToProgramTab.getResources().getString(R.string.text_check_d_search_result, searchResponseProgramCount);
        }
        // The labels are written in the same pass, after all three strings are built.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToAlbumTab, stringAllWebsiteNCheckDSearchTitleAlbumCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToProgramTab, stringAllSoundProgramNCheckDSearchTitleProgramCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToUserTab, stringAllProgramsNCheckDSearchTitleUserCountToString);
        }
    }
    @Override
    public void setSearchResponse(@Nullable SearchAllrResponse SearchResponse) {
        this.mSearchResponse = SearchResponse;
        synchronized(this) {
            // 0x1 is in the 0x3 mask, so a new response reformats all three labels.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

}
