package com.obtador.thot.logger.http.log

import java.util.HashMap

/**
 * Data class for sending logs to an API
 */
data class SendableLog(
    val level: String,
    val name: String,
    val timestamp: String,
    val appVersion: String?,
    val bundleIdentifier: String?,
    val buildNumber: Long,
    val deviceName: String?,
    val platform: String?,
    val customFields: HashMap<String, String>? = null
)
