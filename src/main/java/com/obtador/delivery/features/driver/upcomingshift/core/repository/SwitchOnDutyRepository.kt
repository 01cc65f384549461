/*
 * Contract that takes a hub id and returns a Completable, which signals only completion or an
 * error and carries no value.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.repository

import io.reactivex.Completable

interface SwitchOnDutyRepository {

    operator fun invoke(hubId: Int): Completable
}
