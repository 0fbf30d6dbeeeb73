package com.calsafen.jiyyo.care_provider.fragment

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import com.DaldaNia.Model.DateUtilsJiyyo
import com.calsafen.jiyyo.base.ReferralCallActivity
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms
import com.calsafen.jiyyo.care_provider.ProviderReassignReferral
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity
import com.calsafen.jiyyo.care_provider.adapter.ReferralsRecyclerViewAdapter
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass
import com.calsafen.jiyyo.model.ModelManager
import com.calsafen.jiyyo.model.bean.Event
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.utility.EndlessScrollHelper
import com.calsafen.jiyyo.utility.OnLoadMoreListener
import com.calsafen.jiyyo.views.EmptyRecyclerView
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.jiyyo.lyfe.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProviderIncomingFragmentKT : Fragment() {
    var mTotalRecord = 0
    private lateinit var searchEditText: EditText
    private lateinit var recyclerViewIncomingReferals: EmptyRecyclerView
    var doctorType: String = "";
    var totalFee: String = "";
    var doctorFees: String = "";

    var mPagination = 0
    var tempReferralResponse: ProviderReferralResponse? = null
    private var incomingReferalsRecyclerViewAdapter: ReferralsRecyclerViewAdapter? = null
    var localsearchButton: FloatingActionButton? = null
    var reloadLocalData: FloatingActionButton? = null
    internal lateinit var progressView: CircularProgressView

    private var incomingReferalPatientArraylist: MutableList<ProviderReferralResponse> = java.util.ArrayList()
    private val firstRecordTimeStamp = ""
    private var videoCallChannelId: String = ""
    private var idfrom: String? = null
    private var userIdfrom: String = ""
    private val mapfrom = HashMap<String, String>()
    var progressDialog: ProgressDialog? = null
    var providerReassignReferral: ProviderReassignReferral? = null
    private var mIsVisibleToUser: Boolean = false
    var isScroll = false
    private var referredByIdn: String = ""

    /**
     * The text "null" takes the same path in onEvent as a missing plan until a balance event
     * replaces it.
     */
    var OtherUserpaymentPlan = "null";
    var OtherUserbalance = "";

    private lateinit var calc_clear_txt: Button
    private fun apiCalling() {
      try {
          showOrHideProgressDialog(true)
          ModelManager.getInstance().providerReferralManager.incomingReferralNew(activity, "jws/referral/referredToIdn", firstRecordTimeStamp, null, mPagination)
      }catch (e:Exception){
        e.printStackTrace()
    }
    }

    fun reloadData() {
        mPagination = 0
        apiCalling()
    }

    class SortByDate : Comparator<ProviderReferralResponse> {

        override fun compare(o1: ProviderReferralResponse, o2: ProviderReferralResponse): Int {
            val date1 = o1.lastConsultationDate
            val date2 = o2.lastConsultationDate
            // Ascending by lastConsultationDate. A null on either side throws. Callers only pass
            // entries already filtered to a non-null date.
            return date1?.compareTo(date2!!)!!
        }

    }


    private fun getIncommingReferalSortList(resultsList: List<ProviderReferralResponse>): List<ProviderReferralResponse> {
        val finalList: MutableList<ProviderReferralResponse> = java.util.ArrayList()
        val statusNotPendingList: MutableList<ProviderReferralResponse> = java.util.ArrayList()
        val statusPendingList: MutableList<ProviderReferralResponse> = java.util.ArrayList()

        // today's pending consultations go first, everything else after them
        for (i in resultsList.indices) {
            // A null status counts as pending, as long as the date is today.
            if (resultsList[i].lastConsultationDate != null && DateUtilsJiyyo.isTodaysDate(resultsList[i].lastConsultationDate)
                    && (resultsList[i].lastConsultationStatus == null || resultsList[i].lastConsultationStatus.equals("Pending", ignoreCase = true))) {
                statusPendingList.add(resultsList[i])
            } else {
                statusNotPendingList.add(resultsList[i])
            }
        }

        // With nothing pending, the input comes back in its original order.
        if (statusPendingList.size > 0) {
            java.util.Collections.sort(statusPendingList, SortByDate())
            finalList.addAll(statusPendingList)
            finalList.addAll(statusNotPendingList)
        } else {
            return statusNotPendingList
        }
        return finalList
    }


    /**
     * Returns "" when the referral or its primaryReferredToIdn is null.
     */
    fun getPrimaryIdn(appUser: ProviderReferralResponse?): String {
        var primaryIdn = ""
        try {
            if (appUser?.primaryReferredToIdn != null) {
                primaryIdn = appUser?.primaryReferredToIdn!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return primaryIdn
    }


    /**
     * The lookup result arrives asynchronously, not as a return value.
     */
    private fun getUserIdByIdn(toString: String) {
        try {
            ModelManager.getInstance().getProfileManager.getUserIdByIdn(activity, toString)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportError(e, activity, null)
        }
    }


    private fun handleDataFromApi(responseSrting: String) {
        try {
            val root = JSONObject(responseSrting)
            val status = root.getBoolean("success")
            if (status) {

                mTotalRecord = root.getInt("totalRecords")

                val payload = root.getJSONArray("payload")
                // Only the first inner array of payload is read.
                val payyload = payload.getJSONArray(0)

                // Page 0 replaces the list and later pages append. reloadData relies on this by
                // resetting mPagination first.
                if (mPagination == 0) {
                    incomingReferalPatientArraylist.clear()
                }
                for (i in 0 until payyload.length()) {
                    val group = payyload.getJSONObject(i)
                    val response = AppUtils.createGson().fromJson(group.toString(), ProviderReferralResponse::class.java)
                    incomingReferalPatientArraylist.add(response)
                }
                isScroll = incomingReferalPatientArraylist.size < mTotalRecord
                // Each page is appended and then the whole accumulated list is re-sorted, so rows
                // from later pages can move above earlier ones.
                java.util.Collections.sort(incomingReferalPatientArraylist, SortByUpdatedDate())
                incomingReferalsRecyclerViewAdapter!!.notifyDataSetChanged()
                println("" + mTotalRecord.toString() + "<======>" + incomingReferalPatientArraylist.size)
                // Hands the full accumulated list to the adapter's filter side as well as the
                // display.
                incomingReferalsRecyclerViewAdapter!!.updateFilterData(incomingReferalPatientArraylist)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    class SortByUpdatedDate : Comparator<ProviderReferralResponse> {

        override fun compare(o1: ProviderReferralResponse, o2: ProviderReferralResponse): Int {
            val date1 = o2.updated
            val date2 = o1.updated
            // Arguments are swapped, so the newest updated comes first. Every entry needs a
            // non-null updated value or the sort throws.
            return date1?.compareTo(date2!!)!!
        }

    }

    private fun hitVideoCallApi(senderId: String?,
                                receiverId: String?, patentName: String) {
        try {
            // A new channel id per call. The same value ends both the notification payload and the
            // call details, so it must be set before either.
            videoCallChannelId = AppUtils.newRandomUuid()
            ModelManager.getInstance().getProfileManager.sendNotificationsVideoCallNew(activity,
                    senderId, receiverId,
                    8551, "jws/notifications/videoCallNotificationProviderToProivderNew", 100, 1,
                    DoctorPrefs.getString(activity, "NAME") + "@@@@" + "test" + "@@@@"
                            + "test" + "@@@@" + "test" + "@@@@" + patentName + "@@@@" + videoCallChannelId)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportError(e, activity, null)
        }
    }

    private fun initReferralsRecyclerView(view: View?) {
        recyclerViewIncomingReferals = view!!.findViewById(R.id.recyclerViewIncomingReferals)
        incomingReferalPatientArraylist = java.util.ArrayList()
        setAdapter()

        EndlessScrollHelper(recyclerViewIncomingReferals, object : OnLoadMoreListener {
            override fun onLoadMore() {
                // isScroll is cleared before the request, so repeated scroll callbacks cannot ask
                // for the same next page twice until something sets it true again.
                if (isScroll) {
                    mPagination += 1
                    isScroll = false
                    apiCalling()
                }
            }
        })

        // The first page is requested only after setAdapter, because the response handler
        // dereferences the adapter with !!.
        apiCalling()
    }

    private fun initView(view: View?) {
        progressView = view!!.findViewById(R.id.progress_view)
        localsearchButton = view!!.findViewById(R.id.localsearchButton)
        reloadLocalData = view!!.findViewById(R.id.reloadLocalData)
        searchEditText = view!!.findViewById(R.id.searchEditText)
        calc_clear_txt = view!!.findViewById(R.id.calc_clear_txt)
        initializeProgressDialog()

        calc_clear_txt.setOnClickListener(View.OnClickListener {
            // Setting empty text fires the TextWatcher, so the filter resets as well.
            searchEditText.setText("");
        })

    }

    private fun initializeProgressDialog() {
        progressDialog = ProgressDialog(activity)
    }

    private fun initiateVideoCallFrom(response: ProviderReferralResponse) {
        var nameFrom: String? = ""
        try {
            // Caller fields are filled only when this provider is the referral target. Otherwise
            // userIdfrom, idfrom and referredByIdn keep values from an earlier call.
            if (response?.referredToIdn.equals(DoctorPrefs.getString(activity, "idn"), ignoreCase = true)) {
                response.isReferredByAppUser
                referredByIdn = response.referredByIdn
                userIdfrom = response.referredByUserId
                nameFrom = response.referredByName
                idfrom = response.id
            }
        } catch (e: Exception) {
            AppUtils.reportError(e, activity, null)
        }

        // mapfrom is shared across calls. Keys are overwritten, and nameOnSend stays from before
        // when nameFrom is null.
        idfrom?.let { mapfrom.put("referralRecordId", it) }
        mapfrom.put("nameOnReceive", DoctorPrefs.getString(activity, "NAME"));
        if (nameFrom != null) mapfrom.put("nameOnSend", nameFrom);
        mapfrom.put("doctorType", doctorType);
        mapfrom.put("doctorFee", doctorFees);
        mapfrom.put("totalFee", totalFee);
        mapfrom.put("otherUserPlan", OtherUserpaymentPlan);
        try {
            ModelManager.getInstance().callManager.updateCallDetailsReferral(activity, "Acknowledged", "Medilink", DoctorPrefs.getString(activity, "USERID"),
                    response.id, "")

        } catch (e: Exception) {
            e.printStackTrace()

        }

        try {

            // With no user id on the referral, the id is looked up by idn. The delayed call then
            // reads the result from ProviderReferralActivity.userIdByIdn.
            if (!userIdfrom!!.isEmpty()) {

                hitVideoCallApi(DoctorPrefs.getString(activity, "USERID"),
                        userIdfrom, response.patientName)

                // patientName is passed on to the video call screen
                (activity as ReferralCallActivity?)!!.placeCallMethodProvider(userIdfrom, mapfrom,
                        idfrom, response.patientName, "IncomingReferral", videoCallChannelId, userIdfrom,
                        DoctorPrefs.getString(activity, "NAME") + "@@@@" + idfrom + "@@@@"
                                + "test" + "@@@@" + "test" + "@@@@" + "test" + "@@@@"
                                + videoCallChannelId)

            } else {
                getUserIdByIdn(referredByIdn!!)

                // gives the user id lookup time to finish before placing the call
                Handler().postDelayed({
                    if (activity == null) return@postDelayed
                    if (ProviderReferralActivity.userIdByIdn.isNullOrEmpty()) {
                        Toast.makeText(activity, "Not able to connect call", Toast.LENGTH_SHORT).show()
                        return@postDelayed
                    }
                    userIdfrom = ProviderReferralActivity.userIdByIdn
                    hitVideoCallApi(DoctorPrefs.getString(activity, "USERID"),
                            ProviderReferralActivity.userIdByIdn, response.patientName)
                    (activity as ReferralCallActivity?)!!.placeCallMethodProvider(ProviderReferralActivity.userIdByIdn, mapfrom,
                            idfrom, response.patientName, "IncomingReferral", videoCallChannelId, userIdfrom,
                            DoctorPrefs.getString(activity, "NAME") + "@@@@" + idfrom + "@@@@"
                                    + "test" + "@@@@" + "test" + "@@@@" + "test" + "@@@@"
                                    + videoCallChannelId)

                }, 4000)
            }
        } catch (e: Exception) {
            AppUtils.reportError(e, activity, null)
        }
    }

    private fun onVisible() {
        // The title is set only when hosted by ProviderReferralActivity.
        if (activity != null && activity is ProviderReferralActivity) {
            if (AppUtils.isTelmedUser(activity)) {
                (activity as ProviderReferralActivity).setHeaderTitle(resources.getString(R.string.telemedconsult))
            } else {
                (activity as ProviderReferralActivity).setHeaderTitle("Incoming Referrals")
            }
        }
    }

    private fun setAdapter() {
        incomingReferalsRecyclerViewAdapter = ReferralsRecyclerViewAdapter(activity, incomingReferalPatientArraylist,
                true, false, object : ReferralsRecyclerViewAdapter.ProviderReferralsAdapterListener {

            // Stored so the later balance event and the fee task act on this same referral.
            override fun videoCallIncomingReferrals(appUser: ProviderReferralResponse, position: Int) {
                tempReferralResponse = appUser
                showCancelDialogFrom(activity, tempReferralResponse!!)
            }

            override fun reAssignReferralButtonClicked(appUser: ProviderReferralResponse, position: Int) {
                providerReassignReferral = ProviderReassignReferral(activity, appUser?.id,
                        "Forward", getPrimaryIdn(appUser),
                        object : ProviderReassignReferral.OnCallbackListener {
                            // The progress view stays visible until the next event arrives through
                            // onEvent.
                            override fun reloadAdapter(patientUserId: String, newIdn: String, note: String) {
                                progressView!!.visibility = View.VISIBLE
                                try {
                                    ModelManager.getInstance().newReferralManager.reAssignReferral(activity,
                                            patientUserId, note, newIdn, DoctorPrefs.getString(activity, "USERID"), "Incoming")

                                } catch (e: Exception) {
                                    AppUtils.reportError(e, activity, null)
                                }

                            }

                        });
                providerReassignReferral!!.onshowDialogClick()

            }

            override fun videoCallOutgoingReferrals(appUser: ProviderReferralResponse, position: Int) {

            }

            override fun whatsAppButtonClicked(appUser: ProviderReferralResponse, position: Int) {
                // Marks the call as tried, asks the activity for permissions with the referrer's
                // number and name, then records the acknowledgement.
                AppUtils.updateVideoCallTried(activity, appUser?.id)

                (activity as ProviderReferralActivity?)!!.requestPermissions(appUser?.referredByMobileNumber, appUser?.referredByName)

                try {
                    ModelManager.getInstance().callManager.updateCallDetailsReferral(activity, "Acknowledged", "Medilink",
                            DoctorPrefs.getString(activity, "USERID"), appUser.id, "")

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        })


        recyclerViewIncomingReferals!!.layoutManager = LinearLayoutManager(activity)
        recyclerViewIncomingReferals!!.adapter = incomingReferalsRecyclerViewAdapter
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.cp_fragment_incoming_referrals, container, false)
        // initView must run before initReferralsRecyclerView. apiCalling shows progressDialog, which
        // initView creates.
        initView(view)


        initReferralsRecyclerView(view)



        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val text = s.toString();
                // filter your list from your input
                incomingReferalsRecyclerViewAdapter!!.filter(text);
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })


        return view
    }





    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDetach, so events are delivered for the whole attached
        // period.
        EventBus.getDefault().register(this)

    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        // Hidden for every event, including statuses not handled below.
        progressView!!.visibility = View.GONE;
        when (event.status) {
            1124 -> {
                showOrHideProgressDialog(false)
                incomingReferalPatientArraylist.clear()
                incomingReferalsRecyclerViewAdapter!!.updateRecyclerviewItems(incomingReferalPatientArraylist)
            }

            254177 -> {
                try {
                    val responseObject=JSONObject(event.message);
                    // A JSON null in paymentPlan comes back from getString as the text "null".
                    // That is why "null" is treated like a missing plan below.
                    OtherUserbalance = responseObject.getJSONArray("payload").getJSONObject(0).getString("accountBalance").toString();
                    OtherUserpaymentPlan = responseObject.getJSONArray("payload").getJSONObject(0).getString("paymentPlan").toString();
                    // Missing plan or Postpaid goes straight to the confirmation. Prepaid looks up
                    // the fee first. Any other plan does nothing.
                    if (OtherUserpaymentPlan.equals("null", ignoreCase = true) || OtherUserpaymentPlan.isEmpty() || OtherUserpaymentPlan.equals("Postpaid", ignoreCase = true)) {
                        tempReferralResponse?.let { showCancelDialogFrom(activity, it) }
                    } else if (OtherUserpaymentPlan.equals("Prepaid", ignoreCase = true)) {
                        GetDoctorFee().execute(tempReferralResponse);
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }

            }
            120197 -> {
                showOrHideProgressDialog(false)
                val message=event.message
                handleDataFromApi(message)
            }
            -1 -> {
                showOrHideProgressDialog(false)
                progressView!!.visibility = View.GONE;
            }
        }

    }

    /**
     * Runs the fee lookup off the main thread and then writes totalFee, doctorFees and doctorType
     * on the fragment. onPostExecute reads them back on the main thread.
     */
    private inner class GetDoctorFee : AsyncTask<ProviderReferralResponse?, ProviderReferralResponse?, ProviderReferralResponse?>() {
        private var databaseLocalSymptoms: DatabaseLocalSymptoms? = null
        private val referralTargetPojoClassList = ArrayList<ManageReferralTargetPojoClass>()
        override fun doInBackground(vararg params: ProviderReferralResponse?): ProviderReferralResponse? {
            val context: Context? = activity;
            if (context != null) {
                databaseLocalSymptoms = Room.databaseBuilder(context, DatabaseLocalSymptoms::class.java, "localJsonDatabase").allowMainThreadQueries().build()
            };
            var referredToIdn=params[0]!!.referredToIdn;
            try {
                val preferencesData = databaseLocalSymptoms!!.daoAccessSymptoms().getPreferencesDataJson(1)
                val preferencesDataResults = JSONObject(preferencesData)
                val testJSONArray = JSONArray(preferencesDataResults.getString("referralTargetPojoClasses"))
                var y = 0
                while (y < testJSONArray.length()) {
                    val mrtpc: ManageReferralTargetPojoClass = Gson().fromJson(testJSONArray.getJSONObject(y).toString(), ManageReferralTargetPojoClass::class.java)
                    referralTargetPojoClassList.add(mrtpc)
                    y++
                }
                // doctorFees is not cleared first, so with no matching doctoridn it keeps what an
                // earlier lookup left. If several entries match, the last one wins.
                for (i in 0 until referralTargetPojoClassList.size) {
                    if (referredToIdn.equals(referralTargetPojoClassList[i].doctoridn, ignoreCase = true)) {
                        totalFee = referralTargetPojoClassList[i].consultationFee!!
                        doctorFees = referralTargetPojoClassList[i].consultationFee!!;
                        val docType = referralTargetPojoClassList[i].doctorType
                        if (docType != null && !docType.isEmpty()) {
                            doctorType = docType!!;
                        } else {
                            // Used only when the stored entry has no doctorType, e.g. fee "350"
                            // gives "SP". Any other fee leaves doctorType unchanged from before.
                            setDoctorType((doctorFees).toFloat())
                        }
                        // The commission comes out only after doctorType is settled, because
                        // setDoctorFee picks the key by type.
                        val da = DoctorPrefs.getString(activity, "senderfeemap");
                        setDoctorFee(da)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            databaseLocalSymptoms!!.close()
            return params[0];
        }

        override fun onPreExecute() {}

        override fun onPostExecute(result: ProviderReferralResponse?) {
            try {
                if (doctorFees.isEmpty()) {
                    Toast.makeText(activity, "Please add " + result!!.referredToName + " in your list by settings", Toast.LENGTH_SHORT).show()
                } else {
                    // Balance arrives in hundredths and is scaled down before comparing, e.g.
                    // "12000" becomes 120.0. It is checked against doctorFees after the sender
                    // commission was taken off, so 120.0 against "150.0" shows the waiver dialog.
                    // Non-numeric text throws, the catch swallows it, and no dialog appears.
                    val otherUserBalanceDouble = (OtherUserbalance.toDouble() / 100);
                    if (otherUserBalanceDouble < doctorFees.toDouble()) {
                        // Both dialogs use tempReferralResponse rather than result.
                        showContinueCallDialog(activity, otherUserBalanceDouble, tempReferralResponse!!);
                    } else {
                        showCancelDialogFrom(activity, tempReferralResponse!!);
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // derives the doctor type from the standard consultation fee
    fun setDoctorType(fees: Float) {
        // Exact float equality, so "150" and "150.0" match but 149.99 does not.
        if (fees == 150.0f) {
            doctorType = "GP";
        } else if (fees == 350.0f) {
            doctorType = "SP";
        } else if (fees == 550.0f) {
            doctorType = "SSP";
        }
    }

    // deducts the sender commission for the current doctor type from the fee
    private fun setDoctorFee(senderfeemap: String) {
        val map = AppUtils.parseStringIntMap(senderfeemap)
        val g = java.lang.Float.valueOf(map["\"GP_REMOTE_OPD_COM_SENDER\""].toString())
        if (doctorType.equals("GP", ignoreCase = true)) {
            // The map keys include literal double quotes. Example: doctorFees "350" as SP with
            // commission 50 gives "300.0", so the fee becomes float text. Types other than GP, SP
            // or SSP keep the fee as it was.
            doctorFees = "" + (java.lang.Float.valueOf(doctorFees) - java.lang.Float.valueOf(map["\"GP_REMOTE_OPD_COM_SENDER\""].toString())).toString();
        } else if (doctorType.equals("SP", ignoreCase = true)) {
            doctorFees = "" + (java.lang.Float.valueOf(doctorFees) - java.lang.Float.valueOf(map["\"SP_REMOTE_OPD_COM_SENDER\""].toString())).toString();
        } else if (doctorType.equals("SSP", ignoreCase = true)) {
            doctorFees = "" + (java.lang.Float.valueOf(doctorFees) - java.lang.Float.valueOf(map["\"SSP_REMOTE_OPD_COM_SENDER\""].toString())).toString();
        }
    }

    private fun showOrHideProgressDialog(doShow: Boolean) {
        if (doShow) {
            progressDialog!!.setCancelable(true)
            progressDialog!!.setMessage("Please wait")
            progressDialog!!.show()
        } else {
            // hide keeps the dialog for the next show instead of dismissing it.
            progressDialog!!.hide()
        }
    }

    private fun showContinueCallDialog(context: Context?, amount: Double, responseResult: ProviderReferralResponse) {
        val dialog = AlertDialog.Builder(context).create();
        dialog.setTitle(context?.getString(com.jiyyo.lyfe.R.string.app_name));
        dialog.setMessage("The user balance is low - â‚¹ " + amount + " Do you want to give waiver");
        // Unlike the YES path in showCancelDialogFrom, this does not call updateVideoCallTried
        // before starting the call.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "GIVE WAIVER",
                DialogInterface.OnClickListener { dialog, which ->
                    initiateVideoCallFrom(responseResult);
                });

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })

        dialog.show()
    }

    fun showCancelDialogFrom(context: Context?, responseResult: ProviderReferralResponse) {
        val dialog = AlertDialog.Builder(context).create();
        // Requires a non-null context.
        dialog.setTitle(context!!.getString(com.jiyyo.lyfe.R.string.app_name));
        dialog.setMessage(context!!.resources.getString(R.string.videoCallMessageFrom));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                DialogInterface.OnClickListener { dialog, which ->
                    try {
                        // A failure to mark the call as tried does not stop the call.
                        AppUtils.updateVideoCallTried(activity, responseResult.id)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    initiateVideoCallFrom(responseResult);
                });

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })

        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // Covers a visibility hint set before start. setUserVisibleHint covers one set after
        // resume.
        if (mIsVisibleToUser) {
            onVisible()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        // Only acts once resumed, so an early hint does not touch a fragment that is not yet
        // running.
        if (isResumed && mIsVisibleToUser) {
            onVisible()
        }
    }

}
