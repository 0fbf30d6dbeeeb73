package com.calsafen.jiyyo.care_provider.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.calsafen.jiyyo.binding.ProfileBindingBase
import com.calsafen.jiyyo.care_provider.ProviderAddNewPatientActivity
import com.calsafen.jiyyo.care_provider.ProviderBioMedicalWasteCollectionActivity
import com.calsafen.jiyyo.care_provider.ProviderDailyReportingActivity
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity
import com.calsafen.jiyyo.care_provider.ProviderEditProfileActivity
import com.calsafen.jiyyo.care_provider.ProviderExpandNetwork
import com.calsafen.jiyyo.care_provider.ProviderFeedBackScreenActivity
import com.calsafen.jiyyo.care_provider.ProviderManageOPDActivity
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity
import com.calsafen.jiyyo.care_provider.ProviderSearchPatientActivity
import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity
import com.calsafen.jiyyo.care_provider.adapter.ReffralCommonAdapter
import com.calsafen.jiyyo.care_provider.pojo_class.OpdManageRefferalModel
import com.calsafen.jiyyo.model.ModelManager
import com.calsafen.jiyyo.model.bean.Event
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.calsafen.jiyyo.model.utils.PreferenceKeys
import com.calsafen.jiyyo.patient_data.SearchActivity
import com.calsafen.jiyyo.utility.PermissionUtils
import com.jiyyo.lyfe.R
import com.squareup.picasso.Picasso
import java.net.URLEncoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProviderPatientFragmentKT : Fragment(), ReffralCommonAdapter.OnRecylerItemListner, View.OnClickListener {

    lateinit var mBinding: ProfileBindingBase
    private lateinit var mPatientAdapter: ReffralCommonAdapter
     private var mOpModelArrayList = mutableListOf<OpdManageRefferalModel>()
    lateinit var sharedPreferences: SharedPreferences
      var arr = arrayOf("Acupuncturist", "Audiologist", "Ayurveda", "Bariatric Surgeon", "Cardiologist",
            "Cornea Specialist", "Dentist", "Dermatologist", "Dietitian/Nutritionist", "Ear-Nose-Throat (ENT)",
            "Endodontist", "ENT Doctor", "ENT Specialist", "Eye Surgeon", "Gastroenterelogist", "General Physician",
            "General Surgeon", "Gynaecologist", "Gynecologist", "Homoeopath", "Implantologist",
            "Infertility Specialist", "Kidney Specialist", "Medicine", "Nephrologist", "Neurologist",
            "NeuroSurgery", "Obstetrician", "Oncologist", "Ophthalmologist", "Orthodontist", "Orthopedician",
            "Otolaryngologist", "Paediatrics", "Pediatric Dentist", "Pediatric Surgeon", "Pediatrician",
            "Physiotherapist", "Prosthodontist", "Psychiatrist", "Pulmonologist", "Siddha",
            "Speech Therapist", "Therapists & Nutritionists", "Unani", "Urologist", "Vision Specialist",
            "Yoga & Naturopathy")

     var username: String = ""
     var id: String? = null
     var idn: String? = null

      private fun initListner(){
          mBinding.providerImageView.setOnClickListener(this)
          mBinding.searchButtonLayout.setOnClickListener(this)
      }
    /**
     * The list is rebuilt each time the view is created, so a recreated view gets fresh tabs laid
     * out in two columns.
     */
    private fun initPorviderPateientRv() {
        mOpModelArrayList = ArrayList()
        mOpModelArrayList.addAll(AppUtils.buildPatientTabs(activity))
        mBinding.referralRecyclerView.layoutManager = GridLayoutManager(activity, 2)
        mBinding.referralRecyclerView.itemAnimator = DefaultItemAnimator()
        // This throws if the fragment is not attached to an activity.
        mPatientAdapter = ReffralCommonAdapter(activity!!, mOpModelArrayList, this)
        mBinding.referralRecyclerView.adapter = mPatientAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.providerImageView -> startActivity(
                Intent(
                    activity,
                    ProviderEditProfileActivity::class.java
                )
            )
            // A blank query only shows a toast. Otherwise the query goes to the search screen as
            // the "query" extra.
            R.id.searchButton -> {
                val query = mBinding.autoCompleteTextView.text.toString()
                if(AppUtils.isBlank(query)){
                    AppUtils.showLongToast( activity,
                        "Please enter text for searching the patient record.")
                }else {
                    val intent = Intent(
                        activity,
                        ProviderSearchPatientActivity::class.java
                    ).putExtra("query", query)
                    startActivity(intent)
                }
            }

        }
    }


    /**
     * The binding must be inflated first, because the listeners, greeting, autocomplete and tab
     * grid all write into it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pateient_manager, container, false)
        initView()
        initPorviderPateientRv()
        return mBinding.root
    }



    /**
     * Positions 57 and 58 and the two button ids are checked before the numbered cases 1 to 13. A
     * value that matches none of them does nothing.
     */
    override fun onItemClick(position: Int) {
   if (position == 57) {
       // This throws if the host is not a ProviderDashboardActivity or the fragment is detached.
       val referralActivity:ProviderDashboardActivity= (activity as ProviderDashboardActivity?)!!
       referralActivity.patientConnection()
   }else if(position ==58){
       // If the contacts permission check fails, no screen is opened.
       if(!PermissionUtils.checkContactsPermissionsWithDialog(activity , false)) {
           return
       }
       val intent =Intent(activity, ProviderExpandNetwork::class.java)
       intent.putExtra("isExpandNetwork", true)
       startActivity(intent)
   }else if(position==R.id.collectWaste){
            val intent= Intent(activity, ProviderBioMedicalWasteCollectionActivity::class.java)
            intent.putExtra("tabno", "1")
            startActivity(intent)
        }else if(position==R.id.westCollectionRecordButton){
       val intent= Intent(activity, ProviderBioMedicalWasteCollectionActivity::class.java)
       intent.putExtra("tabno", "0")
       startActivity(intent)
   }else{
       when(position){
           1 -> {
               val intent= Intent(activity, ProviderManageOPDActivity::class.java)
               intent.putExtra("title", "My Patients")
               startActivity(intent)
           }
           2 -> startActivity(Intent(activity, ProviderReferralActivity::class.java))
           // The three share texts are set on the dashboard activity before the short URL request
           // is made.
           3 -> {
               (activity as ProviderDashboardActivity?)!!.appTitleText = "Jiyyo lyfe App"
               (activity as ProviderDashboardActivity?)!!.shareTitleText ="The recipient of this message would be able to get paid online consultations from you"
               (activity as ProviderDashboardActivity?)!!.messageBodyText ="Hello Dear, You can remain in touch with me for any health consultation through Jiyyo Lyfe App. Please install and sign up on this: "
               try {
                   // The Play Store link is encoded as one UTF-8 value, so its own '?', '&' and
                   // '=' stay inside the url parameter and do not split the outer query.
                   ModelManager.getInstance().getGetProfileManager().getShortUrlPatientAndDocApp(activity,
                           "jws/data/getShortUrlDoctorApp?url=" + URLEncoder.encode("https://play.google.com/store/apps/details?id=com.jiyyo.lyfe&referrer=Qrcode=" + DoctorPrefs.getString(
                                   activity,
                                   "REFERRER_TOKEN_DOCTOR_CODE"
                           ),"UTF-8"))
               } catch (e: Exception) {
                   // A failure here is only reported; no share screen is opened from this method.
                   AppUtils.reportError(e, activity, null)
               }
           }
           4 -> {
               if(!PermissionUtils.checkContactsPermissionsWithDialog(activity , false)) {
                   return
               }
               val intent= Intent(activity ,ProviderExpandNetwork::class.java)
               intent.putExtra("isExpandNetwork", false)
               startActivity(intent)
           }
           // This goes through AppUtils.startClassClearTask rather than startActivity, unlike the
           // other cases.
           5 -> AppUtils.startClassClearTask(
               activity, ProviderAddNewPatientActivity::class.java, false, 0,
               false, false
           )
           6 ->  AppUtils.showAppointmentTypeDialog(activity)
           7 -> startActivity(Intent(activity, ProviderDailyReportingActivity::class.java))
           8-> startActivity(Intent(activity, ProviderBioMedicalWasteCollectionActivity::class.java))

           9 -> {
               startActivity(Intent(activity, ProviderFeedBackScreenActivity::class.java))

           }
           10 ->
           {
               showSignoutDialog()
           }
           11->{
               val intent= Intent(activity, ProviderReferralActivity::class.java)
               // The tab index is passed as a String ("1", "0" or "2"), so the receiver must read
               // it as a String.
               intent.putExtra("SHOW_TAB_INDEX", "1")
               intent.putExtra("referrer", "referrer")
               startActivity(intent)
           }
           12-> {
               val intent= Intent(activity, ProviderReferralActivity::class.java)
               intent.putExtra("SHOW_TAB_INDEX", "0")
               intent.putExtra("referrer", "referrer")
               startActivity(intent)
           }
           13->{
               val intent= Intent(activity, ProviderReferralActivity::class.java)
               intent.putExtra("SHOW_TAB_INDEX", "2")
               intent.putExtra("referrer", "referrer")
               startActivity(intent)
           }
       }
   }


    }
    /**
     * The preferences are read before setDataDetail, because the greeting uses username.
     */
    private fun initView() {
        initListner()
       preferenceData()
        setDataDetail()
        setDetail()
    }

    private fun preferenceData() {
        id = DoctorPrefs.getString(activity, "SELECTED_PROVIDER_ID")
        idn = DoctorPrefs.getString(activity, "idn")
        username = DoctorPrefs.getString(activity, "NAME")
    }

    private fun setDataDetail() {
        mBinding.profileNameTextView.text = "Hello" +  " " + username
        val profilePic = DoctorPrefs.getString(activity, "user_pic_url")
        // A blank stored URL falls back to the bundled neutral avatar.
        if (AppUtils.isBlank(profilePic)) {
            Picasso.with(activity).load(R.drawable.gender_neutral_user)
                .into(mBinding.providerImageView)
        } else {
            Log.d("Profile Pic" , profilePic.toString())
            Picasso.with(activity).load(profilePic)
                .into(mBinding.providerImageView)
        }
    }

    private fun setDetail() {
        val adapter = ArrayAdapter(
            activity!!,
            android.R.layout.select_dialog_item, arr
        )
        mBinding.autoCompleteTextView.setAdapter(adapter)
        // Suggestions from arr appear only after at least two characters have been typed.
        mBinding.autoCompleteTextView.threshold = 2
        mBinding.autoCompleteTextView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val text = adapter.getItem(position).toString()
            val pref: SharedPreferences =
                activity!!.getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE)
             sharedPreferences = pref
            val editor = sharedPreferences.edit()
            // A picked suggestion is passed to SearchActivity through the "Jiyyoapp" preferences,
            // not as an intent extra.
            editor.putString("query", text)
            // commit() writes before it returns, so the stored query is in place when
            // SearchActivity starts.
            editor.commit()
            val intent = Intent(activity, SearchActivity::class.java)
            startActivity(intent)
        }
    }

    private fun showSignoutDialog() {
        val dialog = AlertDialog.Builder(requireActivity()).create()
        dialog.setTitle(getString(R.string.app_name))
        dialog.setMessage("Are you sure you want to Sign out?")
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES") { dialogInterface, i ->
            DoctorPrefs.saveString(activity, "USERID", "")
            DoctorPrefs.saveBoolean(activity, PreferenceKeys.flagI, false)
            DoctorPrefs.saveBoolean(activity, PreferenceKeys.flagK, false)
            DoctorPrefs.saveBoolean(activity, PreferenceKeys.flagJ, false)
            DoctorPrefs.saveBoolean(activity, PreferenceKeys.flagM, false)
            DoctorPrefs.saveBoolean(activity, PreferenceKeys.flagL, false)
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
            // Every session key and flag is reset before the sliding screen starts. A key left out
            // here would carry into the next sign-in.
            DoctorPrefs.saveBoolean(activity, PreferenceKeys.flagN, false)
            val intent = Intent(
                activity,
                Provider_Sliding_ScreenActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addCategory(Intent.CATEGORY_HOME)
            // CLEAR_TASK together with NEW_TASK removes the dashboard from the back stack, so Back
            // cannot return to it after sign-out.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            activity!!.finish()
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO") { dialogInterface, i -> dialogInterface.cancel() }
        dialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach and unregistering in onDetach keeps exactly one registration per
        // attachment. EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this)
    }


    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: Event) {
        event.status
    }
    }
