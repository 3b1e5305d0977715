/*
 * Holds a single process-wide push extra, null until assigned.
 */
package app.push

import fm.qingting.islands.mfr.UMBodyExtraBean

/**
 * 持有推送消息额外信息的容器对象
 */
object PushExtraHolder {
    var extra: UMBodyExtraBean? = null
}
