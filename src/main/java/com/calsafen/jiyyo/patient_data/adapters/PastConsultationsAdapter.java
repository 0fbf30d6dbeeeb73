package com.calsafen.jiyyo.patient_data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.pojoclass.MyDoctorConnectionPojoClass;
import com.bumptech.glide.Glide;
import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Lists doctors from past consultations and reports taps by adapter position.
 */
public class PastConsultationsAdapter extends RecyclerView.Adapter<PastConsultationsAdapter.MyViewHolderClass> {

    private DoctorOnClickAdapterListener doctorOnClickAdapterListener;

    private ArrayList<MyDoctorConnectionPojoClass> myDoctorConnectionPojoClassArrayList;
    private Context context;

    public PastConsultationsAdapter(Context context, ArrayList<MyDoctorConnectionPojoClass> myDoctorConnectionPojoClassArrayList,
                            DoctorOnClickAdapterListener doctorOnClickAdapterListener) {
        this.myDoctorConnectionPojoClassArrayList = myDoctorConnectionPojoClassArrayList;
        this.context = context;
        this.doctorOnClickAdapterListener=doctorOnClickAdapterListener;
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound.
        if (myDoctorConnectionPojoClassArrayList!=null) {
            return myDoctorConnectionPojoClassArrayList.size();
        }else return   0;

    }
    @Override
    public void onBindViewHolder(MyViewHolderClass holder, int position) {
        final MyDoctorConnectionPojoClass mail = myDoctorConnectionPojoClassArrayList.get(position);
        holder.doctorName.setText(mail.getName());
        holder.specialityTextView.setText(mail.getSpecialization());
        // The avatar URL is built from the profile image and gender of the same item.
        Glide.with(context).load(AppUtils.getDefaultAvatarUrl(myDoctorConnectionPojoClassArrayList.get(position).getProfileImageUrl(),
                myDoctorConnectionPojoClassArrayList.get(position).getGender())).into(holder.image_hint);


        // A new listener is attached on every bind, replacing the one from the previous bind.
        holder.fullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it follows inserts and removals made since
                // binding. It can be RecyclerView.NO_POSITION (-1), for example while the row is
                // being removed.
                doctorOnClickAdapterListener.doctorOnClick(holder.getAdapterPosition());
            }
        });



    }

    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_past_consultations, parent, false);
        return new MyViewHolderClass(itemView);
    }

    /**
     * The id is the row index, not a property of the doctor.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A distinct view type per position means holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        //Here you can return the position if you want to get the maximum no of rows we need to return a value equal to the position
        return position;
    }

    public class MyViewHolderClass extends RecyclerView.ViewHolder {

        CircleImageView image_hint;
        TextView doctorName,specialityTextView;
        CardView fullLayout;

        public MyViewHolderClass(View view) {
            super(view);
            image_hint= view.findViewById(R.id.image_hint);
            doctorName= view.findViewById(R.id.doctorName);
            specialityTextView=view.findViewById(R.id.specialityTextView);
            fullLayout=view.findViewById(R.id.fullLayout);
        }
    }

    public interface DoctorOnClickAdapterListener {
        void doctorOnClick(int position);
    }



}
