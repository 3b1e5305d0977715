/*
 * Binds the include_layout_area_code layout (a ConstraintLayout container, an arrow image and an
 * area-code text) to two bindable values: the area code string and a selected flag. inflate builds
 * the layout and bind wraps an existing root. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). Values enter through the abstract setters, which a
 * subclass implements, and the getters return the backing m-fields unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class IncludeLayoutAreaCodeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout containerAreaCode;

  @NonNull
  public final ImageView ivAreaCodeArrow;

  @NonNull
  public final TextView tvAreaCode;

  @Bindable
  public String mAreaCode;

  /**
   * Boxed Boolean, so it has three states: null, true and false. Until something sets it, the
   * value is null, not false.
   */
  @Bindable
  public Boolean mAreaCodeSelected;

  /**
   * The view parameters are stored under their own names (ivAreaCodeArrow, tvAreaCode), the
   * names the binding class reads.
   */
  public IncludeLayoutAreaCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerAreaCode, ImageView ivAreaCodeArrow,
      TextView tvAreaCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAreaCode = containerAreaCode;
    this.ivAreaCodeArrow = ivAreaCodeArrow;
    this.tvAreaCode = tvAreaCode;
  }

  public abstract void setAreaCode(@Nullable String areaCode);

  @Nullable
  public String getAreaCode() {
    return mAreaCode;
  }

  /**
   * Takes a nullable Boolean, so null can be passed as a state separate from false.
   */
  public abstract void setAreaCodeSelected(@Nullable Boolean areaCodeSelected);

  @Nullable
  public Boolean getAreaCodeSelected() {
    // Can return null. A caller writing if (binding.getAreaCodeSelected()) unboxes null and gets a
    // NullPointerException.
    return mAreaCodeSelected;
  }

  @NonNull
  public static IncludeLayoutAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLayoutAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False with a non-null root only supplies
    // layout params.
    return (IncludeLayoutAreaCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_area_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeLayoutAreaCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_area_code, null, false, component);
  }

  public static IncludeLayoutAreaCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutAreaCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that must already be the root of an include_layout_area_code layout. Nothing is
    // inflated.
    return (IncludeLayoutAreaCodeBinding) ViewDataBinding.bind(component, view, R.layout.include_layout_area_code);
  }
}
