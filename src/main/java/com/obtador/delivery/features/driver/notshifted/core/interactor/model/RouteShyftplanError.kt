/*
 * Marks which step failed: fetching the URL or opening the browser.
 */
package com.obtador.delivery.features.driver.notshifted.core.interactor.model

enum class RouteShyftplanError { GET_SHYFTSPLAN_URL, OPEN_BROWSER_APP }
