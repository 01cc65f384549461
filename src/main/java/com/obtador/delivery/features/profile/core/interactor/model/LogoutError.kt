/*
 * Reason a logout failed; DEFAULT is its only value.
 */
package com.obtador.delivery.features.profile.core.interactor.model

enum class LogoutError {
    DEFAULT
}
