/*
 * Binds a list item layout that exposes no named views and carries only a bindable String index.
 * Instances come from inflate, which builds R.layout.item_area_code_index, or from bind on an
 * existing item view. Both fill in the default component when the caller gives none. The abstract
 * setIndex is left to the concrete subclass, and getIndex returns whatever is held in mIndex.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class ItemAreaCodeIndexBinding extends ViewDataBinding {
  /**
   * This field is null until a value is stored; getIndex hands it back as is.
   */
  @Bindable
  public String mIndex;

  /**
   * The constructor takes no view parameters because no views are declared for this layout; the
   * base class keeps the root.
   */
  public ItemAreaCodeIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getIndex only sees the new value if the implementation of this setter writes mIndex.
   */
  public abstract void setIndex(@Nullable String index);

  @Nullable
  public String getIndex() {
    return mIndex;
  }

  @NonNull
  public static ItemAreaCodeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaCodeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and in a list the adapter normally uses the overload with a
    // parent instead.
    return ViewDataBinding.<ItemAreaCodeIndexBinding>inflateInternal(inflater, R.layout.item_area_code_index, null, false, component);
  }

  @NonNull
  public static ItemAreaCodeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaCodeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the RecyclerView as root with attachToRoot false gives correct item layout params
    // without adding the view twice.
    return ViewDataBinding.<ItemAreaCodeIndexBinding>inflateInternal(inflater, R.layout.item_area_code_index, root, attachToRoot, component);
  }

  public static ItemAreaCodeIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAreaCodeIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base bind result for a view inflated from item_area_code_index.
    return (ItemAreaCodeIndexBinding)bind(component, view, R.layout.item_area_code_index);
  }
}
