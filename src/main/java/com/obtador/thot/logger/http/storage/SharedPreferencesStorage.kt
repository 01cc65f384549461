package com.obtador.thot.logger.http.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import com.obtador.thot.logger.http.ThotException
import com.obtador.thot.logger.http.log.DatedLog
import com.obtador.thot.logger.http.mapper.DefaultJsonMapper
import com.obtador.thot.logger.http.mapper.JsonMapper
import org.json.JSONException

/**
 * SharedPreferencesStorage Is an implementation of [Storage] that uses SharedPreferences to persist logs.
 *
 * @param sharedPreferences instance that will hold all the logs
 * @param storageKey preferences key the logs will be stored with
 * @param jsonMapper mapper used to convert logs to and from JSON
 */
class SharedPreferencesStorage constructor(
    private val sharedPreferences: SharedPreferences,
    private val storageKey: String = STORAGE_KEY,
    private val jsonMapper: JsonMapper = DefaultJsonMapper()
) : Storage {

    override fun get(): List<DatedLog> {
        try {
            val serializedLogs =
                sharedPreferences.getString(storageKey, "") ?: throw ThotException.NoLogsFound
            // A missing key falls back to the empty default, so this check covers both absent and
            // empty stored logs.
            if (serializedLogs.isEmpty()) {
                throw ThotException.NoLogsFound
            }
            return jsonMapper.mapJsonToDatedLogs(serializedLogs)
        } catch (e: JSONException) {
            throw ThotException.InvalidJson
        }
    }

    @Throws(JSONException::class)
    override fun set(logs: List<DatedLog>) {
        // Serialized before editing so that a JSONException leaves the previously stored logs
        // untouched.
        val serializedLogs = jsonMapper.mapDatedLogsToJson(logs)
        sharedPreferences.edit {
            putString(storageKey, serializedLogs)
            apply()
        }
    }

    override fun clear() {
        sharedPreferences.edit {
            remove(storageKey)
            apply()
        }
    }

    companion object {
        private const val STORAGE_KEY = "thot.storage.key"
    }
}
