/*
 * Supplies the hub feature's user-facing error texts from Android string resources. Each property
 * reads its string again on every access instead of caching it, and the mapping-error text is
 * filled in with the hub id and a failure message.
 */
package com.obtador.delivery.features.hubs.presentation

import android.content.res.Resources
import com.obtador.delivery.features.hubs.R
import com.obtador.delivery.features.hubs.core.presentation.HubsResources

class HubsResourcesImpl(private val resources: Resources) : HubsResources {

    override val getHubsError: String
        get() = resources.getString(R.string.hubs_get_hubs_error)

    override val getAvailableHubsError: String
        get() = resources.getString(R.string.hubs_get_available_hubs_error)

    override val invalidSelectedHubError: String
        get() = resources.getString(R.string.hubs_invalid_selected_hub)

    override val openMapAppError: String
        get() = resources.getString(R.string.hubs_open_map_app_error)

    override val openSelectedHubError: String
        get() = resources.getString(R.string.hubs_open_selected_hub_error)

    /**
     * hubId and message go to String.format in that order, so the resource's placeholders must
     * accept an integer first and then a string.
     */
    override fun thotHubModelMappingError(hubId: Int, message: String): String = resources.getString(R.string.thot_hub_model_mapping_error)
            .format(hubId, message)
}
