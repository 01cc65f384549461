/*
 * Operations a screen calls on its host to set the app bar title, show or hide both bars, and
 * select a bottom bar option.
 */
package com.obtador.delivery.features.common.presentation

import androidx.annotation.StringRes

interface NavigationOwner {

    fun setAppBarTitle(@StringRes titleResId: Int)

    fun setAppBarTitle(title: String)

    fun showAppBar()

    fun hideAppBar()

    fun showBottomBar()

    fun hideBottomBar()

    fun selectBottomBarOption(option: BottomBarOption)

}
