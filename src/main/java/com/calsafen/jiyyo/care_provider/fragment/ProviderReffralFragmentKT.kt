package com.calsafen.jiyyo.care_provider.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel
import com.calsafen.jiyyo.care_provider.ProviderAddReferralTargetActivity
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity
import com.calsafen.jiyyo.care_provider.ProviderEditProfileActivity
import com.calsafen.jiyyo.care_provider.ProviderExpandNetwork
import com.calsafen.jiyyo.care_provider.ProviderFeedBackScreenActivity
import com.calsafen.jiyyo.care_provider.ProviderNewReferActivity
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity
import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity
import com.calsafen.jiyyo.care_provider.adapter.ReffralCommonAdapter
import com.calsafen.jiyyo.care_provider.bean.PayloadReferralTargets
import com.calsafen.jiyyo.care_provider.bean.ReferralTargetsPojo
import com.calsafen.jiyyo.care_provider.model.ReferOpdPatientRequest
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass
import com.calsafen.jiyyo.care_provider.pojo_class.OpdManageRefferalModel
import com.calsafen.jiyyo.binding.ReferralBindingBase
import com.calsafen.jiyyo.model.ModelManager
import com.calsafen.jiyyo.model.bean.CommentBean
import com.calsafen.jiyyo.model.bean.Event
import com.calsafen.jiyyo.model.utils.PreferenceKeys
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.model.utils.AppUtils as Util
import com.calsafen.jiyyo.utility.PermissionUtils
import com.calsafen.jiyyo.views.ActivityAddCommentOpd
import com.calsafen.jiyyo.views.App
import com.calsafen.jiyyo.views.HospitalActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.jiyyo.lyfe.R
import de.hdodenhof.circleimageview.CircleImageView
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.HashMap
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class ProviderReffralFragmentKT : Fragment(), ReffralCommonAdapter.OnRecylerItemListner, View.OnClickListener {
   var imageurl: String? = null
    var mposition:Int = 0
    var id: String? = null
    var idn: String? = null
    var todoctorType: String? = null
    private var mOpModelArrayList: MutableList<OpdManageRefferalModel?>? = ArrayList()
    private lateinit var mPatientAdapter: ReffralCommonAdapter

    lateinit var mBinding: ReferralBindingBase

    var username: String = ""
    private val arrReports = ArrayList<CommentBean?>()
    var videocall: String? = null
    var manageReferralRecyclerViewAdapter:ManageReferralRecyclerViewAdapter? = null
    var ToFeesDoctor: String? = null
    var toDoctoridn: String? = null
    var toName: String? = null
    var toSpecility: String? = null
    var toTypeReferral: String? = null
    var toNumber: String? = null
    var toTimeDoctor: String? = null
    var toTitle: String? = null
    var isDocAvailable:Boolean = false
    var toDoctorCommission:Int = 0
    var isFilterLayoutVisible = false
    var checkedRadioButton:RadioButton? = null
    var checkVerificationReferral: String? = null


   var db: FirebaseFirestore? = null

    private var manageReferralTargetPojoClassArrayList = ArrayList<ManageReferralTargetPojoClass?>()

       override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
                // Id, type, name, title, fee, working time and image come from the picker. It has
                // no number, availability, commission or doctor type, so those of the last
                // highlighted row are cleared; such a target is not available for a quick referral.
                toDoctoridn = data!!.getStringExtra("result")
                toTypeReferral = data.getStringExtra("type")
                toName = data.getStringExtra("name")
                toSpecility = data.getStringExtra("title")
                ToFeesDoctor = data.getStringExtra("consultationFee")
                toTimeDoctor = data.getStringExtra("workingTimming")
                imageurl = data.getStringExtra("mainImage")
                toNumber = null
                isDocAvailable = false
                toDoctorCommission = 0
                todoctorType = null
                mposition = -1
                manageReferralRecyclerViewAdapter?.notifyDataSetChanged()
                mBinding!!.autoCompleteReferral.setText(toName)
                mBinding!!.autoCompleteReferral.setTextColor(resources.getColor(R.color.colorBlack))
                mBinding!!.autoCompleteReferral.setTypeface(null, Typeface.BOLD)

                // The doctor-name field is shown for Hospital and Lab targets. That field is where
                // the receiving doctor is typed.
                if (toTypeReferral == "Hospital" || toTypeReferral == "Lab") {

                    mBinding!!.doctorNameEditText.visibility = View.VISIBLE

                } else {

                    mBinding!!.doctorNameEditText.visibility = View.GONE

                }
            }
        }

     /**
      * Inner class, so binding writes the fragment's to* fields and mBinding directly. It must
      * only be used while the fragment's view exists.
      */
     inner class ManageReferralRecyclerViewAdapter(var context: Context,  var manageReferralTargetPojoClassArrayList: ArrayList<ManageReferralTargetPojoClass?>) : RecyclerView.Adapter<ManageReferralRecyclerViewAdapter.MyViewHolderClass>() {
        val fragment: ProviderReffralFragmentKT get() = this@ProviderReffralFragmentKT

        /**
         * Swaps the list reference rather than filtering in place. The fragment's own list keeps
         * the full set for later filters.
         */
        fun filterList(filteredNames: java.util.ArrayList<ManageReferralTargetPojoClass?>) {
            this.manageReferralTargetPojoClassArrayList = filteredNames
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolderClass {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.select_referal_target_new,parent,false)
            return MyViewHolderClass(view)
        }

        override fun onBindViewHolder(holder: MyViewHolderClass, position: Int) {

            try {
                "₹".toByteArray(charset("UTF-8"))

            } catch (e: UnsupportedEncodingException) {

                e.printStackTrace()

            }

            var s: String? = StringUtils.removeEnd(manageReferralTargetPojoClassArrayList!!.get(position)!!.speciality, ",")

            holder.doctorName.text = manageReferralTargetPojoClassArrayList!!.get(position)!!.name
            holder.mTvSpeciality.text = s
            holder.mTvFees.text = "₹" + manageReferralTargetPojoClassArrayList!!.get(position)!!.consultationFee
            holder.mTvTime.text = manageReferralTargetPojoClassArrayList!!.get(position)!!.workingTimming
            run {
                try {

                    if (manageReferralTargetPojoClassArrayList!!.get(position)!!.isAvailable) {
                        holder.docotorAvailability.background = context.resources.getDrawable(R.drawable.green_dot_background)
                    } else {
                        holder.docotorAvailability.background = context.resources.getDrawable(R.drawable.red_dot_background)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            run {
                try {
                    if (manageReferralTargetPojoClassArrayList!!.get(position)!!.workingTimming == null) {

                        holder.mTvTime.text = "Monday - Saturday 9:30 AM to 6:30 PM"

                    }
                    if (manageReferralTargetPojoClassArrayList!!.get(position)!!.speciality == null) {

                        holder.mTvSpeciality.text = "General Practitioner"

                    }
                    if (manageReferralTargetPojoClassArrayList!!.get(position)!!.consultationFee == null) {

                        holder.mTvFees.text = "₹" + "" + "90"

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            run {
                // Selection happens while binding, not on click. The row whose index equals
                // mposition copies its data into the fragment's to* fields and decides whether the
                // doctor-name field is shown. mposition starts at 0, so the first row becomes the
                // target as soon as it is bound.
                if (mposition == position) {

                    holder.fullLayout.setBackgroundResource(R.drawable.cp_bg_report_daily_orange)
                    holder.doctorName.setTextColor(context.resources.getColor(R.color.whiteColor))
                    holder.mTvSpeciality.setTextColor(context.resources.getColor(R.color.whiteColor))
                    holder.mTvFees.setTextColor(context.resources.getColor(R.color.orangenew))
                    holder.mTvTime.setTextColor(context.resources.getColor(R.color.whiteColor))

                    toDoctoridn = manageReferralTargetPojoClassArrayList!!.get(position)!!.getDoctoridn()
                    try {
                        toDoctorCommission = manageReferralTargetPojoClassArrayList!!.get(position)!!.getSenderCommission()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    try {
                        isDocAvailable = manageReferralTargetPojoClassArrayList!!.get(position)!!.isAvailable
                    } catch (exception: Exception){
                        exception.printStackTrace()
                    }
                    toNumber = manageReferralTargetPojoClassArrayList!!.get(position)!!.number
                    toName = manageReferralTargetPojoClassArrayList!!.get(position)!!.name
                    toSpecility = manageReferralTargetPojoClassArrayList!!.get(position)!!.speciality
                    toTimeDoctor = manageReferralTargetPojoClassArrayList!!.get(position)!!.workingTimming
                    ToFeesDoctor = manageReferralTargetPojoClassArrayList!!.get(position)!!.consultationFee
                    imageurl = manageReferralTargetPojoClassArrayList!!.get(position)!!.mainImage
                    toTitle = manageReferralTargetPojoClassArrayList!!.get(position)!!.title
                    try {
                        todoctorType = manageReferralTargetPojoClassArrayList!!.get(position)!!.doctorType
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    toTypeReferral = manageReferralTargetPojoClassArrayList!!.get(position)!!.getType()
                    if (toTypeReferral.equals("Hospital") || toTypeReferral.equals("Lab")) {

                        mBinding!!.doctorNameEditText.visibility = View.VISIBLE

                    } else {

                    mBinding!!.doctorNameEditText.visibility = View.GONE


                    }

                } else {

                    holder.fullLayout.setBackgroundResource(R.drawable.cp_bg_report_daily_dark_blue)
                    holder.doctorName.setTextColor(context.resources.getColor(R.color.white))
                    holder.mTvFees.setTextColor(context.resources.getColor(R.color.colorSkyBluenewone))


                }

            }



            // selecting a target highlights it and redraws the list
            holder.fullLayout.setOnClickListener {
                // Rebinding every row clears the old highlight and runs the copy above for the
                // newly chosen row. Without notifyDataSetChanged the to* fields would keep the
                // previous target.
                mposition = position
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return manageReferralTargetPojoClassArrayList!!.size
        }




        inner class MyViewHolderClass(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var doctorName: TextView
            var fullLayout: RelativeLayout
            var docotorAvailability: CircleImageView
            var mTvSpeciality: TextView
            var mTvFees: TextView
            var mTvTime: TextView
            var selected: Boolean = false


            init {
                fullLayout = itemView.findViewById(R.id.fullLayout);
                doctorName = itemView.findViewById(R.id.doctorNameSelectTarget)
                mTvSpeciality = itemView.findViewById(R.id.text_view_specialty)
                mTvFees = itemView.findViewById(R.id.text_view_fees)
                mTvTime = itemView.findViewById(R.id.text_view_timmings)
                docotorAvailability = itemView.findViewById(R.id.docotorAvailability)

            }


        }

    }


    /**
     * Sends the referral for the current to* selection. Patient age, sex and condition are sent
     * empty or "NA"; only name and phone come from the form.
     */
    private fun CallUReferPatient(overRideAlert: Boolean) {
        val mRequest = ReferOpdPatientRequest()
        mRequest.arrayList =arrReports
        mRequest.email = DoctorPrefs.getString(activity, "USERNAME")
        val latlonsnippet = activity!!.applicationContext as App
        mRequest.lat=latlonsnippet.defaultLatitude.toString()
        mRequest.lon=latlonsnippet.defaultLongitude.toString()
        mRequest.patientAge=""
        mRequest.patientAgeString=""
        mRequest.patientCondition=""
        mRequest.patientName=Util.formatName(mBinding!!.patientNameEditText.text.toString())
        mRequest.patientPhoneNumber=""
        mRequest.patientSex=""
        // isOverrideTiming is set only when resending from the warning dialog. The first attempt
        // leaves it unset.
        if (overRideAlert) {
            mRequest.isOverrideTiming=true
        }
        mRequest.referredByIdn=DoctorPrefs.getString(activity, "idn")
        mRequest.referredById=DoctorPrefs.getString(activity, "USERID")
        mRequest.referredByName=DoctorPrefs.getString(activity, "USERNAME")
        mRequest.reasonForReferral="Treatment"
        var videocallidn: String = ""
        var referToName: String = ""
        // "Hospital" and "Lab" take the typed doctor name here. Every other type sends
        // toName, and toName!! throws if no target name is set.
        if (toTypeReferral == "Hospital" || toTypeReferral == "Lab") {
            videocallidn = mBinding!!.doctorNameEditText.text.toString()
            referToName = mBinding!!.doctorNameEditText.text.toString()


        } else {

            videocallidn = toName!!

            referToName = toName!!
        }

        mRequest.referredToDoctor=videocallidn
        mRequest.referredToName=referToName
        mRequest.patientCondition="NA"
        // The phone is sent only when this check passes; otherwise it stays the empty string set
        // above.
        if (!StringUtils.isEmpty(mBinding!!.patientNumberEditText.text.toString())) {
            mRequest.patientPhoneNumber=mBinding!!.patientNumberEditText.text.toString()
        }
        if (toNumber != null) {
            mRequest.referredToMobileNumber=toNumber
        }
        mRequest.referredToIdn=toDoctoridn
        mRequest.referralType=toTypeReferral
        mRequest.referredToName=toName
        mRequest.isDeductAmountOnReferral=true
        try {
            ModelManager.getInstance().getNewReferralManager().newReferral(this.activity, arrReports, JSONObject(mRequest.toString()))
            // This flag is set only after newReferral returns without throwing. Event 1106 acts
            // only once it is set, so a 1106 that arrives before this fragment has sent anything
            // is ignored.
            checkVerificationReferral = "hasvalue"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
        /**
         * Builds a new adapter on each call, shown in a two-column grid.
         */
        private fun TargetManageReferral() {

        // creating our adapter
             manageReferralRecyclerViewAdapter = ManageReferralRecyclerViewAdapter(requireActivity(), manageReferralTargetPojoClassArrayList)

        // now adding the adapter to the recyclerview
            mBinding!!.manageSelectTargetRecyclerView.layoutManager = GridLayoutManager(
                    requireActivity(), 2)
            mBinding!!.manageSelectTargetRecyclerView.itemAnimator = DefaultItemAnimator()
            mBinding!!.manageSelectTargetRecyclerView.adapter = manageReferralRecyclerViewAdapter
    }
    private fun filter(query: String, radioButtonFilter: Boolean) {
        var query = query
         val filteredList = ArrayList<ManageReferralTargetPojoClass?>()
         if(radioButtonFilter) {
             // "All" becomes an empty query. contains("") is true for every string, so every
             // target passes.
             if(query.equals("All",ignoreCase = true)){
                 query = ""
             }
             for ( mrtpc in manageReferralTargetPojoClassArrayList) {
                 if (StringUtils.trimToEmpty(mrtpc!!.getDoctorType()).lowercase().contains(
                                 StringUtils.trimToEmpty(query).lowercase()
                         )) {
                     filteredList.add(mrtpc)
                 }
             }
             if(manageReferralRecyclerViewAdapter!=null) {

                 // Drops cached row views so rows are rebuilt for the new list rather than reused.
                 mBinding!!.manageSelectTargetRecyclerView.getRecycledViewPool().clear()
                 manageReferralRecyclerViewAdapter!!.filterList(filteredList)
             }
         }else {
             for (mrtpc in manageReferralTargetPojoClassArrayList) {
                 if (StringUtils.trimToEmpty(mrtpc!!.getName()).lowercase().contains(
                                 StringUtils.trimToEmpty(query).lowercase()
                         ) || StringUtils.trimToEmpty(mrtpc.getSpeciality()).lowercase().contains(
                                 StringUtils.trimToEmpty(query).lowercase()
                         ) || StringUtils.trimToEmpty(mrtpc.getDegree()).lowercase().contains(
                                 StringUtils.trimToEmpty(query).lowercase()
                         )
                 ) {
                     filteredList.add(mrtpc)
                 }
             }
             if(manageReferralRecyclerViewAdapter!=null) {

                 mBinding!!.manageSelectTargetRecyclerView.recycledViewPool.clear()
                 manageReferralRecyclerViewAdapter!!.filterList(filteredList)
             }
         }
    }
    /**
     * Failures are logged, not thrown, so view setup continues without targets.
     */
    private fun getReferralTargets() {
        try {
            run { ModelManager.getInstance().getLoginManager().getReferralTargetsData(activity)}
        } catch (e: Exception) {
            Util.logException(e, activity, null)
        }
    }
    private fun initFirebaseData() {
        db = FirebaseFirestore.getInstance()
        val docRef = db?.collection("blogs")
        docRef?.get()?.addOnSuccessListener(InitFirebaseDataSuccessListener)?.addOnFailureListener(InitFirebaseDataFailureListener)
    }
    private fun initListner() {
        mBinding!!.referButton.setOnClickListener(this)
        mBinding!!.advanceButton.setOnClickListener(this)
        mBinding!!.downArrowLayout.setOnClickListener(this)
        mBinding!!.orDownArrowLayout.setOnClickListener(this)
        mBinding!!.searchReferralButton.setOnClickListener(this)
        mBinding!!.autoCompleteReferral.setOnClickListener(this)
        mBinding!!.addReferralTargetText.setOnClickListener(this)
        mBinding!!.radioGroupReferralTargets.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                try {

                    // RadioGroup reports -1 when the check is cleared. findViewById then returns
                    // null, and the cast failure is swallowed by the catch.
                    val radioButton: View = group!!.findViewById(checkedId)
                    val rbButton = radioButton as RadioButton

                    val isChecked: Boolean = rbButton.isChecked()
                    if (isChecked) {

                        filter(rbButton.text.toString(),true)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
        mBinding!!.filterLayoutArrow.setOnClickListener(this)
        mBinding!!.clearReferralList.setOnClickListener(this)
        mBinding!!.referralTargetFilterEditText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        mBinding!!.clearReferralList.visibility = View.VISIBLE
                    }else{
                        mBinding!!.clearReferralList.visibility = View.GONE

                    }
            }

        }
        mBinding!!.referralTargetFilterEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                try {
                    if(s.toString().length != 0) {
                        filter(s.toString(), false)
                    }else{
                        // Clearing the search text falls back to the radio filter. With no checked
                        // button the NullPointerException is caught and the list stays as last
                        // filtered.
                        var checkedRadioButton = checkedRadioButton
                        if (checkedRadioButton != null) {
                            filter(checkedRadioButton.text.toString(), true)
                        } else {
                            throw NullPointerException()
                        }
                    }
                }catch(e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }
    private fun initPorviderPateientRv() {
        mOpModelArrayList = ArrayList()
        // Referral users and JioMytra users read the same list with a different flag. A user who
        // is neither gets an empty list.
        if (Util.isReferralUser(activity)) {
            mOpModelArrayList!!.addAll(Util.getRefrralDataList(activity, false))

        } else if (Util.isJioMytraUser(activity)) {
            mOpModelArrayList!!.addAll(Util.getRefrralDataList(activity, true))
        }
        mBinding!!.referralRecyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 2)
        mBinding!!.referralRecyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        mPatientAdapter = ReffralCommonAdapter(activity!!, mOpModelArrayList as List<OpdManageRefferalModel>, this)
        mBinding!!.referralRecyclerView.adapter = mPatientAdapter
    }




    private fun initView() {
        initFirebaseData()
        initListner()
        preferenceData()
        if(Util.isReferralUser(activity)){
            setReffralData()
        }else if (Util.isJioMytraUser(activity)){
             setJioMytraData()
        }
    }

    private fun preferenceData() {
        // id and idn are what the comment screens receive in onClick.
        id = DoctorPrefs.getString(activity, "SELECTED_PROVIDER_ID")
        idn = DoctorPrefs.getString(activity, "idn")
        username = DoctorPrefs.getString(activity, "NAME")
    }
    /**
     * Subtracts the sender commission for doctor type GP, SP or SSP, e.g. fee "500" with a GP
     * entry of 100 gives "400.0" (Float text). Any other type, including null, returns the fee
     * unchanged.
     */
    private fun setDoctorFee(convertFees: String?, mapString: String?, type: String?): String {
        var convertFees = convertFees
        val map: Map<String, Any> = HashMap(Util.jsonToMap(mapString))
        try {
            // Map keys are looked up with the double quotes included, so the map must hold them in
            // that form. A missing key gives the text "null", toFloat throws, and the fee is
            // returned unchanged.
            if (type.equals("GP", ignoreCase = true)) {
                convertFees = (convertFees!!.toFloat() - map["\"GP_REMOTE_OPD_COM_SENDER\""].toString().toFloat()).toString()
            } else if (type.equals("SP", ignoreCase = true)) {
                convertFees = (convertFees!!.toFloat() - map["\"SP_REMOTE_OPD_COM_SENDER\""].toString().toFloat()).toString()
            } else if (type.equals("SSP", ignoreCase = true)) {
                convertFees = (convertFees!!.toFloat() - map["\"SSP_REMOTE_OPD_COM_SENDER\""].toString().toFloat()).toString()
            }
        } catch (e: Exception) {
            Util.logException(e, activity, null)
        }
        return convertFees!!
    }
    private fun setJioMytraData() {

        getReferralTargets()
        // KEY_COLLAPSE true restores the collapsed layout. The two arrow handlers in onClick write
        // this flag, so the state survives recreation.
        if (DoctorPrefs.getBoolean(activity, "KEY_COLLAPSE")!!) {

            mBinding!!.orDownArrowLayout.visibility =View.VISIBLE
            mBinding!!.referralHeaderLayout.visibility =View.VISIBLE
            mBinding!!.expandLayout.visibility =View.GONE
            mBinding!!.downArrowLayout.visibility =View.GONE
            mBinding!!.upArrowLayout.visibility =View.GONE
        }else{


            mBinding!!.referralHeaderLayout.visibility =View.VISIBLE
            mBinding!!.downArrowLayout.visibility =View.VISIBLE
            mBinding!!.upArrowLayout.visibility = View.GONE
            mBinding!!.expandLayout.visibility =View.VISIBLE
            mBinding!!.orDownArrowLayout.visibility =View.GONE

        }

        mBinding!!.selectReferralTargetText.text = resources.getText(R.string.sendconsult)
        mBinding!!.addReferralTargetText.text = resources.getText(R.string.newconsult)
        mBinding!!.referButton.text = resources.getText(R.string.consult)

    }
    private fun setReffralData() {

        getReferralTargets()
        mBinding!!.selectReferralTargetText.text = resources.getText(R.string.selectReferralTargetText)
        mBinding!!.addReferralTargetText.text = resources.getText(R.string.addReferralTargetTitleText)
        mBinding!!.referButton.text = resources.getText(R.string.referText)

    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null && id == R.id.providerImageView) {
            startActivity(Intent(activity, ProviderEditProfileActivity::class.java))
        } else if (id != null &&  id == R.id.ordownarrow) {

            mBinding!!.referralHeaderLayout.visibility =View.VISIBLE
            mBinding!!.downArrowLayout.visibility =View.VISIBLE
            mBinding!!.upArrowLayout.visibility =View.GONE
            mBinding!!.expandLayout.visibility =View.VISIBLE
            mBinding!!.orDownArrowLayout.visibility =View.GONE
            // Saved so setJioMytraData reopens in the expanded state.
            DoctorPrefs.saveBoolean(activity, "KEY_COLLAPSE", false)
        } else if (id != null && id == R.id.downarrow) {

            mBinding!!.orDownArrowLayout.visibility =View.VISIBLE
            mBinding!!.referralHeaderLayout.visibility =View.VISIBLE
            mBinding!!.expandLayout.visibility =View.GONE
            mBinding!!.downArrowLayout.visibility =View.GONE
            mBinding!!.upArrowLayout.visibility =View.GONE
            // Saved so setJioMytraData reopens in the collapsed state.
            DoctorPrefs.saveBoolean(activity, "KEY_COLLAPSE", true)
        } else if (id != null && id == R.id.crossButton) {
            if (mBinding!!.referralTargetFilterEditText.isFocused()) {
                // setText("") also fires the TextWatcher, so the list is re-filtered there as well
                // as below.
                mBinding!!.referralTargetFilterEditText.setText("")
                try {

                    var checkedRadioButton : RadioButton? = checkedRadioButton
                    var string : String = checkedRadioButton?.text.toString()
                    filter(string,true)
                }catch (e:Exception){
                    e.printStackTrace()
                }
        }


        } else if (id != null && id == R.id.filterLayoutArrow) {

            if (!isFilterLayoutVisible) {

                // Checking radioButtonAll fires the group listener, which filters by that button's
                // text. Opening the panel therefore resets the list to that filter.
                mBinding!!.radioButtonAll.isChecked = true

                mBinding!!.filterLayout.visibility = View.VISIBLE
                isFilterLayoutVisible = true
                mBinding!!.filterLayoutArrow.setBackgroundResource(R.drawable.pt_white_arrow_up)

            } else {

                mBinding!!.filterLayout.visibility = View.GONE
                // Closing the panel clears the search text and re-checks radioButtonAll, so both
                // filters are reset together.
                mBinding!!.referralTargetFilterEditText.setText("")
                mBinding!!.radioButtonAll.isChecked = true
                isFilterLayoutVisible = false

                mBinding!!.filterLayoutArrow.setBackgroundResource(R.drawable.pt_white_arrow_down)

            }

        } else if (id != null && id == R.id.ll_add_doctor) {

            startActivityForResult(Intent(activity, HospitalActivity::class.java), 1001)


        } else if (id != null && id == R.id.ll_add_comment_opdp) {

            startActivity(Intent(activity, ActivityAddCommentOpd::class.java).putExtra("id", this.id).putExtra("idn", idn))


        }else if (id != null && id == R.id.ll_add_Message) {

            startActivityForResult(Intent(activity, ActivityAddCommentOpd::class.java).putExtra("id", this.id).putExtra("idn", idn), 10)


        } else if (id != null && id == R.id.referButton) {
            // Checks run in order: patient name, then target id, then availability. Only an
            // available target reaches the price dialog.
            if (mBinding!!.patientNameEditText.text.toString().length == 0) {

                Util.showSnackbar(v, "Please enter patient name to refer")

            }else if(toDoctoridn == null){

                Util.showSnackbar(v, "Please select a referral target")

            }
                else {

                if (isDocAvailable) {


                    try {
                        // The commission value picks the fee shown. -1 uses the sender fee map. 0
                        // shows the full fee. Above 1 it subtracts the commission, e.g. fee "500"
                        // with commission 50 shows "450".
                        if (toDoctorCommission == -1) {

                            showUserPriceAlertForReferral(activity, setDoctorFee(ToFeesDoctor, DoctorPrefs.getString(activity, "senderfeemap"), todoctorType))

                        } else if (toDoctorCommission == 0) {

                            showUserPriceAlertForReferral(activity, ToFeesDoctor!!)

                        } else if (toDoctorCommission > 1) {

                            // Integer.valueOf throws on a fee that is not a whole number, such as
                            // "90.0". The catch below then shows the map-based fee instead.
                            var convetFees: Int = Integer.valueOf(ToFeesDoctor!!)
                            var convertfeestostring: String =(convetFees.minus(toDoctorCommission)).toString()
                            showUserPriceAlertForReferral(activity, convertfeestostring)

                        } else {


                        }
                    }catch (e:Exception) {

                        // Any failure in the commission path also falls back to the sender-fee-map
                        // price, so the user still gets a price dialog.
                        Util.logException(e, activity, null)

                        showUserPriceAlertForReferral(activity, setDoctorFee(ToFeesDoctor, DoctorPrefs.getString(activity, "senderfeemap"), todoctorType))
                    }
                } else {

                    // The target is chosen, but the doctor is marked unavailable, so nothing is
                    // sent.
                    Util.showSnackbar(v, "" + toName + " is" + " not available right now please select another doctor")

                }
            }
        } else if (id != null && id == R.id.advanceButton) {

            val intent = Intent(activity, ProviderNewReferActivity::class.java)
            intent.putExtra("todocIdn", toDoctoridn)
            intent.putExtra("toNumber", toNumber)
            intent.putExtra("toEntityName", toName)
            intent.putExtra("toSpec", toSpecility)
            intent.putExtra("toFees", ToFeesDoctor)
            intent.putExtra("toWorkingTime", toTimeDoctor)
            intent.putExtra("toTitle", toTitle)
            intent.putExtra("toType", toTypeReferral)
            intent.putExtra("imageurl", imageurl)
            intent.putExtra("patientName", mBinding!!.patientNameEditText.text.toString())
            intent.putExtra("patientPhone", mBinding!!.patientNumberEditText.text.toString())
            // The typed doctor name is passed only for the types that show that field.
            if ("Hospital" == toTypeReferral || "Lab" == toTypeReferral) {
                intent.putExtra("toDocName", mBinding!!.doctorNameEditText.text.toString())
            }
            startActivity(intent)

        } else if (id != null && id == R.id.AddReferralTargetText) {

            startActivity(Intent(activity, ProviderAddReferralTargetActivity::class.java))


        } else if (id != null && id == R.id.searchReferralButton) {

            startActivityForResult(Intent(activity, HospitalActivity::class.java),  1002)


        } else if (id != null && id == R.id.autocompletereferral) {

            startActivityForResult(Intent(activity, HospitalActivity::class.java), 1002)


        }

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding must be assigned before initView, because every helper it calls dereferences
        // mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_provider_reffral_manager, container, false)
        initView()
        initPorviderPateientRv()
        return mBinding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration spans attach to detach. EventBus throws if the same subscriber is
        // registered twice, so each register needs the matching unregister in onDetach.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: Event) {

        when (event.getStatus()) {

            // referral submitted
            1106 -> {

                // Needs both a sent referral and a non-empty message. Only the three input fields
                // are cleared; the selected target stays.
                if (checkVerificationReferral != null && !Util.isNullOrEmpty(event.message)) {

                    activity!!.setResult(Activity.RESULT_OK)
                    Util.showAlertDialog(activity, "Referral Sent Successfully!", false)
                    mBinding!!.patientNameEditText.setText("")
                    mBinding!!.patientNumberEditText.setText("")
                    mBinding!!.autoCompleteReferral.setText("")
                }

            }
            // referral rejected with a warning
            15456 ->

                if (event.isOverrideAllowed()) {
                    // Proceed resends the same referral with the timing override. When override is
                    // not allowed, only the message is shown.
                    showResendReferralDialog(activity, event.message)
                } else {
                    Util.showAlert(activity, event.message)
                }
            // record deleted
            167 -> Toast.makeText(activity, "Your record deleted successfully", Toast.LENGTH_LONG).show()

            // referral targets received
            51564 -> {

                mBinding!!.progressViewRefTargets.visibility = View.GONE

                val targetPojo = Gson().fromJson(event.getMessage(), ReferralTargetsPojo::class.java)
                val payload = targetPojo.getPayload()[0] as PayloadReferralTargets


                // A fresh copy replaces the list. The old adapter still points at the previous
                // list, so TargetManageReferral below must build a new adapter.
                this.manageReferralTargetPojoClassArrayList = ArrayList(payload.getReferralTargetPojoClasses())

                // Stores the raw response text, not the parsed list.
                DoctorPrefs.saveString(activity, "REFERRAL_TARGETS_DATA", event.getMessage())

                TargetManageReferral();

                setVisibilityOfDoctorOnlineOfflineSwitch();

            }

            // user preferences received
            454648 -> try {
                val settingsJson = Gson().fromJson(event.getMessage(), PreferencesDataJsonModel::class.java)
                val setting1 = settingsJson.getPreferencesDataJsonModelItems()
                // userView is saved only when present and non-empty. The flag below is set to
                // false either way.
                val userViewType = setting1.getPreferencesSetting()["userView"]
                if (userViewType != null &&  !userViewType.isEmpty() ) {
                    Util.saveSelectedUserView(activity, userViewType)
                    DoctorPrefs.saveBoolean(activity, "referralsupdatedfromserver", false)

                } else {
                    DoctorPrefs.saveBoolean(activity, "referralsupdatedfromserver", false)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // account data has to be stored locally
            451441 -> {

                // EventBus calls @Subscribe methods on the posting thread by default. Posting to
                // the main looper makes the local save run on the main thread, after this event
                // returns.
                val mainLooper = Looper.getMainLooper()
                val runnable = Runnable {
                    try {
                        run {
                            ModelManager.getInstance().getLoginManager().AccountSpecificDataSaveToLocal(activity, DoctorPrefs.getString(activity, "USERID")
                            )
                        }
                    } catch (e: Exception) {

                        e.printStackTrace()
                    }
                }

                Handler(mainLooper).post(runnable)

            }
        }


    }

    fun showResendReferralDialog(context: Context?, s: String?) {


        val reConnectPatient = AlertDialog.Builder(context).create()
        reConnectPatient.setTitle("Warning")
        reConnectPatient.setMessage(s)

        reConnectPatient.setButton(AlertDialog.BUTTON_POSITIVE, "Proceed", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {

                CallUReferPatient(true)

            }
        })
        reConnectPatient.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        reConnectPatient.show()

    }
    fun showUserPriceAlertForReferral(context: Context?, toFeesDoctor: String) {


        val reConnectPatient = AlertDialog.Builder(context).create()
        reConnectPatient.setTitle(getString(R.string.amount_to_be_charged))
        reConnectPatient
                .setMessage(getString(R.string.you_will_be_charged) + "  " + "₹ " + toFeesDoctor + " " + getString(R.string.for_this_referral))
        reConnectPatient.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.proceed_new), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {

                // The first send from the price dialog never sets the timing override.
                CallUReferPatient(false)
            }
        })
        reConnectPatient.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel_new), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        reConnectPatient.show()

    }

    override fun onItemClick(id: Int) {

        when (id) {
            9 -> startActivity(Intent(activity, ProviderFeedBackScreenActivity::class.java))
            10 -> showSignoutDialog()
            // Tab indexes are passed as strings: 11 opens tab "1", 12 tab "0", 13 tab "2".
            11 -> {

                val intent1 = Intent(activity, ProviderReferralActivity::class.java)
                intent1.putExtra("SHOW_TAB_INDEX", "1")
                intent1.putExtra("referrer", "referrer")
                startActivity(intent1)

            }
            12 -> {

                val intent1 = Intent(activity, ProviderReferralActivity::class.java)
                intent1.putExtra("SHOW_TAB_INDEX", "0")
                intent1.putExtra("referrer", "referrer")
                startActivity(intent1)

            }
            13 -> {

                val intent2 = Intent(activity, ProviderReferralActivity::class.java)
                intent2.putExtra("SHOW_TAB_INDEX", "2")
                intent2.putExtra("referrer", "referrer")
                startActivity(intent2)

            }
            58 -> {
                // The network screen opens only after the permission check passes.
                if (PermissionUtils.checkNetworkPermissionsWithDialog(activity, false)) {
                val intent1 = Intent(activity, ProviderExpandNetwork::class.java)
                intent1.putExtra("isExpandNetwork", true)
                startActivity(intent1)
                }

            }
        }
    }
    private fun showSignoutDialog() {

        val doctorName = androidx.appcompat.app.AlertDialog.Builder(requireActivity()).create()
        doctorName.setTitle(getString(com.jiyyo.lyfe.R.string.app_name))
        doctorName.setMessage("Are you sure you want to Sign out?")
        doctorName.setButton(AlertDialog.BUTTON_POSITIVE, "YES", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {

                // Clears the stored session before leaving, so the next launch starts signed out.
                DoctorPrefs.saveString(activity, "USERID", "")
                DoctorPrefs.saveBoolean(activity, PreferenceKeys.LOGIN_FLAG, false)
                DoctorPrefs.saveBoolean(activity, PreferenceKeys.PROFILE_FLAG, false)
                DoctorPrefs.saveBoolean(activity, PreferenceKeys.ACCOUNT_FLAG, false)
                DoctorPrefs.saveBoolean(activity, PreferenceKeys.SETUP_FLAG, false)
                DoctorPrefs.saveBoolean(activity, PreferenceKeys.SYNC_FLAG, false)
                DoctorPrefs.saveString(activity, "USERNAME", "")
                DoctorPrefs.saveString(activity, "USERID", "")
                DoctorPrefs.saveString(activity, "USERTYPE", "")
                DoctorPrefs.saveString(activity, "PROFILESTATUS", "")
                DoctorPrefs.saveString(activity, "user_pic", null)
                DoctorPrefs.saveString(activity, "user_pic_url", "")
                DoctorPrefs.saveString(activity, "SELECTED_PATIENT_ID", "")
                DoctorPrefs.saveString(activity, "SELECTED_PATIENT_NAME", "")
                DoctorPrefs.saveString(activity, "patient_pic_url", "")
                DoctorPrefs.saveString(activity, "PHONENUMBER", "")
                DoctorPrefs.saveString(activity, "NAME", "")
                DoctorPrefs.saveString(activity, "GENDER", "")
                DoctorPrefs.saveString(activity, "user_pic_url", "")
                DoctorPrefs.saveString(activity, "ProfileType", "")
                DoctorPrefs.saveString(activity, "idn", "")
                DoctorPrefs.saveString(activity, "PRIMARY_PATIENT_ID ", "")
                DoctorPrefs.saveString(activity, "DIAGNOSIS_TYPE", "")
                DoctorPrefs.saveString(activity, "SYMPTOMS_TYPE", "")
                DoctorPrefs.saveBoolean(activity, PreferenceKeys.SESSION_FLAG, false)


                val settings = Intent(activity, Provider_Sliding_ScreenActivity::class.java)
                settings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                settings.addCategory(Intent.CATEGORY_HOME)
                // Android requires FLAG_ACTIVITY_CLEAR_TASK to be combined with
                // FLAG_ACTIVITY_NEW_TASK. Together they empty the back stack, so Back cannot
                // return to the signed-in screens.
                settings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(settings)
                activity!!.finish()
            }
        })
        doctorName.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        doctorName.show()
    }
   private fun setVisibilityOfDoctorOnlineOfflineSwitch() {

        try {
            // Only the dashboard host has the online/offline switch. Under any other host activity
            // this does nothing.
            if (activity is ProviderDashboardActivity) {

                val doctorDashboardActivity: ProviderDashboardActivity =(activity as ProviderDashboardActivity?)!!

                val dashboardDoctorLinearSwithLayout: LinearLayout = doctorDashboardActivity.doctorOnlineOfflineSwitch
                if (dashboardDoctorLinearSwithLayout != null) {
                    dashboardDoctorLinearSwithLayout.setVisibility(View.GONE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
