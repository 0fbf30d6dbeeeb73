package com.calsafen.jiyyo.patient_data.newHomeScreen

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.OpenSansRegularTextView
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.AutoCompleteSearchAdapter
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.BasicRecyclerViewAdapter
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.getTopData
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.loadImageFromURL
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.openListOfDoctors
import com.calsafen.jiyyo.patientlist.ListItem
import com.jiyyo.lyfe.R
import com.skydoves.elasticviews.ElasticLayout

/**
 * Lists top symptoms and specialities from the config JSON passed in the intent, with one
 * autocomplete search over both.
 */
class SearchTopSympAndSpecialities : AppCompatActivity() {
    val topSymptoms: MutableList<ListItem> = arrayListOf()

    val topSpecialities: MutableList<ListItem> = arrayListOf()

    val searchableList: MutableList<ListItem> = arrayListOf()

    /**
     * The parameter shadows the property of the same name. Clicks index into the list passed here.
     */
    private fun setAutoCompleteAdapter(searchableList: List<ListItem>) {
        val autoCompleteTranslationAdapter = AutoCompleteSearchAdapter(this, searchableList)
        findViewById<AutoCompleteTextView>(R.id.autoCompleteSearch)!!.setAdapter(autoCompleteTranslationAdapter)

        findViewById<AutoCompleteTextView>(R.id.autoCompleteSearch)!!.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                // The type is compared case-sensitively. Specialities search by speciality with
                // the flag true, and everything else searches by keywords with the flag false.
                if (searchableList[position].type.equals("Specialities")) {
                    openListOfDoctors("", searchableList[position].speciality, "", true)
                } else {
                    openListOfDoctors("", "", searchableList[position].keywords, false)
                }
                // Clearing the text and focus resets the search field after a pick.
                findViewById<AutoCompleteTextView>(R.id.autoCompleteSearch)!!.setText("")
                findViewById<AutoCompleteTextView>(R.id.autoCompleteSearch)!!.clearFocus()

            }
    }

    /**
     * The lists are appended to, not replaced, so calling this twice would duplicate entries. The
     * autocomplete always gets specialities first, then symptoms.
     */
    private fun setUIData(response: String, dataType: String) {

        topSymptoms.addAll(AppUtils.getConfigList(response, "Top Symptoms"))
        topSpecialities.addAll(AppUtils.getConfigList(response, "Top Specialities"))
        searchableList.addAll(topSpecialities)
        searchableList.addAll(topSymptoms)
        setAutoCompleteAdapter(searchableList)

        // Matching ignores case. Any value other than "Symptoms" or "Specialities" shows both
        // sections.
        if(dataType.equals("Symptoms" , true)) {
            setupTopSymptoms(getTopData(topSymptoms))
        }else if(dataType.equals("Specialities" , true)) {
            setupTopSpecialities(getTopData(topSpecialities))
        }else{
            setupTopSymptoms(getTopData(topSymptoms))
            setupTopSpecialities(getTopData(topSpecialities))
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_top_symp_and_specialities)

        val jsonResponse: String? = intent.getStringExtra("jsonResponse")

        // Without "jsonResponse" no section or search data is set up. When it is present,
        // "dataType" must be present too, or the !! throws.
        if (jsonResponse != null) {
            val dataType : String = intent.getStringExtra("dataType")!!
            setUIData(jsonResponse, dataType)
        }

        findViewById<RelativeLayout>(R.id.backLayout)!!.setOnClickListener {
            finish()
        }

        findViewById<ElasticLayout>(R.id.searchLayout)!!.setOnClickListener {
            findViewById<AutoCompleteTextView>(R.id.autoCompleteSearch)!!.requestFocus()
            AppUtils.toggleKeyboard(this)
        }

    }


    /**
     * Shows the specialities section and lists its items. A tap opens the doctor list filtered by
     * that speciality.
     */
    fun setupTopSpecialities(sideMenuTwoOptions: List<ListItem>) {

        findViewById<LinearLayout>(R.id.topSpec)!!.visibility = View.VISIBLE

        val sideMenuTwoOptionsAdapter = BasicRecyclerViewAdapter<ListItem>(
            R.layout.top_symptoms_specialities_verticle, { view, item, position ->
                val image = view.findViewById<ImageView>(R.id.image_veritcle)
                // Throws if an item has no imageUrl.
                image!!.loadImageFromURL(this@SearchTopSympAndSpecialities, item.imageUrl!!)
                val testName = view.findViewById<OpenSansRegularTextView>(R.id.text_view_name_verticle)
                testName!!.text = item.label
            })

        findViewById<RecyclerView>(R.id.topSpecialitesRecy)!!.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.topSpecialitesRecy)!!.adapter = sideMenuTwoOptionsAdapter
        sideMenuTwoOptionsAdapter.addItems(sideMenuTwoOptions)

        sideMenuTwoOptionsAdapter.setOnItemClick { _, _, item ->
            openListOfDoctors("", item.speciality, "", true)
        }
    }


    /**
     * Shows the symptoms section. A tap opens the doctor list filtered by that item's keywords.
     */
    fun setupTopSymptoms(sideMenuTwoOptions: List<ListItem>) {

        findViewById<LinearLayout>(R.id.topSymp)!!.visibility = View.VISIBLE

        val sideMenuTwoOptionsAdapter = BasicRecyclerViewAdapter<ListItem>(
            R.layout.top_symptoms_specialities_verticle, { view, item, position ->
                val image = view.findViewById<ImageView>(R.id.image_veritcle)
                image!!.loadImageFromURL(this@SearchTopSympAndSpecialities, item.imageUrl!!)
                val testName = view.findViewById<OpenSansRegularTextView>(R.id.text_view_name_verticle)
                testName!!.text = item.label
            })

        findViewById<RecyclerView>(R.id.topSymptomsRecy)!!.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.topSymptomsRecy)!!.adapter = sideMenuTwoOptionsAdapter
        sideMenuTwoOptionsAdapter.addItems(sideMenuTwoOptions)

        sideMenuTwoOptionsAdapter.setOnItemClick { _, _, item ->
            openListOfDoctors("", "", item.keywords, false)

        }
    }

}
