/*
 * Turns a next-address task into display text, its id rendered with toString.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressTaskModel

internal object NextAddressIdText : (NextAddressTaskModel) -> CharSequence {
    override fun invoke(it: NextAddressTaskModel): CharSequence {
        return it.id.toString()
    }
}
