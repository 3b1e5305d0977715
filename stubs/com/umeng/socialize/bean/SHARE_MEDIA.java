// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (not on Maven Central): the
// share targets the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** A WeChat chat. */
    WEIXIN,
    /** WeChat Moments. */
    WEIXIN_CIRCLE
}
