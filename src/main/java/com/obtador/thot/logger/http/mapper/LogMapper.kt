/*
 * Turns core Log records into the HTTP logger's types in two steps: logToDatedLog stamps a log
 * with the current time, and datedLogToSendableLog adds app and device details from the injected
 * DeviceInfo plus a fixed platform name.
 */
package com.obtador.thot.logger.http.mapper

import com.obtador.thot.core.log.Log
import com.obtador.thot.logger.http.httplogger.DeviceInfo
import com.obtador.thot.logger.http.log.DatedLog
import com.obtador.thot.logger.http.log.SendableLog

class LogMapper(
  private val deviceInfo: DeviceInfo
) {
  // Auxilliary
  fun logToDatedLog(log: Log): DatedLog {
    // Unix time in whole seconds as text; for example, 1700000000999 ms becomes "1700000000".
    val timestamp: String = (System.currentTimeMillis() / 1000L).toString()
    return DatedLog(log, timestamp)
  }

  fun datedLogToSendableLog(datedLog: DatedLog): SendableLog {
    val context = HashMap<String, String>()
    datedLog.log.context?.entries?.forEach {
      context[it.key] = it.value
    }

    return SendableLog(
      level = datedLog.log.level.toString(),
      name = datedLog.log.name,
      timestamp = datedLog.timestamp,
      appVersion = deviceInfo.versionName,
      bundleIdentifier = deviceInfo.packageName,
      buildNumber = deviceInfo.versionCode,
      deviceName = deviceInfo.deviceName,
      platform = PLATFORM,
      customFields = if (context.isEmpty()) null else context
    )
  }

  fun datedLogsToSendableLogs(datedLogs: List<DatedLog>): List<SendableLog> {
    return datedLogs.map { datedLogToSendableLog(it) }
  }

  // Companion
  private companion object {
    const val PLATFORM = "Android"
  }
}
