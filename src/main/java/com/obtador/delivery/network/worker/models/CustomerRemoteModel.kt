/*
 * Customer data: first and last name plus two phones, all nullable.
 */
package com.obtador.delivery.network.worker.models

data class CustomerRemoteModel(val firstName: String?, val lastName: String?,
                               val contactPhone: String?, val customerPhone: String?)
