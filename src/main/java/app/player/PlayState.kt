package app.player

data class PlayState(
    // 播放地址
    val url: String,
    // 播放状态
    val isPlaying: Boolean?,
    // 加载状态
    val isLoading: Boolean?,
    // 当前播放时间
    val currentTime: Long?,
    // 总时间
    val totalDuration: Long?
) {
    /**
     * This is true even when the values are zero or negative, so getProgress can still return 0.
     */
    fun hasProgress() = currentTime != null && totalDuration != null

    fun getProgress(): Float {
        // The positive checks avoid dividing by zero. For example, 30000 / 120000 gives 0.25.
        return if (currentTime != null && totalDuration != null
            && currentTime > 0 && totalDuration > 0
        ) {
            currentTime.toFloat() / totalDuration
        } else 0f
    }
}
