/*
 * Data-binding adapters for general View behavior: attach-state two-way binding and callbacks,
 * nullable click handlers, touch-position clicks, scroll and pivot given as fractions of the
 * measured size, background tints, selection and visibility. Listeners created here are kept in
 * view tags under R.id keys. A later binding pass finds that same instance and removes or reuses
 * it instead of stacking duplicates. The scroll and pivot adapters register a layout-change
 * listener only once per view, and it reapplies the latest fraction when layout changes. This
 * matters because measuredWidth and measuredHeight can still be 0 when the binding first runs.
 */
@file:JvmName("ViewAdaptersKt")

package app.binding.adapters

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import fm.qingting.common.R
import kotlin.math.roundToInt

/**
 * Getter half of the two-way attachedToWindow attribute; the binding reads it after the listener
 * below calls onChange.
 */
@InverseBindingAdapter(attribute = "attachedToWindow")
fun View.isViewAttachedToWindow(): Boolean {
    return ViewCompat.isAttachedToWindow(this)
}

/**
 * The listener left by an earlier call is looked up in the tag and removed before a new one is
 * added, so rebinding never leaves two firing. A null listener only unregisters.
 */
@BindingAdapter("attachedToWindowAttrChanged")
fun View.setAttachedToWindowListener(listener: InverseBindingListener?) {
    val viewMonitorAttachedToWindow = R.id.viewMonitorAttachedToWindow
    @Suppress("UNCHECKED_CAST")
    val has = getTag(viewMonitorAttachedToWindow) as? View.OnAttachStateChangeListener
    has?.let {
        removeOnAttachStateChangeListener(it)
    }
    if (listener == null) {
        return
    }
    val viewOnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            listener.onChange()
        }

        override fun onViewDetachedFromWindow(v: View) {
            listener.onChange()
        }
    }
    addOnAttachStateChangeListener(viewOnAttachStateChangeListener)
    setTag(viewMonitorAttachedToWindow, viewOnAttachStateChangeListener)
}

/**
 * alwaysClickable arrives as false when absent. setOnClickListener marks the view clickable even
 * for a null listener, so with null, clickable is switched back off unless alwaysClickable is
 * true.
 */
@BindingAdapter(value = ["android:onClick", "alwaysClickable"], requireAll = false)
fun View.setNullableOnClick(onClickListener: View.OnClickListener?, alwaysClickable: Boolean) {
    setOnClickListener(onClickListener)
    if (onClickListener == null && !alwaysClickable) {
        isClickable = false
    }
}

/**
 * Data binding passes both the previous and the new lambda; equal values mean there is nothing to
 * change.
 */
@BindingAdapter("onAttachedStateChanged")
fun View.setOnAttachedStateChanged(oldListener: ((isAttached: Boolean) -> Unit)?, newListener: ((isAttached: Boolean) -> Unit)?) {
    if (oldListener == newListener) {
        return
    }
    val viewOnAttachedStateChanged = R.id.viewOnAttachedStateChanged
    @Suppress("UNCHECKED_CAST")
    val has = getTag(viewOnAttachedStateChanged) as? View.OnAttachStateChangeListener
    has?.let {
        // When the view is replaced while attached, the old callback first receives false, so it
        // always sees a detach for the attach it saw.
        if (ViewCompat.isAttachedToWindow(this)) {
            it.onViewDetachedFromWindow(this)
        }
        removeOnAttachStateChangeListener(it)
    }
    if (newListener == null) {
        return
    }
    val viewOnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            newListener.invoke(true)
        }

        override fun onViewDetachedFromWindow(v: View) {
            newListener.invoke(false)
        }
    }
    addOnAttachStateChangeListener(viewOnAttachStateChangeListener)
    // An already attached view gets an immediate true, because onViewAttachedToWindow would not
    // fire until the next attach.
    if (ViewCompat.isAttachedToWindow(this)) {
        viewOnAttachStateChangeListener.onViewAttachedToWindow(this)
    }

    setTag(viewOnAttachedStateChanged, viewOnAttachStateChangeListener)
}

/**
 * One OnClickPositionTouchListener per view is created lazily and installed as both touch and
 * click listener. Later calls only swap the callback, and null is passed through to setListener.
 */
@BindingAdapter("onClickPosition")
fun View.setOnClickPosition(onClick: ((v: View, x: Float, y: Float) -> Unit)?) {
    val onClickPositionListenerHolder = R.id.onClickPositionListenerHolder
    @Suppress("UNCHECKED_CAST")
    var listener = getTag(onClickPositionListenerHolder) as? OnClickPositionTouchListener
    if (listener == null) {
        listener = OnClickPositionTouchListener()
        setTag(onClickPositionListenerHolder, listener)
        setOnTouchListener(listener)
        setOnClickListener(listener)
    }
    listener.setListener(onClick)
}


/**
 * scrollX becomes ratio times the measured width; for example, ratio 0.5 on a 400 px width gives
 * 200. Before measurement the width is 0, so the layout listener supplies the real offset later.
 */
@BindingAdapter("scrollXRelative")
fun View.setScrollXRelative(ratio: Float) {
    val view = this
    scrollX = (measuredWidth * ratio).roundToInt()
    // The ratio is kept in a tag, so the single layout listener always applies the latest one.
    setTag(R.id.scrollXRelativeValue, ratio)
    val scrollXRelativeHolder = R.id.scrollXRelativeHolder
    val tag = getTag(scrollXRelativeHolder) as? View.OnLayoutChangeListener
    if (tag == null) {
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The tag is always written above before this listener is added, so it holds a
                // Float by the time a layout happens.
                val ratioValue = view.getTag(R.id.scrollXRelativeValue) as Float
                view.scrollX = (view.measuredWidth * ratioValue).roundToInt()
            }
        }
        setTag(scrollXRelativeHolder, listener)
        addOnLayoutChangeListener(listener)
    }
}

@BindingAdapter("scrollYRelative")
fun View.setScrollYRelative(value: Float) {
    val view = this
    scrollY = (measuredHeight * value).roundToInt()
    // The ratio is stored in a tag so the single layout listener always applies the latest value
    // to the measured height.
    setTag(R.id.scrollYRelativeValue, value)
    val scrollYRelativeHolder = R.id.scrollYRelativeHolder
    val tag = getTag(scrollYRelativeHolder) as? View.OnLayoutChangeListener
    if (tag == null) {
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Falls back to 0 when the tag holds no Float.
                val scrollYValue = view.getTag(R.id.scrollYRelativeValue) as? Float ?: 0f
                view.scrollY = (view.measuredHeight * scrollYValue).roundToInt()

            }
        }
        setTag(scrollYRelativeHolder, listener)
        addOnLayoutChangeListener(listener)
    }
}




/**
 * Both spellings of the attribute go through ViewCompat, so the background tint is also applied on
 * older platform versions; null clears it.
 */
@BindingAdapter("android:backgroundTint")
fun View.setBackgroundTintListCompat(tint: ColorStateList?) {
    ViewCompat.setBackgroundTintList(this, tint)
}

@BindingAdapter("backgroundTint")
fun View.setBackgroundTintListAlias(tint: ColorStateList?) {
    ViewCompat.setBackgroundTintList(this, tint)
}

@BindingAdapter("android:backgroundTintMode")
fun View.setBackgroundTintModeCompat(mode: PorterDuff.Mode?) {
    ViewCompat.setBackgroundTintMode(this, mode)
}

@BindingAdapter("backgroundTintMode")
fun View.setBackgroundTintModeAlias(mode: PorterDuff.Mode?) {
    ViewCompat.setBackgroundTintMode(this, mode)
}

/**
 * Both ratios are required together. A single PivotLayoutChangeListener per view is kept in a tag
 * and also registered for layout changes. Each binding pass stores both fractions on it and then
 * calls updatePivot.
 */
@BindingAdapter("pivotXRatio", "pivotYRatio")
fun View.setPivotXYRatio(ratioX: Float, ratioY: Float) {
    val tag_pivot_ratio_binding = R.id.tag_pivot_ratio_binding
    var pivotLayoutChangeListener = getTag(tag_pivot_ratio_binding) as? PivotLayoutChangeListener

    if (null == pivotLayoutChangeListener) {
        pivotLayoutChangeListener = PivotLayoutChangeListener(this)
        addOnLayoutChangeListener(pivotLayoutChangeListener)
        setTag(tag_pivot_ratio_binding, pivotLayoutChangeListener)
    }
    pivotLayoutChangeListener.setPivotXFraction(ratioX)
    pivotLayoutChangeListener.setPivotYFraction(ratioY)
    pivotLayoutChangeListener.updatePivot()
}

@BindingAdapter("viewSelectedState")
fun View.setViewSelectedState(state: Boolean) {
    isSelected = state
}

/**
 * false removes the view from layout entirely, while visibleVsInvisible below keeps its space.
 */
@BindingAdapter("visibleVsGone")
fun View.setVisibleVsGone(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}


@BindingAdapter("visibleVsInvisible")
fun View.setVisibleVsInvisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}
