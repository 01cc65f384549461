/*
 * Reads the app's own package info once, at construction, and exposes version, package and device
 * model values from that cached snapshot.
 */
package com.obtador.thot.logger.http.httplogger

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

class DefaultDeviceInfo(context: Context) : DeviceInfo {

    private val packageInfo: PackageInfo = getPackageInfo(context)

    override val versionName: String?
        get() = packageInfo.versionName

    /**
     * Below API 28 the int version code is widened to Long, and from API 28 the long version code
     * is used instead.
     */
    override val versionCode: Long
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) packageInfo.versionCode.toLong()
                else packageInfo.longVersionCode

    override val packageName: String?
        get() = packageInfo.packageName

    override val deviceName: String?
        get() = Build.MODEL

    /**
     * Flags 0 requests only the basic package fields, which is enough for the name and version
     * values above.
     */
    private fun getPackageInfo(context: Context): PackageInfo {
        return context.packageManager.getPackageInfo(
                context.packageName, 0
        )
    }
}
