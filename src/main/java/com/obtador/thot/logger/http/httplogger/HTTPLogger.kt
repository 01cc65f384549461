/*
 * Collects logs, enriches them with context, and queues them until the recording strategy allows
 * an HTTP send. On startup it reloads logs left in storage. On termination it writes pending logs
 * to storage. Failed sends return their logs to the queue, so nothing is dropped on a network
 * error.
 */
package com.obtador.thot.logger.http.httplogger

import android.content.Context
import com.obtador.thot.core.Logger
import com.obtador.thot.core.log.Log
import com.obtador.thot.logger.http.configuration.Configuration
import com.obtador.thot.logger.http.configuration.RecordingStrategy
import com.obtador.thot.logger.http.httplogger.httpprovider.AsyncTaskHTTPProvider
import com.obtador.thot.logger.http.httplogger.httpprovider.HTTPProvider
import com.obtador.thot.logger.http.httplogger.httpprovider.HTTPRequest
import com.obtador.thot.logger.http.httplogger.httpprovider.HTTPResponse
import com.obtador.thot.logger.http.log.DatedLog
import com.obtador.thot.logger.http.mapper.LogMapper
import org.json.JSONException

open class HTTPLogger(
        private val androidContext: Context,
        private val configuration: Configuration,
        private val logQueue: LogQueue = LogQueue(),
        private val httpProvider: HTTPProvider = AsyncTaskHTTPProvider()

) : Logger() {

    /**
     * Both values are built lazily, so device info is only read when the first log is mapped.
     */
    private val deviceInfo: DeviceInfo by lazy {
        DefaultDeviceInfo(androidContext)
    }

    private val logMapper: LogMapper by lazy {
        LogMapper(deviceInfo)
    }

    init {
        // Runs during construction, so logs saved by an earlier termination are queued before any
        // new log arrives.
        populateFromStorage()
    }

    override fun log(log: Log) {
        val conf = HashMap<String, String>()

        // Defaults are added first so that any key in the log's own context overrides the default
        // value.
        conf.putAll(getDefaultContext())
        conf.putAll(log.context ?: HashMap())
        val mappedLog = log.copy(context = conf)

        val datedLog = logMapper.logToDatedLog(mappedLog)

        when (val recordingStrategy = configuration.recordingStrategy) {

            is RecordingStrategy.Serial -> {
                logQueue.enqueue(datedLog)
                // Serial mode sends the whole queue on each call, including any retried or
                // restored logs.
                send(logQueue.dequeue(logQueue.size()))
            }

            is RecordingStrategy.Batch -> {

                logQueue.enqueue(datedLog)

                with (recordingStrategy) {
                    // With a batch size of 3, the first two logs only wait in the queue. The third
                    // triggers a send of the three oldest, and any extra logs stay queued for
                    // later.
                    if (logQueue.size() < this.size) return
                    send(logQueue.dequeue(this.size))
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun applicationWillTerminate() {
        val logs = logQueue.dequeue(logQueue.size())
        // An empty queue leaves storage untouched.
        if (logs.isEmpty()) return
        configuration.storage.set(logs)
    }

    override fun clear() {
        logQueue.clear()
        configuration.storage.clear()
    }

    private fun populateFromStorage() {
        // A storage read failure of any kind is swallowed, so the logger still starts, just with
        // an empty queue.
        try {
            val storedLogs = configuration.storage.get()
            logQueue.enqueue(storedLogs)
        } catch (ignored: Throwable) { }
    }

    private fun send(datedLogs: List<DatedLog>) {
        val requestBody = configuration.requestBodyFormatter.format(
                logMapper.datedLogsToSendableLogs(datedLogs)
        )

        val request = HTTPRequest(configuration.url, requestBody, configuration.headers)
        httpProvider.send(request) {
           // Put the logs back in the queue so they can be sent again later
           if (it is HTTPResponse.Failure) logQueue.enqueue(datedLogs)
        }
    }
}
