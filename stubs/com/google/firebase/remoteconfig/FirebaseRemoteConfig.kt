// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig), not served here and with
// no Firebase backend to fetch from: the active values are the in-app defaults, read from the
// <defaultsMap><entry><key/><value/></entry></defaultsMap> XML resource given to setDefaultsAsync.
package com.google.firebase.remoteconfig

import android.app.Application
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor(private val application: Application) {
    private val defaults = ConcurrentHashMap<String, String>()

    /** Replaces the defaults with those of the XML resource [resourceId]. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> = try {
        val parsed = application.resources.getXml(resourceId).use(::parseDefaults)
        defaults.keys.retainAll(parsed.keys)
        defaults.putAll(parsed)
        Task.forResult(null)
    } catch (e: Exception) {
        Task.forException(e)
    }

    /** Nothing is fetched (no backend): completes with false, no new values activated. */
    fun fetchAndActivate(): Task<Boolean> = Task.forResult(false)

    /** The active value of [key], "" when there is none. */
    fun getString(key: String): String = defaults[key] ?: ""

    private fun parseDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (true) {
            when (parser.next()) {
                XmlResourceParser.END_DOCUMENT -> return result
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry") {
                        key?.let { result[it] = value ?: "" }
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
        }
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** The instance of the running application (Firebase would take it from its init provider). */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val application = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application
            return instance?.takeIf { it.application === application }
                ?: FirebaseRemoteConfig(application).also { instance = it }
        }
    }
}
