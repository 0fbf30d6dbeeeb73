package com.calsafen.jiyyo.patient_data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * Lists doctors for booking, with a name filter and fallback texts for missing fields.
 */
public class PatientDisplayDoctorsAdapter extends RecyclerView.Adapter<PatientDisplayDoctorsAdapter.MyViewHolderClass> {

    Context context;
    ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList,allDataList;
    private DoctorOnClickAdapterListener doctorOnClickAdapterListener;
    double userWalletAmount,totalFee;

    private boolean isBackgroundChangingOn;
    int mposition;

    /**
     * The given list stays the displayed list, and filter clears and refills it in place.
     * allDataList is a copy made here, so items added to the caller's list later never appear
     * after filtering.
     */
    public PatientDisplayDoctorsAdapter(Context context, double userWalletAmount, ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList,
                                        DoctorOnClickAdapterListener doctorOnClickAdapterListener) {
        this.context = context;
        this.manageReferralTargetPojoClassArrayList = manageReferralTargetPojoClassArrayList;
        this.allDataList=new ArrayList<>();
        allDataList.addAll(manageReferralTargetPojoClassArrayList);
        this.doctorOnClickAdapterListener=doctorOnClickAdapterListener;
        this.userWalletAmount=userWalletAmount;

    }

    /**
     * Returns a value in [4.4, 5.0). For example, a draw of 0.5 gives about 4.7, and
     * String.valueOf prints every digit of the double.
     */
    private String getRandomRatings(){
        double number = 4.4 + new Random().nextDouble() * (5.0 - 4.4);
        return String.valueOf(number);
    }
    private int getcolorId(int colorId){
       return  context.getResources().getColor(colorId);
    }

    // Filters the list by doctor name
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        manageReferralTargetPojoClassArrayList.clear();

        if (charText.length() == 0) {
            manageReferralTargetPojoClassArrayList.addAll(allDataList);
        } else {
            for (ManageReferralTargetPojoClass mrtpc : allDataList) {
                if ( mrtpc.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    manageReferralTargetPojoClassArrayList.add(mrtpc);
                }
            }
        }
        // A full refresh rebinds every row, so the positions captured in click listeners match the
        // filtered list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return manageReferralTargetPojoClassArrayList.size();
    }
    @Override
    public void onBindViewHolder(MyViewHolderClass holder, final int position) {


        String currencySymbol="₹";
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run.
            byte[] utf8Bytes = "₹".getBytes("UTF-8");
            currencySymbol = new String(utf8Bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }




        String speciality= StringUtils.removeEnd(manageReferralTargetPojoClassArrayList.get(position).getSpeciality(),",");

        holder.doctorName.setText(manageReferralTargetPojoClassArrayList.get(position).getName());
        holder.mTvSpeciality.setText(speciality);
        Glide.with(context).load(AppUtils.getDefaultAvatarUrl(manageReferralTargetPojoClassArrayList.get(position).getMainImage(), "male"))
                .into(holder.image_hint);
        // These texts are set first and replaced below when the field is null. A null fee would
        // read "₹null" here before the default replaces it.
        holder.mTvFees.setText(currencySymbol + manageReferralTargetPojoClassArrayList.get(position).getConsultationFee());
        holder.mTvTime.setText(manageReferralTargetPojoClassArrayList.get(position).getWorkingTimming());



        // Any exception in this block skips its remaining fields but not the wallet block below.
        try {




                if ( manageReferralTargetPojoClassArrayList.get(position).getWorkingTimming()==null){
                         holder.mTvTime.setText("Monday - Saturday 9:30 AM to 6:30 PM");
                }



                if ( manageReferralTargetPojoClassArrayList.get(position).getSpeciality()==null){
                        holder.mTvSpeciality.setText("General Practitioner");
                    }



                if ( manageReferralTargetPojoClassArrayList.get(position).getConsultationFee()==null){
                        // The default fee reads "₹90".
                        holder.mTvFees.setText(currencySymbol+"90");
                    }


                if ( manageReferralTargetPojoClassArrayList.get(position).getDegree()==null){
                    holder.text_view_degree.setVisibility(View.GONE);
                }
                else {
                    holder.text_view_degree.setVisibility(View.VISIBLE);
                    holder.text_view_degree.setText(manageReferralTargetPojoClassArrayList.get(position).getDegree());
                }


                if ( manageReferralTargetPojoClassArrayList.get(position).getExperience()==null){
                    holder.doctor_experience.setVisibility(View.GONE);

                }
                else {
                    holder.doctor_experience.setVisibility(View.VISIBLE);
                    holder.doctor_experience_text_view.setText(manageReferralTargetPojoClassArrayList.get(position).getExperience());
                }




                if ( manageReferralTargetPojoClassArrayList.get(position).getRatings()==null){
                    holder.doctor_ratings.setVisibility(View.GONE);
                }
                else {
                    holder.doctor_ratings.setVisibility(View.VISIBLE);
                    holder.doctor_ratings.setText(manageReferralTargetPojoClassArrayList.get(position).getRatings());
                }



            // An empty address hides the row just like a null one.
            if ( manageReferralTargetPojoClassArrayList.get(position).getAddress()==null){
                holder.addressLayout.setVisibility(View.GONE);

            }
            else if (manageReferralTargetPojoClassArrayList.get(position).getAddress().isEmpty()){
                holder.addressLayout.setVisibility(View.GONE);

            }
            else {
                holder.addressLayout.setVisibility(View.VISIBLE);
                holder.text_view_address.setText(manageReferralTargetPojoClassArrayList.get(position).getAddress());
            }




        }
        catch (Exception e){
            e.printStackTrace();
        }


        try
        {
            // The credits label is shown when the doctor accepts wallet payment and the user's
            // wallet amount is positive. It is hidden when the doctor does not accept wallet
            // payment.
            if (manageReferralTargetPojoClassArrayList.get(position).isWalletEnabled())
            {
                if(AppUtils.isNotPositive(userWalletAmount))
                {

                }
                else
                {
                    holder.jiyyo_credits_available.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                holder.jiyyo_credits_available.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The position is captured at bind time, so the listener gets an index into the currently
        // filtered list, not into allDataList. The data set is refreshed before the callback runs.
        holder.fullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();
                doctorOnClickAdapterListener.doctorOnClick(position);


            }
        });
        holder.book_appointment_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();
                doctorOnClickAdapterListener.doctorOnClick(position);

            }
        });




    }





    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.display_doctors_patient_app_new_ui, parent, false);
        return new MyViewHolderClass(itemView);
    }

    public class MyViewHolderClass extends RecyclerView.ViewHolder {
        boolean selected=false;
        CardView fullLayout;
        Button book_appointment_button;
        TextView doctorName,mTvSpeciality,mTvFees,mTvTime,text_view_address,text_view_degree,doctor_experience_text_view,doctor_ratings,jiyyo_credits_available;
        CircleImageView image_hint;
        LinearLayout doctor_experience,addressLayout;

        public MyViewHolderClass(View view) {
            super(view);

            fullLayout=view.findViewById(R.id.fullLayout);
            book_appointment_button=view.findViewById(R.id.book_appointment_button);
            doctorName= view.findViewById(R.id.doctorNameSelectTarget);
            mTvSpeciality= view.findViewById(R.id.text_view_specialty);
            doctor_ratings=view.findViewById(R.id.doctor_ratings);
            doctor_experience_text_view=view.findViewById(R.id.doctor_experience_text_view);
            doctor_experience=view.findViewById(R.id.doctor_experience);
            addressLayout=view.findViewById(R.id.addressLayout);

            jiyyo_credits_available=view.findViewById(R.id.jiyyo_credits_available);
            mTvFees= view.findViewById(R.id.text_view_fees);
            mTvTime= view.findViewById(R.id.text_view_timmings);
            image_hint= view.findViewById(R.id.image_hint);
            text_view_address= view.findViewById(R.id.text_view_address);
            text_view_degree= view.findViewById(R.id.text_view_degree);
        }
    }

    public interface DoctorOnClickAdapterListener {
        void doctorOnClick(int position);
    }
}
