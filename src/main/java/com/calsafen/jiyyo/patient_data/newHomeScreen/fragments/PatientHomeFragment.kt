package com.calsafen.jiyyo.patient_data.newHomeScreen.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calsafen.jiyyo.care_provider.ProviderFeedBackScreenActivity
import com.calsafen.jiyyo.patientlist.ListItem
import com.calsafen.jiyyo.model.ModelManager
import com.calsafen.jiyyo.model.bean.DoctorListPayload
import com.calsafen.jiyyo.model.bean.Event
import com.calsafen.jiyyo.model.bean.GetProfileDataBean
import com.calsafen.jiyyo.model.bean.MyPatientsBean
import com.calsafen.jiyyo.model.bean.PagedResponse
import com.calsafen.jiyyo.model.utils.Constants
import com.calsafen.jiyyo.model.utils.OpenSansBoldTextView
import com.calsafen.jiyyo.model.utils.OpenSansRegularTextView
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.patient_data.DoctorConnectedActivity
import com.calsafen.jiyyo.patient_data.PatientProfileActivity
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.AutoCompleteSearchAdapter
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.BasicRecyclerViewAdapter
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.getTopData
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.horizontalPatientList
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.isUserLoggedIn
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.loadImageFromResources
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.loadImageFromURL
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.openDoctorsWithChapterId
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.openListOfDoctors
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.requestPermissionsWhatsapp
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.viewAllHomeButtons
import com.calsafen.jiyyo.patient_data.pojoclass.MyDoctorConnectionPojoClass
import com.calsafen.jiyyo.patient_data.pojoclass.PatientHomePagePojoClass
import com.calsafen.jiyyo.views.fragment.SupportBaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.gson.Gson
import com.jiyyo.lyfe.R
import com.searchableSpinner.SearchableSpinner
import com.skydoves.elasticviews.ElasticButton
import com.skydoves.elasticviews.ElasticLayout

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PatientHomeFragment : SupportBaseFragment() {
    private var citySelectedFromPopup: Boolean = false

    var spinnerDataList: ArrayList<String> = ArrayList()

    // Variables for setting spinner data...
    var spinnerAdapter: ArrayAdapter<*>? = null
    val horizontalFamilyInfoArrayList: MutableList<PatientHomePagePojoClass> = ArrayList()
    val topSymptoms: MutableList<ListItem> = ArrayList()
    val topSpecialities: MutableList<ListItem> = ArrayList()
    private var jsonResponse = ""
    val searchableList: MutableList<ListItem> = ArrayList()
    val myDoctorConnectionPojoClassArrayList: ArrayList<MyDoctorConnectionPojoClass> =
        ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_patient_home, container, false)
    }

    override fun onClick(v: View) {
        val id = v.id
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handlers update views through requireView(), so they need a view and must run on the main
     * thread. With the default thread mode they run on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(event: Event) {
        // Any status not listed is ignored.
        when (event.status) {
            136 -> {
                handleDoctorListData(event.message)
            }

            1008 -> {
                //Setting patient profile data data
                handlePatientData(event.message)
            }

            2058 -> {
                //Setting family members info data
                showFamilyMembers(ModelManager.getInstance().patientsManager.myPatientsBeanArrayList)
            }

            34327 -> {
                setUiVisibility(View.VISIBLE, View.GONE)
                //Setting home screen data
                setPatientHomeData(event.message)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when a subscriber registers twice, so registration is skipped if this
        // fragment is already registered.
        if (EventBus.getDefault().isRegistered(this))
            Log.e(
                EventBus.TAG,
                "already registered event bus for $this"
            ) else {
            EventBus.getDefault().register(this)
            Log.e(EventBus.TAG, "registering event bus for $this")
        }
    }

    override fun onStop() {
        // Events are received only between onStart and onStop. Any event posted while the fragment
        // is stopped is not delivered here.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        // Shows the progress view and hides the content. The home-data event reverses this once
        // data arrives.
        setUiVisibility(View.GONE, View.VISIBLE)
        intMethods()
    }

    /**
     * layoutVisibility applies to the main layout and viewProgress to the progress indicator.
     */
    private fun setUiVisibility(layoutVisibility: Int, viewProgress: Int) {
        (requireView().findViewById<View>(R.id.patientHomeFragmentLayout) as LinearLayout).visibility = layoutVisibility
        (requireView().findViewById<View>(R.id.progress_view_new_home) as CircularProgressView).visibility =
            viewProgress
    }

    private fun hideLocationUI() {
        AppUtils.hideLocationUI(requireContext())
    }

    private fun intMethods() {
        // The city list must be filled before the listener is attached, because the listener
        // indexes spinnerDataList by position.
        setSpinnerData("")
        setSpinnerListner()
        setCityDetails()
        clickListners()
        hideLocationUI()
    }

    private fun clickListners() {
        requireView().findViewById<ElasticLayout>(R.id.addPatientBtn)!!.setOnClickListener {
            val intent = Intent(activity, PatientProfileActivity::class.java)
            intent.putExtra("header", "Add")
            startActivity(intent)
        }

        requireView().findViewById<ElasticLayout>(R.id.viewAllSymptomsButton)!!
            .setOnClickListener { activity?.let { it.viewAllHomeButtons(jsonResponse, "Symptoms", false) } }
        requireView().findViewById<ElasticLayout>(R.id.viewAll_specialitites)!!
            .setOnClickListener { activity?.let { it.viewAllHomeButtons(jsonResponse, "Specialities", false) } }
        requireView().findViewById<ElasticLayout>(R.id.viewAllDoctorsButton)!!.setOnClickListener {

            // An empty chapter id or the literal text "null", in any case, opens the full list.
            // Any other value opens doctors filtered by that chapter id.
            if (DoctorPrefs.getString(requireContext(), Constants.CHAPTERS_ID).isNullOrEmpty() || DoctorPrefs.getString(
                    activity,
                    Constants.CHAPTERS_ID
                ).equals("null", ignoreCase = true)) {
                        activity?.let { it.viewAllHomeButtons(jsonResponse, "All", false) }
            } else {
                activity?.let {
                    it.openDoctorsWithChapterId(DoctorPrefs.getString(
                            requireContext(),
                            Constants.CHAPTERS_ID
                        )
                    )
                }
            }
        }

        requireView().findViewById<ElasticLayout>(R.id.particpateInCommunityButton)!!
            .setOnClickListener { activity?.let { it.requestPermissionsWhatsapp() } }

        requireView().findViewById<ElasticLayout>(R.id.shareYourFeedback)!!.setOnClickListener {
            activity?.let {
                val intent = Intent(it, ProviderFeedBackScreenActivity::class.java)
                // The startActivityForResult overload that takes an options Bundle exists only
                // from API 16. A negative request code means no result is delivered back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    it.startActivityForResult(intent, -1, null)
                } else {
                    it.startActivityForResult(intent, -1)
                }
            }
        }
        requireView().findViewById<ElasticButton>(R.id.changeLocationButton)!!.setOnClickListener {
            // The flag must be set before opening the spinner. Until one of the change-location
            // buttons has been tapped, spinnerItemSelected ignores every selection callback,
            // including any fired when the adapter is first attached. Nothing shown resets it to
            // false.
            citySelectedFromPopup = true
            (requireView().findViewById<View>(R.id.citySpinner) as SearchableSpinner?)?.performClickLocal()
        }
        requireView().findViewById<RelativeLayout>(R.id.changeLocationButton2)!!
            .setOnClickListener {
                // Same rule as the other change-location button: set the flag first, then open the
                // spinner.
                citySelectedFromPopup = true
                (requireView().findViewById<View>(R.id.citySpinner) as SearchableSpinner?)?.performClickLocal()
            }
        requireView().findViewById<ElasticLayout>(R.id.search_arrow)!!.setOnClickListener {
            (requireView().findViewById<View>(R.id.search_intro_home) as AutoCompleteTextView).requestFocus()
            AppUtils.toggleKeyboard(requireContext())
        }
        requireView().findViewById<ElasticLayout>(R.id.jiyyoKnowMore)!!.setOnClickListener {
            // The true flag selects the know-more view. That view needs no response data, so empty
            // strings are passed.
            activity?.let { it.viewAllHomeButtons("", "", true) }

        }
    }

    private fun setSpinnerListner() {
        (requireView().findViewById<View>(R.id.citySpinner) as SearchableSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    spinnerItemSelected(position, citySelectedFromPopup)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun spinnerItemSelected(which: Int, citySelectedFromPopup: Boolean) {

        if (citySelectedFromPopup) {
            try {
                // Saved first, then read back into the label. The toast then shows the label text,
                // so all three always agree.
                DoctorPrefs.saveString(activity, "city", spinnerDataList[which])
                (requireView().findViewById<View>(R.id.cityTextViewNewUi) as OpenSansRegularTextView).text = DoctorPrefs
                    .getString(activity, "city")

                es.dmoral.toasty.Toasty.success(
                    requireContext(), "Location changed to " +
                            (requireView().findViewById<View>(R.id.cityTextViewNewUi) as OpenSansRegularTextView).text, Toast.LENGTH_SHORT,
                    true
                ).show()
                // Only logged-in users have the city written to their profile. Failures there are
                // printed and do not undo the local save.
                if(isUserLoggedIn(requireContext())){
                    saveCityInUserProfile(spinnerDataList[which])
                }

            } catch (e: Exception) {
                AppUtils.reportError(e, activity, null)
            }
        }

    }

    private fun setSpinnerData(stat: String) {
        try {
            val obj = AppUtils.readCitiesJson(activity)
            spinnerDataList = AppUtils.parseStateNames(obj)
            spinnerAdapter = ArrayAdapter<Any>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                spinnerDataList as List<Any>
            )
            (requireView().findViewById<View>(R.id.citySpinner) as SearchableSpinner).setTitle(
                "Select City"
            )
            (requireView().findViewById<View>(R.id.citySpinner) as SearchableSpinner).setAdapter(
                spinnerAdapter
            )
        } catch (e: Exception) {
            AppUtils.reportError(e, activity, null)
        }
    }

    private fun saveCityInUserProfile(city: String) {
        try {
            ModelManager.getInstance().newPatientManager.saveCity(activity,city)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setCityDetails() {

        // "Not Specified", compared without case, is treated like no city and shows the prompt
        // instead.
        if (DoctorPrefs.getString(activity, "city").isNullOrEmpty() ||
            DoctorPrefs.getString(
                activity, "city"
            ).equals("Not Specified", ignoreCase = true)
        ) {
            (requireView().findViewById<View>(R.id.cityTextViewNewUi) as OpenSansRegularTextView).text = "Select city"

        } else {
            (requireView().findViewById<View>(R.id.cityTextViewNewUi) as OpenSansRegularTextView).text =
                DoctorPrefs.getString(activity, "city")
        }
    }

    private fun setPatientHomeData(jsonResponse: String) {
        // These lists and searchableList are appended to, never cleared here, so each home-data
        // event adds its items to the ones already held.
        topSymptoms.addAll(AppUtils.getConfigList(jsonResponse, "Top Symptoms"))
        topSpecialities.addAll(AppUtils.getConfigList(jsonResponse, "Top Specialities"))
        try {
            requireView().findViewById<OpenSansBoldTextView>(R.id.top_3_symptom_txt)!!
                .text =
                AppUtils.getConfigValue(jsonResponse, "Top Symptoms")
            requireView().findViewById<OpenSansBoldTextView>(R.id.top_3_specialities_txt)!!
                .text =
                AppUtils.getConfigValue(jsonResponse, "Top Specialities")
        }
        catch (e:Exception){
           e.printStackTrace()
        }
        searchableList.addAll(topSpecialities)
        searchableList.addAll(topSymptoms)
        setAutoCompleteAdapter(searchableList)

        // Each section layout is made visible only inside its setup method, so an empty list
        // leaves the section at its layout's default visibility.
        if (topSymptoms.isNotEmpty()) {
            setupTopSymptoms(getTopData(topSymptoms))
        }

        if (topSpecialities.isNotEmpty()) {
            setupTopSpecialities(getTopData(topSpecialities))
        }
        // Stored for the view-all buttons in clickListners. Until the first home-data event it is
        // "", and those buttons receive an empty response.
        this.jsonResponse = jsonResponse
        setupBannersImages(jsonResponse)
        setDummyJiyyoCredits(jsonResponse)
        getOTPImplimentation(jsonResponse)

    }

    private fun setAutoCompleteAdapter(searchableList: MutableList<ListItem>) {
        val adapter = AutoCompleteSearchAdapter(
            requireContext(),

            searchableList
        )
        (requireView().findViewById<View>(R.id.search_intro_home) as AutoCompleteTextView).setAdapter(
            adapter
        )

        (requireView().findViewById<View>(R.id.search_intro_home) as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->

                if (searchableList[position].type.equals("Specialities")) {
                    //Speciality was clicked
                    activity?.let {
                        // A speciality goes in the third argument with the flag true. A symptom
                        // passes its keywords in the fourth argument with the flag false.
                        it.openListOfDoctors("",
                            searchableList[position].speciality,"",true
                        )
                    }
                } else {
                    //Symptom Clicked
                    activity?.let {
                        it.openListOfDoctors("",
                            "",
                            searchableList[position].keywords,false
                        )
                    }
                }
                (requireView().findViewById<View>(R.id.search_intro_home) as AutoCompleteTextView).setText(
                    ""
                )
                (requireView().findViewById<View>(R.id.search_intro_home) as AutoCompleteTextView).clearFocus()
            }
    }

    private fun setDummyJiyyoCredits(jsonResponse: String) {
        // Overwritten on every home-data event with the first freeCredits config value.
        DoctorPrefs.saveString(
            requireContext(), Constants.FREE_CREDITS,
            AppUtils.getConfigFirst(jsonResponse, "freeCredits")
        )
    }

    private fun getOTPImplimentation(jsonResponse: String) {
        // Overwritten on every home-data event with the first otpWorking config value.
        DoctorPrefs.saveString(
            requireContext(),
            Constants.OTP_IMPLIMENTATION,
            AppUtils.getConfigFirst(jsonResponse, "otpWorking")
        )
    }

    private fun setSideMenuPatientsData(list: List<PatientHomePagePojoClass>) {

        activity?.let { it.horizontalPatientList(list) }

    }

    @SuppressLint("SetTextI18n")
    private fun setPatientName(text: String) {
        val patientName = (requireView().findViewById<View>(R.id.faultModalClickTxt) as OpenSansBoldTextView)
        // Trimmed so an empty name gives "Hi" without a trailing space.
        patientName.text = "Hi $text".trim()
        (requireView()
            .findViewById<View>(R.id.familyMemberText) as OpenSansBoldTextView).text = "Consulting for $text"
    }

    private fun handlePatientData(json: String) {
        val gson = Gson()
        val getProfileDataBean = gson.fromJson(json, GetProfileDataBean::class.java)
        // With no profile entries the greeting is left unchanged and a toast asks the user to add
        // a family member.
        if (getProfileDataBean.patientInfoPayload.size > 0) {
            setPatientName(getProfileDataBean.patientInfoPayload[0].patientName)
        } else {
            Toast.makeText(
                activity,
                "No record found! Please add your profile using  'Add Family Member'",
                Toast.LENGTH_LONG
            ).show()
        }
    }
    private fun getMainBanner(json: String): String {
        try {
            // Index 0 throws on an empty list and !! throws on a null imageUrl. Both are caught
            // below.
            return AppUtils.getConfigList(json, "Main Banner")[0].imageUrl!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when the banner list is empty or its first imageUrl is null. The returned text
        // is that of Unit, which is not an image address, so the Glide load falls to the error
        // drawable.
        return Unit.toString()
    }
    private fun getBottomBanner(json: String): String {
        try {
            return AppUtils.getConfigList(json, "Bottom Banner")[0].imageUrl!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Unit.toString()
    }
    private fun setupBannersImages(jsonResponse: String) {
        Glide.with(context!!).load(getMainBanner(jsonResponse)).apply {

            placeholder(R.drawable.talk_to_doctor_banner_new)
            error(R.drawable.talk_to_doctor_banner_new)
            // ALL caches both the downloaded banner and its resized form on disk.
            diskCacheStrategy(DiskCacheStrategy.ALL)
        }.into((requireView().findViewById<View>(R.id.imgFaultModal) as ImageView))
    }

    private fun  showFamilyMembers(patientPayload: List<MyPatientsBean>?) {
        // Cleared before the empty check, so repeated family events replace the list rather than
        // append to it, and an empty or null payload leaves it empty.
        horizontalFamilyInfoArrayList.clear()
        if (patientPayload==null || patientPayload.isEmpty()) {
            (requireView().findViewById<View>(R.id.familyMembersLayout) as LinearLayout).visibility =
                View.GONE
            return
        }
        (requireView().findViewById<View>(R.id.familyMembersLayout) as LinearLayout).visibility =
            View.VISIBLE

        // Builds the display list in reverse, so the last entry of patientPayload is shown first:
        // [A, B, C] becomes [C, B, A].
        for (i in patientPayload.size - 1 downTo 0) {
            horizontalFamilyInfoArrayList.add(
                PatientHomePagePojoClass(
                    patientPayload[i].id,
                    patientPayload[i].patientName,
                    patientPayload[i].patientSex,
                    patientPayload[i].relationship,
                    patientPayload[i].profileImageUrl
                )
            )

        }
        setSideMenuPatientsData(horizontalFamilyInfoArrayList)

    }

    private fun handleDoctorListData(json: String) {
        val gson = Gson()
        val allDoctorsModel = gson.fromJson(json, PagedResponse::class.java)
        // Only the first page of the paged payload is used. The outer list and that first page
        // must both be non-empty, or the section is hidden.
        if (allDoctorsModel.payload.size > 0 && allDoctorsModel.payload[0].size > 0) {
            (requireView().findViewById<View>(R.id.myDoctorsLayout) as LinearLayout).visibility =
                View.VISIBLE
            val parentResponse: ArrayList<DoctorListPayload> = ArrayList()
            (parentResponse as ArrayList<Any?>).addAll(allDoctorsModel.payload[0])
            extractConnectedDoctorsList(parentResponse)
        } else {
            (requireView().findViewById<View>(R.id.myDoctorsLayout) as LinearLayout).visibility =
                View.GONE
        }
    }

    private fun extractConnectedDoctorsList(payload: ArrayList<DoctorListPayload>?) {
        // Cleared first so that each doctor-list event replaces the row instead of adding to it.
        myDoctorConnectionPojoClassArrayList.clear()
        if (payload != null && payload.isNotEmpty()) {
            for (i in payload) {
                // The connection status comes from the first patient entry, so every doctor in the
                // payload must carry at least one.
                myDoctorConnectionPojoClassArrayList.add(
                    MyDoctorConnectionPojoClass(
                        i.doctorId,
                        i.doctorIdn,
                        i.doctorName,
                        i.doctorTitle,
                        i.doctorAddress,
                        i.patients[0].connectionStatus,
                        i.profileImageUrl,
                        i.fee,
                        i.phoneNumber,
                        i.paymentMode,
                        i.providerId
                    )
                )
            }
        }
        setConnectedDoctors(myDoctorConnectionPojoClassArrayList)
    }

    fun setConnectedDoctors(connectedDoctors: ArrayList<MyDoctorConnectionPojoClass>) {
        val operation: (view: View, item: MyDoctorConnectionPojoClass, position: Int) -> Unit =
            { view, item, _ ->
            when {
                // A null or empty profile URL falls back to the bundled no-image drawable.
                !item.profileImageUrl.isNullOrEmpty() -> {
                    view.findViewById<CircleImageView>(R.id.image_hint)!!.loadImageFromURL(requireContext(),
                        item.profileImageUrl!!
                    )
                }
                else -> {
                    view.findViewById<CircleImageView>(R.id.image_hint)!!.loadImageFromResources(requireContext(),
                        R.drawable.no_image_available
                    )
                }
            }
            view.findViewById<OpenSansRegularTextView>(R.id.doctorName)!!.text = item.name
            if (!item.specialization.isNullOrEmpty()) {
                // A specialization "X" is shown as "(X)". An empty one leaves the view's current
                // text untouched.
                view.findViewById<OpenSansRegularTextView>(R.id.specialityTextView)!!.text =
                    "(" + item.specialization + ")"
            }
        }

        val adapter =
            BasicRecyclerViewAdapter(R.layout.connected_doctors_new_layout, operation)
        (requireView().findViewById<View>(R.id.connectedDoctorsRecyclerview) as RecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        (requireView().findViewById<View>(R.id.connectedDoctorsRecyclerview) as RecyclerView).adapter =
            adapter
        adapter.addItems(connectedDoctors)
        // The detail screen receives the doctor's idn and id, plus the fixed app type "patient".
        adapter.setOnItemClick { _, _, value ->
            startActivity(
                Intent(
                    activity,
                    DoctorConnectedActivity::class.java
                ).putExtra(
                    "doctorIdn",
                    value.idn
                )
                    .putExtra("doctorUserId", value.id)
                    .putExtra("apptype", "patient")
            )
        }
    }

    fun setupTopSymptoms(sideMenuTwoOptions: List<ListItem>) {
        (requireView().findViewById<View>(R.id.topSymptomsLayout) as LinearLayout).visibility =
            View.VISIBLE

        val operation: (view: View, item: ListItem, position: Int) -> Unit =
            { view, item, _ ->
                view.findViewById<CircleImageView>(R.id.image_hint)!!.loadImageFromURL(requireContext(),
                    item.imageUrl!!
                )
                view.findViewById<OpenSansRegularTextView>(R.id.labelName)!!.text = item.label
            }
        val adapter =
            BasicRecyclerViewAdapter(R.layout.top_symptoms_and_specialities_item, operation)
        (requireView().findViewById<View>(R.id.topSymptomsRecyclerview) as RecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        (requireView().findViewById<View>(R.id.topSymptomsRecyclerview) as RecyclerView).adapter =
            adapter
        adapter.addItems(sideMenuTwoOptions)
        adapter.setOnItemClick { _, _, value ->
            activity?.let {
                it.openListOfDoctors("",
                    "",
                    value.keywords,false
                )
            }
        }


    }

    fun setupTopSpecialities(sideMenuTwoOptions: List<ListItem>) {
        (requireView().findViewById<View>(R.id.topSpecialitiesLayout) as LinearLayout).visibility =
            View.VISIBLE

        val operation: (view: View, item: ListItem, position: Int) -> Unit =
            { view, item, _ ->
                view.findViewById<CircleImageView>(R.id.image_hint)!!.loadImageFromURL(requireContext(),
                    item.imageUrl!!
                )
                view.findViewById<OpenSansRegularTextView>(R.id.labelName)!!.text = item.label
            }
        val adapter =
            BasicRecyclerViewAdapter(R.layout.top_symptoms_and_specialities_item, operation)
        (requireView().findViewById<View>(R.id.topSpecialitiesRecyclerview) as RecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        (requireView().findViewById<View>(R.id.topSpecialitiesRecyclerview) as RecyclerView).adapter =
            adapter
        adapter.addItems(sideMenuTwoOptions)
        adapter.setOnItemClick { _, _, value ->
            activity?.let {
                it.openListOfDoctors("",
                    value.speciality,
                    "",true
                )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "PatientHomeFragment"
    }
}
