/*
 * Provides the app's Logger as a Koin singleton that is an HTTPLogger sending log records to a
 * remote Elasticsearch endpoint. The private helpers assemble its Configuration, covering the
 * endpoint URL and auth token read from string resources, a batch recording strategy,
 * SharedPreferences-backed storage, HTTP headers and an Elasticsearch body formatter.
 */
package com.obtador.delivery.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.obtador.delivery.R
import com.obtador.thot.core.Logger
import com.obtador.thot.logger.http.configuration.Configuration
import com.obtador.thot.logger.http.configuration.RecordingStrategy
import com.obtador.thot.logger.http.formatter.ElasticMetaData
import com.obtador.thot.logger.http.formatter.ElasticSearchRequestBodyFormatter
import com.obtador.thot.logger.http.formatter.RequestBodyFormatter
import com.obtador.thot.logger.http.httplogger.HTTPLogger
import com.obtador.thot.logger.http.storage.SharedPreferencesStorage
import com.obtador.thot.logger.http.storage.Storage
import java.net.URL
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val thotInjectionModule = module {
    single<Logger> {
        HTTPLogger(
            androidContext(),
            getConfiguration(androidContext())
        )
    }
}

/**
 * `URL` throws MalformedURLException if the resource string is not a valid URL, and that happens
 * when the Logger is first resolved.
 */
internal fun getConfiguration(context: Context): Configuration {
    return Configuration(
        URL(context.getString(R.string.thot_elk_endpoint)),
        RecordingStrategy.Batch(10),
        getStorage(context),
        getHeaders(context),
        getRequestBodyFormatter()
    )
}

private fun getRequestBodyFormatter(): RequestBodyFormatter {
    return ElasticSearchRequestBodyFormatter(ElasticMetaData("thot", "thot"))
}

private fun getStorage(context: Context): Storage {
    // Uses the app-wide default preferences file rather than a dedicated one.
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    return SharedPreferencesStorage(preferences)
}

/**
 * The newline-delimited JSON content type matches the Elasticsearch formatter built above, and the
 * Authorization value is sent exactly as stored in resources.
 */
private fun getHeaders(context: Context): HashMap<String, String> {
    return hashMapOf(
        "Authorization" to context.getString(R.string.thot_elk_token),
        "Content-Type" to "application/x-ndjson"
    )
}
