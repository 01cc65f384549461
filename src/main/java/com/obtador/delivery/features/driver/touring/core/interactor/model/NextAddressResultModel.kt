/*
 * Sealed result, so a `when` over it can cover every case without an else branch.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

sealed class NextAddressResultModel {

    data class Success(
        val nextAddress: NextAddressModel
    ) : NextAddressResultModel()

    /**
     * Singleton case: success that carries no next address, unlike Success.
     */
    object SuccessWithoutNextAddress : NextAddressResultModel()

    data class Failure(
        val throwable: Throwable
    ) : NextAddressResultModel()

}
