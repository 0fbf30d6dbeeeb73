package com.calsafen.jiyyo.care_provider.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.model.MyContacts;
import com.calsafen.jiyyo.model.bean.Event;
import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProviderContactsAdapter extends RecyclerView.Adapter<ProviderContactsAdapter.MyViewHolderClass> {

    private List<MyContacts> patientInfoList;
    private Context context;
    private Activity mActivity;

    private int patientSelectedPosition = -1;

    public ProviderContactsAdapter(Context context, List<MyContacts> patientInfoList) {
        this.context = context;
        this.patientInfoList = patientInfoList;
    }


    @Override
    public void onBindViewHolder(ProviderContactsAdapter.MyViewHolderClass holder, int position) {


        final MyContacts patientsBean = patientInfoList.get(position);

        holder.txtPatientName.setText(patientsBean.getPatientName());
        holder.txtSymtoms.setText(patientsBean.getPatientPhoneNumber());


        // Every bind resets these views to one fixed state, so a reused holder never keeps
        // visibility set by an earlier bind.
        holder.visibleButton.setVisibility(View.VISIBLE);
        holder.hideButton.setVisibility(View.GONE);
        holder.refreshButton.setVisibility(View.GONE);
        holder.fullLayout.setVisibility(View.GONE);
        holder.doctorInfoLayout.setVisibility(View.GONE);
        holder.callButton.setVisibility(View.GONE);

        // The listener is replaced on each bind, so it always captures this row's contact. Event
        // 9358 carries the phone number with spaces removed, for example "98 76 543" becomes
        // "9876543". replaceAll takes a regex, but a lone space matches only the space character,
        // so tabs stay.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new Event(9358,
                        patientsBean.getPatientPhoneNumber().replaceAll(" ","")));
            }
        });
    }

    /**
     * Swaps in the new list by reference and redraws every row. A null list is allowed and shows
     * no rows.
     */
    public void filterList(List<MyContacts> patientInfoList) {
        this.patientInfoList = patientInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never binds against it.
        if (patientInfoList != null) {
            return patientInfoList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, and onCreateViewHolder ignores
        // viewType.
        return position;
    }

    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_row_manage_my_contacts, parent, false);
        return new MyViewHolderClass(mView);
    }

    public class MyViewHolderClass extends RecyclerView.ViewHolder {


        RelativeLayout visibleButton, hideButton, refreshButton, callButton;
        TextView txtSymtoms, txtPatientName, txtpersonalInfo;
        CircleImageView profileImageView;
        LinearLayout doctorInfoLayout, fullLayout;
        CheckBox checkBox;

        public MyViewHolderClass(View itemView) {
            super(itemView);

            profileImageView = itemView.findViewById(R.id.profileImageView);
            visibleButton = itemView.findViewById(R.id.visibleButton);
            hideButton = itemView.findViewById(R.id.hideButton);
            refreshButton = itemView.findViewById(R.id.refreshButton);
            doctorInfoLayout = itemView.findViewById(R.id.doctorInfoLayout);
            fullLayout = itemView.findViewById(R.id.fullLayout);
            txtPatientName = itemView.findViewById(R.id.txtPatientName);
            txtpersonalInfo = itemView.findViewById(R.id.txtpersonalInfo);
            txtSymtoms = itemView.findViewById(R.id.txtSymtoms);
            callButton = itemView.findViewById(R.id.callButton);
            // The id comes from com.jiyyo.lyfe.R, the app's R. If the inflated row has no view
            // with this id, checkBox is null and binding fails at setOnClickListener.
            checkBox = itemView.findViewById(com.jiyyo.lyfe.R.id.checkbox);
        }
    }
}
