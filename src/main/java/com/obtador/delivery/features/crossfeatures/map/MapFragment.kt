/*
 * Hosts a MapView inside a fragment and hands a gesture-free GoogleMapsAdapter to a registered
 * handler once the map is ready. The view is bound in onViewCreated, every lifecycle callback is
 * forwarded to the MapView, and the map is requested only when Google Play services report
 * success. onDestroyView releases the adapter, the dialog and the binding.
 */
package com.obtador.delivery.features.crossfeatures.map

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.crossfeatures.map.databinding.FragmentMapBinding
import com.obtador.delivery.features.crossfeatures.mapadapter.GoogleMapsAdapter
import com.obtador.delivery.features.crossfeatures.mapadapter.MapAdapter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class MapFragment : Fragment(R.layout.fragment_map) {
    private var binding: FragmentMapBinding? = null
    private var playServiceAvailabilityDialog: Dialog? = null
    private var mapAdapter: MapAdapter? = null

    /**
     * Read only inside the map-ready callback, so a handler set after the map is ready is never
     * invoked for that map.
     */
    private var onMapReadyHandler: ((mapAdapter: MapAdapter) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMapBinding.bind(view).apply {
            mapView.onCreate(savedInstanceState)
        }
        initMap()
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        // On the way down the MapView is paused or stopped before super runs, mirroring the start
        // path where super runs first.
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding?.mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        mapAdapter = null
        playServiceAvailabilityDialog?.dismiss()
        playServiceAvailabilityDialog = null
        binding?.mapView?.onDestroy()
        // Dropping the binding keeps no reference to the destroyed view; later lifecycle forwards
        // become no-ops through the null-safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        binding?.mapView?.onLowMemory()
        super.onLowMemory()
    }

    fun getMapAsync(handler: (mapAdapter: MapAdapter) -> Unit) {
        onMapReadyHandler = handler
    }

    private fun initMap() {
        if (isGooglePlayServicesAvailable()) {
            binding?.mapView?.getMapAsync { googleMap ->
                val adapter = GoogleMapsAdapter(requireContext(), googleMap)
                adapter.disableAllGestures()
                mapAdapter = adapter
                onMapReadyHandler?.invoke(adapter)
            }
        }
    }

    private fun isGooglePlayServicesAvailable(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        return when (val result = apiAvailability.isGooglePlayServicesAvailable(requireContext())) {
            ConnectionResult.SUCCESS -> true

            // An outdated Play services install gets a dialog with request code 0, kept so
            // onDestroyView can dismiss it; getErrorDialog may return null. Any other failure
            // returns false silently, so the handler is never called.
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                val errorDialog = apiAvailability.getErrorDialog(this, result, 0)
                errorDialog?.show()
                playServiceAvailabilityDialog = errorDialog
                false
            }

            else -> false
        }
    }
}
