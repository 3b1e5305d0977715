// Stand-in for Umeng share's com.umeng.socialize.weixin.view.WXCallbackActivity (not on Maven
// Central), the activity WeChat returns to after a share. The stand-in share target answers in
// ShareAction itself, so nothing comes back here: the activity closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
