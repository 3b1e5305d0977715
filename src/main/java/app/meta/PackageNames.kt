/*
 * Holds package names as compile-time string constants: store apps grouped in AppStores, and a few
 * other apps at the top level.
 */
package app.meta

object PackageNames {

    /**
     * Constants only; whether any of these is present on the device can be checked with
     * isAppInstalled, and the values are inlined wherever they are used.
     */
    object AppStores {

        const val huaweiMarket: String = "com.huawei.appmarket"

        const val xiaomiMarket: String = "com.xiaomi.market"

        const val oppoMarket: String = "com.oppo.market"

        const val vivoMarket: String = "com.bbk.appstore"

        const val tencentMarket: String = "com.tencent.android.qqdownloader"

        const val qihooMarket: String = "com.qihoo.appstore"

        const val baiduMarket: String = "com.baidu.appsearch"

        const val googlePlayStore: String = "com.android.vending"

        const val meizuMarket: String = "com.meizu.mstore"

        const val wandoujiaMarket: String = "com.wandoujia.phoenix2"

        const val pandaMarket: String = "com.dragon.android.pandaspace"

        const val ppMarket: String = "com.pp.assistant"

        const val sogouMarket: String = "com.sogou.androidtool"

        const val samsungMarket: String = "com.sec.android.app.samsungapps"

        const val lenovoMarket: String = "com.lenovo.leos.appstore"

        const val zteMarket: String = "zte.com.market"

        const val heytapMarket: String = "com.heytap.market"

        const val yingyonghuiMarket: String = "com.yingyonghui.market"

        const val gfanMarket: String = "com.mappn.gfan"

        const val coolpadMarket: String = "com.yulong.android.coolmart"

        const val coolapkMarket: String = "com.coolapk.market"

    }


    /**
     * These sit outside AppStores, so they are reached as PackageNames.wechatPackage and the like,
     * not through the nested object.
     */
    const val wechatPackage = "com.tencent.mm"

    const val qqPackage = "com.tencent.mobileqq"

    const val qtRadioPackage = "fm.qingting.qtradio"

}
