package com.calsafen.jiyyo.patient_data.newHomeScreen

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.openHomeActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.jiyyo.lyfe.R

import pub.devrel.easypermissions.EasyPermissions

/**
 * Asks for audio, camera, storage and fine location, then always moves on to the home screen.
 */
class OneTimePermissionsActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    private val REQUEST_PERMISSION = 1
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_time_permissions)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        clickListners()
        // The request starts automatically only when isFirstRun returns false for "Permissions".
        // Otherwise it waits for the button.
        if (!AppUtils.isFirstRun(this,"Permissions")) {
            requestPermissions()
        }
    }

    private fun clickListners() {
        findViewById<Button>(R.id.grantPermissionsButton)!!.setOnClickListener {
            requestPermissions()
        }
    }

    /**
     * Runs for any result, granted or denied. In both cases a location read is attempted and home
     * is opened.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this@OneTimePermissionsActivity)

        try {
            // lastLocation throws SecurityException when location was refused. The catch lets home
            // still open.
            fusedLocationClient.lastLocation.addOnSuccessListener(object: OnSuccessListener<Location> {
                override fun onSuccess(location: Location?) {
                    // A null location stores the text "null" for both LAT and LON.
                    DoctorPrefs.saveString(this@OneTimePermissionsActivity,"LAT",location?.latitude.toString())
                    DoctorPrefs.saveString(this@OneTimePermissionsActivity,"LON",location?.longitude.toString())
                }
            })
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        // Home opens without waiting for the location callback, so the saves may finish
        // afterwards.
        this@OneTimePermissionsActivity.openHomeActivity()
    }
    fun requestPermissions() {

        val arrayPermissions = arrayOf (Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION)
        // When all four are already held, no dialog is shown and home opens at once.
        if (EasyPermissions.hasPermissions(this@OneTimePermissionsActivity, *arrayPermissions)) {
            runOnUiThread {
                this@OneTimePermissionsActivity.openHomeActivity()
            }
        }else {
            EasyPermissions.requestPermissions(this@OneTimePermissionsActivity,"Please grant the required permission", REQUEST_PERMISSION, *arrayPermissions
            )
        }


    }



    override fun onPermissionsGranted(requestCode: Int, list: List<String?>) {
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String?>) {
    }

}
