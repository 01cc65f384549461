/*
 * Custom notification sounds, each mapped to a raw resource.
 */
package com.obtador.delivery.features.common.notification

enum class NotificationSound {

    TOUR_READY

}
