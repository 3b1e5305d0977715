// Stand-in for Umeng share's com.umeng.socialize.ShareAction (not on Maven Central). It is a plain
// stand-in for the external share target (WeChat): nothing leaves the device. share() checks what a
// share needs (a platform, something to share, the WeChat app id from PlatformConfig) and reports to
// the listener on the main thread: onStart, then onResult, or onError naming what is missing.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final String missing = target == null ? "no platform set"
                : media == null ? "nothing to share"
                : TextUtils.isEmpty(PlatformConfig.weixinAppId) ? "WeChat app id not set (PlatformConfig.setWeixin)"
                : media instanceof UMWeb && TextUtils.isEmpty(((UMWeb) media).getUrl()) ? "web page without URL"
                : null;
        final UMShareListener l = listener;
        if (l == null || activity.isFinishing()) return;
        Handler main = new Handler(Looper.getMainLooper());
        if (missing != null) {
            main.post(() -> l.onError(target, new IllegalStateException(missing)));
            return;
        }
        main.post(() -> l.onStart(target));
        main.post(() -> l.onResult(target));
    }
}
