// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, not on Maven
// Central): the mark under the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title view in the navigator, in title order. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
