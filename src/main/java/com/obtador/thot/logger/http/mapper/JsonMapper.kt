/*
 * Declares the JSON conversions the HTTP logger needs for sendable logs, dated logs and Elastic
 * metadata. Every method has a default body that throws a plain Exception, so an implementation
 * overrides only the conversions it uses, and a call to one it left out fails at runtime.
 */
package com.obtador.thot.logger.http.mapper

import com.obtador.thot.logger.http.formatter.ElasticMetaData
import com.obtador.thot.logger.http.log.DatedLog
import com.obtador.thot.logger.http.log.SendableLog
import org.json.JSONException

interface JsonMapper {
  // Auxilliary
  fun mapSendableLogsToJson(sendableLogs: List<SendableLog>): List<String> {
    throw Exception("Not implemented yet.")
  }

  fun mapSendableLogsToJsonArray(sendableLogs: List<SendableLog>): String {
    throw Exception("Not implemented yet.")
  }

  fun mapElasticMetaDataToJson(elasticMetaData: ElasticMetaData): String {
    throw Exception("Not implemented yet.")
  }

  @Throws(JSONException::class)
  fun mapDatedLogsToJson(datedLogs: List<DatedLog>): String {
    throw Exception("Not implemented yet.")
  }

  @Throws(JSONException::class)
  fun mapJsonToDatedLogs(jsonData: String): List<DatedLog> {
    throw Exception("Not implemented yet.")
  }
}
