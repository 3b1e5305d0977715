/*
 * Binds a system message row: title, content and a formatted publish time are read from a message
 * bean into three text views under a linear-layout root. setSysMsg stores the bean and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings rebinds all three texts when either bit is
 * present, because each text depends on the same bean.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SysMsgItemBinding extends ItemNotifySystemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. All four slots (the root, the publish-time text and the two
        // text views passed to the base class) are found by binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mboundView1;

    public SysMsgItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SysMsgItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 1, the publish-time text, is not passed to the base constructor and is kept only in
        // this private field.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 is the message bean; any other id returns false.
        if (17 == variableId) {
            setSysMsg((fm.qingting.islands.net.bean.SysMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
     public void setSysMsg(@Nullable fm.qingting.islands.net.bean.SysMsgBean Data) {
        this.mSysMsg = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.qingting.islands.net.bean.SysMsgBean data = mSysMsg;
        java.lang.Long msgDataPublicTime = null;
        java.lang.String msgDataTitle = null;
        java.lang.String msgDataPublishTime = null;
        java.lang.String msgDataContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves title, content and time null, but the time formatter is still
                // called, with a null time.
                if (data != null) {
                    msgDataTitle = data.getTitle();
                    msgDataContent = data.getContent();
                    msgDataPublicTime = data.getPublic_time();
                }
                // The raw time from getPublic_time is a Long; formatPublishTime is the only step
                // that turns it into display text.
                msgDataPublishTime = app.common.adapter.TimeFormatter.INSTANCE.formatPublishTime(msgDataPublicTime);
        }
        // Uses the same 0x3 mask as the read step, so values are always read before they are
        // written. Example: after setSysMsg, dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and all
        // three texts are set even if only one field of the bean differs.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, msgDataPublishTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, msgDataContent);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, msgDataTitle);
        }
    }
}
