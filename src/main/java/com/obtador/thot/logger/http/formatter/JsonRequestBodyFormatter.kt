/*
 * Formats the whole batch as a single JSON array string by delegating to the mapper. This is the
 * plain alternative to the Elasticsearch per-line layout.
 */
package com.obtador.thot.logger.http.formatter

import com.obtador.thot.logger.http.log.SendableLog
import com.obtador.thot.logger.http.mapper.DefaultJsonMapper
import com.obtador.thot.logger.http.mapper.JsonMapper

class JsonRequestBodyFormatter(
        private val jsonMapper: JsonMapper = DefaultJsonMapper()
) : RequestBodyFormatter {

    override fun format(sendableLogs: List<SendableLog>): String {
        return jsonMapper.mapSendableLogsToJsonArray(sendableLogs)
    }
}
