package com.calsafen.jiyyo.patient_data.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.BaseDataMedicalInfo;
import com.calsafen.jiyyo.model.bean.MedicalSymptoms;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.patient_data.pojoclass.SymptomsInfoPojoClass;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the patient's symptoms, one row per entry with its date and description. Tapping a row
 * marks it as the single highlighted row.
 */
public class SymptomsFragment extends Fragment {

    public static final String SYMPTOMS_KEY = "SYMPTOMS_KEY";
    View view;
    RecyclerView symptomsInfoRecyclerView;
    ArrayList<SymptomsInfoPojoClass> symptomsInfoPojoClassArrayList;
    SymptomsRecyclerViewAdapter symptomsRecyclerViewAdapter;
    /**
     * Adapter position of the highlighted row. -1 means no row is highlighted.
     */
    int row_index = -1;
    PatientInfoPayload patientDetails;

    /**
     * Must run after the layout is inflated and before symptomsInfo, which uses both the
     * RecyclerView and the list.
     */
    private void initView() {
        symptomsInfoRecyclerView = view.findViewById(R.id.symptomsInfoRecyclerView);
        symptomsInfoPojoClassArrayList = new ArrayList<>();
    }

    private class SymptomsRecyclerViewAdapter extends RecyclerView.Adapter<SymptomsRecyclerViewAdapter.MyViewHolderClass> {
        Context context;
        ArrayList<SymptomsInfoPojoClass> symptomsInfoPojoClassArrayList;

        public SymptomsRecyclerViewAdapter(Context context, ArrayList<SymptomsInfoPojoClass> symptomsInfoPojoClassArrayList) {
            this.context = context;
            this.symptomsInfoPojoClassArrayList = symptomsInfoPojoClassArrayList;
        }

        @Override
        public int getItemCount() {
            return symptomsInfoPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView dateTextView, descriptionTextView;
            LinearLayout layoutButton;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                dateTextView = itemView.findViewById(R.id.dateTextView);
                descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
                layoutButton = itemView.findViewById(R.id.layoutButton);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull SymptomsRecyclerViewAdapter.MyViewHolderClass holder, int position) {
            holder.dateTextView.setText(symptomsInfoPojoClassArrayList.get(position).getDate());
            holder.descriptionTextView.setText(symptomsInfoPojoClassArrayList.get(position).getDescription());

            holder.layoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebinding every row lets the row highlighted before switch back to the
                    // unselected background, so only one row shows as selected.
                    row_index = position;
                    notifyDataSetChanged();
                }
            });

            // Both branches set a background because recycled holders keep whatever drawable they
            // had last.
            if (row_index == position) {
                holder.layoutButton.setBackgroundResource(R.drawable.pt_selected_bx_patient_icon);
            } else {
                holder.layoutButton.setBackgroundResource(R.drawable.pt_unselected_bx_patient_icon);

            }

        }

        @NonNull
        @Override
        public SymptomsRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_symptoms_patient_page_item, parent,
                    false);
            return new SymptomsRecyclerViewAdapter.MyViewHolderClass(view);
        }
    }

    /**
     * The payload is stored as a Serializable under SYMPTOMS_KEY, and onCreateView reads it from
     * there. Build the fragment through this method so that key is present.
     */
    public static SymptomsFragment newInstance(PatientInfoPayload patientProfileBean) {
        SymptomsFragment fragmentFirst = new SymptomsFragment();
        Bundle args = new Bundle();
        args.putString("type", "Symptoms");
        args.putSerializable(SYMPTOMS_KEY, patientProfileBean);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    private void symptomsInfo(List<MedicalSymptoms> patientMedicalSymptoms) {
        // Clearing first stops repeated calls from adding duplicates. A null list leaves the
        // screen with no rows.
        symptomsInfoPojoClassArrayList.clear();
        if (patientMedicalSymptoms != null) {
            for (BaseDataMedicalInfo symptoms : patientMedicalSymptoms) {
                symptomsInfoPojoClassArrayList.add(new SymptomsInfoPojoClass(symptoms.getCreationDate(), symptoms.getDisplayStr()));
            }
        }
        // The adapter keeps a reference to this same list rather than a copy.
        symptomsRecyclerViewAdapter = new SymptomsRecyclerViewAdapter(getActivity(), symptomsInfoPojoClassArrayList);
        // A span count of 1 lays the items out in a single column.
        symptomsInfoRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        symptomsInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        symptomsInfoRecyclerView.setAdapter(symptomsRecyclerViewAdapter);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pt_fragment_lab_search, container, false);
        initView();
        Bundle bundle = getArguments();
        // This assumes the arguments came from newInstance and hold a payload under SYMPTOMS_KEY.
        patientDetails = (PatientInfoPayload) bundle.getSerializable(SYMPTOMS_KEY);
        symptomsInfo(patientDetails.getMedicalSymptoms());
        return view;
    }

}
