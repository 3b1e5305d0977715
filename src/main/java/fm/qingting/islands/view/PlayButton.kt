package fm.qingting.islands.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import app.player.PlayState
import app.player.PlayerManager

import fm.qingting.islands.player.PlayerProgramData

/**
 * 节目列表里的播放按钮：外圈是收听进度，中间是播放/暂停图形
 */
class PlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * 按钮对应的节目
     */
    var playerProgramData: PlayerProgramData? = null

    /**
     * 收听进度 0..1
     */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    /**
     * 是否正在播放这个按钮的节目
     */
    var isPlaying: Boolean = false
        private set

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#DDDDDD")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF6A3D")
    }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#333333")
    }
    private val arcRect = RectF()
    private val iconPath = Path()

    /**
     * 更新播放状态：只认本节目的播放地址，别的节目在播时显示为未播放
     */
    fun updatePlayState(state: PlayState?) {
        if (state == null) return
        val pData = playerProgramData ?: return
        if (pData.audioSource == state.url) {
            state.playingFlag?.let { isPlaying = it }
            if (state.hasProgress()) {
                progress = state.progress
            }
        } else {
            isPlaying = false
        }
        isSelected = isPlaying
        invalidate()
    }

    private val playStateObserver = androidx.lifecycle.Observer<PlayState> { updatePlayState(it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PlayerManager.playStateLd.observeForever(playStateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PlayerManager.playStateLd.removeObserver(playStateObserver)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val stroke = size / 16f
        trackPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val r = size / 2f - stroke
        arcRect.set(cx - r, cy - r, cx + r, cy + r)
        canvas.drawOval(arcRect, trackPaint)
        canvas.drawArc(arcRect, -90f, 360f * progress, false, progressPaint)
        val s = r * 0.45f
        iconPath.reset()
        if (isPlaying) {
            // 暂停：两条竖杠
            canvas.drawRect(cx - s * 0.8f, cy - s, cx - s * 0.25f, cy + s, iconPaint)
            canvas.drawRect(cx + s * 0.25f, cy - s, cx + s * 0.8f, cy + s, iconPaint)
        } else {
            // 播放：三角形
            iconPath.moveTo(cx - s * 0.6f, cy - s)
            iconPath.lineTo(cx + s, cy)
            iconPath.lineTo(cx - s * 0.6f, cy + s)
            iconPath.close()
            canvas.drawPath(iconPath, iconPaint)
        }
    }
}
