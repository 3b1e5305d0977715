/*
 * Reports whether a package is installed, answering false when getPackageInfo throws
 * NameNotFoundException.
 */
package app.meta

import android.content.pm.PackageManager

fun PackageManager.isAppInstalled(packageName: String): Boolean {
    return try {
        getPackageInfo(packageName, 0) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
