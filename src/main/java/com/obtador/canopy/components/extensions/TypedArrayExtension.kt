package com.obtador.canopy.components.extensions

import android.content.res.Resources
import android.content.res.TypedArray
import androidx.annotation.StyleableRes

/**
 * Sentinel for "no resource reference"; getResourceId returns it when the attribute is missing or
 * holds a literal string.
 */
private const val DEFAULT_RESOURCES_ID = -1

/**
 * Retrieve a String that is either a resource id or directly the string.
 */
fun TypedArray.getStringFromResources(resources: Resources, @StyleableRes styleableRes: Int): String? {
    val resourceId = getResourceId(styleableRes, DEFAULT_RESOURCES_ID)
            .takeIf { it != DEFAULT_RESOURCES_ID }

    // A reference is resolved through resources; otherwise the literal value is returned, or null
    // when the attribute is absent.
    return if (resourceId != null) resources.getString(resourceId) else getString(styleableRes)
}
