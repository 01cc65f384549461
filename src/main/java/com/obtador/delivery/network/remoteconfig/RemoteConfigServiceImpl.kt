/*
 * Serves each configuration value through one read helper and a per-method parser: plain strings
 * pass through unchanged, the shift starter is parsed as a Long, and lists go through parseList
 * and are then copied field by field into the network config models. Each call reads the value
 * only when the Single is subscribed. All list parsing shares one Moshi instance.
 */
package com.obtador.delivery.network.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obtador.delivery.network.config.AvailableHubIdsException
import com.obtador.delivery.network.config.ConfigService
import com.obtador.delivery.network.config.ContactUsItemsException
import com.obtador.delivery.network.config.DeliveryStandardPhoneNumberNotFoundException
import com.obtador.delivery.network.config.GetAvailableCountryCodesRemoteException
import com.obtador.delivery.network.config.GetUpcomingShiftStarterException
import com.obtador.delivery.network.config.ShiftBookingFormUrlException
import com.obtador.delivery.network.config.ShyftplanUrlException
import com.obtador.delivery.network.config.model.ContactUsItemConfigRemoteModel
import com.obtador.delivery.network.config.model.CountryCodeRemoteModel
import com.obtador.delivery.network.remoteconfig.model.ContactUsItemFirebaseRemoteConfigModel
import com.obtador.delivery.network.remoteconfig.model.CountryCodeFirebaseRemoteConfigModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single

/**
 * Reads the configuration from Firebase Remote Config: the activated values, else the in-app
 * defaults (R.xml.remote_config_defaults). Lists are stored as JSON arrays. A missing, blank or
 * unreadable value fails the Single with the exception of the method.
 */
class RemoteConfigServiceImpl(private val remoteConfig: FirebaseRemoteConfig) : ConfigService {

    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for the Kotlin model classes by
     * reflection. The instance is built once and reused by every parseList call.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    override fun getAvailableCountryCodes(): Single<List<CountryCodeRemoteModel>> =
        read(KEY_AVAILABLE_COUNTRY_CODES, ::GetAvailableCountryCodesRemoteException) { value ->
            parseList(value, CountryCodeFirebaseRemoteConfigModel::class.java)
                .map { CountryCodeRemoteModel(it.code, it.phoneCode, it.unicode) }
        }

    override fun getDeliveryStandardPhoneNumber(): Single<String> =
        read(KEY_DELIVERY_STANDARD_PHONE_NUMBER, ::DeliveryStandardPhoneNumberNotFoundException) { it }

    /**
     * Int::class.javaObjectType gives java.lang.Integer, a class Moshi can use as the list element
     * type; "[12, 40]" parses to listOf(12, 40).
     */
    override fun getAvailableHubIds(): Single<List<Int>> =
        read(KEY_AVAILABLE_HUB_IDS, ::AvailableHubIdsException) { value ->
            parseList(value, Int::class.javaObjectType)
        }

    override fun getContactUsItems(): Single<List<ContactUsItemConfigRemoteModel>> =
        read(KEY_CONTACT_US_ITEMS, ::ContactUsItemsException) { value ->
            parseList(value, ContactUsItemFirebaseRemoteConfigModel::class.java)
                .map { ContactUsItemConfigRemoteModel(it.title, it.action, it.to, it.subject, it.url) }
        }

    /**
     * The value is trimmed first, so " 900000 " reads as 900000. A non-numeric value throws
     * NumberFormatException, which read turns into GetUpcomingShiftStarterException.
     */
    override fun getUpcomingShiftStarterInMillis(): Single<Long> =
        read(KEY_UPCOMING_SHIFT_STARTER_IN_MILLIS, ::GetUpcomingShiftStarterException) { it.trim().toLong() }

    override fun getShiftBookingFormUrl(): Single<String> =
        read(KEY_SHIFT_BOOKING_FORM_URL, ::ShiftBookingFormUrlException) { it }

    override fun getShyftplanUrl(): Single<String> =
        read(KEY_SHYFTPLAN_URL, ::ShyftplanUrlException) { it }

    /**
     * fromCallable defers getString until subscription, so each subscriber reads the value at that
     * time. A blank value, a parse exception or a null list all reach onErrorResumeNext, which
     * keeps the throwable as the cause and its message in the method's exception. Each constructor
     * reference fits the (String?, Throwable?) -> RuntimeException parameter.
     */
    private fun <T> read(
        key: String,
        toException: (String?, Throwable?) -> RuntimeException,
        parse: (String) -> T
    ): Single<T> =
        Single.fromCallable {
            val value = remoteConfig.getString(key)
            if (value.isBlank()) throw NoSuchElementException("No remote config value for $key")
            parse(value)
        }.onErrorResumeNext { throwable: Throwable -> Single.error(toException(throwable.message, throwable)) }

    /**
     * Types.newParameterizedType describes List<elementType> for the adapter. fromJson returns
     * null for the JSON literal null, and that case is turned into an error here. Malformed JSON
     * throws from Moshi itself.
     */
    private fun <T> parseList(json: String, elementType: Class<T>): List<T> =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, elementType)).fromJson(json)
            ?: throw NoSuchElementException("Null remote config list")

    companion object {
        const val KEY_AVAILABLE_COUNTRY_CODES = "available_country_codes"
        const val KEY_DELIVERY_STANDARD_PHONE_NUMBER = "delivery_standard_phone_number"
        const val KEY_AVAILABLE_HUB_IDS = "available_hub_ids"
        const val KEY_CONTACT_US_ITEMS = "contact_us_items"
        const val KEY_UPCOMING_SHIFT_STARTER_IN_MILLIS = "upcoming_shift_starter_in_millis"
        const val KEY_SHIFT_BOOKING_FORM_URL = "shift_booking_form_url"
        const val KEY_SHYFTPLAN_URL = "shyftplan_url"
    }
}
