/*
 * Gives loggers a common base. Subclasses implement log, clear and applicationWillTerminate, while
 * info, warning and error wrap a name and optional context into a Log at their level. A
 * per-instance default context map is edited through addToContext, removeFromContext and
 * clearContext.
 */
package com.obtador.thot.core

import com.obtador.thot.core.log.Level
import com.obtador.thot.core.log.Log
import org.json.JSONException

abstract class Logger {

    // region Variables

    private val defaultContext = HashMap<String, String>()

    // endregion

    // region Logger

    @Throws(JSONException::class)
    abstract fun applicationWillTerminate()

    /**
     * Returns the live map, not a copy, so changes made through it show up in later reads.
     */
    protected fun getDefaultContext(): HashMap<String, String> = defaultContext

    abstract fun log(log: Log)

    abstract fun clear()

    // endregion

    // region Default context

    fun addToContext(key: String, value: String) {
        defaultContext[key] = value
    }

    fun removeFromContext(key: String) {
        defaultContext.remove(key)
    }

    fun clearContext() {
        defaultContext.clear()
    }

    // endregion

    // region Usage

    fun info(name: String, context: HashMap<String, String>? = null) {
        // Only the given context is passed; the default context is not merged in here.
        log(Log(Level.INFO, name, context))
    }

    fun warning(name: String, context: HashMap<String, String>? = null) {
        log(Log(Level.WARNING, name, context))
    }

    fun error(name: String, context: HashMap<String, String>? = null) {
        log(Log(Level.ERROR, name, context))
    }

    // endregion

}
