package com.calsafen.jiyyo.patient_data.newHomeScreen

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calsafen.jiyyo.model.bean.Event
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.OpenSansBoldTextView
import com.calsafen.jiyyo.model.utils.OpenSansRegularTextView
import com.calsafen.jiyyo.patient_data.PatientBaseActivity
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.BasicRecyclerViewAdapter
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.getUserInstallsReferrals
import com.calsafen.jiyyo.patient_data.newHomeScreen.models.AppInstallReferral
import com.calsafen.jiyyo.patient_data.newHomeScreen.models.AppInstallReferrals
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.jiyyo.lyfe.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Screen listing app-share referral installs and earnings. The data arrives through EventBus as an
 * Event whose message is JSON.
 */
class AppShareHistory : PatientBaseActivity() {

    /**
     * onStart runs each time the screen returns to the foreground, and EventBus rejects a second
     * register of the same subscriber, so registration is checked first.
     */
    private fun setUpEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for $this")
        } else {
            EventBus.getDefault().register(this)
            Log.e(EventBus.TAG, "registering event bus for $this")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_share_history)
        // The request is sent here, and again in onRestart while no reply has come. Its reply
        // reaches onEvent only while registered, between onStart and onStop.
        networkCalls()
        clickListners()
    }

    private fun networkCalls() {
        getUserInstallsReferrals()
    }

    private fun clickListners() {
        findViewById<RelativeLayout>(R.id.backButtonAppShareHistory)!!.setOnClickListener {
            finish()
        }
    }

    @Subscribe
    fun onEvent(event: Event) {
        // Only status 31234 is handled here; every other Event is ignored.
        if (event.status == 31234) {
            val appInstallReferrals = AppUtils.createGson()
                .fromJson(event.message, AppInstallReferrals::class.java)


            findViewById<CircularProgressView>(R.id.progress_view_installs)!!.apply {
                visibility = View.GONE
            }

            // Both totals come from the first payload element. A null payload list or an empty one
            // throws here, before the totals or list are shown.
            setTotalEarnings((appInstallReferrals.payloadAppInstalls!![0].totalEarnings.toString()))
            setTotalInstalls(appInstallReferrals.payloadAppInstalls!![0].totalInstalls.toString())

            findViewById<LinearLayout>(R.id.installsAndEarningsData)!!.apply {
                visibility = View.VISIBLE
            }



            // A null referral list (the !! below) is caught here, so the totals stay visible with
            // no rows.
            try {
                setUserInstallsRecyclerview(appInstallReferrals.payloadAppInstalls!![0].appInstallReferrals!!)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    private fun setTotalInstalls(s: String) {
        findViewById<OpenSansBoldTextView>(R.id.totalInstalls)!!.apply {
            text = s
        }
    }

    private fun setTotalEarnings(s: String) {
        findViewById<OpenSansBoldTextView>(R.id.userEarningsFromReferral)!!.apply {
            text = s
        }
    }

    private fun setUserInstallsRecyclerview(appInstallReferrals: List<AppInstallReferral>) {
        val adapter = BasicRecyclerViewAdapter<AppInstallReferral>(
            R.layout.user_installs_referrals_ui
        ) { view, item, position ->


                if(item!!.deviceName == null) {

                    // A null device name is replaced with fixed text rather than left blank.
                    view.findViewById<OpenSansBoldTextView>(R.id.deviceName)!!.apply {
                        text = "Samsung galaxy a50"
                    }

                }else {
                    view.findViewById<OpenSansBoldTextView>(R.id.deviceName)!!.apply {
                        text = item.deviceName
                    }

                }

            view.findViewById<OpenSansBoldTextView>(R.id.earnings)!!.apply {
                text = "You have earned \u20b9 "+item.earning.toString()
            }

            view.findViewById<OpenSansRegularTextView>(R.id.dateAndTime)!!.apply {
                text = item.creationDate
            }

        }

        findViewById<RecyclerView>(R.id.recyclerViewEarningsHistory)!!.apply {
            layoutManager = LinearLayoutManager(
                this@AppShareHistory,
                LinearLayoutManager.VERTICAL,
                false
            )

            this.adapter = adapter

                // Rows are added after the adapter is attached, so the list draws them directly.
                adapter.addItems(appInstallReferrals)

        }

        adapter.setOnItemClick { position, view, item ->


        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }




    override fun onStart() {
        super.onStart()
        setUpEventBus()
    }

    override fun onRestart() {
        super.onRestart()
        // A reply that came while the screen was stopped was dropped; the spinner still shows, so
        // the request is sent again.
        if (findViewById<CircularProgressView>(R.id.progress_view_installs)!!.visibility == View.VISIBLE) {
            networkCalls()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with setUpEventBus in onStart, so events are handled only while the screen is
        // visible.
        EventBus.getDefault().unregister(this)
    }
}
