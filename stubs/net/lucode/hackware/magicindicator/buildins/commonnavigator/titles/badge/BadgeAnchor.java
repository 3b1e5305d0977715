// Stand-in for MagicIndicator's BadgeAnchor (net.lucode.hackware.magicindicator, not on Maven
// Central): the edge of a title's content that a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** Right edge of the title's text. */
    CONTENT_RIGHT,
    /** Top edge of the title's text. */
    CONTENT_TOP
}
