package com.calsafen.jiyyo.patient_data.newHomeScreen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.calsafen.jiyyo.model.bean.Event
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.model.utils.PreferenceKeys
import com.calsafen.jiyyo.patient_data.Patient_Sliding_ScreenActivity
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.getHomePageDataSplashActivity
import com.calsafen.jiyyo.views.patient.PatientHomeActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Sends a first-run patient to referral handling, the first-run permissions screen or the patient
 * home screen, depending on the install referrer. All of this is driven by the install referrer
 * fetched on the first run.
 */
class PatientSplashScreenActivity : AppCompatActivity() {
    private lateinit var referrerClient: InstallReferrerClient

    private var referralCode = ""

    /**
     * The referral code is saved in both branches, so later screens read the same value either
     * way, even when it is empty or a "utm" campaign string.
     */
    private fun decideWhereToMove() {
        // Codes beginning with "utm" (any case) go through the same path as the other case, not
        // the referral path.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(referralCode) && !referralCode.startsWith("utm", true)) {
            DoctorPrefs.saveString(this, PreferenceKeys.REFERRAL_CODE, referralCode)
            getHomePageDataSplashActivity()
        } else {
            DoctorPrefs.saveString(this, PreferenceKeys.REFERRAL_CODE, referralCode)
            if (AppUtils.isFirstRun(this, "Permissions")) {
                val intent = Intent(this, OneTimePermissionsActivity::class.java)
                // The overload that takes an options Bundle exists from API 16. A negative request
                // code means no result is delivered back, so this behaves like startActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    startActivityForResult(intent, -1, null)
                } else {
                    startActivityForResult(intent, -1)
                }
                // The splash closes once the next screen is launched, so Back does not return to
                // it.
                finish()
            } else {
                val intent = Intent(this, PatientHomeActivity::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    startActivityForResult(intent, -1, null)
                } else {
                    startActivityForResult(intent, -1)
                }
                finish()
            }
        }
    }

    private fun getOTPImplimentation(configResponse: String) {
        val otpWorking = AppUtils.getConfigFirst(configResponse, "otpWorking")
        DoctorPrefs.saveString(applicationContext, PreferenceKeys.OTP_WORKING, otpWorking)
    }

    private fun getReferrralCode() {
        // The referrer lookup runs only when the "GETREFERRALDATA" first-run check passes. Later
        // launches go straight to routing.
        if (AppUtils.isFirstRun(this, "GETREFERRALDATA")) {
            initiateReferralCodeFetching()
            // These are saved right away because the referrer result arrives later, in a callback.
            DoctorPrefs.saveString(this, "APPTYPE", "Patient")
            DoctorPrefs.saveString(this, "ProfileType", "Patient")

        } else {
            decideWhereToMove()
        }
    }

    private fun initiateReferralCodeFetching() {
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // The codes follow InstallReferrerClient responses: 0 OK, 1 service unavailable, 2
                // feature not supported. Routing is reached from the OK, unavailable and
                // unsupported branches.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response = referrerClient.getInstallReferrer()

                            // Stored on the activity so the OTP config event can forward it to the
                            // sliding screen.
                            referralCode = response.installReferrer
                            referrerClient.endConnection()
                            Log.e("ERRORCHECK", referralCode)
                            decideWhereToMove()

                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            AppUtils.reportError(e, applicationContext, null)
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established
                        referrerClient.endConnection()
                        decideWhereToMove()
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app
                        referrerClient.endConnection()
                        decideWhereToMove()
                    }
                    else ->
                        Log.e("ERRORCHECK", "erroroccured")
                }

            }

            override fun onInstallReferrerServiceDisconnected() {

            }
        })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On an emulator only the dialog is shown, and no referrer lookup or navigation takes
        // place.
        if (AppUtils.isEmulator()) {
            AppUtils.showMessageDialog(this, "Hey , we are so sorry but we do not support Emulators :)")
        } else {
            getReferrralCode()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: Event) {
        when (event.status) {
            // OTP configuration response
            34587 -> {
                val configResponse: String = event.message
                getOTPImplimentation(configResponse)
                val intent = Intent(this, Patient_Sliding_ScreenActivity::class.java)
                intent.putExtra("referralCode", referralCode)
                // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot reach
                // the splash or earlier screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
            else -> {
                //Do nothing
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for $this")
        } else {
            EventBus.getDefault().register(this)
            Log.e(EventBus.TAG, "registering event bus for $this")
        }
    }


    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }


}
