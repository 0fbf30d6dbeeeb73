package com.calsafen.jiyyo.patient_data.newHomeScreen.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.calsafen.jiyyo.model.ModelManager
import com.calsafen.jiyyo.model.bean.Event
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.OpenSansBoldTextView
import com.calsafen.jiyyo.model.utils.OpenSansRegularTextView
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.hideSoftKeyboard
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.material.textfield.TextInputEditText
import com.jiyyo.lyfe.R
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Sends an OTP for the entered number, then verifies it. Server replies arrive through EventBus
 * and are only received while the fragment is started.
 */
class PatientLoginFragment : Fragment() {

    /**
     * Set only when a number passes validation, and shown in the OTP screen's "sent to" text.
     */
    var mobilenumber = ""
    /**
     * Tells onResendOtp which screen made the request. True keeps the OTP layout as it is; false
     * switches to it from the number entry layout.
     */
    var resendOtpLayout = false

    private fun continueButton() {
        // && binds tighter than ||, so only 10 or 11 characters pass. "9876543210" (10) is
        // accepted; 9 or 12 characters are rejected.
        if (requireView().findViewById<EditText>(R.id.loginMobileNumber)!!.text == null
            || requireView().findViewById<EditText>(R.id.loginMobileNumber)!!.text.length == 0
            || requireView().findViewById<EditText>(R.id.loginMobileNumber)!!.text.length != 10
            && requireView().findViewById<EditText>(R.id.loginMobileNumber)!!.text.length != 11
        )
            Toasty.error(
                requireContext(),
                "Enter a valid mobile number",
                Toast.LENGTH_SHORT,
                true
            ).show()
        else {
            // The spinner is shown before the request because the reply comes later as an event.
            progressViewVisibility(View.VISIBLE)
            mobilenumber = requireView().findViewById<EditText>(R.id.loginMobileNumber)!!.text.toString()
            sendOtpApi()
        }
    }


    private fun clickListners() {

        // request otp
        requireView().findViewById<Button>(R.id.loginContinueButton)!!.setOnClickListener {
            // Reset before every request so a new send from the number layout takes the switching
            // path in onResendOtp.
            resendOtpLayout = false
            continueButton()
        }

        // show login layout
        requireView().findViewById<OpenSansRegularTextView>(R.id.changeNumberText)!!.setOnClickListener {
            toggleLoginAndResentOtpUI(View.VISIBLE, View.GONE)
        }

        // handle login/verify click
        requireView().findViewById<Button>(R.id.verifyOtpButton)!!.setOnClickListener{
            progressViewVisibility(View.VISIBLE)
            loginApi()
        }

        // resend otp click
        requireView().findViewById<OpenSansBoldTextView>(R.id.resendOtpText)!!.setOnClickListener {
            // Set before continueButton so the reply keeps the OTP layout and hides this layout's
            // own spinner.
            resendOtpLayout = true
            requireView().findViewById<CircularProgressView>(R.id.progress_view_resentotp)!!.visibility = View.VISIBLE
            continueButton()
        }
    }


    private fun loginApi() {
        try {
            // Reads the number from the field rather than from mobilenumber. Failures are
            // reported, not thrown.
            ModelManager.getInstance().loginManager.login(
                requireContext(),
                AppUtils.getDeviceId(requireContext()),
                requireView().findViewById<EditText>(R.id.loginMobileNumber)!!.text.toString(),
                "",
                requireView().findViewById<TextInputEditText>(R.id.optEditText)!!.text.toString()
            )
        } catch (exception: Exception) {
            AppUtils.reportException(requireContext(), exception)
            exception.printStackTrace()
        }
    }

    @Subscribe
    fun onEvent(event: Event) {
        // Status 5968 is a successful OTP send and -1 is an error. Any other status is ignored.
        when (event.status) {
            5968 -> onResendOtp(event.message)
            -1 -> {
                progressViewVisibility(View.GONE)
                requireView().findViewById<CircularProgressView>(R.id.progress_view_resentotp)!!.visibility = View.GONE
                  Toasty.warning(
                      requireContext(),
                      event.message,
                      Toast.LENGTH_LONG,
                      true
                  ).show()
            }
        }
    }

    private fun onResendOtp(message: String) {
        if (resendOtpLayout) {
            setOtpLayoutData()
            requireView().findViewById<CircularProgressView>(R.id.progress_view_resentotp)!!.visibility = View.GONE
            Toasty.success(
                requireContext(),
                message,
                Toast.LENGTH_LONG,
                true
            ).show()
        } else {
            setOtpLayoutData()
            progressViewVisibility(View.GONE)
            // Only the first send switches from number entry to the OTP layout.
            toggleLoginAndResentOtpUI(View.GONE, View.VISIBLE)
            Toasty.success(
                requireContext(),
                message,
                Toast.LENGTH_LONG,
                true
            ).show()
            activity?.let { it.hideSoftKeyboard() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_patient_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        clickListners()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Checked first because EventBus throws if the same subscriber registers twice.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for $this")
        } else {
            EventBus.getDefault().register(this)
            Log.e(EventBus.TAG, "registering event bus for $this")
        }
    }

    override fun onStop() {
        // Unregistered before super.onStop, matching registration in onStart, so events never
        // reach a stopped fragment.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun progressViewVisibility(value: Int) {
        requireView().findViewById<CircularProgressView>(R.id.progress_view_login)!!.visibility = value
    }

    private fun sendOtpApi() {
        try {
            ModelManager.getInstance().loginManager
                .resendOTP(requireContext(), mobilenumber)
        } catch (exception: Exception) {
            AppUtils.reportException(requireContext(), exception)
            exception.printStackTrace()
        }
    }

    private fun setOtpLayoutData() {
        requireView().findViewById<OpenSansBoldTextView>(R.id.optSendTo)!!
            .setText("SMS has been sent to $mobilenumber")
    }

    private fun toggleLoginAndResentOtpUI(loginVisibility: Int, resentOtpVisibility: Int) {
        requireView().findViewById<LinearLayout>(R.id.enterNumberLoginLayout)!!.visibility = loginVisibility
        requireView().findViewById<LinearLayout>(R.id.otpLayout)!!.visibility = resentOtpVisibility
    }

    companion object {
        private const val TAG = "PatientLoginFragment"
    }
}
