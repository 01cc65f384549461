/*
 * Holds one log entry: its level, its name and an optional context map that defaults to null.
 */
package com.obtador.thot.core.log

data class Log(val level: Level, val name: String, val context: HashMap<String, String>? = null)
