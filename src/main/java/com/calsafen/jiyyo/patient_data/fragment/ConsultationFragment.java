package com.calsafen.jiyyo.patient_data.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calsafen.jiyyo.care_provider.model.RemoteTransactionModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.adapters.ConsultationsAdapter;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists one patient's paid transactions. The request result comes back as an EventBus Event, not
 * as a return value.
 */
public class ConsultationFragment extends Fragment implements View.OnClickListener{

    private static final String TAG = "vitalsFragment";
    private String UserId,patientId;
    CircularProgressView progressView;
    View view;
    private EmptyRecyclerView consultationsRecyclerview;
    private ConsultationsAdapter consultationsAdapter;
    private TextView no_records_found;

    /**
     * param1 is stored as "UserId" and param2 as "PatientId". These keys must match the ones read
     * in getAllArguments.
     */
    public static ConsultationFragment newInstance(String param1, String param2) {
        ConsultationFragment fragment = new ConsultationFragment();
        Bundle args = new Bundle();
        args.putString("UserId", param1);
        args.putString("PatientId", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_consultations_view, container, false);
        // Views must be bound before anything in onEvent or getConsultationsRecords touches them.
        initView();
        setListener();
        // Runs before onResume, so both ids are set before the first request goes out.
        getAllArguments();
        return view;
    }

    private void getAllArguments() {
       UserId = getArguments().getString("UserId");
       patientId = getArguments().getString("PatientId");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Subscribe
    public void onEvent(Event event) {
        // Hidden for every event, including statuses this switch ignores.
        progressView.setVisibility(View.GONE);
        switch(event.getStatus()){
            // paid transactions loaded
            case 74576:
                ArrayList<RemoteTransactionModel> remoteTransactionModels = getConsultationsArrayList(event.getMessage());
                initConsultationsAdaptor(remoteTransactionModels);
                break;
            // loading failed
            case 52110:
                // Only shows the label. A list from an earlier load stays in the adapter.
                no_records_found.setVisibility(View.VISIBLE);
                break;
            // reload requested
            case 75557:
                getConsultationsRecords(UserId);
                break;

        }

    }

    private ArrayList<RemoteTransactionModel> getConsultationsArrayList(String payload) {
        ArrayList<RemoteTransactionModel> remoteTransactionModels = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(payload);
            // Reads only the first inner array of "payload". For example,
            // {"payload":[[{…},{…}],[…]]} yields two models.
            JSONArray dataJsonArray = jsonObject.getJSONArray("payload").getJSONArray(0);
            for(int i = 0; i<dataJsonArray.length();i++) {
                JSONObject childJsonObject = dataJsonArray.getJSONObject(i);
                RemoteTransactionModel remoteTransactionModel = AppUtils.createGson().fromJson(childJsonObject.toString(), RemoteTransactionModel.class);
                remoteTransactionModels.add(remoteTransactionModel);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  remoteTransactionModels;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop. Events arrive only while the fragment is started, and
        // registering twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the list.
        getConsultationsRecords(UserId);

    }

    private void getConsultationsRecords(String userId) {
        try{
            progressView.setVisibility(View.VISIBLE);
            // The "Paid" filter matches the "Paid" mode given to the adapter.
            ModelManager.getInstance().getCallManager().getTransactionDataWithPatientId(getActivity(), userId, "Paid", patientId);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void setListener() {

    }

    /**
     * Each load builds a new adapter that replaces the old one. Its listener callbacks do nothing.
     */
    private void initConsultationsAdaptor(ArrayList<RemoteTransactionModel> remoteTransactionModels) {

        consultationsAdapter = new ConsultationsAdapter(getActivity(), remoteTransactionModels, new ConsultationsAdapter.ProviderPendingAdapterListener() {
            @Override
            public void iconPaymentViewOnClick(int pos) {

            }

            @Override
            public void longClick(View view, int position) {

            }


        },"Paid");

        // A span count of 1 gives a single-column list.
        consultationsRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        consultationsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        consultationsRecyclerview.setAdapter(consultationsAdapter);
    }
    private void initView() {

        progressView = view.findViewById(R.id.progress_view);
        consultationsRecyclerview = view.findViewById(R.id.consultationsRecyclerView);
        no_records_found = view.findViewById(R.id.no_vitals_found_text);
    }
}
