package com.obtador.delivery.network.config

import com.obtador.delivery.network.config.model.ContactUsItemConfigRemoteModel
import com.obtador.delivery.network.config.model.CountryCodeRemoteModel
import io.reactivex.Single

/**
 * Service that gathers different configuration information
 */
interface ConfigService {

    /**
     * Returns a list of available country codes
     */
    fun getAvailableCountryCodes(): Single<List<CountryCodeRemoteModel>>

    /**
     * Single emits one value or an error, so failures arrive through onError, not a throw.
     */
    fun getDeliveryStandardPhoneNumber(): Single<String>

    /**
     * Hub ids arrive as plain Ints, with no surrounding hub model.
     */
    fun getAvailableHubIds(): Single<List<Int>>

    /**
     * Return a list of contact us chat, call or mail items
     */
    fun getContactUsItems(): Single<List<ContactUsItemConfigRemoteModel>>

    /**
     * Return the upcoming shift starter in milliseconds
     */
    fun getUpcomingShiftStarterInMillis(): Single<Long>

    /**
     * Return the shiftbooking url link
     */
    fun getShiftBookingFormUrl(): Single<String>

    /**
     * Return the shyftplan url link
     */
    fun getShyftplanUrl(): Single<String>
}
