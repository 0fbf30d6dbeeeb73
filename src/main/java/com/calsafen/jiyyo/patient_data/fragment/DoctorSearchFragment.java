package com.calsafen.jiyyo.patient_data.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.BookAppointmentPatientActivity;
import com.calsafen.jiyyo.patient_data.DoctorConnectedActivity;
import com.calsafen.jiyyo.patient_data.PatientActivityAddConnection;
import com.calsafen.jiyyo.patient_data.PatientBookAppointmentNotConnected;
import com.calsafen.jiyyo.patient_data.PatientProviderProfileViewActivity;
import com.calsafen.jiyyo.patient_data.pojoclass.SearchResultPojoClass;
import com.calsafen.jiyyo.patient_data.pojoclass.SpecialistInfoPojoClass;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen for providers. A search comes from typed text, a picked suggestion or a
 * specialisation chip, and each one replaces the result list.
 */
public class DoctorSearchFragment extends Fragment implements View.OnClickListener {

    RelativeLayout searchButton;
    RelativeLayout viewResultButton;
    AutoCompleteTextView autocomplete;
    RecyclerView specialistInfoRecyclerView;
    RecyclerView doctorSearchInfoRecyclerView;
    View view;
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;
    ProgressBar loading;
    SharedPreferences sharedPreferences;
    /**
     * This is the preferences file where the last picked suggestion is kept under "query".
     * initView reads it back.
     */
    public static final String MyPREFERENCES = "Jiyyoapp";
    SearchResultRecyclerViewAdapter searchResultRecyclerViewAdapter;
    SpecialistInfoRecyclerViewAdapter specialistInfoRecyclerViewAdapter;

    /**
     * These are autocomplete suggestions. A picked entry is sent verbatim as the query and saved
     * under "query".
     */
    String[] arr = {"Acupuncturist", "Audiologist", "Ayurveda"
            , "Bariatric Surgeon", "Cardiologist", "Cornea Specialist"
            , "Dentist", "Dermatologist", "Dietitian/Nutritionist"
            , "Ear-Nose-Throat (ENT)", "Endodontist", "ENT Doctor"
            , "ENT Specialist", "Eye Surgeon", "Gastroenterelogist"
            , "General Physician", "General Surgeon", "Gynaecologist"
            , "Gynecologist", "Homoeopath", "Implantologist"
            , "Infertility Specialist", "Kidney Specialist", "Medicine"
            , "Nephrologist", "Neurologist", "NeuroSurgery"
            , "Obstetrician", "Oncologist", "Ophthalmologist"
            , "Orthodontist", "Orthopedician", "Otolaryngologist"
            , "Paediatrics", "Pediatric Dentist", "Pediatric Surgeon"
            , "Pediatrician", "Physiotherapist", "Prosthodontist"
            , "Psychiatrist", "Pulmonologist", "Siddha"
            , "Speech Therapist", "Therapists & Nutritionists", "Unani"
            , "Urologist", "Vision Specialist", "Yoga & Naturopathy"};
    /**
     * The fragment owns both lists, and the adapters hold these same instances, so clearing a list
     * here empties what the adapter shows.
     */
    ArrayList<SearchResultPojoClass> searchResultPojoClassArrayList;
    ArrayList<SpecialistInfoPojoClass> specialistInfoPojoClassArrayList;
    /**
     * This is the position of the last tapped chip, with -1 meaning none. Every chip bind reads
     * it.
     */
    int row_index = -1;
    String type = "";
    String query = "";
    /**
     * This is set only when the response has a filter group with at least one item. Otherwise it
     * keeps the text from an earlier search.
     */
    String itemText = "";
    /**
     * These fields are overwritten for each result row while parsing and only serve as scratch
     * values.
     */
    String id = "";
    /**
     * A row without "pm" gets an empty payment mode, in the same way as fee gets 0.0.
     */
    String paymentMode = "";
    String idn = "";
    String name = "";
    String formattedAddress = "";
    String title = "";
    String image = "";
    String experience = "";
    String contactNumbers = "";
    String connection = "";
    String profileImageUrl = "";
    String ex;
    private String testid;
    private String referrertest = "vBtb55EVCuFI/pbfRgnZOutlmB%3D%3D%3D%3D%3Ddu9iP4iKRLb5Vpyc9T%3D%3D%3D%3D%3DqexRweCB4jrYaNjNLDzVJCbRslQLW6fI3ibcCa0Up9%3D%3D%3D%3D%3De7OKQkmjFN%3D%3D%3D%3D%3DsH6oXihZ6t1YyVw7c90cuDU/nv3CROt/wo9io3CvZFf4aqIGDITE%3D%3D%3D%3D%3DToPaI2cbvVSoSrn4o4%3D";
    /**
     * A row whose "cf" is missing or not numeric gets a fee of 0.0.
     */
    Double fee = 0.0;

    /**
     * type is set here so that initView can fall back to it when the "type" argument is absent.
     */
    public DoctorSearchFragment() {
        // Required public no-argument constructor
        type = "Doctor";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run first. It creates the lists, finds the views the response callback
        // uses, and loads the query that the first search sends.
        view = inflater.inflate(R.layout.pt_fragment_doctor_search, container, false);
        initView();
        // The first search uses the search key argument when given, otherwise the saved "query"
        // preference, or "" when none is stored, together with the type from the arguments.
        SearchResult(query, type);
        // This comes after initView because the autocomplete view must already be found.
        SearchAutoComplete();
        return view;
    }

    /**
     * Suggestions appear after two typed characters. Picking one searches at once and saves the
     * choice, so the next onCreateView starts with it.
     */
    private void SearchAutoComplete() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, arr);
        autocomplete.setThreshold(2);
        autocomplete.setAdapter(adapter);
        autocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                String selection = adapter.getItem(position);
                // This local shadows the field. The field query is not changed here, only the
                // stored preference is.
                String query = selection.toString();
                SearchResult(query, type);


                sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("query", query); //saving in shared preferences
                // commit() writes synchronously and returns once the value is stored.
                editor.commit();

            }
        });


    }

    /**
     * Both buttons run the same search with the text as typed. Trimming happens when the URL is
     * built.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchButton:
                SearchResult(autocomplete.getText().toString(), type);
                break;

            case R.id.viewResultButton:
                SearchResult(autocomplete.getText().toString(), type);
                break;
        }
    }

    /**
     * Binds views and reads the arguments and the saved query. The lists must exist before any
     * search, because the response callback fills them.
     */
    private void initView() {
        loading = (ProgressBar) view.findViewById(R.id.loading);
        autocomplete = (AutoCompleteTextView) view.findViewById(R.id.autocomplete);

        searchButton = (RelativeLayout) view.findViewById(R.id.searchButton);
        viewResultButton = (RelativeLayout) view.findViewById(R.id.viewResultButton);
        searchButton.setOnClickListener(this);
        viewResultButton.setOnClickListener(this);

        specialistInfoRecyclerView = (RecyclerView) view.findViewById(R.id.specialistInfoRecyclerView);
        doctorSearchInfoRecyclerView = (RecyclerView) view.findViewById(R.id.doctorSearchInfoRecyclerView);

        // Both lists give up nested scrolling, so they do not take scroll gestures for themselves.
        specialistInfoRecyclerView.setNestedScrollingEnabled(false);
        doctorSearchInfoRecyclerView.setNestedScrollingEnabled(false);

        specialistInfoPojoClassArrayList = new ArrayList<>();
        searchResultPojoClassArrayList = new ArrayList<>();

        Bundle args = getArguments();
        if (args != null) {
            // The "type" argument overrides the default, and a missing key keeps "Doctor".
            type = args.getString("type", type);
            String searchKey = args.getString("searchkey");
            if (!StringUtils.isEmpty(searchKey)) {
                autocomplete.setText(searchKey);
            }
            Log.e("type", type);
        }

        sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // A search key from the arguments comes first. Otherwise the saved value replaces "" only
        // when the key exists.
        query = StringUtils.isEmpty(autocomplete.getText()) ? sharedPreferences.getString("query", query) : autocomplete.getText().toString();
        Log.e("query", query);
    }

    private void setAdpater(String text, ArrayList<SearchResultPojoClass> searchResultPojoClassArrayList) {
        SearchResultRecyclerViewAdapter adapter = new SearchResultRecyclerViewAdapter(getActivity(), text, searchResultPojoClassArrayList);
        // A span count of 1 gives a single column, laid out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        doctorSearchInfoRecyclerView.setLayoutManager(layoutManager);
        doctorSearchInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        doctorSearchInfoRecyclerView.setAdapter(adapter);
        specialListInfoSetData(text);

    }

    /**
     * The chip list is rebuilt from scratch on every search. Clearing first stops it growing by 46
     * entries each time.
     */
    private void specialListInfoSetData(String text) {

        specialistInfoPojoClassArrayList.clear();
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Acupuncturist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Audiologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Ayurveda"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Bariatric Surgeon"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Cardiologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Cornea Specialist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Dentist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Dermatologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Dietitian/Nutritionist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Ear-Nose-Throat (ENT)"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Endodontist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("ENT Doctor"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("ENT Specialist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Eye Surgeon"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Gastroenterelogist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("General Physician"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("General Surgeon"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Gynaecologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Gynecologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Homoeopath"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Implantologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Infertility Specialist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Kidney Specialist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Medicine"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Nephrologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("NeuroSurgery"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Obstetrician"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Oncologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Ophthalmologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Orthodontist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Orthopedician"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Otolaryngologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Paediatrics"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Pediatric Dentist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Pediatric Surgeon"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Pediatrician"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Physiotherapist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Prosthodontist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Pulmonologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Siddha"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Speech Therapist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Therapists & Nutritionists"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Unani"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Urologist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Vision Specialist"));
        specialistInfoPojoClassArrayList.add(new SpecialistInfoPojoClass("Yoga & Naturopathy"));

        // The chip adapter is built once and keeps the text from the first call. Later calls only
        // redraw the rebuilt list, so a new text is never passed to it.
        if (specialistInfoRecyclerViewAdapter == null) {
            specialistInfoRecyclerViewAdapter = new SpecialistInfoRecyclerViewAdapter(getActivity(), specialistInfoPojoClassArrayList, text);
            specialistInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            specialistInfoRecyclerView.setLayoutManager(linearLayout);
            specialistInfoRecyclerView.setAdapter(specialistInfoRecyclerViewAdapter);
        } else {
            specialistInfoRecyclerViewAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The selected patient id is added from DoctorPrefs. Any exception is reported through
     * AppUtils.reportError instead of being thrown, including the NullPointerException from a null
     * query reaching trim().
     */
    private void SearchResult(String query, String type){

        try {
            SearchResult(query, type, DoctorPrefs.getString(getContext(), "SELECTED_PATIENT_ID"));

        } catch (Exception q) {
            AppUtils.reportError(q, getActivity(), null);

        }
    }
    /**
     * The result list is cleared first and refilled only in onSuccess, so each search replaces the
     * earlier results.
     */
    private void SearchResult(String query, String type, String patientId) throws UnsupportedEncodingException {
        searchResultPojoClassArrayList.clear();
        if (doctorSearchInfoRecyclerView.getAdapter() != null) {
            doctorSearchInfoRecyclerView.getAdapter().notifyDataSetChanged();
        }

        // These location and device values are fixed constants sent with every search. None of
        // them is read from the device.
        String referrer = "deviceId=ChrAndChrAndChr30519268&appId=YOUR_APP_ID&sessionId=YOUR_SESSION_ID&lat=" + 30.7398 + "&lon=" + 76.7827 + "&ipAddress=::1";
        String deviceInfo = "deviceBrand:Android,osType:Android,deviceType:Chrome,model:-,browser:Chrome";

        // encode the query so characters such as '&' stay inside the parameter; spaces remain %20
        String encodedQuery = URLEncoder.encode(query.trim(), "UTF-8").replace("+", "%20");
        // For the chip "Therapists & Nutritionists" the query part becomes
        // Therapists%20%26%20Nutritionists. For "Dietitian/Nutritionist" it becomes
        // Dietitian%2FNutritionist. If getString returns null, the URL carries the text "null" as
        // patientId.
        String url = ApiUrls.buildUrl(getActivity(), "jws/provider/searchClientSideHome") + "?type=" + type + "&query=" + encodedQuery + "&" + referrer + "type=" + type + "&deviceInfo=" + deviceInfo + "&specialistCategory=&page=LabsNetwork&patientId=" + patientId;
        Log.e("SEARCH_URL", url);

        StringEntity entity = new StringEntity("");

        // AsyncHttpResponseHandler delivers callbacks on the looper of the thread that created it,
        // here the main thread, so the callbacks can touch views directly.
        ApiClient.get(getActivity(), url, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only failures that carry a body are reported and announced with an Event of code
                // -1. A failure with no body changes nothing.
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    AppUtils.reportApiError(getActivity(), errorResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {

                        Log.e("response", response);
                        // The spinner is hidden before parsing, so it goes away even when the body
                        // then fails to parse.
                        loading.setVisibility(View.GONE);
                        // Only the first payload element is read. An empty payload throws at
                        // getJSONObject(0), the catch below logs it, and the list on screen stays
                        // empty.
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("payload");
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        JSONArray filtersItemArray = null;
                        // Filters are optional. Their absence is logged and leaves itemText
                        // unchanged.
                        try {
                            filtersItemArray = jsonObject.getJSONArray("filters");
                        } catch (Exception p) {
                            p.printStackTrace();
                        }
                        JSONObject filtersItemJsonObject = null;
                        JSONArray filterItemArray = null;
                        if (filtersItemArray != null) {
                            // Only the first filter group and the first item in it are read.
                            filtersItemJsonObject = filtersItemArray.getJSONObject(0);
                            Log.e("filtersItemJsonObject0", String.valueOf(filtersItemJsonObject));
                            filterItemArray = filtersItemJsonObject.getJSONArray("filterItems");
                            Log.e("filterItemArray", String.valueOf(filterItemArray));
                            JSONObject jsonObject2 = null;
                            if (filterItemArray.length() > 0) {
                                jsonObject2 = filterItemArray.getJSONObject(0);
                                Log.e("jsonObject2", String.valueOf(jsonObject2));
                                itemText = jsonObject2.getString("itemText");
                                Log.e("itemText", itemText);
                            }
                        }

                        // Every key read below is required. A missing one throws JSONException,
                        // which drops the whole response, including rows already added, and
                        // nothing is redrawn.
                        JSONArray searchResultArray = jsonObject.getJSONArray("searchResults");
                        for (int i = 0; i < searchResultArray.length(); i++) {
                            JSONObject searchResultJsonObject = searchResultArray.optJSONObject(i);
                            id = searchResultJsonObject.getString("id");
                            idn = searchResultJsonObject.getString("idn");
                            name = searchResultJsonObject.getString("n");
                            title = searchResultJsonObject.getString("tl");
                            formattedAddress = searchResultJsonObject.getString("f");
                            image = searchResultJsonObject.getString("mi");
                            experience = searchResultJsonObject.getString("ep");
                            contactNumbers = searchResultJsonObject.getString("cn");
                            connection = searchResultJsonObject.getString("con");

                            // "cf" and "pm" are optional per row. On failure the defaults set here
                            // are kept, as noted on the fields.
                            fee = 0.0;
                            paymentMode = "";
                            try {
                                fee = searchResultJsonObject.getDouble("cf");
                            } catch (Exception u) {

                            }
                            try {
                                paymentMode = searchResultJsonObject.getString("pm");
                            } catch (Exception p) {

                            }
                            searchResultPojoClassArrayList.add(new SearchResultPojoClass(id, idn, name, title, formattedAddress, image, experience, contactNumbers, connection, fee, paymentMode));
                        }
                        // A new result adapter is created per response, so the filter text and
                        // rows of this search are bound together.
                        setAdpater(itemText, searchResultPojoClassArrayList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Horizontal specialisation chips. Tapping one searches that name with type "Doctor", whatever
     * type the fragment was opened with.
     */
    private class SpecialistInfoRecyclerViewAdapter extends RecyclerView.Adapter<SpecialistInfoRecyclerViewAdapter.MyViewHolderClass> {

        ArrayList<SpecialistInfoPojoClass> specialistInfoPojoClassArrayList;
        Context context;
        String itemText = "";

        public SpecialistInfoRecyclerViewAdapter(Context ctx, ArrayList<SpecialistInfoPojoClass> specialistInfoPojoClassArrayList, String text) {

            this.context = ctx;
            this.specialistInfoPojoClassArrayList = specialistInfoPojoClassArrayList;
            this.itemText = text;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_specialization_page_patient_item, parent, false);
            return new MyViewHolderClass(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, final int position) {

            // A null or empty specialisation is shown as "General Practitioner".
            if (specialistInfoPojoClassArrayList.get(position).getSpecialization() != null && specialistInfoPojoClassArrayList.get(position).getSpecialization().length() > 0) {
                holder.specializationTextView.setText(specialistInfoPojoClassArrayList.get(position).getSpecialization());
            } else {
                holder.specializationTextView.setText("General Practitioner");
            }
            holder.specializationTextView.setTextColor(getResources().getColor(R.color.specializationUnSelectedColor));
            if (itemText.equalsIgnoreCase(specialistInfoPojoClassArrayList.get(position).getSpecialization())) {
                holder.specializationButton.setBackgroundResource(R.drawable.bg_orange_item);
                holder.specializationTextView.setTextColor(getResources().getColor(R.color.whiteColor));

            } else {
                holder.specializationButton.setBackgroundResource(R.drawable.bg_silver_dark_rec);
                holder.specializationTextView.setTextColor(getResources().getColor(R.color.specializationUnSelectedColor));
            }
            holder.specializationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time becomes the highlighted chip.
                    row_index = position;
                    SearchResult(specialistInfoPojoClassArrayList.get(row_index).getSpecialization(), "Doctor");
                    // A full redraw is needed so that the chip highlighted before returns to the
                    // unselected style.
                    notifyDataSetChanged();

                }
            });
            // This block runs after the text comparison above and sets both background and colour,
            // so only the last tapped chip ends up highlighted.
            if (row_index == position) {
                holder.specializationButton.setBackgroundResource(R.drawable.bg_orange_item);
                holder.specializationTextView.setTextColor(getResources().getColor(R.color.whiteColor));
            } else {
                holder.specializationButton.setBackgroundResource(R.drawable.bg_silver_dark_rec);
                holder.specializationTextView.setTextColor(getResources().getColor(R.color.specializationUnSelectedColor));
            }
        }


        @Override
        public int getItemCount() {
            return specialistInfoPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView specializationTextView;
            RelativeLayout specializationButton;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                specializationTextView = (TextView) itemView.findViewById(R.id.specializationTextView);
                specializationButton = (RelativeLayout) itemView.findViewById(R.id.specializationButton);
            }
        }

    }


    /**
     * One card per search result. The "con" status decides which buttons show and where taps lead.
     */
    private class SearchResultRecyclerViewAdapter extends RecyclerView.Adapter<SearchResultRecyclerViewAdapter.MyViewHolderClass> {

        ArrayList<SearchResultPojoClass> searchResultPojoClassArrayList;
        Context context;
        String itemText = "";

        public SearchResultRecyclerViewAdapter(Context ctx, String text, ArrayList<SearchResultPojoClass> searchResultPojoClassArrayList) {

            this.context = ctx;
            this.searchResultPojoClassArrayList = searchResultPojoClassArrayList;
            this.itemText = text;

        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_search_page_patient_item, parent, false);
            return new MyViewHolderClass(v);
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {

            Picasso.with(context).load(searchResultPojoClassArrayList.get(position).getImage()).into(holder.profileImageView);
            // Holders are recycled, so the collapsible parts are reset to hidden on every bind
            // before anything else is set.
            holder.fullLayout.setVisibility(View.GONE);
            holder.feesTextView.setVisibility(View.GONE);
            holder.hideButton.setVisibility(View.GONE);
            holder.visibleButton.setVisibility(View.GONE);

            // hideButton expands fullLayout and swaps to visibleButton, and visibleButton
            // collapses it again.
            holder.hideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.fullLayout.setVisibility(View.VISIBLE);
                    holder.hideButton.setVisibility(View.GONE);
                    holder.visibleButton.setVisibility(View.VISIBLE);

                }
            });
            holder.visibleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.fullLayout.setVisibility(View.GONE);
                    holder.hideButton.setVisibility(View.VISIBLE);
                    holder.visibleButton.setVisibility(View.GONE);
                }
            });

            holder.bookAppointmentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    // "Accepted" is matched case-sensitively and opens booking with the full
                    // provider details. Any other status, a missing one or "null" opens the
                    // not-connected screen with the patient id and phone number from DoctorPrefs.
                    if(searchResultPojoClassArrayList.get(position).getConnection() != null && !"null".equalsIgnoreCase(searchResultPojoClassArrayList.get(position).getConnection())) {
                        if("Accepted".equals(searchResultPojoClassArrayList.get(position).getConnection())) {
                            Intent intent = new Intent(getActivity(), BookAppointmentPatientActivity.class);
                            intent.putExtra("providerProfileImageUrl", searchResultPojoClassArrayList.get(position).getImage());
                            intent.putExtra("providerId", searchResultPojoClassArrayList.get(position).getId());
                            intent.putExtra("providerIdn", searchResultPojoClassArrayList.get(position).getIdn());
                            intent.putExtra("providerName", searchResultPojoClassArrayList.get(position).getName());
                            intent.putExtra("providerType", searchResultPojoClassArrayList.get(position).getTitle());
                            intent.putExtra("providerAddress", searchResultPojoClassArrayList.get(position).getFormattedAddress());
                            intent.putExtra("providerFee", searchResultPojoClassArrayList.get(position).getFee());
                            intent.putExtra("providerPhoneNumber", searchResultPojoClassArrayList.get(position).getContactNumbers());
                            intent.putExtra("providerPaymentMode", searchResultPojoClassArrayList.get(position).getPaymentMode());
                            startActivity(intent);
                        }
                        else {
                            Intent intent = new Intent(context, PatientBookAppointmentNotConnected.class);
                            intent.putExtra("providerIdn", searchResultPojoClassArrayList.get(position).getIdn());
                            intent.putExtra("patientId", DoctorPrefs.getString(context, "SELECTED_PATIENT_ID"));
                            intent.putExtra("patientPhoneNumber", DoctorPrefs.getString(context, "PHONENUMBER"));
                            startActivity(intent);
                        }
                    }
                    else {
                        Intent intent = new Intent(context, PatientBookAppointmentNotConnected.class);
                        intent.putExtra("providerIdn", searchResultPojoClassArrayList.get(position).getIdn());
                        intent.putExtra("patientId", DoctorPrefs.getString(context, "SELECTED_PATIENT_ID"));
                        intent.putExtra("patientPhoneNumber", DoctorPrefs.getString(context, "PHONENUMBER"));
                        startActivity(intent);
                    }

                }
            });

            holder.doctorNameTextView.setText(AppUtils.truncateWithSuffix(searchResultPojoClassArrayList.get(position).getName(), 18, ".."));
            holder.specializationTextView.setText(itemText);

            // org.json getString returns the text "null" for a JSON null. That is why the title,
            // and the connection below, are checked both for null and for "null".
            if (searchResultPojoClassArrayList.get(position).getTitle() != null && !"null".equalsIgnoreCase(searchResultPojoClassArrayList.get(position).getTitle())) {
                holder.specializationTextView.setText(searchResultPojoClassArrayList.get(position).getTitle());
            } else {
                holder.specializationTextView.setText("General Practitioner");
            }

            holder.addressTextView.setText(searchResultPojoClassArrayList.get(position).getFormattedAddress());

            // There are three card states. "Accepted" shows the connection icon and opens the
            // connected screen. Any other status shows its text and opens the public profile. No
            // connection shows the connect button, but only when the id is not blank. Each branch
            // sets every visibility itself because holders are recycled.
            if (searchResultPojoClassArrayList.get(position).getConnection() != null && !"null".equalsIgnoreCase(searchResultPojoClassArrayList.get(position).getConnection())) {
                if ("Accepted".equals(searchResultPojoClassArrayList.get(position).getConnection())) {
                    holder.profileImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, DoctorConnectedActivity.class).putExtra("doctorIdn", searchResultPojoClassArrayList.get(position).getIdn()).putExtra("doctorUserId", searchResultPojoClassArrayList.get(position).getId());
                            startActivity(intent);
                        }
                    });

                    holder.doctorNameTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, DoctorConnectedActivity.class).putExtra("doctorIdn", searchResultPojoClassArrayList.get(position).getIdn()).putExtra("doctorUserId", searchResultPojoClassArrayList.get(position).getId());
                            startActivity(intent);
                        }
                    });
                    holder.patientConnectionButton.setVisibility(View.VISIBLE);
                    holder.connectStatusButton.setVisibility(View.GONE);
                    holder.connectNowButton.setVisibility(View.GONE);
                    holder.connectStatusTextView.setText(searchResultPojoClassArrayList.get(position).getConnection());
                } else {
                    holder.profileImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PatientProviderProfileViewActivity.class);
                            intent.putExtra("providerIdn", searchResultPojoClassArrayList.get(position).getIdn());
                            startActivity(intent);
                        }
                    });

                    holder.doctorNameTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PatientProviderProfileViewActivity.class);
                            intent.putExtra("providerIdn", searchResultPojoClassArrayList.get(position).getIdn());
                            startActivity(intent);
                        }
                    });
                    holder.patientConnectionButton.setVisibility(View.GONE);
                    holder.connectStatusButton.setVisibility(View.VISIBLE);
                    holder.connectNowButton.setVisibility(View.GONE);
                    holder.connectStatusTextView.setText(searchResultPojoClassArrayList.get(position).getConnection());
                }
            } else {
                holder.patientConnectionButton.setVisibility(View.GONE);
                if(!AppUtils.isBlank(searchResultPojoClassArrayList.get(position).getId())) {
                    holder.connectNowButton.setVisibility(View.VISIBLE);
                    holder.connectStatusButton.setVisibility(View.GONE);
                }
                else {
                    holder.connectNowButton.setVisibility(View.GONE);
                    holder.connectStatusButton.setVisibility(View.GONE);
                }
                holder.profileImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, PatientProviderProfileViewActivity.class);
                        intent.putExtra("providerIdn", searchResultPojoClassArrayList.get(position).getIdn());
                        startActivity(intent);
                    }
                });

                holder.doctorNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, PatientProviderProfileViewActivity.class);
                        intent.putExtra("providerIdn", searchResultPojoClassArrayList.get(position).getIdn());
                        startActivity(intent);
                    }
                });
            }
            /*Connection status text for deleted or muted connections*/
            if ("Deleted".equals(searchResultPojoClassArrayList.get(position).getConnection()) || "Muted".equals(searchResultPojoClassArrayList.get(position).getConnection())) {
                // This must stay after the branch above, because it replaces the status text that
                // was set there. For example, "Muted" shows as "Pending".
                holder.connectStatusTextView.setText("Pending");
            }


            // "cn" is parsed as a JSON array of numbers. Any parse or dial error is only logged
            // and the tap does nothing.
            holder.rlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        JSONArray jsonArray = new JSONArray(searchResultPojoClassArrayList.get(position).getContactNumbers());
                        String returnContact = AppUtils.getPreferredPhoneFromJson(jsonArray);
                        AppUtils.dialNumber(getActivity(), returnContact);
                    } catch (Exception r) {
                        r.printStackTrace();
                    }


                }
            });


            // Tapping the card body opens the profile only when there is no connection. Otherwise
            // the tap is ignored.
            holder.llFullView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (searchResultPojoClassArrayList.get(position).getConnection() == null || "null".equalsIgnoreCase(searchResultPojoClassArrayList.get(position).getConnection())) {
                        holder.hideButton.setVisibility(View.GONE);
                        holder.visibleButton.setVisibility(View.GONE);
                        Intent intent = new Intent(context, PatientProviderProfileViewActivity.class);
                        intent.putExtra("providerIdn", searchResultPojoClassArrayList.get(position).getIdn());
                        startActivity(intent);
                    }

                }
            });

            // Opens the add-connection screen for this provider, identified only by its idn.
            holder.connectNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PatientActivityAddConnection.class);
                    intent.putExtra("providerIdn", searchResultPojoClassArrayList.get(position).getIdn());
                    startActivity(intent);
                }
            });

        }


        @Override
        public int getItemCount() {
            return searchResultPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            ImageView profileImageView;
            ImageView patientConnectionButton;
            TextView doctorNameTextView;
            TextView specializationTextView;
            TextView connectStatusTextView, addressTextView, feesTextView;
            RelativeLayout visibleButton, hideButton;
            LinearLayout fullLayout;
            LinearLayout connectNowButton;
            LinearLayout connectStatusButton;
            RelativeLayout bookAppointmentText, rlPhone;
            LinearLayout llFullView;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                profileImageView = (ImageView) itemView.findViewById(R.id.profileImageView);
                patientConnectionButton = (ImageView) itemView.findViewById(R.id.patientConnectionButton);
                doctorNameTextView = (TextView) itemView.findViewById(R.id.doctorOrDeptNameTextView);
                specializationTextView = (TextView) itemView.findViewById(R.id.specializationTextView);
                connectStatusTextView = (TextView) itemView.findViewById(R.id.connectStatusTextView);
                feesTextView = (TextView) itemView.findViewById(R.id.feesTextView);
                addressTextView = (TextView) itemView.findViewById(R.id.addressTextView);


                visibleButton = (RelativeLayout) itemView.findViewById(R.id.visibleButton);
                hideButton = (RelativeLayout) itemView.findViewById(R.id.hideButton);
                fullLayout = (LinearLayout) itemView.findViewById(R.id.fullLayout);
                connectNowButton = (LinearLayout) itemView.findViewById(R.id.connectNowButton);
                connectStatusButton = (LinearLayout) itemView.findViewById(R.id.connectStatusButton);

                bookAppointmentText = (RelativeLayout) itemView.findViewById(R.id.bookAppointmentText);
                rlPhone = (RelativeLayout) itemView.findViewById(R.id.rl_phone);
                llFullView = (LinearLayout) itemView.findViewById(R.id.ll_full_view);
            }
        }

    }

}
