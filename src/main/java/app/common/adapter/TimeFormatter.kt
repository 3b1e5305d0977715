/*
 * Turns second-based timestamps and durations, and millisecond clock positions, into short Chinese
 * display strings: relative times, total and short durations, remaining play time, and mm:ss or
 * hh:mm:ss clocks. formatRemainingTime falls back to formatShortDuration and uses isNearlyFinished
 * to decide when playback counts as done.
 */
package app.common.adapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {
    /**
     * time is in epoch seconds. A time 5400 s ago gives minutes 90 and hours 1, so the hours-ago
     * form "1小时前". Under 10 minutes, or a time in the future, gives "刚刚". A day or more prints the
     * calendar date instead.
     */
    fun formatTimeAgo(time: Long?): String {
        if (time == null) {
            return ""
        }
        val now = System.currentTimeMillis() / 1000
        val interval = now - time // 时间间隔，单位：秒
        var minutes = interval / 60
        val hours = minutes / 60
        val days = hours / 24
        val createDay = Date(time * 1000)
        if (days >= 1) {
            return SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(createDay)
        } else if (hours >= 1) {
            return "${hours}小时前"
        } else if (minutes >= 10) {
            val value = minutes
            return "${value}分钟前"
        } else {
            return "刚刚"
        }
    }

    fun formatTotalDuration(totalTime: Long?): String {
        if (totalTime == null || totalTime == 0L || (totalTime < 0)) {
            return "0分钟"
        }
        // Leftover seconds are dropped. For example, 3725 gives hours 1 and minutes 2, so
        // "1小时2分钟", and 7200 gives "2小时". A value of 30 leaves the builder empty and so returns
        // "1分钟".
        val minutes = (totalTime / 60) % 60
        val hours = totalTime / 60 / 60

        val builder = StringBuilder()

        if (hours > 0) {
            builder.append("${hours}小时")
        }

        if (minutes > 0) {
            builder.append("${minutes}分钟")
        } else if (builder.isEmpty() && totalTime > 0) {
            return "1分钟"
        }
        return builder.toString()
    }

    fun formatRemainingTime(playTime: Long?, totalTime: Long): String {
        val playTimeTemp = playTime ?: 0
        if (playTimeTemp == 0L || totalTime == 0L) {
            return formatShortDuration(totalTime)
        }
        if (isNearlyFinished(playTimeTemp, totalTime)) {
            return "已播完"
        }
        // Partial minutes round up. With total 600 and played 100, 500 s remain (8 min 20 s),
        // shown as 9 minutes.
        val remainingTimeInSeconds = totalTime - playTimeTemp
        val minutes = remainingTimeInSeconds / 60
        val seconds = remainingTimeInSeconds % 60
        val roundedMinutes = if (seconds > 0) minutes + 1 else minutes
        return "剩余${roundedMinutes}分钟"
    }

    /**
     * Input is in milliseconds and is rounded to the nearest second by adding 500. For example,
     * 3661499 gives 3661 s, shown as "01:01:01", and 59600 gives 60 s, shown as "01:00".
     */
    fun formatClock(l: Long): String {
        var l = l
        l += 500
        l /= 1000
        return (if (l / 60 / 60 > 0) String.format(
            "%02d:%02d:%02d",
            l / 60 / 60,
            l / 60 % 60,
            l % 60
        ) else String.format(
            "%02d:%02d", l / 60 % 60, l % 60
        ))
    }

    /**
     * Uses the same thresholds and output as formatTimeAgo.
     */
    fun formatPublishTime(time: Long?): String {
        if (time == null) {
            return ""
        }
        val now = System.currentTimeMillis() / 1000
        val interval = now - time // 时间间隔，单位：秒
        var minutes = interval / 60
        val hours = minutes / 60
        val days = hours / 24
        val createDay = Date(time * 1000)
        if (days >= 1) {
            return SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(createDay)
        } else if (hours >= 1) {
            return "${hours}小时前"
        } else if (minutes >= 10) {
            return "${minutes}分钟前"
        }
        return "刚刚"
    }

    fun formatShortDuration(totalTime: Long?): String {
        if (totalTime == null || totalTime <= 0) {
            return "0分钟"
        }
        val seconds = totalTime % 60
        val minutes = totalTime / 60

        // 45 gives "45秒", 120 gives "2分钟", and 130 rounds up to "3分钟".
        return when {
            minutes == 0L -> "${seconds}秒"
            seconds == 0L -> "${minutes}分钟"
            else -> "${minutes + 1}分钟"
        }
    }

    /**
     * Both limits must hold. With total 600 and played 595, the check passes because 595 ≥ 588 and
     * only 5 s remain.
     */
    fun isNearlyFinished(playTimeTemp: Long?, totalTime: Long?): Boolean {
        return playTimeTemp != null && totalTime != null &&
                playTimeTemp >= totalTime * 0.98 && totalTime - playTimeTemp < 10
    }

}
