/*
 * Each flag compares Build.MANUFACTURER with one fixed name, ignoring case, on every read; since
 * the names differ, at most one flag is true.
 */
package app.meta

import android.os.Build

object DeviceVendor {

    object Vendor {

        val isXiaomi: Boolean
            get() = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

        val isHuawei: Boolean
            get() = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

        val isOppo: Boolean
            get() = Build.MANUFACTURER.equals("oppo", ignoreCase = true)

        val isVivo: Boolean
            get() = Build.MANUFACTURER.equals("vivo" , ignoreCase = true)

    }

}
