/*
 * Pulls the content program out of a program detail response, and gives null when the response
 * itself is null.
 */
package fm.qingting.islands.detail

import androidx.arch.core.util.Function

import fm.qingting.islands.net.bean.ContentProgram
import fm.qingting.islands.net.bean.ProgramDetailResponse

class ContentProgramMapper : Function<ProgramDetailResponse?, ContentProgram?> {
    override fun apply(input: ProgramDetailResponse?): ContentProgram? {
        return input?.contentProgram
    }
}
