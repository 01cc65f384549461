/*
 * Describes the app and device facts that are attached to each log.
 */
package com.obtador.thot.logger.http.httplogger

interface DeviceInfo {

    val versionName: String?
    val versionCode: Long
    val packageName: String?
    val deviceName: String?
}
