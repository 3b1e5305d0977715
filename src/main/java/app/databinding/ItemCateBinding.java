/*
 * Wraps the item_cate layout's decoration group, two images and a category name text, and carries
 * one bindable string, mCateValue. Instances come from inflate, which builds the layout, or from
 * bind, which attaches to an existing root. Each component-less overload forwards
 * DataBindingUtil.getDefaultComponent(). The value is written through the abstract setCateValue
 * and read back by getCateValue straight from the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class ItemCateBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group groupCateDecorate;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView tvCateName;

  @Bindable
  public String mCateValue;

  /**
   * The parameters map to the fields as follows: groupCateDecorate and tvCateName keep their
   * names, and ivLeft and ivRight go to the two images.
   */
  public ItemCateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupCateDecorate, ImageView ivLeft, ImageView ivRight, TextView tvCateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCateDecorate = groupCateDecorate;
    this.leftImage = ivLeft;
    this.rightImage = ivRight;
    this.tvCateName = tvCateName;
  }

  /**
   * Abstract, so a concrete subclass decides how the string reaches mCateValue and the views.
   */
  public abstract void setCateValue(@Nullable String cateValue);

  @Nullable
  public String getCateValue() {
    // Returns null until a value is stored, because this class never assigns the field.
    return mCateValue;
  }

  @NonNull
  public static ItemCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root. With false, a non-null root only lends its
    // layout params.
    return (ItemCateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller must place in a
    // container.
    return (ItemCateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cate, null, false, component);
  }

  public static ItemCateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an item_cate layout. This method binds it without
    // inflating.
    return (ItemCateBinding) ViewDataBinding.bind(component, view, R.layout.item_cate);
  }
}
