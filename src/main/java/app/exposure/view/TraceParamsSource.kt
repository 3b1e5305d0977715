package app.exposure.view

/**
 * Trace相关数据来源的抽象
 *
 */
interface TraceParamsSource {
    /**
     * 曝光或点击事件，构建新TraceItem时，提供的默认数据
     */
    val apiParams: TraceEvent?
}
