package app.player.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.util.simpleAlphaAnim
import com.airbnb.lottie.LottieAnimationView
import f.g.a.b.d.a.d_2
import f.g.a.b.d.a.e_2
import f.g.a.b.d.a.f_2
import f.g.a.b.d.b.b_2
import f.g.a.b.d.b.c_2
import fm.qingting.islands.R

class LottieRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), d_2 {

    val TAG: String = "dev"

    init {
        // The layout is inflated before lottieView is read below, because property initializers
        // run in declaration order and findViewById needs the children attached.
        LayoutInflater.from(context).inflate(R.layout.layout_smart_refresh_header, this)
    }

    val lottieView: LottieAnimationView = findViewById(R.id.lottie_refresh)

    override fun getView(): View = this

    override fun getSpinnerStyle(): c_2 = c_2.c

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun q(kernel: e_2, height: Int, maxDragHeight: Int) {
        // start from the first frame
        lottieView.setProgress(0f)
    }

    override fun p(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun s(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
    }

    override fun a(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
        // Called when the refresh starts, so the animation runs only while a refresh is under way.
        lottieView.B()
    }

    /**
     * Returning 0 adds no delay before the header closes, so the fade-out runs while it is already
     * closing.
     */
    override fun o(refreshLayout: f_2, success: Boolean): Int {
        return 0
    }

    override fun r(
        refreshLayout: f_2,
        oldState: b_2,
        newState: b_2
    ) {
        when (newState) {
            b_2.None -> {
                lottieView.setProgress(0f)
            }
            b_2.ReleaseToRefresh, b_2.PullDownToRefresh -> {
                // Shown again and made opaque here, because RefreshFinish leaves the view faded to
                // alpha 0.
                lottieView.visibility = View.VISIBLE
                lottieView.alpha = 1f
            }
            b_2.RefreshFinish -> {
                // stop the animation and fade the header out
                lottieView.A()
                // The 500 ms fade ends at alpha 0 and leaves the view in that state until the next
                // pull.
                lottieView.simpleAlphaAnim(0f, duration = 500)
            }
            else -> {
            }
        }
    }

    override fun g(): Boolean {
        return false
    }

    override fun d(percentX: Float, offsetX: Int, offsetMax: Int) {

    }
}
