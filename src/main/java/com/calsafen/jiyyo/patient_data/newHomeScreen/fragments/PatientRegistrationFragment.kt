package com.calsafen.jiyyo.patient_data.newHomeScreen.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jiyyo.lyfe.R

class PatientRegistrationFragment : Fragment() {


    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_patient_registration, container, false)
    }

    /**
     * Sets up no listeners or subscriptions; the view is inflated and left as is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
    }

    companion object {
        private const val TAG = "PatientLoginFragment"
    }
}
