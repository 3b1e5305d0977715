/*
 * Holds the single content text view of a feedback list item and the FeedBackItem that the layout
 * binds to it. A subclass's setFeedBackItem writes the bindable field, and getFeedBackItem returns
 * it, so the item reads as null before the setter runs. inflate creates the view tree from the
 * item_feed_back resource, and bind attaches to an existing one. The non-deprecated forms supply
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.FeedBackItem;

public abstract class ItemFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Protected so the implementing subclass can assign it. This field is the only place the bound
   * item is kept.
   */
  @Bindable
  protected FeedBackItem feedBackItem;

  public ItemFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * Implementations are expected to store the item in the field above so getFeedBackItem can
   * return it.
   */
  public abstract void setFeedBackItem(@Nullable FeedBackItem feedBackItem);

  @Nullable
  public FeedBackItem getFeedBackItem() {
    return feedBackItem;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting view is not attached to any parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedBackBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBackBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_back, null, false, extraBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemFeedBackBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_back, root, attachToRoot, extraBindingComponent);
  }

  @Deprecated
  public static ItemFeedBackBinding bindWithComponent(@NonNull View view,
      @Nullable Object extraBindingComponent) {
    // The cast assumes the view was inflated from item_feed_back.
    return (ItemFeedBackBinding)bind(extraBindingComponent, view, R.layout.item_feed_back);
  }
}
