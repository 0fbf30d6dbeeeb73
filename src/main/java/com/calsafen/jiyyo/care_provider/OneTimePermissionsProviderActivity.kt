package com.calsafen.jiyyo.care_provider

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.openProviderSlidingActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.jiyyo.lyfe.R
import me.pushy.sdk.Pushy
import pub.devrel.easypermissions.EasyPermissions

class OneTimePermissionsProviderActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    val perms = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    private val REQUEST_PERMISSION = 1
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private fun clickListners() {

        findViewById<Button>(R.id.button_Allow)!!.setOnClickListener {
            requestPermissions()
        }
    }

    private fun startPushyService() {
        // Start the Pushy notification listener service

        Pushy.listen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Pushy listener is started on every create, before the layout is set and before any
        // permission check.
        startPushyService()
        setContentView(R.layout.activity_one_time_permissions_provider)

        // Only the first run under the "Permissions" key shows this screen. Later runs go straight
        // to the sliding screen.
        if (AppUtils.isFirstRun(this, "Permissions")) {
            // If every permission is already granted, the Allow button is never wired and the user
            // moves on at once.
            if (EasyPermissions.hasPermissions(this, *perms)) {
                runOnUiThread {
                    openProviderSlidingActivity()

                }
            }
            else {

                fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                clickListners()


            }
        } else {
            val intent = Intent(this, Provider_Sliding_ScreenActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // A negative request code makes this behave like startActivity, so no result ever
                // comes back here.
                startActivityForResult(intent, -1, null)
            } else {
                startActivityForResult(intent, -1)
            }
            // Finishing removes this screen from the back stack.
            finish()
        }

    }

    fun requestPermissions() {
        if (EasyPermissions.hasPermissions(this, *perms)) {
            runOnUiThread {
                openProviderSlidingActivity()
            }

        } else {
            // When the user taps Allow, any permission not yet granted is requested together with
            // the others.
            EasyPermissions.requestPermissions(this, "Please grant the required permission", REQUEST_PERMISSION, *perms)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This passes the result to onPermissionsGranted and onPermissionsDenied, which do nothing
        // here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // The location read is asynchronous, so the next screen opens before these values are
        // stored.
        try {
            // Store the last known location
            fusedLocationClient.lastLocation.addOnSuccessListener(OnSuccessListener<Location> { location ->

                DoctorPrefs.saveString(this, "LAT", location?.latitude.toString())
                // With no last known location, both keys hold the text "null".
                DoctorPrefs.saveString(this, "LON", location?.longitude.toString())

            })

        } catch (e: SecurityException) {
            // Only SecurityException is handled here.
            e.printStackTrace()
        }
        // Reached whether the permissions were granted or denied.
        openProviderSlidingActivity()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }

}
