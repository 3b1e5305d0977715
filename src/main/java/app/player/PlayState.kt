/*
 * Holds one snapshot of playback for a URL, with nullable flags and times, and derives a progress
 * ratio from them.
 */
package app.player

data class PlayState(
    // 播放地址
    val url: String,
    // 播放状态
    val playingFlag: Boolean?,
    // 加载状态
    val loadingFlag: Boolean?,
    // 当前播放时间
    val currentTimeValue: Long?,
    // 总时间
    val totalDurationValue: Long?
) {
    fun hasProgress() = currentTimeValue != null && totalDurationValue != null

    /**
     * For example, 30000 out of 120000 gives 0.25, while a null, zero or negative value gives 0f.
     */
    val progress: Float get() {
        return if (currentTimeValue != null && totalDurationValue != null
            && currentTimeValue > 0 && totalDurationValue > 0
        ) {
            currentTimeValue.toFloat() / totalDurationValue
        } else 0f
    }
}
