/*
 * Fills a card from a NewerRecommendConfigBean: an image from image_url, big and small titles, and
 * a close icon shown or hidden by showClose. setConfig sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings reads all four fields whenever either bit is set and writes them to the
 * views in one pass. With a null config, both titles get null text, the image gets a null URL and
 * the close icon becomes GONE.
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
import fm.qingting.islands.net.bean.NewerRecommendConfigBean;

public class NewerRecommendBinding2  extends LayoutNewerRecommendProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is located through its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public NewerRecommendBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 image, 2 and 3 titles, 4 close icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewerRecommendBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Each bound view has its binding tag cleared once it has been mapped.
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 17 selects the config. Other ids return false, and a non-bean value throws
        // ClassCastException.
        if (17 == variableId) {
            setConfig((NewerRecommendConfigBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfig(@Nullable NewerRecommendConfigBean Data) {
        // A null config is allowed; it resets the views to their defaults on the next pass.
        this.mConfig = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String configImageUrl = null;
        boolean configShowClose = false;
        String configTitleBig = null;
        String configTitleSmall = null;
        int configShowCloseBooleanGetValueInt0Int8 = 0;

        // Snapshot and clear under the lock, so a setConfig during the pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewerRecommendConfigBean config = mConfig;
        if ((dirtyFlags & 0x3L) != 0) {

                // When config is null, the defaults declared above stay: false and three nulls.
                if (config != null) {
                    // read config.showClose
                    configShowClose = config.getShowClose();
                    // read config.image_url
                    configImageUrl = config.getImage_url();
                    // read config.title_big
                    configTitleBig = config.getTitle_big();
                    // read config.title_small
                    configTitleSmall = config.getTitle_small();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= configShowClose ? 0x8L : 0x4L;
                }

                // read config.showClose ? View.VISIBLE : View.GONE
                configShowCloseBooleanGetValueInt0Int8 = configShowClose ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setVisibility(configShowCloseBooleanGetValueInt0Int8);
            // Only the URL varies between passes; the 8.0F, the TRUE and the nulls are the same
            // every time.
            ViewBindingAdaptersKt.setUrlImage(this.mboundView1, configImageUrl, 8.0F, null, null, null, null, null, null, null, null, Boolean.TRUE, null);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
            // repeated passes do not cause a relayout.
            TextViewBindingAdapter.setText(this.tvTitle, configTitleBig);
            TextViewBindingAdapter.setText(this.tvTitleSub, configTitleSmall);
        }
    }
}
