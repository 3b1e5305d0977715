/*
 * Builds a MagicIndicator tab strip for a ViewPager. A CommonNavigator adapter creates one title
 * per string and one line indicator, and can optionally wrap each title with a badge TextView.
 * ViewPagerHelper then forwards page scroll events from the pager to the strip. Tapping a tab
 * moves the pager and then reports the index to the caller.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import fm.qingting.base.R
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 初始化磁吸电视标题
 *
 * @param context 上下文
 * @param titleList 标题集合
 * @param viewPager 更新的VP
 * @param onTabClick 选中回调
 * @param badgeViews 为null则不显示右上角的小红点
 */
fun net.lucode.hackware.magicindicator.MagicIndicator.initIndicatorWithVp(
    context: Context,
    titleList: List<String>,
    viewPager: ViewPager,
    onTabClick: ((tabPosition: Int) -> Unit)? = null,
    badgeViews: android.util.SparseArray<TextView>? = null,
) {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.setAdjustMode(true)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {

        // The tab count follows titleList, so the list must not change size while the navigator is
        // attached, or titleList[index] may read out of range.
        override fun getCount() = titleList.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val commonPagerTitleView: IndicatorView
            val innerPagerTitleView: IPagerTitleView
            // Without badges, the IndicatorView is returned directly. With badges, it becomes the
            // inner view of a BadgePagerTitleView, and that wrapper is returned instead.
            if (badgeViews == null) {
                commonPagerTitleView = IndicatorView(context)
                innerPagerTitleView = commonPagerTitleView
                setupTitle(commonPagerTitleView, index)
            } else {
                val badgePagerTitleView = BadgePagerTitleView(context)
                //设置内部View
                commonPagerTitleView = IndicatorView(context)
                innerPagerTitleView = badgePagerTitleView
                setupTitle(commonPagerTitleView, index)
                badgePagerTitleView.setInnerPagerTitleView(commonPagerTitleView)
                //设置角标View
                val badgeTextView = TextView(context)
                badgeTextView.setTextColor(ContextCompat.getColor(context, R.color.color_red_FA4838))
                badgeTextView.textSize = 10f
                badgeTextView.setTextBold(true)
                // Each badge TextView is stored under its tab index, so the caller can set badge
                // text later. The entry for an index exists only after getTitleView has run for
                // it.
                badgeViews.put(index, badgeTextView)
                badgePagerTitleView.setBadgeView(badgeTextView)
                // Keeps the badge visible when its tab is selected, so only the caller decides
                // when to clear it.
                badgePagerTitleView.isAutoCancelBadge = false
                //设置Badge布局规则
                badgePagerTitleView.setXBadgeRule(
                    BadgeRule(
                        BadgeAnchor.CONTENT_RIGHT,
                        ScreenUtils.dpToPxInt(2)
                    )
                )
                badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, 0))
            }
            (innerPagerTitleView as View).setOnClickListener {
                // The pager moves first, so onTabClick sees the page change already requested.
                viewPager.currentItem = index
                onTabClick?.invoke(index)
            }
            return innerPagerTitleView
        }

        private fun setupTitle(commonPagerTitleView: SimplePagerTitleView, index: Int) {
            // This uses the context passed to initIndicatorWithVp, not the adapter's context
            // parameter.
            commonPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.fontColor_2_797B80))
            commonPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.fontColor_1_222426))
            commonPagerTitleView.text = titleList[index]
            commonPagerTitleView.setTextSize(16f)
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.lineHeight = ScreenUtils.dpToPx(2f).toFloat()
            // With MODE_EXACTLY, the line is a fixed 28dp wide instead of matching the title
            // width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
            indicator.roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            indicator.setColors(ContextCompat.getColor(context, R.color.fillColor_5_222426))
            return indicator
        }
    }
    // The navigator is set before bind, so scroll events reach an indicator that already has its
    // titles.
    this.navigator = commonNavigator
    ViewPagerHelper.bind(this, viewPager)
}
