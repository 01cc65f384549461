/*
 * Sends each Log to Android logcat according to its level. INFO, WARNING and ERROR go to Log.i,
 * Log.w and Log.e under a coloured "[Thot]" tag with the log name, then one line per context entry
 * tagged with its key. Any other level prints nothing. The context printed is the logger's default
 * context merged with the log's own.
 */
package com.obtador.thot.logger.console

import com.obtador.thot.core.Logger
import com.obtador.thot.core.log.Level
import com.obtador.thot.core.log.Log

class ConsoleLogger : Logger() {

    override fun log(log: Log) {
        when (log.level) {
            Level.INFO -> info(log)
            Level.WARNING -> warning(log)
            Level.ERROR -> error(log)
            else -> {
            }
        }
    }

    override fun applicationWillTerminate() {
        android.util.Log.i("🔵 [Thot]", "Application will terminate")
    }

    override fun clear() {
        android.util.Log.i("🔵 [Thot]", "`clear` called")
    }

    // Entries of the log's own context override the default context on key clashes
    private fun getDefaultContextAndLogContext(log: Log): Map<String, String> {
        // A null log context adds nothing, so only the default entries are printed.
        return getDefaultContext() + (log.context ?: HashMap())
    }

    private fun info(log: Log) {
        android.util.Log.i("🔵 [Thot]", log.name)
        getDefaultContextAndLogContext(log).forEach {
            // Each entry becomes its own logcat line, with default keys first and then keys added
            // only by the log.
            android.util.Log.i("\t - ${it.key}", it.value)
        }
    }

    private fun warning(log: Log) {
        android.util.Log.w("🔶 [Thot]", log.name)
        getDefaultContextAndLogContext(log).forEach {
            android.util.Log.w("\t - ${it.key}", it.value)
        }
    }

    private fun error(log: Log) {
        android.util.Log.e("🔴 [Thot]", log.name)
        getDefaultContextAndLogContext(log).forEach {
            android.util.Log.e("\t - ${it.key}", it.value)
        }
    }
}
