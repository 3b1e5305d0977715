// Stand-in for Umeng share's com.umeng.socialize.PlatformConfig (not on Maven Central): the WeChat
// app id and secret, and the FileProvider authority WeChat reads shared files through.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;
    static String weixinAppSecret;
    static String wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
