/*
 * Declares a contract for components that can start and stop loading.
 */
package com.obtador.canopy.components

interface ComponentWithLoader {
    fun startLoading()

    fun stopLoading()
}
