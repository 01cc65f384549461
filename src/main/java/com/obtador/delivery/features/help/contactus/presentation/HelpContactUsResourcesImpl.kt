/*
 * Reads every message from Android string resources through property getters. No value is cached,
 * so each access reflects the current resource configuration.
 */
package com.obtador.delivery.features.help.contactus.presentation

import android.content.res.Resources
import com.obtador.delivery.features.help.R

/**
 * The Resources instance is held for the object's lifetime and used on every property read.
 */
internal class HelpContactUsResourcesImpl(private val resources: Resources) : HelpContactUsResources {

    override val emailActionMissingSubjectError: String
        get() = resources.getString(R.string.help_contact_us_email_action_missing_subject_error)

    override val emailActionMissingToError: String
        get() = resources.getString(R.string.help_contact_us_email_action_missing_to_error)

    override val webActionMissingUrlError: String
        get() = resources.getString(R.string.help_contact_us_email_action_missing_url_error)

    override val getItemsError: String
        get() = resources.getString(R.string.help_contact_us_get_items_error)

    override val getDriverIdError: String
        get() = resources.getString(R.string.help_contact_us_get_driver_id_error)

    override val invalidSelectedItemError: String
        get() = resources.getString(R.string.help_contact_us_invalid_selected_item_error)

    override val openingEmailAppError: String
        get() = resources.getString(R.string.help_contact_us_opening_email_app_error)

    override val openingInternetAppError: String
        get() = resources.getString(R.string.help_contact_us_opening_email_app_error)

    /**
     * getString with a format argument puts the action into the resource's format string. For
     * example, the action "fax" shows up inside the returned message.
     */
    override fun unknownAction(action: String): String = resources.getString(
        R.string.help_contact_us_unknown_action, action
    )
}
