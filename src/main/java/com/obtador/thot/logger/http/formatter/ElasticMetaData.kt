/*
 * Holds the index name and pipeline name that go into each Elasticsearch request.
 */
package com.obtador.thot.logger.http.formatter

data class ElasticMetaData(val index: String, val pipeline: String)
