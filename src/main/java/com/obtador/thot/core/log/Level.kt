/*
 * Maps each level to a lowercase label, and fromLabel reverses toString, falling back to INFO for
 * any unknown label such as "debug".
 */
package com.obtador.thot.core.log

enum class Level(private val label: String) {
    INFO("info"),
    WARNING("warning"),
    ERROR("error");

    override fun toString(): String = label

    companion object {
        fun fromLabel(label: String): Level = values().firstOrNull { it.toString() == label } ?: INFO
    }
}
