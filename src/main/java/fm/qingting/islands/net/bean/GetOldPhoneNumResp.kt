/*
 * Response holding the current phone number and its area code as separate strings.
 */
package fm.qingting.islands.net.bean

data class GetOldPhoneNumResp(
        val area_code: String,
        val phone_num: String
)
