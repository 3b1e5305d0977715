/*
 * Its only field is nick_name, a non-null String; it carries no token value itself.
 */
package fm.qingting.islands.bean

data class RefreshTokenRequest(
    val nick_name:String
)
