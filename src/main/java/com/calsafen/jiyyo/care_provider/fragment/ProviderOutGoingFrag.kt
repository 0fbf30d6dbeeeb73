package com.calsafen.jiyyo.care_provider.fragment

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.DaldaNia.Model.DateUtilsJiyyo
import com.calsafen.jiyyo.base.ReferralCallActivity
import com.calsafen.jiyyo.care_provider.ProviderReassignReferral
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity
import com.calsafen.jiyyo.care_provider.adapter.ReferralsRecyclerViewAdapter
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse
import com.calsafen.jiyyo.model.ModelManager
import com.calsafen.jiyyo.model.bean.Event
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.utility.EndlessScrollHelper
import com.calsafen.jiyyo.utility.OnLoadMoreListener
import com.calsafen.jiyyo.views.EmptyRecyclerView
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jiyyo.lyfe.R

import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

/**
 * Lists the referrals this provider sent out, pages through them from the server, and starts a
 * video call or a reassignment from a row. Server replies arrive as EventBus events.
 */
class ProviderOutGoingFrag : Fragment() {
    private lateinit var referredToIdn: String
    private lateinit var useridTo: String
    private var recyclerViewOutgoingReferals: EmptyRecyclerView? = null
    private var outgoingReferralsRecyclerViewAdapter: ReferralsRecyclerViewAdapter? = null
    var progressDialog: ProgressDialog? = null
    private var progressView: CircularProgressView? = null
    var localsearchButton: FloatingActionButton?=null
    private var searchEditText: EditText?=null
    private var mIsVisibleToUser: Boolean = false
    private var outgoingReferalClassArrayList: MutableList<ProviderReferralResponse> = mutableListOf()
    var mPagination = 0
    var mTotalRecord = 0
    var timedifference:Long = 0
    var isScroll = false
    var reloadLocalData: FloatingActionButton?=null
    private var calc_clear_txt: Button? = null
    var providerReassignReferral: ProviderReassignReferral? = null
    var onClickListner: ReferralsRecyclerViewAdapter.ProviderReferralsAdapterListener? = null
    private val mapto:HashMap<String,String> = HashMap()
    private lateinit var idTo:String
    var doctorFee:String=""
    var doctorType:String=""
    var totalFee:String=""
    var REASSIGN_TIME:Long = 15
    private var videoCallChannelId:String=""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration is paired with the unregister in onDetach. EventBus throws if the same
        // subscriber registers twice, so it must not also be registered elsewhere.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cp_fragment_outgoing_referrals, container, false)
        initView(view)
        initializeProgressDialog()

        initReferralsRecyclerView(view)
        return view
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        // onVisible runs here only once the fragment is resumed. If the hint arrives earlier,
        // onStart picks it up instead.
        if (isResumed && mIsVisibleToUser) {
            onVisible()
        }
        if (isResumed) {

        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }


    override fun onStart() {
        super.onStart()
        if (mIsVisibleToUser) {
            onVisible()
        }

    }

    private fun onVisible() {
        if (activity != null && activity is ProviderReferralActivity) {
            val activityCast = activity as ProviderReferralActivity
            if(AppUtils.isTelmedUser(activity)){
                activityCast.setHeaderTitle(resources.getString(R.string.telemedconsult))
            }else{
                activityCast.setHeaderTitle("Outgoing Referrals")
            }

        }
    }

    /**
     * Handle Endlessloader here
     */
    private fun initReferralsRecyclerView(view: View) {

        recyclerViewOutgoingReferals = view.findViewById<View>(R.id.recyclerViewOutgoingReferals) as EmptyRecyclerView
        // The list gets a fresh instance before setAdapter, so the adapter is handed this exact
        // list. Later pages clear and add to it in place, so the field must not be reassigned
        // after setAdapter.
        outgoingReferalClassArrayList = ArrayList()

        // The adapter must exist before the first apiCalling, because handleDataFromApi
        // dereferences it with !!.
        setAdapter()

        EndlessScrollHelper(
            recyclerViewOutgoingReferals,
            object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // isScroll is cleared before the request, so further scroll callbacks do not
                    // advance mPagination again.
                    if (isScroll) {
                        mPagination++
                        isScroll = false
                        apiCalling()
                    }
                }
            })

        apiCalling()

    }

    /**
     * Calling Outgoing Referral Api
     */
    private fun apiCalling() {
        try {
            // This needs progressDialog, which is why onCreateView calls initializeProgressDialog
            // before initReferralsRecyclerView.
            showOrHideProgressDialog(true)
            ModelManager.getInstance().providerReferralManager.outgoingReferralNew(
                activity,
                "jws/referral/referredByIdn",mPagination
            )
        } catch (e: Exception) {
            AppUtils.reportException(activity!!.baseContext, e)
            e.printStackTrace()
        }
    }

    /**
     * Returns the minutes between timeOfCreation and now, both parsed with the same
     * minute-precision pattern. Example: created 20 minutes ago returns 20.
     */
    fun isReassignReady(timeOfCreation:String):Long{
        val simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm a")
        try {
            val creationDate: Date = simpleDateFormat.parse(timeOfCreation)
            val today: Date = simpleDateFormat.parse(DateUtilsJiyyo.getTodaysDateDisplayFormat())
            // If parsing throws, this assignment is skipped and the value left by the previous
            // call is returned.
            timedifference = DateUtilsJiyyo.dateDifferenceInMinutes(creationDate,today)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timedifference
    }

    /**
     * Example: with REASSIGN_TIME 15 and 6 minutes elapsed, this returns "9". At exactly 15
     * minutes it returns "0", yet reassignment is still refused because that check uses a strict
     * >.
     */
    fun getTimeLeftToReassign(timeOfCreation:String):String{
        val minutes = REASSIGN_TIME - isReassignReady(timeOfCreation)
        return minutes.toString()
    }


    private fun hitVideoCallApi(callerID:String,recieverID: String,patientName:String) {
        try {
            // A new channel id is made for every call. It is stored in the field so the caller can
            // pass the same id to placeCallMethodProvider after this returns.
            videoCallChannelId = AppUtils.newRandomUuid()
            ModelManager.getInstance().getProfileManager
                .sendNotificationsVideoCallNew(
                    activity,
                    callerID,
                    recieverID,
                    8551,
                    "jws/notifications/videoCallNotificationProviderToProivderNew",100,1,DoctorPrefs.getString(activity,"NAME")+"@@@@"+"test"+"@@@@"+"test"+"@@@@"+"test"+
                            "@@@@"+patientName+"@@@@"+videoCallChannelId

                )
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportError(e, activity, null)
        }

    }
    /**
     * initiating Calls on button click
     */
    private fun initiateVideoCallTo(bean:ProviderReferralResponse) {
        var referredByIdn: String
        // Case-insensitive match against this provider's own idn. In that branch the name sent is
        // empty, and the target fields are still taken from this referral.
        if (bean.referredToIdn.equals(DoctorPrefs.getString(activity,"idn"),true)){
            referredByIdn = ""
            referredToIdn=bean.referredToIdn
            useridTo=bean.referredToUserId
            idTo=bean.id
        }else{
            val isReferredbyBake=bean.isReferredToAppUser
            referredToIdn=bean.referredToIdn
            useridTo=bean.referredToUserId
            referredByIdn=bean.referredToName
            idTo=bean.id
        }
        mapto["referralRecordId"]=idTo
        mapto["nameOnReceive"]=DoctorPrefs.getString(activity,"NAME")
        mapto["nameOnSend"]=referredByIdn
        mapto["doctorFee"]=doctorFee
        mapto["totalFee"]=totalFee
        mapto["doctorType"]=doctorType
        try {
            // The referral is marked "Acknowledged" before the call starts. A failure here is only
            // logged, so the call still goes ahead.
            ModelManager.getInstance().callManager.updateCallDetailsReferral(activity,"Acknowledged",
                "Carelink",DoctorPrefs.getString(activity,"USERID"), bean.id, "")
        }catch (e:Exception){
            e.printStackTrace()
        }
        // With no user id on the record, it is looked up by idn, and the call is placed 4000 ms
        // later. That delayed call uses ProviderReferralActivity.userIdByIdn as the callee, and
        // is not placed when no id was found by then.
        if (useridTo.isEmpty()){
            getUserIdByIdn(referredToIdn)
            Handler().postDelayed({
                if (activity == null) return@postDelayed
                if (ProviderReferralActivity.userIdByIdn.isNullOrEmpty()) {
                    Toast.makeText(activity, "Not able to connect call", Toast.LENGTH_SHORT).show()
                    return@postDelayed
                }
                useridTo = ProviderReferralActivity.userIdByIdn
                hitVideoCallApi(DoctorPrefs.getString(activity,"USERID"),ProviderReferralActivity.userIdByIdn,bean.patientName)
                val namestring = (activity as ReferralCallActivity).placeCallMethodProvider(
                    ProviderReferralActivity.userIdByIdn, mapto,
                    idTo,bean.patientName,"OutGoingReferral",videoCallChannelId,useridTo,
                    DoctorPrefs.getString(activity,"NAME")+"@@@@"+idTo+"@@@@test@@@@test@@@@test@@@@"+videoCallChannelId
                )
            }, 4000)
        }else{
            // hitVideoCallApi must run before placeCallMethodProvider, because it sets
            // videoCallChannelId and the notification and the call must carry the same id.
            hitVideoCallApi(DoctorPrefs.getString(activity,"USERID"),useridTo,bean.patientName)
            val namestring = (activity as ReferralCallActivity).placeCallMethodProvider(
                useridTo, mapto,
                idTo,bean.patientName,"OutGoingReferral",videoCallChannelId,useridTo,
                DoctorPrefs.getString(activity,"NAME")+"@@@@"+idTo+"@@@@test@@@@test@@@@test@@@@"+videoCallChannelId
            )
        }
    }

    /**
     * Parsing Response Data of the Outgoing Referral Api
     */
    private fun handleDataFromApi(message: String) {
        // Expected shape: {"success", "totalRecords", "payload": [[record, ...]]}. Records are
        // read from the first inner array only. When success is false, the list is left unchanged.
        try {
            val jsonObject = JSONObject(message)
            val success = jsonObject.getBoolean("success")
            if (success) {
                mTotalRecord = jsonObject.getInt("totalRecords")
                val payload =
                    jsonObject.getJSONArray("payload")
                val payloadWrapper = payload.getJSONArray(0)
                // Page 0 replaces the list; any later page is appended to it.
                if(mPagination==0){
                    outgoingReferalClassArrayList.clear()
                }

                for (i in 0 until payloadWrapper.length()) {
                    val referral = AppUtils.createGson()
                        .fromJson(
                            payloadWrapper.getJSONObject(i).toString(),
                            ProviderReferralResponse::class.java
                        )
                    outgoingReferalClassArrayList.add(referral)
                }
                // The list is re-sorted after each page, so appended records are merged into the
                // updated order rather than added at the end.
                Collections.sort(outgoingReferalClassArrayList, SortByUpdatedDate())
                outgoingReferralsRecyclerViewAdapter!!.notifyDataSetChanged()

                println(
                    "" + mTotalRecord + "<======>" + outgoingReferalClassArrayList.size
                )
                isScroll = outgoingReferalClassArrayList.size < mTotalRecord

                // The adapter's filter source is refreshed as well, so a search typed later covers
                // the newly loaded pages.
                outgoingReferralsRecyclerViewAdapter!!.updateFilterData(
                    outgoingReferalClassArrayList
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * send a request to the server to obtain the UserIdByIdentification Number
     */
    private fun getUserIdByIdn(referredToIdn: String) {
        try {
            ModelManager.getInstance().getProfileManager
                .getUserIdByIdn(
                    activity,referredToIdn
                )
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportError(e, activity, null)
        }
    }


    /**
     * Initialising All View
     */
    private fun initView(view: View) {
        progressView = view.findViewById<View>(R.id.progress_view) as CircularProgressView
        searchEditText = view.findViewById<View>(R.id.searchEditText) as EditText
        calc_clear_txt = view.findViewById<View>(R.id.calc_clear_txt) as Button
        localsearchButton = view.findViewById<View>(R.id.localsearchButton) as FloatingActionButton
        reloadLocalData = view.findViewById<View>(R.id.reloadLocalData) as FloatingActionButton

        // Setting empty text triggers afterTextChanged, which filters with "" and so shows all
        // rows again.
        calc_clear_txt!!.setOnClickListener {
            searchEditText!!.setText("")
        }

        searchEditText!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val filterString: String? = s.toString()
                if (filterString != null) {
                    // Filtering runs on every edit, against the data last passed to
                    // updateFilterData.
                    outgoingReferralsRecyclerViewAdapter!!.filter(filterString)
                } else {
                    outgoingReferralsRecyclerViewAdapter!!.filter("")
                }

            }

        })
    }

    /**
     * Initialising Progress Dailog
     */
    private fun initializeProgressDialog() {
        progressDialog = ProgressDialog(activity)
    }

    /**
     * Outgoing Referral Adapter to Show List Of Referrals.
     */
    private fun setAdapter() {

        outgoingReferralsRecyclerViewAdapter = ReferralsRecyclerViewAdapter(
            activity,
            outgoingReferalClassArrayList,
            false,
            false,
            object : ReferralsRecyclerViewAdapter.ProviderReferralsAdapterListener {
                override fun videoCallIncomingReferrals(
                    ref: ProviderReferralResponse,
                    pos: Int

                ) {
                }

                override fun reAssignReferralButtonClicked(ref: ProviderReferralResponse, pos: Int) {
                    // Reassignment is offered only when strictly more than REASSIGN_TIME minutes
                    // have passed since creationDate. Otherwise the toast shows the remaining
                    // minutes from getTimeLeftToReassign.
                    if (isReassignReady(ref.creationDate) > REASSIGN_TIME) {
                        providerReassignReferral = ProviderReassignReferral(
                            activity,
                            ref.id,
                            "Reassign",
                            ref.referredToIdn,
                            object : ProviderReassignReferral.OnCallbackListener {
                                override fun reloadAdapter(
                                    referralRecordId: String,
                                    disposition: String,
                                    xferToUserId: String
                                ) {
                                    // This spinner is hidden again by onEvent, which hides it for
                                    // every event it receives.
                                    progressView!!.visibility = View.VISIBLE
                                    try {
                                        ModelManager.getInstance().newReferralManager.reAssignReferral(
                                            activity,
                                            referralRecordId,
                                            xferToUserId,
                                            disposition,
                                            DoctorPrefs.getString(activity,"USERID"),
                                            "Outgoing"
                                        )
                                    }catch (e:Exception){
                                        AppUtils.reportError(e,activity,null)
                                    }
                                }
                            }
                        )
                        providerReassignReferral!!.onshowDialogClick()
                    }else{
                        Toast.makeText(activity, "कृपया ${getTimeLeftToReassign(ref.creationDate)} मिनट प्रतीक्षा करें इसके बाद आप रोगी को दूसरे चिकित्सक को सौंप सकते हैं", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun whatsAppButtonClicked(ref: ProviderReferralResponse, pos: Int) {
                    // The referred doctor's number and name are handed to the activity, and the
                    // referral is then marked "Acknowledged" the same way as when a video call
                    // starts.
                    val requestPermissions =
                        (activity as ProviderReferralActivity).requestPermissions(
                            ref.referredToMobileNumber,
                            ref.referredToName
                        )
                    try {
                        ModelManager.getInstance().callManager.updateCallDetailsReferral(
                            activity,
                            "Acknowledged",
                            "Carelink",
                            DoctorPrefs.getString(activity,"USERID"),
                            ref.id,
                            ""
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun videoCallOutgoingReferrals(ref: ProviderReferralResponse, pos: Int) {
                    // "to" makes the dialog's submit button start the call. "from" would only show
                    // an error toast.
                    videoCallInstructionMethod(activity!!,ref.patientName, ref.id, ref.uid,ref,"to")

                }
            }
        )
        // Span count 1 gives a single-column list.
        recyclerViewOutgoingReferals!!.layoutManager = GridLayoutManager(activity, 1)
        recyclerViewOutgoingReferals!!.itemAnimator = DefaultItemAnimator()
        recyclerViewOutgoingReferals!!.adapter = outgoingReferralsRecyclerViewAdapter
    }

    /**
     * Show or hide the Progress Dailog.
     * @param shouldShow
     */
    private fun showOrHideProgressDialog(shouldShow: Boolean) {
        if (shouldShow) {
            // Cancelable lets the user dismiss the spinner without waiting. hide() keeps the same
            // dialog instance so it can be shown again.
            progressDialog!!.setCancelable(true)
            progressDialog!!.setMessage("Please wait")
            progressDialog!!.show()
        } else {
            progressDialog!!.hide()
        }
    }


    @Subscribe
    fun onEvent(event: Event) {
        // The spinner is hidden first for every status, including ones that start a new request.
        progressView!!.visibility = View.GONE
        when (event.getStatus()) {
            // This status carries the referral list JSON and is the only one that hides the dialog
            // before parsing.
            1202 -> {
                showOrHideProgressDialog(false)
                val message = event.getMessage()
                handleDataFromApi(message)
            }
            // These two statuses re-request the current page without changing mPagination.
            96309->{
                apiCalling()
            }
            1205 -> {
                try {
                    apiCalling()
                } catch (e: Exception) {
                    AppUtils.reportError(e, activity, null)
                }

            }
            // This status loads from a different endpoint through outgoingReferral rather than
            // outgoingReferralNew.
            120697-> {
                showOrHideProgressDialog(true)
                try {
                    ModelManager.getInstance().providerReferralManager.outgoingReferral(activity, "jws/referral/referredPatients")
                } catch (e: Exception) {
                    AppUtils.reportError(e, activity, null)
                }
            }
            -1 -> {
                showOrHideProgressDialog(false)
                progressView!!.visibility = View.GONE

            }
            1123 -> {
                showOrHideProgressDialog(false)
            }
        }

    }

    /**
     * Sorts in descending order of updated: o2 is compared with o, so a record with the larger
     * value comes first. It throws if either element is null.
     */
    class SortByUpdatedDate:Comparator<ProviderReferralResponse>{
        override fun compare(o: ProviderReferralResponse?, o2: ProviderReferralResponse?): Int {
            return o2!!.updated.compareTo(o!!.updated)
        }

    }


    /**
     * Stores the consent text (re-encoded as ISO-8859-1) with the referral record.
     */
    private fun postDocumentData(context: Context, enrollId: String, programName: String) {

        try {
            val userId: String = DoctorPrefs.getString(context, "USERID")
            val msgText = "1.\t\u0930\u093f\u092e\u094b\u091f \u0913\u092a\u0940\u0921\u0940 \u0921\u0949\u0915\u094d\u091f\u0930 \u0915\u0947 \u092a\u093e\u0938 \u091c\u093e \u0915\u0930 \u091a\u0947\u0915 \u0909\u092a \u0915\u0930\u0935\u093e\u0928\u0947 \u0915\u093e \u0935\u093f\u0915\u0932\u094d\u092a \u0928\u0939\u0940\u0902 \u0939\u0948 \u0964 \u0907\u0938 \u0913\u092a\u0940\u0921\u0940 \u0915\u0947 \u092a\u0940\u091b\u0947 \u092e\u0941\u0916\u094d\u092f \u0935\u093f\u091a\u093e\u0930 \u092f\u0939 \u0939\u0948 \u0915\u093f \u0926\u0942\u0930 \u0915\u0947 \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u094b\u0902 \u092e\u0947\u0902 \u091c\u0939\u093e\u0902 \u0921\u0949\u0915\u094d\u091f\u0930 \u0915\u0940 \u0909\u092a\u0932\u092c\u094d\u0927\u0924\u093e \u0915\u092e \u0939\u0948 \u0930\u094b\u0917\u093f\u092f\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u092f\u094b\u0917\u094d\u092f \u0921\u0949\u0915\u094d\u091f\u0930\u094b\u0902 \u0915\u0940 \u0906\u0938\u093e\u0928 \u0909\u092a\u0932\u092c\u094d\u0927\u0924\u093e \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0940 \u091c\u093e\u090f \u0924\u093e\u0915\u093f \u092e\u0930\u0940\u091c \u0905\u092a\u0928\u0947 \u0932\u0915\u094d\u0937\u0923\u094b\u0902 \u0915\u0940 \u0905\u0928\u0926\u0947\u0916\u0940 \u0928\u093e \u0915\u0930\u0947\u0902 \u0914\u0930 \u0917\u0902\u092d\u0940\u0930 \u0930\u094b\u0917 \u0936\u0940\u0918\u094d\u0930 \u092a\u0915\u095c \u092e\u0947\u0902 \u0906 \u091c\u093e\u090f\u0902 |\n" +
                    "2. \u090f\u092e\u0938\u0940\u0906\u0908 \u0915\u0947 \u0938\u093e\u0925 \u092a\u0902\u091c\u0940\u0915\u0943\u0924 \u0921\u0949\u0915\u094d\u091f\u0930\u094b\u0902 \u0926\u094d\u0935\u093e\u0930\u093e \u0939\u0940 \u0938\u092d\u0940 \u092a\u0930\u093e\u092e\u0930\u094d\u0936 \u0926\u093f\u090f \u091c\u093e\u090f\u0902\u0917\u0947\u0964 \u0930\u094b\u0917\u0940 \u0915\u0940 \u092c\u0940\u092e\u093e\u0930\u0940 \u0915\u0947 \u0915\u093e\u0930\u0923 \u0915\u093f\u0938\u0940 \u092d\u0940 \u0905\u092a\u094d\u0930\u093f\u092f \u0918\u091f\u0928\u093e \u0915\u0947 \u0932\u093f\u090f \u0915\u0947\u092f\u0930\u0932\u093f\u0902\u0915 \u091c\u093f\u092e\u094d\u092e\u0947\u0926\u093e\u0930 \u0928\u0939\u0940\u0902 \u0939\u094b\u0917\u093e\u0964\n" +
                    "3.\t\u0907\u0938 \u0913\u092a\u0940\u0921\u0940  \u0915\u0947 \u091c\u0930\u093f\u092f\u0947 \u0926\u0942\u0930 \u0930\u0939\u0928\u0947 \u0935\u093e\u0932\u0947 \u0914\u0930 \u091a\u0932\u0928\u0947 \u092b\u093f\u0930\u0928\u0947 \u092e\u0947\u0902 \u0905\u0938\u092e\u0930\u094d\u0925 \u092e\u0930\u0940\u091c \u0905\u092a\u0928\u093e \u092b\u0949\u0932\u094b \u0909\u092a \u092f\u093e \u0930\u093f\u092a\u094b\u0930\u094d\u091f \u091a\u0947\u0915\u093f\u0902\u0917 \u092d\u0940 \u0915\u0930\u0935\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 |\n" +
                    "4.\t\u0935\u093f\u0936\u0947\u0937\u091c\u094d\u091e \u0914\u0930 \u0938\u0941\u092a\u0930 \u0935\u093f\u0936\u0947\u0937\u091c\u094d\u091e \u092a\u0930\u093e\u092e\u0930\u094d\u0936 \u0915\u0947\u0935\u0932 \u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f \u0915\u0930\u094d\u092e\u091a\u093e\u0930\u0940 \u092f\u093e \u0906\u0930 \u090f\u092e \u092a\u0940 \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u092e\u0947\u0902 \u0926\u093f\u090f \u091c\u093e\u090f\u0902\u0917\u0947\u0964\n" +
                    "5.\t\u092a\u0930\u093e\u092e\u0930\u094d\u0936 \u0915\u0947 \u092c\u093e\u0926 \u092d\u0940 \u0938\u094d\u0935\u0938\u094d\u0925\u094d\u092f \u092e\u0947\u0902 \u0914\u0930 \u0930\u094b\u0917 \u092e\u0947\u0902 \u0938\u0941\u0927\u093e\u0930 \u0928\u093e \u0906\u0928\u0947 \u092a\u0930 \u0924\u0941\u0930\u0902\u0924 \u0928\u091c\u0926\u0940\u0915\u0940 \u0905\u0938\u094d\u092a\u0924\u093e\u0932 \u092e\u0947\u0902 \u091c\u093e \u0915\u0930 \u0921\u0949\u0915\u094d\u091f\u0930\u0940 \u0938\u0932\u093e\u0939 \u0932\u0947\u0902|\n" +
                    "6.\t\u0921\u0949\u0915\u094d\u091f\u0930 \u0905\u092a\u0928\u0940 \u0938\u0942\u091d \u092d\u0941\u091d \u0905\u0925\u0935\u093e \u092c\u0924\u093e\u092f\u0947 \u0939\u0941\u090f \u0915\u0937\u094d\u091f\u094b\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0906\u092a\u0915\u094b \u092a\u0930\u093e\u092e\u0930\u094d\u0936 \u0926\u0947\u0902\u0917\u0947, \u092a\u0930\u0928\u094d\u0924\u0941 \u092c\u093f\u0928\u093e \u0938\u094d\u0935\u092f\u0902 \u092a\u0930\u093f\u0915\u094d\u0937\u0923 \u0915\u0947 \u0915\u0908 \u0932\u0915\u094d\u0937\u094d\u0923 \u091b\u0942\u0920 \u0938\u0915\u0924\u0947 \u0939\u0948, \u0910\u0938\u0940 \u0905\u0935\u0938\u094d\u0925\u093e \u092e\u0947\u0902 \u0938\u0941\u091d\u093e\u0935 \u0926\u0947\u0928\u0947 \u0935\u093e\u0932\u0947 \u0921\u0949\u0915\u094d\u091f\u0930 \u0915\u094b \u0926\u094b\u0937\u0940 \u0928\u0939\u0940\u0902 \u0915\u0930\u093e\u0930 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e |\n" +
                    "7.\t\u092a\u094d\u0930\u093f\u0938\u094d\u0915\u094d\u0930\u093f\u092a\u094d\u0936\u0928 \u0915\u0947\u0935\u0932 \u0915\u093e\u0909\u0902\u091f\u0930 \u0921\u094d\u0930\u0917\u094d\u0938 \u0915\u0947 \u0932\u093f\u090f \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964\n" +
                    "8.\t\u092f\u0939 \u0938\u0932\u093e\u0939 \u0915\u093f\u0938\u0940 \u092d\u0940 \u092e\u0947\u0921\u093f\u0915\u094b \u0915\u093e\u0928\u0942\u0928\u0940 \u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u092e\u093e\u0928\u094d\u092f \u0928\u0939\u0940\u0902 \u0939\u0948\u0964\n" +
                    "9.\t\u092f\u0939 \u0938\u0941\u0935\u093f\u0927\u093e \u0906\u092a\u093e\u0924\u0915\u093e\u0932\u0940\u0928 \u092a\u0930\u093f\u0938\u094d\u0925\u093f\u092f\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u0928\u0939\u0940\u0902 \u0939\u0948 , \u0915\u094b\u0908 \u092d\u0940 \u0906\u092a\u093e\u0924\u0915\u093e\u0932\u0940\u0928 \u0938\u0947\u0935\u093e \u0915\u0947 \u0932\u093f\u090f \u0924\u0941\u0930\u0902\u0924 \u0928\u091c\u0926\u0940\u0915\u0940 \u0921\u0949\u0915\u094d\u091f\u0930 \u0938\u0947 \u0938\u0932\u093e\u0939 \u0932\u0947\u0902|"
            // Each UTF-8 byte becomes one ISO-8859-1 character, so a 3-byte Devanagari character
            // turns into 3 characters. Getting the text back means encoding as ISO-8859-1 and
            // decoding as UTF-8.
            val media = msgText.toByteArray(StandardCharsets.UTF_8)
            val utf8String = String(media, StandardCharsets.ISO_8859_1)

            ModelManager.getInstance().newReferralManager.addVideoConstantDataItem(context,
                userId, enrollId, utf8String,"Consent Form",programName,null)

        } catch (e: Exception) {
            AppUtils.reportError(e, context, null)
        }

    }

    fun videoCallInstructionMethod(
        context: Context,
        patientName: String,
        recordId: String,
        recordUID: String,
        bean: ProviderReferralResponse,
        typeofRef: String,
    ) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogViewEditTexts = inflater.inflate(R.layout.cp_custom_video_call_instruction_item,
            null) as View
        builder.setView(dialogViewEditTexts)
        // builder.show() creates the dialog, so its window exists by the time the background is
        // set.
        val alertDialog = builder.show()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val patientTextView =
            dialogViewEditTexts.findViewById<View>(R.id.patientTextView) as TextView
        patientTextView.text = " नाम : $patientName"


        val vc_instrcution_checkbox=
            dialogViewEditTexts.findViewById<View>(R.id.vc_instrcution_checkbox) as CheckBox

        val submit_layout=
            dialogViewEditTexts.findViewById<View>(R.id.submit_layout) as RelativeLayout

        val submitButton=
            dialogViewEditTexts.findViewById<View>(R.id.submitButton) as RelativeLayout

        val closeButton=
            dialogViewEditTexts.findViewById<View>(R.id.closeButton) as RelativeLayout

        vc_instrcution_checkbox.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The submit area is shown only while the instruction checkbox is ticked, so the
                // call cannot start before the instructions are acknowledged.
                if (vc_instrcution_checkbox.isChecked()) {
                    submit_layout.visibility = View.VISIBLE
                } else if (!vc_instrcution_checkbox.isChecked()) {
                    submit_layout.visibility = View.GONE
                }
            }
        })

        closeButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                alertDialog.dismiss()
            }
        })

        submitButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Case-insensitive. Only "from" skips the call.
                if (typeofRef.equals("from", true)){
                    Toast.makeText(context, "Something went wrong initiating the call", Toast.LENGTH_SHORT).show()
                }else {
                    initiateVideoCallTo(bean)
                }
                // The consent text is posted in both branches, even when no call is started.
                postDocumentData(context, recordId, recordUID)
                alertDialog.dismiss()
            }
        })
    }

    fun reloadData() {
        // Resetting to page 0 makes the next response replace the list instead of appending to it.
        mPagination = 0
        apiCalling()
    }

}
