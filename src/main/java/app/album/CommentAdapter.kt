/*
 * Binds each comment into a data-binding row that shows the comment itself, up to two inline
 * replies and a reply-count link to the detail page. At construction it subscribes, tied to the
 * given lifecycle, to like events, which update matching items in place, and to delete events,
 * which remove a top-level item or a nested reply. convert calls bindItem for the main row, then
 * rebuilds the reply container with bindSubComments. Both build names as styled spans (name,
 * optional badge, colon, content) and share the lazily created inflater and badge drawable through
 * appendIslanderBadge.
 */
package app.album

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.common.adapter.BaseDataBindingAdapter
import app.core.CommentLikeAction
import app.databinding.ItemCommentBinding
import app.databinding.ItemSubCommentListBinding
import app.exposure.view.TraceItem
import app.trace.view.TraceViewHelper
import app.util.baseActivityLifecycleOwner
import app.widget.MarginImageSpan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.base.bus.DelCommentEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.LikeCommentEvent
import fm.qingting.islands.R
import fm.qingting.islands.detail.CommentDetailActivity
import fm.qingting.islands.detail.CommentListViewModel
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.net.bean.CommentBean
import kotlin.math.min
import fm.qingting.base.R as DesignR

/**
 * 评论的适配器
 * @param lifecycleOwner 这个参数是为了实现生命周期监听以防止泄漏
 * @param userLikeCommentAction 点赞评论的点击动作
 * @param onClickMoreAction 更多操作的点击动作
 * @param viewModel 需要相关的ViewModel来对UserName做曝光处理
 */
class CommentAdapter(
    val lifecycleOwner: LifecycleOwner,
    val userLikeCommentAction: CommentLikeAction,
    val onClickMoreAction: (CommentBean) -> Unit,
    val viewModel: CommentListViewModel? = null
) :
    BaseDataBindingAdapter<CommentBean, ItemCommentBinding>(R.layout.item_comment) {


    /**
     * Created on first use from the adapter's context, then reused for every reply row inflated in
     * bindSubComments.
     */
    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Loaded once and shared by every badge span; bounds are set to the drawable's minimum size so
     * the image span has an area to draw, and are skipped if getDrawable returns null.
     */
    private val podcasterIcon by lazy {
        //获取岛主的标签
        val temp = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_tag_podcaster_small,
            null
        )
        temp?.setBounds(0, 0, temp.minimumWidth, temp.minimumHeight)
        temp
    }

    /**
     * Each registration key includes hashCode(), so two adapters alive at the same time register
     * under different names.
     */
    init {
        //注册一个可以监听点赞的对象,以监听点赞的变动
        EventBus.registerByLifecycle(
            lifecycleOwner.lifecycle,
            "评论列表的点赞同步,${hashCode()}",
            LikeCommentEvent::class.java
        ) { targetCommentBean ->
            val dataList = this.data.takeIf { !it.isNullOrEmpty() }
            // takeIf turns an empty list into null, so both null and empty data skip the scan.
            if (dataList != null) {
                for (bean in dataList) {
                    val pendingBool = targetCommentBean.pendingBool
                    // The is_love check stops double counting: with praise_num 5 and is_love
                    // false, an event with pendingBool true gives 6, and a repeated identical
                    // event leaves it at 6.
                    if (bean.id == targetCommentBean.commentId && bean.is_love != pendingBool) {
                        bean.is_love = pendingBool
                        //更新一下点赞的数量
                        bean.praise_num += if (pendingBool) 1 else -1
                    }
                }
            }
        }

        //注册一个监听删除的对象,监听对象包含了二级评论的回复了
        EventBus.registerByLifecycle(
            lifecycleOwner.lifecycle,
            "删除评论完成，${hashCode()}",
            DelCommentEvent::class.java
        ) { delCommentEvent ->
            val commentBean = delCommentEvent.commentBean
            val dataList = this.data.takeIf { !it.isNullOrEmpty() }
            var need2UpdateAll = false
            // -1 means the deleted id was not found among top-level comments.
            var findId = -1
            if (dataList != null) {
                // The label lets the break inside the reply loop exit both loops at once.
                loop@ for ((bIndex, bean) in dataList.withIndex()) {
                    // A top-level match is checked before that comment's replies are searched.
                    if (bean.id == commentBean.id) {
                        findId = bIndex
                        //在一级评论中找到了,马上退出查找，不用继续处理子集
                        break@loop
                    }
                    //二级评论的处理
                    val subList = bean.list.takeIf { !it.isNullOrEmpty() }
                    if (subList != null) {
                        for ((airIndex, air) in subList.withIndex()) {
                            if (air.id == commentBean.id) {
                                // The break that follows at once keeps the loop from advancing
                                // after the list is modified.
                                subList.removeAt(airIndex)
                                // count feeds the "%d条回复" label, so it drops with the removal,
                                // e.g. 5 replies become 4.
                                bean.count--
                                need2UpdateAll = true
                                break@loop
                            }
                        }
                    }
                }
            }
            // A nested reply only changes a field of an existing item, so the whole list is
            // refreshed; a top-level match uses removeAt for a single-item update; if neither
            // matched, nothing is refreshed.
            if (need2UpdateAll) {
                //说明需要更新整个list,这是一个耗时的动作，在删除二级评论的情况下，因为只是对JavaBean中的一项对象中的某一项进行了删除，所以不回调adapter的notify。
                //因为直接修改的对象，是没有数据比对的，所以需要手动刷新，全量刷新肯定能更新到Item的,但是全量 刷新视觉上会很生硬
                notifyDataSetChanged()
            } else if (findId >= 0) {
                //这.种情况的话修改的是一级评论，一级评论的话，增量刷新是完美体验。
                removeAt(findId)
            }
        }
    }

    override fun convert(binding: ItemCommentBinding, b: CommentBean, holder: BaseViewHolder) {
        bindItem(binding, b)
        val list = b.list
        // Rows are recycled, so reply views from the item bound earlier must be cleared before new
        // ones are added.
        binding.containerSubList.removeAllViews()
        if (list.isNullOrEmpty()) {
            binding.containerSubListParent.isVisible = false
        } else {
            binding.containerSubListParent.isVisible = true
            bindSubComments(list, binding)
            // Uses b.count, not the list size, because at most two replies are shown inline.
            binding.tvToCommentDetail.text = "%d条回复".format(b.count)
            // Set again on every bind so the listener opens the detail page for the comment
            // currently bound.
            binding.containerSubListParent.setOnClickListener {
                //清除当前的Trace事件
                TraceViewHelper.clearTrace(it)
                CommentDetailActivity.start(context, b.id)
            }
        }
    }

    private fun bindSubComments(subList: MutableList<CommentBean>, binding: ItemCommentBinding) {
        // Caps inline replies at two: a list of 5 shows 2 rows, a list of 1 shows 1.
        val size = min(2, subList.size)
        for (i in 0 until size) {
            val bean = subList[i]
            // attachToParent is true, so each inflated row is added straight into the container.
            val subBinding =
                ItemSubCommentListBinding.inflate(inflater, binding.containerSubList, true)
            val tvContent = subBinding.tvSubContent
            val spannableBuilder = SpannableStringBuilder()
            val userNameSpan = SpannableString(bean.user_name)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text appended after the
            // name.
            userNameSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        tvContent.context,
                        DesignR.color.fontColor_3_ADAFB3
                    )
                ), 0, userNameSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.append(userNameSpan)

            // The badge sits between the name and the colon.
            if (bean.islander) {
                //如果是岛主给的回复，需要追加一个岛主的标志
                spannableBuilder.appendIslanderBadge()
            }

            val colonSpan = SpannableString("：")
            colonSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        tvContent.context,
                        DesignR.color.fontColor_3_ADAFB3
                    )
                ), 0, colonSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.append(colonSpan)

            // Content is appended without a span, so it keeps the TextView's own text colour.
            spannableBuilder.append(bean.content)
            tvContent.text = spannableBuilder
        }
    }

    /**
     * 添加岛主的标志
     */
    private fun SpannableStringBuilder.appendIslanderBadge() {
        val islanderSpan = SpannableString("岛主")
        // The image span covers both characters, so the drawable is shown in place of the text.
        islanderSpan.setSpan(
            MarginImageSpan(podcasterIcon), 0, islanderSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        append(islanderSpan)
    }

    /**
     * 设置每个Item的内容
     */
    fun bindItem(binding: ItemCommentBinding, b: CommentBean) {
        //曝光
        viewModel?.let {
            // A new exposure helper carrying TraceItem("like") is created on every bind, and only
            // when a viewModel was supplied.
            val mUserNameStateHelper = it.createExposureStateHelper(false)
            mUserNameStateHelper.setTraceItem(TraceItem("like")) //添加曝光
            binding.commentUserListener = mUserNameStateHelper
        }

        binding.comment = b
        // The binding's lifecycle owner comes from the context, not from the constructor's
        // lifecycleOwner.
        binding.lifecycleOwner = context.baseActivityLifecycleOwner()
        binding.commentClickListener = userLikeCommentAction

        binding.ivMoreAction.setOnClickListener {
            //清除当前的Trace事件
            TraceViewHelper.clearTrace(it)
            onClickMoreAction(b)
        }

        // Reads b.user_id at click time; the avatar and the user name share this lambda.
        val openPage: (View) -> Unit = {
            val userId = b.user_id
            UserPageActivity.start(context, userId)
        }
        binding.ivAvatar.setOnClickListener(ActionClickListener(openPage))
        binding.tvUserName.setOnClickListener(ActionClickListener(openPage))

        // 修改回复的样式
        val tvContent = binding.tvContent
        // A non-blank reply target id gives "回复" + target name + optional badge + "：" + content,
        // e.g. name "A" and content "hi" become "回复A：hi"; otherwise the plain content is shown.
        tvContent.text = b.reply_comment_user_id.takeIf { !it.isNullOrBlank() }?.run {
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append("回复")
            val toReplyUserNameSpan = SpannableString(b.reply_comment_user_name)
            toReplyUserNameSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        DesignR.color.fontColor_3_ADAFB3
                    )
                ), 0, toReplyUserNameSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.append(toReplyUserNameSpan)
            if (b.reply_islander) {
                //如果是岛主给的回复，需要追加一个岛主的标志
                spannableBuilder.appendIslanderBadge()
            }
            val colonSpan = SpannableString("：")
            colonSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        DesignR.color.fontColor_3_ADAFB3
                    )
                ), 0, colonSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.append(colonSpan)
            spannableBuilder.append(b.content)
            spannableBuilder
        } ?: {
            b.content
        }.invoke()
    }
}
