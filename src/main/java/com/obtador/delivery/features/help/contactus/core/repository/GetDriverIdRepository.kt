/*
 * Source called via invoke, emitting the driver id once as an Int.
 */
package com.obtador.delivery.features.help.contactus.core.repository

import io.reactivex.Single

interface GetDriverIdRepository {

    operator fun invoke(): Single<Int>
}
