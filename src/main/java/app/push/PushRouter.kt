/*
 * Turns push payloads into navigation. route reads msg_type to pick a page and parses msg_obj as
 * JSON for its id or url. parseExtra turns a JSON string into a UMBodyExtraBean with Moshi.
 * PushClickHandler builds the bean from notification extras and calls route, while
 * PushMessageHandler parses custom strings with parseExtra. Errors in either function are printed
 * and swallowed, so a bad payload opens nothing rather than crashing the caller.
 */
package app.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import fm.qingting.base.net.MoshiObj
import fm.qingting.islands.MainActivity
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.mfr.UMBodyExtraBean
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.web.WebActivity
import org.json.JSONObject

/**
 * 统一处理推送消息点击后的跳转路由
 */
object PushRouter {
    /**
     * 根据推送消息的类型跳转到对应页面
     *
     * @param context 启动页面所用的上下文, 可能为null, 为null时不跳转
     * @param extraBean 额外推送信息bean
     */
    fun route(context: Context?, extraBean: UMBodyExtraBean) {
        // A non-blank msg_obj that is not valid JSON gives null, so its page types open nothing.
        val json = if (extraBean.msg_obj.isNullOrBlank()) null
        else runCatching { JSONObject(extraBean.msg_obj!!) }.getOrNull()

        // A null json, a missing key or a non-string value makes the casts below throw; the catch
        // absorbs it, so no page opens.
        try {
            // For msg_type "101" and msg_obj {"id":"42"}, ProgramDetailActivity starts with "42";
            // {"id":42} yields a number, the cast fails and nothing opens.
            when (extraBean.msg_type) {
                // 节目详情
                "101" -> if (context == null) return else {
                    val id = json?.get("id") as String
                    ProgramDetailActivity.start(context, id)
                }
                // 专辑详情
                "201" -> if (context == null) return else {
                    val id = json?.get("id") as String
                    AlbumDetailActivity.open(context, id)
                }
                // 用户页
                "301" -> if (context == null) return else {
                    val id = json?.get("id") as String
                    UserPageActivity.start(context, id)
                }
                // 主页指定tab
                "401" -> if (context == null) return else {
                    val intent = Intent(context, MainActivity::class.java)
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
                    if (context !is Activity) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    intent.putExtra("check_tab", 3)
                    context.startActivity(intent)
                }
                // 网页
                "501" -> if (context == null) return else {
                    val url = json?.get("url") as String
                    WebActivity.start(context, url)
                }
                // 其他情况不处理
                else -> return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 解析友盟推送消息中附带的额外信息, 从json字符串解析成UMBodyExtraBean
     */
    fun parseExtra(json: String?): UMBodyExtraBean? {
        // Null or blank input returns null without calling Moshi.
        if (json.isNullOrBlank()) return null

        return try {
            // Malformed JSON throws and is caught below; JSON that is the literal null yields a
            // null bean.
            MoshiObj.moshi.adapter(UMBodyExtraBean::class.java).fromJson(json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
