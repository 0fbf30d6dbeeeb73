package com.calsafen.jiyyo.views.patient

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calsafen.jiyyo.care_provider.ProviderAddBankInfo
import com.calsafen.jiyyo.model.ModelManager
import com.calsafen.jiyyo.model.bean.Event
import com.calsafen.jiyyo.model.bean.MyPatientsBean
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.model.utils.EatFoodyTextView
import com.calsafen.jiyyo.model.utils.PreferenceKeys
import com.calsafen.jiyyo.network.base.InternetUtils
import com.calsafen.jiyyo.patient_data.NotificationPatientScreenActivity
import com.calsafen.jiyyo.patient_data.PatientBaseActivity
import com.calsafen.jiyyo.patient_data.newHomeScreen.TabbedDialog
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.BasicRecyclerViewAdapter
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.closeDrawer
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.closeDrawerAndOpenRespectiveContext
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.encryptDeviceId
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.encryptPatientData
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.getHomePageData
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.getOffersList
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.getPatientAppSettingsDetails
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.getSelectedRecordsDetails
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.hitApiGetDoctors
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.hitFamilyMembersFromHome
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.isUserLoggedIn
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.loadFragment
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.loadImageFromURL
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.oneTimeOfferAfterLogin
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.openAppSharingOptions
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.openDrawer
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.openSansFontStyle
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.openURL
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.showOfferUI
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.showSignUpDialog
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.verticlePatientList
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.viewPatientProfile
import com.calsafen.jiyyo.patient_data.newHomeScreen.fragments.PatientHomeFragment
import com.calsafen.jiyyo.patient_data.pojoclass.PatientHomePagePojoClass
import com.calsafen.jiyyo.patientlist.ListItem
import com.calsafen.jiyyo.utility.UpdateManager
import com.google.gson.Gson
import com.jiyyo.lyfe.R
import com.skydoves.elasticviews.ElasticImageView
import com.skydoves.elasticviews.ElasticLayout
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import ui.toast.styled.StyledToast

class PatientHomeActivity : PatientBaseActivity(){


    private var showAllPatients = false
    private var bankInfoProvider: ProviderAddBankInfo? = null
    private val familyInfoList = ArrayList<PatientHomePagePojoClass>()
    private val homeFragment = PatientHomeFragment()

    init {
        // instance is not kept
        TabbedDialog()
    }

    var progressDialog: ProgressDialog? = null
        private set
    var downloading = false
        private set

    private var updateManager: UpdateManager? = null
    private var mandatoryUpdate = false
    private val sideMenuOneKey = "sideMenuOne"
    private val sideMenuTwoKey = "sideMenuTwo"



    /**
     * The flag is cleared before the call, so each set flag yields one attempt. If the device is
     * offline or the call is not allowed, the record is not sent and is not retried.
     */
    private fun saveRecordIfFcmPending() {
        if (DoctorPrefs.getBoolean(applicationContext, "fcminfo")) {
            DoctorPrefs.saveBoolean(applicationContext, "fcminfo", false)
            saveRecordAPI()
        }
    }


    private fun clickListners() {

        findViewById<ElasticImageView>(R.id.openDrawerButton)!!.setOnClickListener {
            openDrawer()
        }


        // The down arrow expands the list and the up arrow collapses it. Both redraw from the same
        // shared familyInfoList, so only the flag decides how many rows appear.
        findViewById<RelativeLayout>(R.id.downArrowButton)!!.setOnClickListener {
            findViewById<RelativeLayout>(R.id.upArrowButton)!!.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.downArrowButton)!!.visibility = View.GONE
            setShowAllPatientsFlag(true)
            showVerticalPatientList(getHorizontalFamilyInfoArrayList())
        }

        findViewById<RelativeLayout>(R.id.upArrowButton)!!.setOnClickListener {
            findViewById<RelativeLayout>(R.id.upArrowButton)!!.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.downArrowButton)!!.visibility = View.VISIBLE
            setShowAllPatientsFlag(false)
            showVerticalPatientList(getHorizontalFamilyInfoArrayList())
        }


        findViewById<ElasticLayout>(R.id.youtubeLayout)!!
            .setOnClickListener {
                openURL("https://www.youtube.com/channel/UC0000000000000000000000/videos")
            }


        findViewById<ElasticLayout>(R.id.facebookLayout)!!
            .setOnClickListener {
                openURL("https://www.facebook.com/MedoraApp/")
            }


        findViewById<ElasticLayout>(R.id.twitterLayout)!!
            .setOnClickListener {
                openURL("https://twitter.com/medoraapp?lang=en")
            }

        findViewById<ElasticImageView>(R.id.notificationButton)!!.setOnClickListener {
            if (isUserLoggedIn(this)) {
                val intent = Intent(this, NotificationPatientScreenActivity::class.java)
                // The three-argument overload with an options Bundle exists from API 16. A
                // negative request code starts the screen without onActivityResult being called
                // for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    startActivityForResult(intent, -1, null)
                } else {
                    startActivityForResult(intent, -1)
                }
            } else {
                showSignUpDialog(this)
            }
        }

        findViewById<ElasticLayout>(R.id.viewProfileLayout)!!.setOnClickListener {
            if (isUserLoggedIn(this)) {
                viewPatientProfile()
            } else {
                showSignUpDialog(this)
            }

        }
        findViewById<ElasticImageView>(R.id.closeDrawerButton)!!
            .setOnClickListener {
                closeDrawer()
            }
    }


    /**
     * Order matters. The progress dialog must exist before any download callback, because
     * onDownloadProgress and onDownloadCompleted dereference it with !!. Events that lead there
     * only arrive after onStart registers with EventBus.
     */
    private fun initializeScreen() {
        initUpdateManager()
        initializeProgressDialog()
        setProfileData()
        loadHomeFragment()
        clickListners()
        networkCalls()
        showOffers()
        showProfileTexts()
        saveRecordIfFcmPending()
    }

    private fun initUpdateManager() {
        updateManager = UpdateManager.from(this)
    }

    private fun loadHomeFragment() {
        loadFragment(homeFragment)
    }

    private fun showOffers() {
       showOfferUI()
        oneTimeOfferAfterLogin()
    }

    /**
     * startUpdate runs with the mandatory value set just before it.
     */
    private fun inAppUpdates(mandatory: Int) {
        updateManager?.setMandatory(1)
        Log.e("ERRORCHECK", updateManager.toString() + "5")
        updateManager?.setVersionListener(UpdateVersionListener())
        updateManager?.setDownloadListener(object : UpdateManager.DownloadListener {

            override fun onDownloadProgress(bytesDownloaded: Long, totalBytesToDownload: Long) {

                // The first progress callback shows the dialog. The downloading flag stops later
                // callbacks from calling show() again until onDownloadCompleted resets it.
                if (!downloading) {
                    progressDialog!!.show()
                    setDownloadingFlag(true)
                }
                // Multiplying before dividing keeps integer precision. For example, 512 of 2048
                // bytes gives 51200 / 2048 = 25, shown as "25%".
                val progress =
                    (bytesDownloaded * 100 / totalBytesToDownload).toInt()

                progressDialog!!.setMessage(progress.toString() + "%")
            }


            override fun onDownloadCompleted() {
                progressDialog!!.dismiss()
                setDownloadingFlag(false)
            }
        })
        updateManager?.apply {
            setMandatory(mandatory)
            startUpdate()
        }
    }

    private fun initializeProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog?.apply {
            setCancelable(false)
            setTitle("Downloading update")
        }
    }

    /**
     * The three limits are read from the "jiyyoCredits" section of the same config string and
     * stored as strings under their PreferenceKeys.
     */
    private fun saveCreditLimits(data: String) {
        DoctorPrefs.saveString(this,PreferenceKeys.MAX_CREDIT_LIMIT, AppUtils.findConfigValue(data,
            "MaxCreditLimit", "jiyyoCredits"))
        DoctorPrefs.saveString(this,PreferenceKeys.MIN_CREDIT_LIMIT,AppUtils.findConfigValue(data,
            "MinCreditLimit", "jiyyoCredits"))
        DoctorPrefs.saveString(this,PreferenceKeys.PERCENT_CREDIT_LIMIT,AppUtils.findConfigValue(data,
            "PercentCreditLimit", "jiyyoCredits"))
    }




    private fun setSideMenuOptions(sideMenuOptionsList: ArrayList<ListItem>) {
        // item.imageUrl!! throws if a config entry has no image URL.
        val basicRecyclerViewAdapter = BasicRecyclerViewAdapter<ListItem>(R.layout.patient_app_side_menu_one) { itemView, item, _ ->
            itemView.findViewById<ImageView>(R.id.ivImage)!!.loadImageFromURL(this, item.imageUrl!!)
            itemView.findViewById<EatFoodyTextView>(R.id.tvName)!!.apply {
                text = item.label
                typeface = this@PatientHomeActivity.openSansFontStyle()
            }
        }
        findViewById<RecyclerView>(R.id.sideMenuOneRecyclerview)!!.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.sideMenuOneRecyclerview)!!.adapter = basicRecyclerViewAdapter
        basicRecyclerViewAdapter.addItems(sideMenuOptionsList)
        // Logged-in clicks create a fresh ProviderAddBankInfo each time. Events 21213 to 21216 in
        // onEvent then reach the most recent one. Before any such click, bankInfoProvider is null
        // and those events are ignored.
        basicRecyclerViewAdapter.onItemClick = { _, _, item ->
            if (isUserLoggedIn(this)) {
                createBankInfoProvider()
                closeDrawerAndOpenRespectiveContext(item.action,bankInfoProvider)
            } else {
                closeDrawer()
                showSignUpDialog(this)
            }
        }
    }

    /**
     * When collapsed, only the first entry is shown. An empty list shows no rows in either mode.
     */
    private fun showVerticalPatientList(list: ArrayList<PatientHomePagePojoClass>) {
        val patientSuggestion = ArrayList<PatientHomePagePojoClass>()
        if (showAllPatients) {
            verticlePatientList(list)
        } else {
            if (list.isNotEmpty()) {
                patientSuggestion.add(list[0])
            }
            verticlePatientList(patientSuggestion)
        }
    }

    private fun networkCalls(){
       getHomePageData()
       getPatientAppSettingsDetails()
        encryptPatientData()
        encryptDeviceId()
    }

    private fun onResumeNetworkCalls(){
        if(isUserLoggedIn(this))
        {
            hitFamilyMembersFromHome()
            getSelectedRecordsDetails()
            hitApiGetDoctors()
        }

    }


    /**
     * Only request code 781 is handled. When it returns anything but RESULT_OK while
     * mandatoryUpdate is set, a toast is shown and a new update is started. Declining a mandatory
     * update therefore does not dismiss it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 781) {
            Log.e("onActivityResult", "7817")
            if (resultCode != Activity.RESULT_OK) {
                if (mandatoryUpdate) {
                    Log.e("onActivityResult", "7818")
                    StyledToast.makeToast(this, "Please update Medora to continue using the app", Toast.LENGTH_LONG, true).show()
                    val updateManager = UpdateManager.from(this)
                    updateManager.setMandatory(1)
                    updateManager.startUpdate()
                }
            }
        }
    }

    /**
     * Both side menus are rebuilt from the config string, the credit limits are stored, and the
     * arrows are reset to the collapsed look.
     */
    private fun parseSideMenuOptions(data: String) {
        val sideMenuOptionsList = AppUtils.getConfigList(data, sideMenuOneKey)
        setSideMenuOptions(sideMenuOptionsList);
        val sideMenuOptionsListTwo = AppUtils.getConfigList(data,sideMenuTwoKey)
        setSideMenuTwoOptions(sideMenuOptionsListTwo)
        saveCreditLimits(data)
        showDownArrowButton()
    }

    /**
     * For a guest, the item with action "LG" is relabelled "Signup" with another icon. The items
     * in the passed list are changed in place. Clicks here pass a null bank provider, unlike the
     * first menu.
     */
    fun setSideMenuTwoOptions(sideMenuTwoOptions: ArrayList<ListItem>) {
        if(!isUserLoggedIn(this))
        {
         for (item in sideMenuTwoOptions) {
             if(item.action.equals("LG"))
             {
                 item.label = "Signup"
                 item.imageUrl = "https://firebasestorage.googleapis.com/v0/b/medora-app.appspot.com/o/login.png?alt=media&token=YOUR_STORAGE_TOKEN"
             }
         }
        }
        val basicRecyclerViewAdapter = BasicRecyclerViewAdapter<ListItem>(R.layout.patient_app_side_menu_one) { itemView, item, _ ->
            itemView.findViewById<ImageView>(R.id.ivImage)!!.loadImageFromURL(this, item.imageUrl!!)
            itemView.findViewById<EatFoodyTextView>(R.id.tvName)!!.apply {
                text = item.label
                typeface = this@PatientHomeActivity.openSansFontStyle()
            }
        }
        findViewById<RecyclerView>(R.id.sideMenuTwoRecyclerview)!!.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.sideMenuTwoRecyclerview)!!.adapter = basicRecyclerViewAdapter
        basicRecyclerViewAdapter.addItems(sideMenuTwoOptions)
        basicRecyclerViewAdapter.onItemClick = { _, _, item ->
            closeDrawerAndOpenRespectiveContext(item.action, null)
        }
    }

    /**
     * The installed version is compared with the stored "aapupdate" value. Integer.valueOf throws
     * if that value is not a number, and this parse sits outside the try.
     */
    private fun checkAppUpdate() {
        Log.e("ERRORCHECK", "1971")
        val currentVersionCode = 197
        val latestAppVersionCode = Integer.valueOf(DoctorPrefs.getString(applicationContext,
            "aapupdate"))
        if (currentVersionCode < latestAppVersionCode) {
            Log.e("ERRORCHECK", "1972")
            val appUpdateIsMandatories = DoctorPrefs.getString(applicationContext,
                "appupdatemandatory")
            // Any value other than "true" or "false", case ignored, leaves mandatoryUpdate at its
            // previous value.
            if (appUpdateIsMandatories.equals("false", ignoreCase = true)) {
                mandatoryUpdate = false
            } else if (appUpdateIsMandatories.equals("true", ignoreCase = true)) {
                mandatoryUpdate = true
            }
            try {
                if (mandatoryUpdate) inAppUpdates(1) else inAppUpdates(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    class UpdateVersionListener : UpdateManager.UpdateVersionListener {
        override fun onReceiveVersionCode(code: Int) {

        }

        override fun onReceiveStalenessDays(days: Int) {

        }
    }

    private fun showDownArrowButton() {
            findViewById<RelativeLayout>(R.id.downArrowButton)!!.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.upArrowButton)!!.visibility = View.GONE

    }

    /**
     * When offline, nothing is sent and only a log line is written. Logged-in users are recorded
     * as "LoggedIn" and guests with an empty status, both with the stored phone.
     */
    private fun saveRecordAPI() {
        if (InternetUtils.isInternetNotAvailable(this,false)) {
            Log.e("INTNOTAVAIL", "YES")
        } else {
            if (AppUtils.isApiCallAllowed(this, "saveRecordAPI")) {
                if (isUserLoggedIn(this)) {
                    AppUtils.saveLoginRecord(
                        this,
                        "PatientApp",
                        "LoggedIn",
                        DoctorPrefs.getString(
                            this,
                            PreferenceKeys.USER_PHONE
                        )
                    )
                } else {
                    AppUtils.saveLoginRecord(
                        this,
                        "PatientApp",
                        "",
                        DoctorPrefs.getString(
                            this,
                            PreferenceKeys.USER_PHONE
                        )
                    )
                }
            }
        }
    }

    /**
     * These preference keys end in a space. Reads match only entries written under the same spaced
     * key.
     */
    private fun setProfileData() {
        findViewById<TextView>(R.id.emailTextView)!!
            .text = DoctorPrefs.getString(this, "PRIMARY_PATIENT_USER_NAME ")
        // A null or empty stored name shows "Hi Guest".
        if (DoctorPrefs.getString(this, "PRIMARY_PATIENT_NAME ").isNullOrEmpty()) {
            findViewById<EatFoodyTextView>(R.id.nameTextView)!!
                .text = "Hi Guest"
        } else {
            findViewById<EatFoodyTextView>(R.id.nameTextView)!!
                .text =
                DoctorPrefs.getString(this, "PRIMARY_PATIENT_NAME ")
        }

        val patientImageUrl = AppUtils.getDefaultAvatarUrl(DoctorPrefs.getString(this,"PRIMARY_PATIENT_PIC_URL "),
            DoctorPrefs.getString(this,"PRIMARY_PATIENT_GENDER "))

        // The image is loaded only when the avatar URL from AppUtils is not blank.
        if (!AppUtils.isBlank(patientImageUrl)) {
            Picasso.with(this)
                .load(patientImageUrl)
                .into(findViewById<CircleImageView>(R.id.profileImageView))
        }
    }

    /**
     * Returns the live list, not a copy. Callers see later clear and refill calls from
     * showFamilyMembers.
     */
    fun getHorizontalFamilyInfoArrayList(): ArrayList<PatientHomePagePojoClass> {
        return familyInfoList
    }

    /**
     * Entries are stored in reverse order of myPatientsBeans, so the last bean becomes the first
     * row and the collapsed suggestion. A null input leaves the list cleared, but the saved JSON
     * and the displayed list are not updated.
     */
    private fun showFamilyMembers(myPatientsBeans: List<MyPatientsBean>?) {
        familyInfoList.clear()
        if (myPatientsBeans != null) {
            for (i in myPatientsBeans.size - 1 downTo 0) {
                familyInfoList.add(
                    PatientHomePagePojoClass(
                        myPatientsBeans[i].getId(),
                        myPatientsBeans[i].getPatientName(),
                        myPatientsBeans[i].getPatientSex(),
                        myPatientsBeans[i].getRelationship(),
                        myPatientsBeans[i].getProfileImageUrl()
                    )
                )
            }
            DoctorPrefs.saveString(this,PreferenceKeys.FAMILY_MEMBERS,Gson().toJson(familyInfoList))
            showVerticalPatientList(familyInfoList)
        }
    }

    private fun showProfileTexts() {
        if (isUserLoggedIn(this)) {
            findViewById<TextView>(R.id.emailTextView)!!.visibility = View.VISIBLE

            findViewById<TextView>(R.id.typeTextView)!!.visibility = View.VISIBLE
        }
    }

    private fun createBankInfoProvider() {
        bankInfoProvider = ProviderAddBankInfo(this)
    }

    fun setShowAllPatientsFlag(show: Boolean) {
        showAllPatients = show
    }

    fun setDownloadingFlag(isDownloading: Boolean) {
        downloading = isDownloading
    }

    /**
     * With the default thread mode, this runs on the posting thread.
     */
    @Subscribe
    fun onEvent(event: Event) {
        when (event.getStatus()) {
            1462 -> {
                openAppSharingOptions(event.message)
            }
            2058 -> {
                val modelManager = ModelManager.getInstance()
                showFamilyMembers(modelManager.patientsManager.myPatientsBeanArrayList)
                openCallScreenOnTheBasisOfBackgroundOrForeground()
            }
            21213 -> {
                bankInfoProvider?.onSaveEvent(event)
            }
            21214 -> {
                bankInfoProvider?.onUpdateEvent(event)
            }
            21215 -> {
                bankInfoProvider?.onDeleteEvent(event)
            }
            21216 -> {
                bankInfoProvider?.onGetEvent(event)
            }
            34327 -> {
                // This event's message carries the whole config string used for both side menus
                // and the credit limits.
                val appUpdateDepartmentConfig = event.getMessage()
                parseSideMenuOptions(appUpdateDepartmentConfig)
            }
            45368 -> checkAppUpdate()
            451268 -> {
                // saveRecordAPI is posted to the main looper instead of running on the posting
                // thread.
                Handler(Looper.getMainLooper()).post {
                    saveRecordAPI()
                }
            }
            782356 -> {
                getOffersList(event.payLoaddata)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_new_home_second)
        initializeScreen()
    }

    override fun onResume() {
        super.onResume()
        onResumeNetworkCalls()
    }

    /**
     * EventBus.register throws if the subscriber is already registered, so it is checked first.
     * Events are handled only between onStart and onStop.
     */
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

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
