/*
 * Unchecked exception type; omitted message or cause arguments become null.
 */
package com.obtador.delivery.storage.task

class SettingTasksException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
