package com.calsafen.jiyyo.patient_data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.patient_data.pojoclass.PatientProblemsPojoClass;
import com.bumptech.glide.Glide;
import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Lists patient problems with label, description and image, and reports taps by adapter position.
 */
public class PatientProblemsAdapter extends RecyclerView.Adapter<PatientProblemsAdapter.MyViewHolderClass> {

    private ProblemOnClickAdapterListener problemOnClickAdapterListener;

    private ArrayList<PatientProblemsPojoClass> myDoctorConnectionPojoClassArrayList;
    private Context context;

    public PatientProblemsAdapter(Context context, ArrayList<PatientProblemsPojoClass> myDoctorConnectionPojoClassArrayList,
                                  ProblemOnClickAdapterListener problemOnClickAdapterListener) {
        this.myDoctorConnectionPojoClassArrayList = myDoctorConnectionPojoClassArrayList;
        this.context = context;
        this.problemOnClickAdapterListener=problemOnClickAdapterListener;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        if (myDoctorConnectionPojoClassArrayList!=null) {
            return myDoctorConnectionPojoClassArrayList.size();
        }else return   0;

    }
    @Override
    public void onBindViewHolder(MyViewHolderClass holder, int position) {
        final PatientProblemsPojoClass mail = myDoctorConnectionPojoClassArrayList.get(position);
        holder.problemName.setText(mail.getLabel());
        holder.problemDescription.setText(mail.getDescription());
        // The image loads straight from the item's URL, with no placeholder set here.
        Glide.with(context).load(myDoctorConnectionPojoClassArrayList.get(position).getImageUrl()).into(holder.image_hint);


        // The listener is reattached on every bind, replacing the previous one.
        holder.fullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it tracks moves since binding. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                problemOnClickAdapterListener.problemOnClick(holder.getAdapterPosition());
            }
        });



    }

    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_patient_problems, parent, false);
        return new MyViewHolderClass(itemView);
    }

    /**
     * The id is the row index, not a property of the problem.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A distinct view type per position means a holder is only rebound to the same position.
     */
    @Override
    public int getItemViewType(int position) {
        //Here you can return the position if you want to get the maximum no of rows we need to return a value equal to the position
        return position;
    }

    public class MyViewHolderClass extends RecyclerView.ViewHolder {

        CircleImageView image_hint;
        TextView problemName;
        TextView problemDescription;
        CardView fullLayout;

        public MyViewHolderClass(View view) {
            super(view);
            image_hint= view.findViewById(R.id.image_hint);
            problemName= view.findViewById(R.id.problemName);
            problemDescription=view.findViewById(R.id.problemDescription);
            fullLayout=view.findViewById(R.id.fullLayout);
        }
    }

    public interface ProblemOnClickAdapterListener {
        void problemOnClick(int position);
    }



}
