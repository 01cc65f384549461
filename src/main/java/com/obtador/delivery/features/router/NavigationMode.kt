/*
 * Travel modes that a navigation request can ask for: bicycle or car.
 */
package com.obtador.delivery.features.router

enum class NavigationMode {

    BICYCLE,

    CAR,

}
