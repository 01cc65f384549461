/*
 * Contract whose invoke operator returns a Single emitting one UpcomingShiftDataModel, so callers
 * can call the repository object like a function.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.repository

import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.UpcomingShiftDataModel
import io.reactivex.Single

interface GetUpcomingShiftRepository {

    operator fun invoke(): Single<UpcomingShiftDataModel>
}
