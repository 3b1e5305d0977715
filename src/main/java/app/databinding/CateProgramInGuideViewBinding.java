/*
 * Holds the views of the item_cate_program_in_guide_view layout and two bound values: a
 * ProgramCateBean and the Boolean mDelVisible. The four view references are set once in the
 * constructor. After that, only the @Bindable fields can change. Instances come from the inflate
 * or bind overloads. The short overloads supply DataBindingUtil's default component and forward to
 * the deprecated ones, which call ViewDataBinding. Both setters are abstract, so a subclass
 * decides how a new value reaches the views. The getters only read the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ProgramCateBean;

public abstract class CateProgramInGuideViewBinding extends ViewDataBinding {

  @NonNull
  public final Group groupDelViews;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivDelCate;

  @NonNull
  public final Space spaceLeft;

  @Bindable
  public ProgramCateBean mProgramCate;

  /**
   * This is a boxed Boolean, so it may be true, false or null. It starts as null. A caller that
   * unboxes getDelVisible() before anything assigns the field gets a NullPointerException.
   */
  @Bindable
  public Boolean mDelVisible;

  public CateProgramInGuideViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupDelViews, ConstraintLayout itemRoot, ImageView ivDelCate,
      Space spaceLeft) {
    // Java runs super first. Each final view field below is then assigned exactly once and can
    // never be replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDelViews = groupDelViews;
    this.itemRoot = itemRoot;
    this.ivDelCate = ivDelCate;
    this.spaceLeft = spaceLeft;
  }

  public abstract void setProgramCate(@Nullable ProgramCateBean programCate);

  public abstract void setDelVisible(@Nullable Boolean delVisible);

  @Nullable
  public ProgramCateBean getProgramCate() {
    // Nothing in this class writes mProgramCate, so this returns null until some other code
    // assigns it.
    return mProgramCate;
  }

  @Nullable
  public Boolean getDelVisible() {
    return mDelVisible;
  }

  @NonNull
  public static CateProgramInGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CateProgramInGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument form, which inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CateProgramInGuideViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CateProgramInGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CateProgramInGuideViewBinding>inflateInternal(inflater, R.layout.item_cate_program_in_guide_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CateProgramInGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CateProgramInGuideViewBinding>inflateInternal(inflater, R.layout.item_cate_program_in_guide_view, null, false, component);
  }

  @Deprecated
  public static CateProgramInGuideViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (CateProgramInGuideViewBinding)ViewDataBinding.bind(component, view, R.layout.item_cate_program_in_guide_view);
  }
}
