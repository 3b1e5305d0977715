/*
 * String helpers: a width count where ideographs count double, a zero-padded hex MD5, a
 * null-or-empty fallback, and date parsing handed to DateTimeUtils.
 */
package app.rx.schedulers

import app.util2.DateTimeUtils
import java.math.BigInteger
import java.security.MessageDigest
import java.time.LocalDateTime

/**
 * 获取字符串长度，一个中文占两个长度
 */
fun String.getLengthWithChineseCount2(): Int {
    // Example: "你a" gives 2 + 1 = 3, and an empty string gives 0.
    var length: Int = 0
    for (i in this.indices) {
        //表意字符（如汉字）计两个长度
        length += if (this[i].isIdeographic()) 2
        //其他字符计一个长度
        else 1
    }
    return length
}

/**
 * MD5函数
 */
fun String.md5(): String {
    val md5 = MessageDigest.getInstance("MD5")
    val digest = md5.digest(this.toByteArray())
    // BigInteger drops leading zero digits, so a digest whose first byte is 0x0f yields 31 hex
    // characters and gets one zero put in front below.
    var str = BigInteger(1, digest).toString(16)
    if (str.length < 32) { // 不足32位时开头补0
        val temp = StringBuilder()// 拼接用的
        for (j in 0 until 32 - str.length) {
            temp.append("0")
        }
        str = temp.toString() + str// 把0添加到md5 字符串开头
    }
    return str
}

/**
 * An empty string falls back to default just as null does.
 */
fun String?.orDefault(default: String) = if (this.isNullOrEmpty()) default else this

/**
 * 字符串时间解析
 */
fun String.toLocalDateTime(): LocalDateTime? {
    return DateTimeUtils.parseDateTime(this)
}
