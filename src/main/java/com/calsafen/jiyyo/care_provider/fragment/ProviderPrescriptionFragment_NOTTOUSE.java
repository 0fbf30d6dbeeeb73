package com.calsafen.jiyyo.care_provider.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.pojo_class.PrescriptionPojoClass;
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderAddNewPrescriptionActivity;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Shows a single-column list of fixed sample prescriptions and opens
 * ProviderAddNewPrescriptionActivity to add one.
 */
public class ProviderPrescriptionFragment_NOTTOUSE extends Fragment  implements View.OnClickListener {

    View view;
    RecyclerView prescriptionRecyclerView;
    RelativeLayout addNewPrescriptionButton;

    ArrayList<PrescriptionPojoClass> prescriptionPojoClassArrayList;
    PrescriptionRecyclerViewAdapter prescriptionRecyclerViewAdapter;

    /**
     * Adds five fixed sample rows and attaches the adapter. It needs initView to have created the
     * list and found the RecyclerView first.
     */
    private void PrescriptionInfo(){
        prescriptionPojoClassArrayList.add(new PrescriptionPojoClass("Prescription Title", "21-04-2018"));
        prescriptionPojoClassArrayList.add(new PrescriptionPojoClass("Prescription Title", "21-04-2018"));
        prescriptionPojoClassArrayList.add(new PrescriptionPojoClass("Prescription Title", "21-04-2018"));
        prescriptionPojoClassArrayList.add(new PrescriptionPojoClass("Prescription Title", "21-04-2018"));
        prescriptionPojoClassArrayList.add(new PrescriptionPojoClass("Prescription Title", "21-04-2018"));
        prescriptionRecyclerViewAdapter = new PrescriptionRecyclerViewAdapter(getActivity(), prescriptionPojoClassArrayList);
        // A span count of 1 gives a single vertical column.
        prescriptionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        prescriptionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        prescriptionRecyclerView.setAdapter(prescriptionRecyclerViewAdapter);
    }

    private void initView(){
        prescriptionRecyclerView = view.findViewById(R.id.prescriptionRecyclerView);
        addNewPrescriptionButton = view.findViewById(R.id.addNewPrescriptionButton);
        prescriptionPojoClassArrayList = new ArrayList<>();
    }

    private void setListener(){
        addNewPrescriptionButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cp_fragment_provider_prescription, container, false);

        // The order matters: initView finds the views and creates the list that setListener and
        // PrescriptionInfo use.
        initView();
        setListener();
        PrescriptionInfo();

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.addNewPrescriptionButton:{
                startActivity(new Intent(getActivity(), ProviderAddNewPrescriptionActivity .class));
                break;
            }

        }
    }

    /**
     * Holds the same list instance as the fragment, so rows added to that list are what it shows.
     */
    private class PrescriptionRecyclerViewAdapter extends RecyclerView.Adapter<PrescriptionRecyclerViewAdapter.MyViewHolderClass>{

        ArrayList<PrescriptionPojoClass> prescriptionPojoClassArrayList;
        Context context;

        public PrescriptionRecyclerViewAdapter(Context context, ArrayList<PrescriptionPojoClass> prescriptionPojoClassArrayList) {
            this.context = context;
            this.prescriptionPojoClassArrayList = prescriptionPojoClassArrayList;
        }

        @Override
        public PrescriptionRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_prescription_page_item, parent, false);
            return new PrescriptionRecyclerViewAdapter.MyViewHolderClass(itemView);
        }

        @Override
        public void onBindViewHolder(final PrescriptionRecyclerViewAdapter.MyViewHolderClass holder, int position) {

            // Every bind resets the row to collapsed. Recycled holders would otherwise keep the
            // expanded state of an earlier position. Because that state is not stored, a row
            // collapses again once it is rebound.
            holder.silverDotButton.setVisibility(View.VISIBLE);
            holder.orangeDotButton.setVisibility(View.GONE);
            holder.linearLayout.setVisibility(View.GONE);

            holder.titleTextView.setText(prescriptionPojoClassArrayList.get(position).getTitle());
            holder.dateTextView.setText(prescriptionPojoClassArrayList.get(position).getDate());

            // The silver dot expands the row's extra section and swaps to the orange dot. The
            // orange dot below undoes this.
            holder.silverDotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.silverDotButton.setVisibility(View.GONE);
                    holder.orangeDotButton.setVisibility(View.VISIBLE);
                }
            });

            holder.orangeDotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.linearLayout.setVisibility(View.GONE);
                    holder.silverDotButton.setVisibility(View.VISIBLE);
                    holder.orangeDotButton.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return prescriptionPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder{

            LinearLayout linearLayout;

            TextView titleTextView;
            TextView dateTextView;

            RelativeLayout silverDotButton;
            RelativeLayout orangeDotButton;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                linearLayout = itemView.findViewById(R.id.linearLayout);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                dateTextView = itemView.findViewById(R.id.dateTextView);
                silverDotButton = itemView.findViewById(R.id.silverDotButton);
                orangeDotButton = itemView.findViewById(R.id.orangeDotButton);

            }
        }

    }
}
