/*
 * Builds a newline-delimited request body in which a JSON metadata line precedes each log's JSON
 * line, using the injected mapper for both.
 */
package com.obtador.thot.logger.http.formatter

import com.obtador.thot.logger.http.log.SendableLog
import com.obtador.thot.logger.http.mapper.DefaultJsonMapper
import com.obtador.thot.logger.http.mapper.JsonMapper

class ElasticSearchRequestBodyFormatter(
        private val elasticMetaData: ElasticMetaData,
        private val jsonMapper: JsonMapper = DefaultJsonMapper()
) : RequestBodyFormatter {

    override fun format(sendableLogs: List<SendableLog>): String {

        val formattedMetaData = jsonMapper.mapElasticMetaDataToJson(elasticMetaData)

        // With logs A and B and metadata M, the body is "M\nA\nM\nB\n". An empty list still yields
        // "\n" because the postfix is always appended.
        return jsonMapper.mapSendableLogsToJson(sendableLogs)
                .joinToString(separator = "\n", postfix = "\n") {
                    formattedMetaData + "\n" + it
                }
    }
}
