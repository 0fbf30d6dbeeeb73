package com.calsafen.jiyyo.patient_data.newHomeScreen

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.calsafen.jiyyo.model.ModelManager
import com.calsafen.jiyyo.model.bean.Event
import com.calsafen.jiyyo.model.bean.MyPatientsBean
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.model.utils.PreferenceKeys
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.hitFamilyMembersFromHome
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.setFamilyMembers
import com.calsafen.jiyyo.patient_data.pojoclass.PatientHomePagePojoClass
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.gson.Gson
import com.jiyyo.lyfe.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Lists family members. They are refetched on every resume and shown once status 2058 arrives.
 */
class ManageFamilyMembers : AppCompatActivity() {
    /**
     * This list is reused and cleared on each result, then passed to setFamilyMembers.
     */
    val horizontalFamilyInfoArrayList: ArrayList<PatientHomePagePojoClass> =
        ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_family_members)
        clickListners()
    }

    private fun clickListners() {

        findViewById<RelativeLayout>(R.id.backButtonManageFamilyMembers)!!.setOnClickListener {
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // The progress view is shown and the list hidden on every resume, because the fetch
        // repeats each time.
        setProgressView(View.VISIBLE, View.GONE)
        onResumeNetworkCalls()
    }

    private fun onResumeNetworkCalls() {
        hitFamilyMembersFromHome()
    }

    private fun setFamily(horizontalFamilyInfoArrayList: ArrayList<PatientHomePagePojoClass>) {
       setFamilyMembers(horizontalFamilyInfoArrayList)
    }

    /**
     * Receives the family members result from the event bus
     */
    @Subscribe
    fun onEvent(event: Event) {
        when (event.status) {
            // The members are read from ModelManager's patientsManager, not from the event itself.
            2058 -> {
                setProgressView(View.GONE, View.VISIBLE)
                showFamilyMembers(ModelManager.getInstance().patientsManager.myPatientsBeanArrayList)
            }
        }
    }

    /**
     * Stores the members in reverse order, saves them as JSON and shows them
     */
    private fun showFamilyMembers(myPatientsBeanArrayList: List<MyPatientsBean>?) {
        // Clearing first keeps repeated resumes from appending duplicates. On a null
        // result nothing is saved or shown, so the stored FAMILY_MEMBERS value keeps its earlier
        // content.
        horizontalFamilyInfoArrayList.clear()
        if (myPatientsBeanArrayList != null) {

            // Walks backwards, so a source [A, B, C] is stored as [C, B, A].
            for (i in myPatientsBeanArrayList.size - 1 downTo 0) {
                horizontalFamilyInfoArrayList.add(
                    PatientHomePagePojoClass(
                        myPatientsBeanArrayList[i].id,
                        myPatientsBeanArrayList[i].patientName,
                        myPatientsBeanArrayList[i].patientSex,
                        myPatientsBeanArrayList[i].relationship,
                        myPatientsBeanArrayList[i].profileImageUrl
                    )
                )


            }
            // The reversed list is stored as JSON under FAMILY_MEMBERS.
            DoctorPrefs.saveString(
                this, PreferenceKeys.FAMILY_MEMBERS,
                Gson().toJson(horizontalFamilyInfoArrayList)
            )

            setFamily(horizontalFamilyInfoArrayList)
        }


    }

    private fun setProgressView(progressVisibility: Int, listVisibility: Int) {
        findViewById<CircularProgressView>(R.id.progress_view_manage_f_members)!!.visibility = progressVisibility
        findViewById<RecyclerView>(R.id.manageFamilyMembers)!!.visibility = listVisibility
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart repeats after each stop, and EventBus rejects a double register.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for $this")
        } else {
            EventBus.getDefault().register(this)
            Log.e(EventBus.TAG, "registering event bus for $this")
        }
    }

    override fun onStop() {
        // Unregisters before super.onStop, so no event is handled once the screen is stopping.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
