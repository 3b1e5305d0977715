/*
 * Gives typed access to the ten views of the item_recommend_user_page layout and four bindable
 * variables: a PushBeanWithProgram, two separate TraceEvent2 values and a UmEventBean. The setters
 * are abstract, so a concrete subclass stores each value in its protected field and decides how
 * the views use it; the getters only read those fields back. Inflate and bind overloads all end at
 * inflateInternal or ViewDataBinding.bind with this layout id, the shorter ones adding
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.UmEventBean;
import app.exposure.view.TraceEvent2;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.PushBeanWithProgram;
import fm.qingting.islands.view.PlayButton;

public abstract class ItemRecommendUserPageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final PlayButton playBtn;

    @NonNull
    public final TextView tvAlbumName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExpandAll;

    @NonNull
    public final TextView tvProgramName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewBg;

    /**
     * Each of the four variables is independent, may be set in any order, and stays null until its
     * own setter runs.
     */
    @Bindable
    protected PushBeanWithProgram pushBean;

    /**
     * expandTrace and collapseTrace share the TraceEvent2 type but are separate variables with
     * their own setter and getter, so passing one to the other's setter compiles without
     * complaint.
     */
    @Bindable
    protected TraceEvent2 expandTrace;

    @Bindable
    protected TraceEvent2 collapseTrace;

    @Bindable
    protected UmEventBean recommendUserViewModel;

    /**
     * Arguments follow the field order and are marked non-null. Each is held in a final field, so
     * the same view references serve every item this binding is reused for.
     */
    public ItemRecommendUserPageBinding(Object _bindingComponent, View _root
            , int _localFieldCount, @NonNull ImageView ivAvatar, @NonNull ImageView ivCover
            , @NonNull PlayButton playBtn, @NonNull TextView tvAlbumName
            , @NonNull TextView tvContent, @NonNull TextView tvExpandAll
            , @NonNull TextView tvProgramName, @NonNull TextView tvTime
            , @NonNull TextView tvUserName, @NonNull View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.playBtn = playBtn;
        this.tvAlbumName = tvAlbumName;
        this.tvContent = tvContent;
        this.tvExpandAll = tvExpandAll;
        this.tvProgramName = tvProgramName;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.viewBg = viewBg;
    }

    @NonNull
    public static ItemRecommendUserPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component comes from DataBindingUtil and is null unless the app installed
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root is returned detached, and its XML layout params are not resolved
        // against a parent.
        return inflateInternal(inflater, R.layout.item_recommend_user_page, null, false, component);
    }

    @NonNull
    public static ItemRecommendUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only shapes the layout params, leaving it to a list
        // to add the view.
        return inflateInternal(inflater, R.layout.item_recommend_user_page, root, attachToRoot, component);
    }

    public static ItemRecommendUserPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendUserPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an item_recommend_user_page layout.
        return (ItemRecommendUserPageBinding) ViewDataBinding.bind(component, view, R.layout.item_recommend_user_page);
    }

    /**
     * Null is accepted; how a missing push bean shows in the views depends on the subclass.
     */
    public abstract void setPushBean(
            @Nullable PushBeanWithProgram pushBean);

    @Nullable
    public PushBeanWithProgram getPushBean() {
        return pushBean;
    }

    public abstract void setExpandTrace(@Nullable TraceEvent2 expandTrace);

    @Nullable
    public TraceEvent2 getExpandTrace() {
        return expandTrace;
    }

    public abstract void setCollapseTrace(
            @Nullable TraceEvent2 collapseTrace);

    @Nullable
    public TraceEvent2 getCollapseTrace() {
        return collapseTrace;
    }

    public abstract void setRecommendUserViewModel(
            @Nullable UmEventBean recommendUserViewModel);

    @Nullable
    public UmEventBean getRecommendUserViewModel() {
        return recommendUserViewModel;
    }
}
