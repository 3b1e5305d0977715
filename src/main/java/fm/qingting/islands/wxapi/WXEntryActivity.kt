package fm.qingting.islands.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

//微信分享回调（必须放到wxapi下面并且包名跟微信注册配置的一样）
class WXEntryActivity : WXCallbackActivity()
