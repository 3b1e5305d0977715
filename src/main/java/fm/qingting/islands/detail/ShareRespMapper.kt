/*
 * Pulls the share data out of a program detail response, and gives null when the response is null.
 */
package fm.qingting.islands.detail

import androidx.arch.core.util.Function

import fm.qingting.islands.net.bean.ProgramDetailResponse
import fm.qingting.islands.net.bean.ShareResp

class ShareRespMapper : Function<ProgramDetailResponse?, ShareResp?> {
    override fun apply(input: ProgramDetailResponse?): ShareResp? {
        return input?.shareResp
    }
}
