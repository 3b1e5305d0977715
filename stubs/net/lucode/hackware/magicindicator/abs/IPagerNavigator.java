// Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator, not on
// Maven Central): what a MagicIndicator shows and forwards page changes to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator has been added to its MagicIndicator. */
    void onAttachToMagicIndicator();
}
