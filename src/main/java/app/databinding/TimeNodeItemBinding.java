package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.adapter.TimeFormatter;
import fm.qingting.islands.net.bean.TimeNode;

/**
 * Observes its TimeNode: changes to the node or its fields mark the row dirty without calling
 * setTimeNode again.
 */
public class TimeNodeItemBinding extends TimeLineItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TimeNodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TimeNodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 because one observable, the TimeNode, is registered in slot 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; 0x1 is the node itself, 0x2 a change to field 25.
        mDirtyFlags = 0x4L;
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
        if (17 == variableId) {
            setTimeNode((fm.qingting.islands.net.bean.TimeNode) variable);
        }
        else {
            return false;
        }
      return true;
  }

  @Override
  public void setTimeNode(@Nullable TimeNode data) {
    // Registers the node in slot 0 so field changes reach onFieldChange; it must come before
    // storing mTimeNode so the old node is unregistered.
    updateRegistration(0, data);
    this.mTimeNode = data;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onNodeFieldChanged((fm.qingting.islands.net.bean.TimeNode) object, fieldId);
    }
    return false;
  }
  private boolean onNodeFieldChanged(fm.qingting.islands.net.bean.TimeNode data, int fieldId) {
    switch (fieldId) {
      // Field id 0 means all properties changed, so the whole node is marked dirty (0x1).
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Field 25 changes only set 0x2, which refreshes just the alpha, not the text or visibility.
      case 25: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int nodeTimeInt = 0;
    fm.qingting.islands.net.bean.TimeNode node = mTimeNode;
    boolean nodeTimeIntMinus1 = false;
    java.lang.String nodeDesc = null;
    java.lang.String timeFormatterINSTANCEFormatClockNodeTimeInt1000 = null;
    int nodeTimeIntMinus1ViewINVISIBLEViewVISIBLE = 0;
    float nodeBooleanIsSub0Float0x1p05f1Float = 0f;
    boolean nodeIsSub = false;
    if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 excludes the field-25 bit, so desc, time and visibility are recomputed only for
            // a new node or a full rebind.
            if ((dirtyFlags & 0x5L) != 0) {
                if (node != null) {
                    // read node.desc
                    nodeDesc = node.getDesc();
                    // read node.timeInt
                    nodeTimeInt = node.getTimeInt();
                }

                // read nodeTimeInt == -1
                nodeTimeIntMinus1 = (nodeTimeInt) == (-1);
                // Bits 0x8/0x10 record which visibility branch was taken; nothing reads them
                // later.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (nodeTimeIntMinus1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // a time of -1 makes the row invisible
                if (nodeTimeIntMinus1) {
                    nodeTimeIntMinus1ViewINVISIBLEViewVISIBLE = 4;
                }
                else {
                    nodeTimeIntMinus1ViewINVISIBLEViewVISIBLE = 0;
                }
                // timeInt is treated as seconds: 90 becomes 90000 ms. The int product overflows
                // above about 2147483 seconds, and a -1 time is formatted too.
                timeFormatterINSTANCEFormatClockNodeTimeInt1000 = TimeFormatter.INSTANCE.formatClock((nodeTimeInt) * (1000));
            }

            // A null node leaves nodeIsSub false, giving alpha 0.3.
            if (node != null) {
                // read node.isSub
                nodeIsSub = node.getIsSub();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (nodeIsSub) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if (nodeIsSub) {
                nodeBooleanIsSub0Float0x1p05f1Float = 1.0f;
            }
            else {
                nodeBooleanIsSub0Float0x1p05f1Float = 0.3f;
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // setAlpha exists from API 11 onward; older devices keep the default alpha.
      if(getBuildSdkInt() >= 11) {

                this.rootLayout.setAlpha(nodeBooleanIsSub0Float0x1p05f1Float);
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
            // 4 is View.INVISIBLE, so a -1 row keeps its space in the layout.
            this.rootLayout.setVisibility(nodeTimeIntMinus1ViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.contentText, nodeDesc);
            TextViewBindingAdapter.setText(this.timeText, timeFormatterINSTANCEFormatClockNodeTimeInt1000);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
