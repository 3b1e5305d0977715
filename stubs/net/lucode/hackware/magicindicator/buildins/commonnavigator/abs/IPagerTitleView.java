// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, not on Maven
// Central): a tab title that CommonNavigator marks selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
