/*
 * Settings for HTTP logging: the target URL, recording strategy and storage, plus headers that
 * default to empty and a body formatter that defaults to JSON.
 */
package com.obtador.thot.logger.http.configuration

import com.obtador.thot.logger.http.formatter.JsonRequestBodyFormatter
import com.obtador.thot.logger.http.formatter.RequestBodyFormatter
import com.obtador.thot.logger.http.storage.Storage
import java.net.URL

data class Configuration(
    val url: URL,
    val recordingStrategy: RecordingStrategy,
    val storage: Storage,
    val headers: HashMap<String, String> = HashMap(),
    val requestBodyFormatter: RequestBodyFormatter = JsonRequestBodyFormatter())
