/*
 * Supplies the FAQ load error message from Android string resources, reading the string again on
 * each access.
 */
package com.obtador.delivery.features.help.faq.presentation

import android.content.res.Resources

import com.obtador.delivery.features.help.R
import com.obtador.delivery.features.help.faq.core.presentation.HelpFaqResources

class HelpFaqResourcesImpl(
    private val resources: Resources
) : HelpFaqResources {

    override val getFaqError: String
        get() = resources.getString(R.string.help_faq_get_faq_error)
}
