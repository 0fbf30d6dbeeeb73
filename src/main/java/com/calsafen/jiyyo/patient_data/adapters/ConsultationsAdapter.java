package com.calsafen.jiyyo.patient_data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.model.RemoteTransactionModel;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Lists consultation calls. The message wording depends on whether the saved profile type is a
 * patient or a care provider.
 */
public class ConsultationsAdapter extends RecyclerView.Adapter<ConsultationsAdapter.MyViewHolderClass> {


    private List<RemoteTransactionModel> remoteTransactionModels;
    private Context context;
    public ProviderPendingAdapterListener onClickListner;
    String  paymentType;

    /**
     * The list reference is kept as given, so the caller's later changes show after a notify call.
     * getItemCount does not guard against a null list.
     */
    public ConsultationsAdapter(Context context, List<RemoteTransactionModel> remoteTransactionModels, ProviderPendingAdapterListener onClickListner, String paymentType) {
        this.remoteTransactionModels = remoteTransactionModels;
        this.context = context;
        this.onClickListner = onClickListner;
        this.paymentType= paymentType;
    }
    @Override
    public int getItemCount() {
        return remoteTransactionModels.size();
    }
    @Override
    public void onBindViewHolder(MyViewHolderClass holder, int position) {
        final RemoteTransactionModel call = remoteTransactionModels.get(position);

        holder.textViewDate.setText(call.getStartTimeStr());
        // The fee follows a rupee sign, so a fee of 250 reads "₹ 250".
        holder.consultationFee.setText("₹ "+ String.valueOf(call.getConsultationFee()));


        // The profile type is compared case-insensitively, and any value other than "Patient" gets
        // the provider wording.
        if (DoctorPrefs.getString(context,"ProfileType").equalsIgnoreCase("Patient")){

            // Only "Pending" and "Completed" set the texts. Any other status leaves the row's
            // views as inflated or as last bound, and a null status throws here.
            if (call.getCallStatus().equalsIgnoreCase("Pending")){
                holder.txtProvider.setText("Please wait doctor will call you soon");
                holder.callStatus.setText("Call status - " + call.getCallStatus());

            }   else if (call.getCallStatus().equalsIgnoreCase("Completed")){
                holder.txtProvider.setText("Your Consultation is completed");
                holder.callStatus.setText("Call status - " + call.getCallStatus());
                // Green is applied for completed calls; the pending branch sets no color.
                holder.callStatus.setTextColor(context.getResources().getColor(R.color.callGreen));
            }




        }else {
            if (call.getCallStatus().equalsIgnoreCase("Pending")){
                holder.txtProvider.setText("Please call patient is waiting");
                holder.callStatus.setText("Call status - " + call.getCallStatus());

            }   else if (call.getCallStatus().equalsIgnoreCase("Completed")){
                holder.txtProvider.setText("Consultation is completed");
               holder.callStatus.setText("Call status - " + call.getCallStatus());
                holder.callStatus.setTextColor(context.getResources().getColor(R.color.callGreen));

            }

        }

    }



    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_row_consultations, parent, false);
        return new MyViewHolderClass(itemView);
    }
    /**
     * The id is the row index, not a property of the call.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Each position is its own view type, and RecyclerView pools holders per view type, so a
     * holder is only rebound to the same position.
     */
    @Override
    public int getItemViewType(int position) {
        //Here you can return the position if you want to get the maximum no of rows we need to return a value equal to the position
        return position;
    }
    public class MyViewHolderClass extends RecyclerView.ViewHolder {

        TextView textViewDate,consultationFee,callStatus,txtProvider;
        Button payButton;
        RelativeLayout viewCalls;
        RelativeLayout fullLayout;





        public MyViewHolderClass(View view) {
            super(view);

            txtProvider =  view.findViewById(R.id.txtProvider);
            textViewDate =  view.findViewById(R.id.textViewDate);
            consultationFee =  view.findViewById(R.id.consultationFee);
            payButton =  view.findViewById(R.id.payButton);
            viewCalls =  view.findViewById(R.id.viewCalls);
            callStatus =  view.findViewById(R.id.callStatus);

            fullLayout=view.findViewById(R.id.fullLayout);
        }
    }

    public interface ProviderPendingAdapterListener {

        void longClick(View view, int position);
        void iconPaymentViewOnClick(int position);
    }

}
