/*
 * Moshi-mapped response that pairs the main program with an optional list of push entries.
 */
package fm.qingting.islands.net.bean

import com.squareup.moshi.Json

data class AnliListResponse(
    @Json(name = "Program") val program: ContentProgram, //主体
    @Json(name = "HotPush") val hotPush: List<PushList>? //它媒推
)
