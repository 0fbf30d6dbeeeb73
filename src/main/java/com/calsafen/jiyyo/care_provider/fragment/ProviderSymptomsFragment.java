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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.bean.AddChipsDialog;
import com.calsafen.jiyyo.care_provider.model.AddOPDPatientSymptomRequest;
import com.calsafen.jiyyo.care_provider.pojo_class.ProviderSymptomsPojoClass;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MedicalSymptoms;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.calsafen.jiyyo.views.materialchips.model.ChipInterface;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one patient's symptom records and lets the user add, edit or delete them through chip
 * dialogs. Adds and deletes reach the list only through EventBus events handled in the inner
 * adapter.
 */
public class ProviderSymptomsFragment extends Fragment implements View.OnClickListener {
    public static final String SYMPTOMS_KEY = "PROVIDER_SYMPTOMS_KEY";
    View view;
    EmptyRecyclerView symptomsRecyclerView;
    RecyclerView symptomsInfoRecyclerView;
    ProviderSymptomsRecyclerViewAdapter symptomsRecyclerViewAdapter;
    RelativeLayout addNewSymptomsButton;
    List<ProviderSymptomsPojoClass> providerSymptomsPojoClassArrayList;

    ArrayList<String> arrSymptoms;
    private List<String> patientSymptoms;
    int row_index = -1;
    boolean isAddNewRecord = false;
    PatientInfoPayload patientDetails;
    String patientId;

    /**
     * onCreateView reads the payload back from SYMPTOMS_KEY, so this factory is the way to create
     * the fragment; without arguments getArguments() returns null and onCreateView throws.
     */
    public static ProviderSymptomsFragment newInstance(PatientInfoPayload patientInfoPayload) {
        ProviderSymptomsFragment fragment = new ProviderSymptomsFragment();
        Bundle args = new Bundle();
        args.putString("type", "Symptoms");
        args.putSerializable(SYMPTOMS_KEY, patientInfoPayload);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cp_provider_fragment_symptoms, container, false);
        initView();
        listener();
        PatientInfoPayload patientInfoPayload = (PatientInfoPayload) getArguments().getSerializable(SYMPTOMS_KEY);
        this.patientDetails = patientInfoPayload;
        // With a null payload no adapter is ever attached and patientId stays null.
        if (patientInfoPayload != null) {
            patientId = patientInfoPayload.getId();
            // A null symptom list is replaced by an empty one so an adapter is still attached.
            if (patientDetails.getMedicalSymptoms() != null) {
                symptomsInfo(patientDetails.getMedicalSymptoms(), patientId);
            } else {
                symptomsInfo(new ArrayList<MedicalSymptoms>(), patientId);
            }
        }
        return view;
    }

    private void initView() {
        symptomsRecyclerView = view.findViewById(R.id.symptomsRecyclerView);

        providerSymptomsPojoClassArrayList = new ArrayList<>();
        addNewSymptomsButton = view.findViewById(R.id.addNewSymptomsButton);
    }

    private void listener() {
        addNewSymptomsButton.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter unregisters it from EventBus; onCreateView attaches a new one.
        symptomsRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Rebuilds the whole list in place and tags every row with the patient id passed in.
     */
    private void symptomsInfo(List<MedicalSymptoms> medicalSymptoms,String id) {
        providerSymptomsPojoClassArrayList.clear();
        if (medicalSymptoms != null) {
            for (final MedicalSymptoms medicalSymptoms1 : medicalSymptoms) {
                ProviderSymptomsPojoClass providerSymptomsPojoClass = new ProviderSymptomsPojoClass(medicalSymptoms1.getCreationDate(), medicalSymptoms1.getDisplayStr(), medicalSymptoms1.getId(), medicalSymptoms1.getIdn(), id,medicalSymptoms1.getTags());
                providerSymptomsPojoClassArrayList.add(providerSymptomsPojoClass);
            }
        }
        initListAdaptor();
    }

    /**
     * Always makes a new adapter over the same list object. setAdapter detaches the old adapter,
     * which unregisters it from EventBus, so only the newest adapter handles events.
     */
    private void initListAdaptor() {
        symptomsRecyclerViewAdapter = new ProviderSymptomsRecyclerViewAdapter(getActivity(), this.providerSymptomsPojoClassArrayList);
        symptomsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        symptomsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        symptomsRecyclerView.setAdapter(symptomsRecyclerViewAdapter);
    }

    /**
     * Replaces the row at paramInt in place, using the request's tags joined by
     * AppUtils.joinWithComma as the row text. paramInt must be a valid index into the list.
     */
    private void UpdateListAdaptor(AddOPDPatientSymptomRequest addOPDPatientSymptomRequest, int paramInt) {
        ProviderSymptomsPojoClass providerSymptomsPojoClass = new ProviderSymptomsPojoClass(addOPDPatientSymptomRequest.getDateStr(), AppUtils.joinWithComma(addOPDPatientSymptomRequest.getTags()), addOPDPatientSymptomRequest.getId(), patientDetails.getDoctorIdn(), patientDetails.getId(),addOPDPatientSymptomRequest.getTags());
        this.providerSymptomsPojoClassArrayList.set(paramInt, providerSymptomsPojoClass);
        initListAdaptor();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addNewSymptomsButton) {
            arrSymptoms = new ArrayList<>();
            // Tells the 1024 event handler to insert the saved record as a new top row.
            isAddNewRecord = true;

            patientSymptoms = new ArrayList<>();
            // The filter list starts with the JSON array stored under SYMPTOMS_TYPE. If parsing
            // fails it stays empty, and the locally stored symptoms are still appended later.
            String symptomsString = DoctorPrefs.getString(getContext(), "SYMPTOMS_TYPE");
            try {
                JSONArray jsonArray = new JSONArray(symptomsString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    patientSymptoms.add(jsonArray.get(i).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.reportException(getActivity(), e);
            }
            // The dialog opens from onPostExecute, after the stored symptoms have been added to
            // patientSymptoms.
            new FetchLocalSymptoms().execute();
        }
    }

    /**
     * Static, so these fields are shared by every instance of this fragment.
     */
    private static boolean fetched;
    private static List<String> symptomList;

    private class FetchLocalSymptoms extends AsyncTask<String, String, String> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private String myjsonString = "";

        public FetchLocalSymptoms() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the list is reset before it can be
            // read.
            symptomList = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder builder;
            // Opened on the background thread because Room rejects main-thread queries by default.
            builder = Room.databaseBuilder(getContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            String rSize = databaseLocalSymptoms.daoAccessSymptoms().getRows();
            // getRows returns a String. When it is "0", nothing is added and the dialog shows only
            // the preference-based list.
            if (!rSize.equals("0")) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);


                // A missing or null symptom list fails here and is ignored. Symptoms published
                // before the failure stay in the filter list.
                try {

                    symptomList = preferencesDataJsonModelItem.getSymptoms();
                    for (int c = 0; c < symptomList.size(); c++) {

                        // Each symptom reaches onProgressUpdate on the main thread, so
                        // patientSymptoms is changed only there. AsyncTask delivers these updates
                        // before onPostExecute.
                        publishProgress(symptomList.get(c));
                    }
                } catch (Exception e) {

                }

                fetched = true;
                return null;
            } else {
                return null;
            }


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            callingAddChipsDialougeBuilder();

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            patientSymptoms.add(values[0]);

        }

    }

    /**
     * Add path: the dialog starts with the empty arrSymptoms as its chips. Submitting only sends
     * the request; the list is not changed until the 1024 event arrives.
     */
    public void callingAddChipsDialougeBuilder() {
        AddChipsDialog.builder(getContext())
                .withTitle(getString(R.string.title_add_symptoms))
                .withHint(getString(R.string.title_add_symptoms))
                .withExistingChips(arrSymptoms)
                .withFilterList(patientSymptoms)
                .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                    @Override
                    public void OnCancelListener() {
                        Log.e("ProviderSymptoms", "Cancelled");
                    }

                    @Override
                    public void OnSubmitListener(List<? extends ChipInterface> chipList) {

                        Log.e("ProviderSymptoms", chipList.toString());
                        ArrayList<String> array = new ArrayList<>();
                        for(ChipInterface chip : chipList) {
                            array.add( chip.getLabel());
                        }

                        // Unlike the edit path, the id is empty and the date is null.
                        AddOPDPatientSymptomRequest addOPDPatientSymptomRequest = new AddOPDPatientSymptomRequest(patientDetails.getId(), patientDetails.getDoctorIdn(), "",array, null);
                        try {
                            ModelManager.getInstance().getPatientsManager().addOPDPatientSymptoms(getActivity(), new JSONObject(addOPDPatientSymptomRequest.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.reportException(getActivity(), e);
                        }
                    }

                })
                .show();
    }

    public PatientInfoPayload getPatientDetails() {
        return patientDetails;
    }

    public void setPatientDetails(PatientInfoPayload patientDetails) {
        this.patientDetails = patientDetails;
    }

    /**
     * Registers with EventBus when constructed and unregisters when detached from the
     * RecyclerView. It shares its list object with the fragment, so changes made here also change
     * the fragment's list.
     */
    private class ProviderSymptomsRecyclerViewAdapter extends RecyclerView.Adapter<ProviderSymptomsRecyclerViewAdapter.MyViewHolderClass> {

        List<ProviderSymptomsPojoClass> providerSymptomsInfoPojoClassArrayList;

        Context context;

        public ProviderSymptomsRecyclerViewAdapter(Context context, List<ProviderSymptomsPojoClass> providerSymptomsInfoPojoClassArrayList) {
            this.context = context;
            this.providerSymptomsInfoPojoClassArrayList = providerSymptomsInfoPojoClassArrayList;
            EventBus.getDefault().register(this);
        }

        @NonNull
        @Override
        public MyViewHolderClass onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cp_custom_provider_symptoms_page_item, parent, false);
            return new MyViewHolderClass(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolderClass holder, final int position) {
            holder.dateTextView.setText(providerSymptomsInfoPojoClassArrayList.get(position).getDate());
            holder.descriptionTextView.setText(providerSymptomsInfoPojoClassArrayList.get(position).getDescription());
            holder.silverDotButton.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.GONE);

            // Selecting a row rebinds everything, so the previous row loses its highlight and
            // panel.
            holder.layoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row_index = position;
                    notifyDataSetChanged();
                }
            });

            holder.silverDotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the action panel on this holder only, without changing row_index.
                    // The next rebind resets it from row_index.
                    if (holder.linearLayout.getVisibility() == View.VISIBLE) {

                        holder.linearLayout.setVisibility(View.GONE);
                        holder.imgDot.setImageResource(R.drawable.cp_silver_dots_icon);
                    } else {
                        holder.linearLayout.setVisibility(View.VISIBLE);
                        holder.imgDot.setImageResource(R.drawable.cp_orange_dot_icon);
                    }
                }
            });

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flag stops the 1024 event from inserting a duplicate; the
                    // edited row is replaced locally instead.
                    isAddNewRecord = false;
                    row_index = position;
                    final ProviderSymptomsPojoClass symptomsInfoPojoClass = providerSymptomsInfoPojoClassArrayList.get(row_index);
                    final String id = symptomsInfoPojoClass.getId();

                    // Unlike the add path, this filter list comes only from SYMPTOMS_TYPE and not
                    // from the local database.
                    List<String> patientSymptoms = new ArrayList<>();
                    String symptomsString = DoctorPrefs.getString(getContext(), "SYMPTOMS_TYPE");
                    try {
                        JSONArray jsonArray = new JSONArray(symptomsString);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            patientSymptoms.add(jsonArray.get(i).toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(getActivity(), e);
                    }

                    AddChipsDialog.builder(getContext())
                            .withTitle(getString( R.string.title_add_symptoms))
                            .withExistingChips(symptomsInfoPojoClass.getTags())
                            .withFilterList(patientSymptoms)
                            .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                                @Override
                                public void OnCancelListener() {
                                    Log.e("ProviderSymptoms", "Cancelled");
                                }

                                @Override
                                public void OnSubmitListener(List<? extends ChipInterface> chipList) {
                                    Log.e("ProviderSymptoms", chipList.toString());
                                    List<String> array = new ArrayList<>();
                                    for(ChipInterface chip : chipList) {
                                        array.add( chip.getLabel());
                                    }
                                    // Sends the existing id and the row's original date along with
                                    // the new tags.
                                    AddOPDPatientSymptomRequest addOPDPatientSymptomRequest = new AddOPDPatientSymptomRequest(patientDetails.getId(), patientDetails.getDoctorIdn(), id, array, symptomsInfoPojoClass.getDate());
                                    try {
                                        ModelManager.getInstance().getPatientsManager().addOPDPatientSymptoms(getActivity(), new JSONObject(addOPDPatientSymptomRequest.toString()));
                                        // Runs right after the request call returns, without
                                        // waiting for an event. It is skipped if building or
                                        // sending the request throws.
                                        UpdateListAdaptor(addOPDPatientSymptomRequest, position);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AppUtils.reportException(getActivity(), e);
                                    }
                                }
                            }).show();
                    // Runs as soon as the dialog opens, not after submit, so the edited row is
                    // highlighted while the dialog is open.
                    notifyDataSetChanged();
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(position);
                }
            });

            // Runs after the defaults set above, so only the row at row_index shows its panel and
            // hides the dot.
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
        public int getItemCount() {
            return providerSymptomsInfoPojoClassArrayList.size();
        }

        /**
         * The row is not removed here; it disappears when the 200 event for the deletion arrives.
         */
        public void deleteItem(final int position) {
            final AlertDialog alertDialog;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            alertDialogBuilder.setView(view);
            alertDialog = alertDialogBuilder.show();
            RelativeLayout cancelButton, deleteReminderButton, closeButton;
            cancelButton = view.findViewById(R.id.cancelButton);
            closeButton = view.findViewById(R.id.closeButton);
            deleteReminderButton = view.findViewById(R.id.deleteReminderButton);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        row_index = position;

                        final ProviderSymptomsPojoClass providerSymptomsPojoClassItem = providerSymptomsInfoPojoClassArrayList.get(row_index);
                        try {
                            ModelManager.getInstance().getPatientsManager().deletePatientSymptom(context, providerSymptomsPojoClassItem.getId(), providerSymptomsPojoClassItem.getIdn(), providerSymptomsPojoClassItem.getPatientId());
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.reportException(getActivity(), e);
                        }
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    alertDialog.dismiss();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            EventBus.getDefault().unregister(this);
        }

        @Subscribe
        public void onEvent(Event event) {
            switch (event.getStatus()) {
                case 200: {
                    DoctorPrefs.saveBoolean(getActivity(), "REFRESH_PREVIOUS_SCREEN", true);
                    Toast.makeText(getActivity(), "Your record deleted successfully", Toast.LENGTH_LONG).show();

                    Gson gson = new Gson();
                    // Removes the first row whose id matches, ignoring case, and stops at once so
                    // the loop never continues over a changed list. If nothing matches, the list
                    // is unchanged.
                    final ProviderSymptomsPojoClass symptomsInfoPojoClassResult = gson.fromJson(event.getMessage(), ProviderSymptomsPojoClass.class);
                    for (ProviderSymptomsPojoClass category : providerSymptomsInfoPojoClassArrayList
                    ) {
                        if (category.getId().equalsIgnoreCase(symptomsInfoPojoClassResult.getId())) {
                            providerSymptomsInfoPojoClassArrayList.remove(category);
                            break;
                        }
                    }
                    // Replaces this adapter; detaching it unregisters it, and the new adapter
                    // registers itself.
                    initListAdaptor();
                    break;
                }
                case 1024: {
                    DoctorPrefs.saveBoolean(getActivity(), "REFRESH_PREVIOUS_SCREEN", true);
                    // Only the add path inserts a row here. Edits have already updated their row
                    // through UpdateListAdaptor.
                    if (isAddNewRecord) {
                        Gson gson = new Gson();
                        final MedicalSymptoms symptomsInfoResult = gson.fromJson(event.getMessage(), MedicalSymptoms.class);
                        ProviderSymptomsPojoClass providerSymptomsPojoClass;
                        if (providerSymptomsInfoPojoClassArrayList == null) {
                            providerSymptomsInfoPojoClassArrayList = new ArrayList<>();
                        }
                        providerSymptomsPojoClass = new ProviderSymptomsPojoClass(symptomsInfoResult.getCreationDate(), symptomsInfoResult.getDisplayStr(), symptomsInfoResult.getId(), symptomsInfoResult.getIdn(), patientId,symptomsInfoResult.getTags());
                        // Newest record goes first, at index 0.
                        providerSymptomsPojoClassArrayList.add(0, providerSymptomsPojoClass);
                        initListAdaptor();
                    }
                    break;
                }
            }
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView dateTextView, descriptionTextView;
            RelativeLayout layoutButton, editButton, deleteButton, silverDotButton;
            LinearLayout linearLayout;
            ImageView imgDot;

            public MyViewHolderClass(View view) {
                super(view);
                dateTextView = view.findViewById(R.id.dateTextView);
                descriptionTextView = view.findViewById(R.id.descriptionTextView);
                layoutButton = view.findViewById(R.id.allLayoutButton);
                editButton = view.findViewById(R.id.editButton);
                deleteButton = view.findViewById(R.id.deleteButton);
                linearLayout = view.findViewById(R.id.linearLayout);
                silverDotButton = view.findViewById(R.id.silverDotButton);
                imgDot = view.findViewById(R.id.imgDot);

            }
        }

    }


}
