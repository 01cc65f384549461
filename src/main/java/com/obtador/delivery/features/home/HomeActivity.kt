/*
 * Hosts the home screen. It binds the router's host to the fragment container and the external
 * host to this activity, then opens the splashscreen. It also implements the navigation and
 * permission contracts, so fragments can change the app bar and bottom bar and ask for fine
 * location permission. Both permission dialogs share the permissionAlert field, so at most one of
 * them is shown at a time. In onCreate, both hosts are built before the first router call, and the
 * toolbar listener is registered on the already built routerHost.
 */
package com.obtador.delivery.features.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.presentation.BottomBarOption
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.presentation.PermissionOwner
import com.obtador.delivery.features.common.presentation.delegate.ActivityViewBindingPropertyDelegate
import com.obtador.delivery.features.home.databinding.ActivityHomeBinding
import com.obtador.delivery.features.router.ExternalRouterHost
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.features.router.RouterHost
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

class HomeActivity : AppCompatActivity(R.layout.activity_home), NavigationOwner, PermissionOwner {

    // Dependency Injection
    private val router: Router by inject()
    private val routerHost: RouterHost by inject()
    private val externalRouterHost: ExternalRouterHost by inject()

    // View Binding
    private val binding: ActivityHomeBinding by ActivityViewBindingPropertyDelegate(ActivityHomeBinding::bind)

    // Others
    private var permissionAlert: AlertDialog? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The container tag from the companion object is passed along with the fragment manager
        // and container id.
        routerHost.build(supportFragmentManager, R.id.homeFragmentContainer, HOME_FRAGMENT_CONTAINER)
        externalRouterHost.build(this)

        router.openSplashscreen()

        setupToolbar()
        setupBottomNavigation()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This is the toolbar up button, which setupToolbar shows only while routerHost
            // reports a stack through onStackChanged.
            android.R.id.home -> {
                router.goBack()
                true
            }
            R.id.menu_item_profile -> {
                router.openProfile()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroy() {
        // Dismissing a dialog that is still showing avoids leaking its window when the activity is
        // destroyed.
        permissionAlert?.dismiss()
        permissionAlert = null
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The default back handling, which finishes the activity, runs only when the router
        // reports that it could not go back.
        if (!router.goBack()) {
            super.onBackPressed()
        }
    }

    override fun setTitle(titleId: Int) {
        // The resource is resolved to text and passed through the CharSequence overload, so the
        // title goes to homeAppBar and not to the hidden action bar title.
        setTitle(getText(titleId))
    }

    override fun setTitle(title: CharSequence?) {
        // A null title is shown as an empty string.
        binding.homeAppBar.title = title ?: ""
    }

    override fun showAppBar() {
        binding.homeAppBar.visibility = View.VISIBLE
    }

    override fun hideAppBar() {
        binding.homeAppBar.visibility = View.GONE
    }

    override fun setAppBarTitle(title: String) {
        setTitle(title)
    }

    override fun setAppBarTitle(titleResId: Int) {
        setTitle(titleResId)
    }

    override fun showBottomBar() {
        binding.homeBottomNavigationView.visibility = View.VISIBLE
    }

    override fun hideBottomBar() {
        binding.homeBottomNavigationView.visibility = View.GONE
    }

    override fun selectBottomBarOption(option: BottomBarOption) {
        // The when covers both options with no else branch. Setting selectedItemId runs the
        // listener from setupBottomNavigation just as a tap would, so choosing HELP can open the
        // bottom sheet.
        binding.homeBottomNavigationView.selectedItemId = when (option) {
            BottomBarOption.TOUR -> R.id.menu_item_tour
            BottomBarOption.HELP -> R.id.menu_item_help
        }
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, and coarse location alone counts as not granted.
     */
    override fun isLocationPermissionsGranted(): Boolean {
        // Check the location permission
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestLocationPermissions(fragment: Fragment, rationaleMessage: String) {
        // The system returns true after an earlier denial that did not block further prompts. In
        // that case the rationale dialog comes first, and its button starts the request. Otherwise
        // the request starts at once.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            displayLocationPermissionRationale(fragment, rationaleMessage)
        } else {
            requestLocationPermission(fragment)
        }
    }

    override fun displayLocationPermissionWarning(message: String) {
        // If the rationale or warning dialog is already showing, this call does nothing.
        if (permissionAlert == null) {
            permissionAlert = AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.home_location_permission_warning_alert_positive_action) { _, _ ->
                    router.openAppSettings()
                }
                .setNegativeButton(R.string.home_location_permission_warning_alert_negative_action) { _, _ ->
                    finish()
                }
                .setOnDismissListener {
                    // Clearing the field on any dismissal, including the button actions, lets the
                    // next call show a dialog again.
                    permissionAlert = null
                }
                .show()
        }
    }

    private fun displayLocationPermissionRationale(fragment: Fragment, message: String) {
        if (permissionAlert == null) {
            permissionAlert = AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.home_location_permission_rational_alert_action) { _, _ ->
                    requestLocationPermission(fragment)
                }
                .setOnDismissListener {
                    permissionAlert = null
                }
                .show()
        }
    }

    private fun requestLocationPermission(fragment: Fragment) {
        // The request is made through the fragment, so the result goes to that fragment's
        // onRequestPermissionsResult with LOCATION_PERMISSION_REQUEST_CODE.
        fragment.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Sets up the tool bar and shows the up button whenever the fragment stack changes.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.appBarToolbar))

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)

            // The up button tracks the boolean reported by routerHost each time the fragment stack
            // changes.
            routerHost.onStackChanged { actionBar.setDisplayHomeAsUpEnabled(it) }
        }
    }

    private fun setupBottomNavigation() {
        binding.homeBottomNavigationView.apply {
            setOnNavigationItemSelectedListener { selectedItem ->
                when {
                    // Tour is handled only when it is not already selected, and it closes the
                    // bottom sheet. Reselecting Tour falls to the else branch and returns false,
                    // so nothing changes.
                    selectedItem.itemId == R.id.menu_item_tour && selectedItem.itemId != selectedItemId -> {
                        router.closeBottomSheet()
                        true
                    }
                    // Help acts as a toggle. Tapping it from Tour opens the sheet, and tapping it
                    // again while it is selected closes the sheet. Both cases return true, which
                    // keeps Help selected.
                    selectedItem.itemId == R.id.menu_item_help -> {
                        if (selectedItem.itemId != selectedItemId) {
                            router.openBottomSheet()
                        } else {
                            router.closeBottomSheet()
                        }
                        true
                    }
                    else -> false
                }
            }
        }
    }

    companion object {
        private const val HOME_FRAGMENT_CONTAINER = "HOME_FRAGMENT_CONTAINER"
        private const val LOCATION_PERMISSION_REQUEST_CODE = 14567
    }

}
