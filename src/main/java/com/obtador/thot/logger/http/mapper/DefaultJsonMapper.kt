/*
 * Converts log records to and from JSON text with org.json for the HTTP logger. SendableLog
 * records become flat objects with level, name, timestamp and app and device fields, sent either
 * as one string per log or as one array. DatedLog records use a smaller shape of level, name,
 * timestamp and optional context, which can be written to an array string and parsed back. Elastic
 * metadata becomes a bulk-style action line. The writer and the reader share every key from the
 * private companion, so changing a key on one side alone breaks reading back stored dated logs.
 */
package com.obtador.thot.logger.http.mapper

import com.obtador.thot.core.log.Level
import com.obtador.thot.core.log.Log
import com.obtador.thot.logger.http.formatter.ElasticMetaData
import com.obtador.thot.logger.http.log.DatedLog
import com.obtador.thot.logger.http.log.SendableLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DefaultJsonMapper : JsonMapper {
  // Auxilliary
  override fun mapSendableLogsToJson(sendableLogs: List<SendableLog>): List<String> {
    // Each log is serialized on its own, so the result holds one JSON object string per input, in
    // input order.
    return sendableLogs.map { mapToJson(it).toString() }
  }

  override fun mapSendableLogsToJsonArray(sendableLogs: List<SendableLog>): String {
    val jsonArray = JSONArray()
    for (sendableLog in sendableLogs) {
      val json = mapToJson(sendableLog)
      jsonArray.put(json)
    }
    // Two logs give "[{...},{...}]", and an empty list gives "[]".
    return jsonArray.toString()
  }

  override fun mapElasticMetaDataToJson(elasticMetaData: ElasticMetaData): String {
    val content =
        JSONObject().apply {
          put(ELASTIC_INDEX_KEY, elasticMetaData.index)
          put(ELASTIC_PIPELINE_KEY, elasticMetaData.pipeline)
        }

    // Nests the metadata under the action key, giving an object shaped like
    // {"index":{"_index":"logs","pipeline":"p"}}.
    return JSONObject().apply { put(ELASTIC_ACTION_KEY, content) }.toString()
  }

  @Throws(JSONException::class)
  override fun mapDatedLogsToJson(datedLogs: List<DatedLog>): String {
    return JSONArray(datedLogs.map { mapToJson(it) }).toString()
  }

  @Throws(JSONException::class)
  override fun mapJsonToDatedLogs(jsonData: String): List<DatedLog> {
    val jsonArray = JSONArray(jsonData)
    val datedLogs = mutableListOf<DatedLog>()

    for (i in 0 until jsonArray.length()) {
      // Elements that are not JSON objects are skipped without error, so the result can be shorter
      // than the array; a malformed string or a missing required field still throws JSONException.
      val jsonObject = jsonArray.get(i) as? JSONObject
      if (jsonObject != null) {
        datedLogs.add(fromJsonObject(jsonObject))
      }
    }

    return datedLogs
  }

  // Private
  private fun mapToJson(sendableLog: SendableLog): JSONObject {
    val json = JSONObject()
    json.put(SENDABLE_LOG_LEVEL, sendableLog.level)
    json.put(SENDABLE_LOG_NAME, sendableLog.name)
    json.put(SENDABLE_LOG_TIMESTAMP, sendableLog.timestamp)
    json.put(SENDABLE_LOG_APP_VERSION, sendableLog.appVersion)
    json.put(SENDABLE_LOG_BUNDLE_IDENTIFIER, sendableLog.bundleIdentifier)
    json.put(SENDABLE_LOG_BUILD_NUMBER, sendableLog.buildNumber)
    json.put(SENDABLE_LOG_DEVICE_NAME, sendableLog.deviceName)
    json.put(SENDABLE_LOG_PLATFORM, sendableLog.platform)

    val customFields = sendableLog.customFields
    if (customFields != null) {
      // Custom fields are nested as one object, and the key is left out when there are none.
      json.put(SENDABLE_LOG_PLATE_CUSTOM_FIELDS, JSONObject(customFields.toMap()))
    }

    return json
  }

  @Throws(JSONException::class)
  private fun mapToJson(datedLog: DatedLog): JSONObject {
    val json = JSONObject()
    // The level is stored as its string form, and fromJsonObject passes that same text to
    // Level.fromLabel when reading it back.
    json.put(DATED_LOG_LEVEL, datedLog.log.level.toString())
    json.put(DATED_LOG_NAME, datedLog.log.name)
    json.put(DATED_LOG_TIMESTAMP, datedLog.timestamp)

    val context = datedLog.log.context
    if (context != null) {
      json.put(DATED_LOG_CONTEXT, JSONObject(context.toMap()))
    }

    return json
  }

  @Throws(JSONException::class)
  private fun fromJsonObject(jsonObject: JSONObject): DatedLog {
    // getString throws JSONException if level, name or timestamp is absent, which aborts the whole
    // parse in mapJsonToDatedLogs.
    val label = jsonObject.getString(DATED_LOG_LEVEL)
    val tag = jsonObject.getString(DATED_LOG_NAME)
    val timestamp = jsonObject.getString(DATED_LOG_TIMESTAMP)
    // Context is always a map, empty when the stored object had none, so a log saved without
    // context reads back with an empty map rather than null.
    val context = HashMap<String, String>()

    if (jsonObject.has(DATED_LOG_CONTEXT)) {
      val contextDict = jsonObject.getJSONObject(DATED_LOG_CONTEXT)
      contextDict.keys().forEach { key -> context[key] = contextDict.getString(key) }
    }

    val log = Log(level = Level.fromLabel(label), name = tag, context = context)
    return DatedLog(log = log, timestamp = timestamp)
  }

  // Companion
  private companion object {
    /**
     * Keys for the SendableLog shape; the first three match the dated-log keys, so both shapes
     * name level, name and timestamp the same way.
     */
    const val SENDABLE_LOG_LEVEL = "level"
    const val SENDABLE_LOG_NAME = "name"
    const val SENDABLE_LOG_TIMESTAMP = "timestamp"
    const val SENDABLE_LOG_APP_VERSION = "app_version"
    const val SENDABLE_LOG_BUNDLE_IDENTIFIER = "bundle_identifier"
    const val SENDABLE_LOG_DEVICE_NAME = "device_name"
    const val SENDABLE_LOG_PLATFORM = "platform"
    const val SENDABLE_LOG_BUILD_NUMBER = "build_number"
    const val SENDABLE_LOG_PLATE_CUSTOM_FIELDS = "custom_fields"

    const val ELASTIC_ACTION_KEY = "index"
    const val ELASTIC_INDEX_KEY = "_index"
    const val ELASTIC_PIPELINE_KEY = "pipeline"

    /**
     * Keys for stored dated logs; both the writer and fromJsonObject use them, so renaming one
     * makes previously stored data unreadable.
     */
    private const val DATED_LOG_LEVEL = "level"
    private const val DATED_LOG_NAME = "name"
    private const val DATED_LOG_TIMESTAMP = "timestamp"
    private const val DATED_LOG_CONTEXT = "context"
  }
}
