/*
 * Reasons a profile load can fail; DEFAULT covers every error that is not a GetProfileException.
 */
package com.obtador.delivery.features.profile.core.interactor.model

enum class GetProfileError {
    DRIVER_NOT_FOUND,
    DEFAULT
}
