package com.obtador.delivery.di

/**
 * Object containing libraries implementations injection module.
 */
object LibrariesInjection {

    /**
     * Koin modules containing libraries implementations dependency injections.
     */
    val modules = thotInjectionModule
}
