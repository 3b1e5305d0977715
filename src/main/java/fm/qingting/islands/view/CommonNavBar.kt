package fm.qingting.islands.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import fm.qingting.islands.R

import app.trace.view.TraceViewHelper

class CommonNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(
            R.layout.include_layout_iv_back,
            this,
            true
        )
        // Back only works when the view's context is itself an Activity; a wrapped context such as
        // a ContextThemeWrapper makes the click do nothing.
        findViewById<View>(R.id.iv_back).setOnClickListener { v: View? ->
            TraceViewHelper.clearTrace(v)
            val hostContext = this@CommonNavBar.context
            val hostAct = if (hostContext is Activity) {
                hostContext
            } else {
                null
            }
            hostAct?.onBackPressed()
        }
        // Index 0 is the first attribute in the CommonNavBar styleable; reordering the styleable
        // changes which attribute is read here.
        val ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommonNavBar)
        val titleStr = ta.getString(0)
        ta.recycle()
        // The title layout is inflated after the back button, so it is added later and sits above
        // it in drawing order.
        layoutInflater.inflate(
            R.layout.include_layout_nav_title,
            this,
            true
        )
        this.titleView = findViewById(R.id.tv_nav_title)
        // A null or blank attribute keeps whatever text the layout sets for the title.
        if (!titleStr.isNullOrBlank()) {
            titleView.text = titleStr
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
