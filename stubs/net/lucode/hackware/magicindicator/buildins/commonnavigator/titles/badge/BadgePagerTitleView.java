// Stand-in for MagicIndicator's BadgePagerTitleView (net.lucode.hackware.magicindicator, not on
// Maven Central): wraps a title view and shows a badge view placed by an x and a y BadgeRule against
// the title's text; with autoCancelBadge the badge goes once the title is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView == innerPagerTitleView) return;
        this.innerPagerTitleView = innerPagerTitleView;
        attach();
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView == badgeView) return;
        this.badgeView = badgeView;
        attach();
    }

    private void attach() {
        removeAllViews();
        if (innerPagerTitleView instanceof View) {
            addView((View) innerPagerTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule rule) {
        xBadgeRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yBadgeRule = rule;
        requestLayout();
    }

    public boolean isAutoCancelBadge() {
        return autoCancelBadge;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onSelected(index, totalCount);
        if (autoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(innerPagerTitleView instanceof View)) return;
        View inner = (View) innerPagerTitleView;
        // The text's box inside the title, taken as centred there; a title that is no TextView is its own content.
        float textWidth = inner.getWidth();
        float textHeight = inner.getHeight();
        if (inner instanceof TextView) {
            TextView text = (TextView) inner;
            Paint.FontMetrics metrics = text.getPaint().getFontMetrics();
            textWidth = Math.min(textWidth, text.getPaint().measureText(String.valueOf(text.getText())));
            textHeight = Math.min(textHeight, metrics.descent - metrics.ascent);
        }
        int contentRight = inner.getLeft() + (int) ((inner.getWidth() + textWidth) / 2);
        int contentTop = inner.getTop() + (int) ((inner.getHeight() - textHeight) / 2);
        int x = xBadgeRule == null ? badgeView.getLeft() : edge(xBadgeRule.getAnchor(), contentRight, contentTop) + xBadgeRule.getOffset();
        int y = yBadgeRule == null ? badgeView.getTop() : edge(yBadgeRule.getAnchor(), contentRight, contentTop) + yBadgeRule.getOffset();
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    private static int edge(BadgeAnchor anchor, int contentRight, int contentTop) {
        return anchor == BadgeAnchor.CONTENT_RIGHT ? contentRight : contentTop;
    }
}
