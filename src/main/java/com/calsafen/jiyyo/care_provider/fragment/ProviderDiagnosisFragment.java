package com.calsafen.jiyyo.care_provider.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.bean.AddChipsDialog;
import com.calsafen.jiyyo.care_provider.model.AddOPDPatientDiagnosisRequest;
import com.calsafen.jiyyo.care_provider.pojo_class.ProviderDiagnosisPojoClass;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.DiagnosisHistory;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.calsafen.jiyyo.views.materialchips.model.ChipInterface;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a patient's diagnosis history and lets the provider add, edit and delete entries through a
 * chip dialog. Event objects with status 201 and 1025 are handled in the adapter's onEvent.
 */
public class ProviderDiagnosisFragment extends Fragment implements View.OnClickListener {
    public static final String DIAGNOSIS_KEY = "PROVIDER_DIAGNOSIS_KEY";
    View view;
    EmptyRecyclerView diagnosisRecyclerView;

    ProviderDiagnosisRecyclerViewAdapter diagnosisRecyclerViewAdapter;
    ArrayList<ProviderDiagnosisPojoClass> providerDiagnosisPojoClassArrayList;
    PatientInfoPayload patientDetails;
    int row_index = -1;
    String patientId;
    RelativeLayout addNewDiagnosisButton;
    ProviderDiagnosisPojoClass data ;
    boolean isAddNewRecord = false;
    ArrayList<String> arrDiagnosis;
    List<String> patientDiagnosis;
    private void diagnosisInfo(List<DiagnosisHistory> diagnosisHistoryList, String patientId){
        // The list is cleared first, so repeated calls rebuild it rather than append. A null
        // history gives an empty list but still attaches an adapter. Every row gets the given
        // patientId.
        providerDiagnosisPojoClassArrayList.clear();
        if (diagnosisHistoryList!=null) {
            for (DiagnosisHistory symHis : diagnosisHistoryList) {
                providerDiagnosisPojoClassArrayList.add(new ProviderDiagnosisPojoClass(symHis.getCreationDate(),
                        symHis.getDisplayStr(), symHis.getId(), symHis.getIdn(), patientId, symHis.getTags()));
            }
        }
        initListAdaptor();
    }

    private void initListAdaptor(){
        // A fresh adapter is built on every call. It shares the fragment's list object, so changes
        // to providerDiagnosisPojoClassArrayList appear once the adapter is rebuilt or notified.
        diagnosisRecyclerViewAdapter = new ProviderDiagnosisRecyclerViewAdapter(getActivity(), providerDiagnosisPojoClassArrayList);
        // One span makes the grid a single-column list.
        diagnosisRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        diagnosisRecyclerView.setItemAnimator(new DefaultItemAnimator());
        diagnosisRecyclerView.setAdapter(diagnosisRecyclerViewAdapter);
    }

    private void initView(){
        diagnosisRecyclerView = (EmptyRecyclerView)view.findViewById(R.id.diagnosisRecyclerView);
        providerDiagnosisPojoClassArrayList = new ArrayList<>();
        addNewDiagnosisButton = (RelativeLayout)view.findViewById(R.id.addNewDiagnosisButton);
    }

    private void listener(){
        addNewDiagnosisButton.setOnClickListener(this);
    }

    public static ProviderDiagnosisFragment newInstance(PatientInfoPayload data) {
        ProviderDiagnosisFragment fragment = new ProviderDiagnosisFragment();
        Bundle bundle = new Bundle();
        // PatientInfoPayload is passed as a Serializable, so it must stay Serializable.
        bundle.putSerializable(DIAGNOSIS_KEY, data);
        bundle.putString("type", "Diagnosis");
        fragment.setArguments(bundle);
        return fragment;
    }

    public void callingAddChipsDialougeBuilder() {
        AddChipsDialog.builder(getContext())
                .withTitle(getString(R.string.title_add_diagnosis))
                .withHint(getString(R.string.title_add_diagnosis))
                .withExistingChips(arrDiagnosis)
                .withFilterList(patientDiagnosis)
                .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                    @Override
                    public void OnSubmitListener(List<? extends ChipInterface> chipList) {
                        Log.e("Diagnosis", chipList.toString());
                        ArrayList<String> tagList = new ArrayList<>();
                        for (ChipInterface sym:chipList) {
                            tagList.add(sym.getLabel());
                        }
                        // An empty id and a null date mark this as a new record. The edit path
                        // passes the row's own id and date instead.
                        AddOPDPatientDiagnosisRequest request = new AddOPDPatientDiagnosisRequest(patientDetails.getId(), patientDetails.getDoctorIdn(), "", tagList, null);
                        try {
                            // The request's toString output must be valid JSON. If parsing or
                            // sending throws, the error is only logged and the list stays
                            // unchanged.
                            ModelManager.getInstance().getPatientsManager().addOPDPatientDiagnosis(getActivity(), new JSONObject(request.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCancelListener() {
                        Log.e("ProviderSymptoms", "Cancelled");
                    }
                })
                .show();
    }

    /**
     * Reads cached diagnosis names from the local Room database off the main thread, adds them to
     * patientDiagnosis, and then opens the add dialog.
     */
    private class FetchDiagnosisOffline extends AsyncTask<String,String,String> {

        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private boolean fetched = false;
        private Map<String, String> diagnosisMap;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            diagnosisMap = new HashMap<>();
        }

        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder databaseBuilder =
                    Room.databaseBuilder(getContext(),
                            DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms =
                    (DatabaseLocalSymptoms) databaseBuilder.build();
            // The row count comes back as a String, so it is compared with "0". With no rows
            // nothing is published, and the dialog still opens with only the preference values.
            if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();
                this.preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                // Any failure while reading the map is swallowed. Values already published stay in
                // the list and the dialog still opens.
                try {
                    diagnosisMap = this.preferencesDataJsonModelItem.getDiagnosis();

                    if (diagnosisMap.size() > 0) {
                        for (String value : diagnosisMap.values()) {
                            // Each value goes through publishProgress, so patientDiagnosis is only
                            // appended to on the main thread, in onProgressUpdate.
                            publishProgress(value);
                        }
                    }
                } catch (Exception ex) {}
                fetched = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // This runs on the main thread after the progress updates posted earlier, so the
            // dialog's filter list already holds the offline values.
            callingAddChipsDialougeBuilder();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            patientDiagnosis.add(values[0]);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.addNewDiagnosisButton){
            // A new record starts with no chips. isAddNewRecord lets the 1025 reply be added to
            // the top of the list.
            arrDiagnosis = new ArrayList<>();
            isAddNewRecord = true;
            // This must exist before the task runs, because onProgressUpdate appends to it.
            patientDiagnosis = new ArrayList<>();
            String diagTypesJso = DoctorPrefs.getString(getContext(),"DIAGNOSIS_TYPE");
            try {
                // DIAGNOSIS_TYPE holds a JSON object whose values become filter suggestions; its
                // keys are dropped. A missing or malformed string leaves only what the offline
                // task adds, and a value that fails to read skips just that key.
                JSONObject json = new JSONObject(diagTypesJso);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = null;
                    try {
                        value = json.get(key).toString();
                        patientDiagnosis.add(value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FetchDiagnosisOffline fetchDiagnosisofflineObj = new FetchDiagnosisOffline();
            fetchDiagnosisofflineObj.execute();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cp_provider_fragment_diagnosis, container, false);
        initView();
        listener();

        // The patient comes from the Bundle set in newInstance. If it is null, no adapter is
        // attached and the list stays blank.
        patientDetails = (PatientInfoPayload) getArguments().getSerializable(DIAGNOSIS_KEY);
        if (patientDetails!=null){
            patientId = patientDetails.getId();

            if (patientDetails.getDiagnosisHistory() != null) {
                diagnosisInfo(patientDetails.getDiagnosisHistory(), patientId);
            } else {
                diagnosisInfo( new ArrayList<>(), patientId);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (diagnosisRecyclerViewAdapter != null && EventBus.getDefault().isRegistered(diagnosisRecyclerViewAdapter)) {
            EventBus.getDefault().unregister(diagnosisRecyclerViewAdapter);
        }
        super.onDestroyView();
    }

    /**
     * row_index, isAddNewRecord and data belong to the fragment, so every adapter built by
     * initListAdaptor shares them.
     */
    private class ProviderDiagnosisRecyclerViewAdapter extends RecyclerView.Adapter<ProviderDiagnosisRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        ArrayList<ProviderDiagnosisPojoClass> providerDiagnosisInfoPojoClassArrayList;

        public ProviderDiagnosisRecyclerViewAdapter(Context context, ArrayList<ProviderDiagnosisPojoClass> providerDiagnosisInfoPojoClassArrayList) {
            this.context = context;
            this.providerDiagnosisInfoPojoClassArrayList = providerDiagnosisInfoPojoClassArrayList;
            EventBus.getDefault().register(this);
        }

        protected  void UpdateListAdaptor(AddOPDPatientDiagnosisRequest request, int position) {
            // The description is the tags joined with commas, and the idn is the doctor's idn
            // taken from patientDetails.
            ProviderDiagnosisPojoClass sym = new ProviderDiagnosisPojoClass(request.getDateStr(),
                    AppUtils.joinWithComma(request.getTags()), request.getId(),
                    patientDetails.getDoctorIdn(), patientDetails.getId(), request.getTags());
            providerDiagnosisPojoClassArrayList.set(position,sym);
            // Rebuilding the adapter redraws the whole list rather than one item.
            initListAdaptor();
        }

        public void deleteItem(int position) {
            androidx.appcompat.app.AlertDialog.Builder alerBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            alerBuilder.setView(view);
            final androidx.appcompat.app.AlertDialog ad = alerBuilder.show();

            RelativeLayout cancelButton = (RelativeLayout) view.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout) view.findViewById(R.id.deleteReminderButton);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });

            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        row_index = position;
                        // position was captured when the dialog was opened, not when the button is
                        // pressed.
                        ProviderDiagnosisPojoClass data = providerDiagnosisInfoPojoClassArrayList.get(row_index);
                        try {
                            ModelManager.getInstance().getPatientsManager().deletePatientDiagnosis(context, data.getId(), data.getIdn(), data.getPatientId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This only redraws. The row itself is removed when the 201 event for this
                        // delete arrives.
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ad.dismiss();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return providerDiagnosisInfoPojoClassArrayList.size();
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            EventBus.getDefault().unregister(this);
        }

        @Subscribe
        public void onEvent(Event e){
            // A 201 event ends a delete. Its message is parsed back into a row, and the first row
            // whose id matches, ignoring case, is removed.
            if (e.getStatus() == 201) {
                Toast.makeText(getActivity(), "Your record deleted successfully", Toast.LENGTH_LONG).show();
                Gson gson = new Gson();

                ProviderDiagnosisPojoClass provSym = gson.fromJson(e.getMessage(),ProviderDiagnosisPojoClass.class);
                for (ProviderDiagnosisPojoClass s :
                        providerDiagnosisInfoPojoClassArrayList) {
                    if (s.getId().equalsIgnoreCase(provSym.getId())) {
                        providerDiagnosisInfoPojoClassArrayList.remove(s);
                        // Leaving the loop right after remove stops the for-each iterator from
                        // moving over the changed list, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }

                initListAdaptor();
            }
            else if (e.getStatus() == 1025) {
                if ( isAddNewRecord ) {
                    Gson gson1 = new Gson();
                    DiagnosisHistory data = gson1.fromJson(e.getMessage(),DiagnosisHistory.class);
                    if (providerDiagnosisPojoClassArrayList == null) {
                        providerDiagnosisPojoClassArrayList = new ArrayList<>();
                    }
                    // Index 0 puts the newest diagnosis at the top of the list.
                    providerDiagnosisPojoClassArrayList.add(0, new ProviderDiagnosisPojoClass(data.getCreationDate(),
                            data.getDisplayStr(), data.getId(), data.getIdn(), patientId, data.getTags()));
                    initListAdaptor();
                }
            }
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, final int position) {
            holder.dateTextView.setText(providerDiagnosisInfoPojoClassArrayList.get(position).getDate());
            holder.descriptionTextView.setText(providerDiagnosisInfoPojoClassArrayList.get(position).getDescription());

            // These are the defaults for an unselected row. The row_index check at the end
            // overrides them for the selected row.
            holder.silverDotButton.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.GONE);

            holder.layoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // row_index marks the one selected row. Redrawing all rows removes the
                    // highlight from the row selected before.
                    row_index = position;
                    notifyDataSetChanged();
                }
            });

            holder.silverDotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This toggle changes only the current view. The next bind resets the action
                    // layout from row_index.
                    if (holder.linearLayout.getVisibility()==View.VISIBLE){
                        holder.linearLayout.setVisibility(View.GONE);
                        holder.imgDot.setImageResource(R.drawable.cp_silver_dots_icon);
                    }else {
                        holder.linearLayout.setVisibility(View.VISIBLE);
                        holder.imgDot.setImageResource(R.drawable.cp_orange_dot_icon);
                    }
                }
            });

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row_index = position;
                    // Clearing isAddNewRecord stops the 1025 reply to this edit from being added
                    // as a new row.
                    isAddNewRecord = false;
                    data = providerDiagnosisInfoPojoClassArrayList.get(row_index);
                    String diagnosisId = data.getId();
                    patientDiagnosis = new ArrayList<>();
                    String diagTypesJso = DoctorPrefs.getString(context,"DIAGNOSIS_TYPE");
                    try {
                        JSONObject json = new JSONObject(diagTypesJso);
                        Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = null;
                            try {
                                value = json.get(key).toString();
                                patientDiagnosis.add(value);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AddChipsDialog.builder(context)
                            .withTitle(getString(R.string.title_add_diagnosis))
                            .withHint(getString(R.string.title_add_diagnosis))
                            .withExistingChips(data.getTags())
                            .withFilterList(patientDiagnosis)
                            .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                                @Override
                                public void OnSubmitListener(List<? extends ChipInterface> chipList) {
                                    Log.e("ProviderSymptoms", chipList.toString());
                                    ArrayList<String> tagList = new ArrayList<>();
                                    for (ChipInterface sym:chipList) {
                                        tagList.add(sym.getLabel());
                                    }
                                    // Passing the existing id and date makes this an update of the
                                    // row rather than a new diagnosis.
                                    AddOPDPatientDiagnosisRequest request = new AddOPDPatientDiagnosisRequest(patientDetails.getId(), patientDetails.getDoctorIdn(), data.getId(), tagList, data.getDate());
                                    try {
                                        ModelManager.getInstance().getPatientsManager().addOPDPatientDiagnosis(getActivity(), new JSONObject(request.toString()));
                                        // The row is replaced from the request right after
                                        // sending, without waiting for a reply. It is not replaced
                                        // if sending throws.
                                        UpdateListAdaptor(request, position);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void OnCancelListener() {
                                    Log.e("ProviderSymptoms", "Cancelled");
                                }
                            })
                            .show();

                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(position);
                }
            });

            // The selected row shows its action buttons and hides the dot button; every other row
            // does the opposite. Holders are recycled, so both branches must set every one of
            // these views.
            if (row_index == position) {
                holder.layoutButton.setBackgroundResource(R.drawable.cp_selected_bx_patient_icon);
                holder.silverDotButton.setVisibility(View.GONE);
                holder.linearLayout.setVisibility(View.VISIBLE);
            } else {
                holder.layoutButton.setBackgroundResource(R.drawable.cp_unselected_bx_patient_icon);
                holder.silverDotButton.setVisibility(View.VISIBLE);
                holder.linearLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_diagnosis_patient_page_item,parent,false);
            MyViewHolderClass holder = new MyViewHolderClass(v);
            return holder;
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView dateTextView, descriptionTextView;
            RelativeLayout editButton, deleteButton, layoutButton, silverDotButton;
            LinearLayout linearLayout;
            ImageView imgDot;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                dateTextView = itemView.findViewById(R.id.dateTextView);
                descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
                layoutButton = itemView.findViewById(R.id.allLayoutButton);
                editButton = itemView.findViewById(R.id.editButton);
                deleteButton = itemView.findViewById(R.id.deleteButton);
                linearLayout = itemView.findViewById(R.id.linearLayout);
                silverDotButton = itemView.findViewById(R.id.silverDotButton);
                imgDot = itemView.findViewById(R.id.imgDot);
            }
        }
    }
}
