/*
 * Provides a refresh-layout header that drives a Lottie animation from the layout's refresh
 * states. Pulling makes it fully visible, the refresh animator starts playback, and finishing
 * pauses and fades it out over 500 ms. A return to the idle state rewinds it to the first frame
 * for the next pull. Dragging and horizontal callbacks are ignored.
 */
package app.player.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.util.simpleAlphaAnim
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import fm.qingting.islands.R

class LottieRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), RefreshHeader {

    val TAG: String = "dev"

    init {
        // This must run before the lottieView initializer below, since property initializers and
        // init blocks run in declaration order and findViewById needs the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_smart_refresh_header, this)
    }

    val lottieView: LottieAnimationView = findViewById(R.id.lottie_refresh)

    override fun getView(): View = this

    /**
     * The header is laid out to fill its space rather than moving with the spinner.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.MatchLayout

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        // start from the first frame
        lottieView.setProgress(0f)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Playback starts only when the layout begins the refreshing animation, not while the user
        // is dragging.
        lottieView.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returns 0 as the finish delay, so the layout does not wait for the header before
        // closing.
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.None -> {
                lottieView.setProgress(0f)
            }
            RefreshState.ReleaseToRefresh, RefreshState.PullDownToRefresh -> {
                lottieView.visibility = View.VISIBLE
                // Alpha is restored here because the previous finish left the view faded to 0.
                lottieView.alpha = 1f
            }
            RefreshState.RefreshFinish -> {
                // stop the animation and fade the header out
                lottieView.pauseAnimation()
                lottieView.simpleAlphaAnim(0f, duration = 500)
            }
            else -> {
            }
        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }
}
