/*
 * Holds per-app details as mutable fields with defaults: empty strings, zero numbers, a null icon
 * and PackageInfo, and installer info preset to a fixed store name.
 */
package model

import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable

data class PackagesInfoModel(
    var appName: String = "",
    var packageName: String = "",
    var versionName: String = "",
    var versionCode: Int = 0,
    var icon: Drawable? = null,
    var packageInfo: PackageInfo? = null,
    var minSdk: Int = 0,
    var maxSdk: Int = 0,
    var installerInfo: String = "Google Play Store",
    var firstInstallTime: Long = 0,
    var lastUpdatedTime: Long = 0,
    var size: Long = 0,
    var screenTime: Long = 0,
    var lastUsed: Long = 0
)
