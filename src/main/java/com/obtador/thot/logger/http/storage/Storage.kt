package com.obtador.thot.logger.http.storage

import com.obtador.thot.logger.http.log.DatedLog
import org.json.JSONException

/**
 * Storage is a base interface for persisting logs.
 */
interface Storage {
    /**
     * Retrieves all the logs from the storage.
     *
     * @throws ThotException.NoLogsFound If there is no logs persisted
     * @throws ThotException.InvalidJson If the persistent logs can't be parsed
     */
    fun get(): List<DatedLog>

    /**
     * Clean up and override any persisted logs.
     *
     * @param logs a list of logs to persist
     */
    @Throws(JSONException::class)
    fun set(logs: List<DatedLog>)

    /**
     * Remove all persisted logs.
     */
    fun clear()
}
