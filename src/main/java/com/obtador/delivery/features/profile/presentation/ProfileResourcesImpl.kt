/*
 * Supplies the profile screen's text from Android string resources. Each property is a getter that
 * reads its resource on every access, so nothing is cached and the current configuration's strings
 * are returned. The version label is produced by filling a resource template with a caller-given
 * version.
 */
package com.obtador.delivery.features.profile.presentation

import android.content.res.Resources
import com.obtador.delivery.features.profile.R
import com.obtador.delivery.features.profile.core.presentation.ProfileResources

class ProfileResourcesImpl(
    private val resources: Resources
) : ProfileResources {

    override val errorMessage: String
        get() = resources.getString(R.string.profile_error_message)

    override val profileErrorMessage: String
        get() = resources.getString(R.string.profile_getting_info_error_message)

    override val logoutErrorMessage: String
        get() = resources.getString(R.string.profile_error_logout_message)

    override val appVersion: String
        get() = resources.getString(R.string.app_version)

    /**
     * String.format inserts the single version argument into the template using the default
     * locale; a template expecting more than one argument would throw.
     */
    override fun versionNameText(version: String): String
            = String.format(resources.getString(R.string.profile_version_text), version)


}
