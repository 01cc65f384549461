/*
 * Forwards each monitor call to every monitor collected by its Builder, in the order they were
 * added. Callers then make one call instead of several.
 */
package com.obtador.delivery.externallibrarymonitor.core

/**
 * With an empty list, every call does nothing.
 */
class ExternalLibraryMonitorDecorator private constructor(val monitors: List<ExternalLibraryMonitor>) : ExternalLibraryMonitor {

    override fun setFullName(fullName: String) = monitors.forEach { monitor ->
        monitor.setFullName(fullName)
    }

    override fun setUserId(userId: Int) = monitors.forEach { monitor ->
        monitor.setUserId(userId)
    }

    override fun setPhoneNumber(phone: String) = monitors.forEach { monitor ->
        monitor.setPhoneNumber(phone)
    }

    override fun reset() = monitors.forEach { monitor ->
        monitor.reset()
    }

    class Builder {
        private val monitors = mutableListOf<ExternalLibraryMonitor>()

        /**
         * Returns the builder so calls can be chained. Adding the same monitor twice makes it
         * receive each call twice.
         */
        fun addMonitor(decorator: ExternalLibraryMonitor) = apply { monitors += decorator }

        fun build() = ExternalLibraryMonitorDecorator(monitors)
    }

}
