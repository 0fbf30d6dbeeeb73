package com.calsafen.jiyyo.patient_data;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderProfileViewActivity;
import com.calsafen.jiyyo.patient_data.pojoclass.MyDoctorConnectionPojoClass;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * MyDoctorConnectionRecyclerViewAdapter class
 * this class contains all the logics on how the items come on the view
 * contains connected, pending button
 * contains profileImageView , nameTextView, specializationTextView,addressTextView ,etc
 */

public class MyDoctorConnectionRecyclerViewAdapter extends RecyclerView.Adapter<MyDoctorConnectionRecyclerViewAdapter.MyViewHolderClass> implements Filterable
{
    /**
     * The full list is the caller's own list object. The searched list starts as a separate copy
     * of its entries and is what the adapter shows and counts.
     */
    ArrayList<MyDoctorConnectionPojoClass> myDoctorConnectionPojoClassArrayList;
    ArrayList<MyDoctorConnectionPojoClass> searchedmyDoctorConnectionPojoClassArrayList=new ArrayList<>();
    Context context;
    ClickCallback mClickCallback;

    /**
     * Constructor: MyDoctorConnectionRecyclerViewAdapter
     */

    public MyDoctorConnectionRecyclerViewAdapter(Context context, ArrayList<MyDoctorConnectionPojoClass> myDoctorConnectionPojoClassArrayList, ClickCallback mClickCallback)
    {
        this.context=context;
        this.myDoctorConnectionPojoClassArrayList=myDoctorConnectionPojoClassArrayList;
        this.searchedmyDoctorConnectionPojoClassArrayList.addAll(myDoctorConnectionPojoClassArrayList);

        this.mClickCallback=mClickCallback;
    }

    //filters the list by name or title prefix
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this on a worker thread and publishResults on the UI thread; the
                // searched field is assigned only when publishing.
                String charString = charSequence.toString();
                ArrayList<MyDoctorConnectionPojoClass> resultList;
                if (charString.isEmpty()) {
                    // An empty query makes both fields point at the same list object, so a later
                    // change to one shows in the other.
                    resultList = myDoctorConnectionPojoClassArrayList;
                } else {
                    ArrayList<MyDoctorConnectionPojoClass> filteredList = new ArrayList<>();
                    for (MyDoctorConnectionPojoClass myDoctorConnection : myDoctorConnectionPojoClassArrayList) {

                        // Case-insensitive prefix match on name or title, e.g. query "ca" keeps an
                        // entry whose name or title starts with "Ca" or "CA". Both must be
                        // non-null here.
                        if (myDoctorConnection.getName().toLowerCase().startsWith(charString.toLowerCase()) || myDoctorConnection.getTitle().toLowerCase().toLowerCase().startsWith(charString.toLowerCase())) {
                            filteredList.add(myDoctorConnection);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                searchedmyDoctorConnectionPojoClassArrayList = (ArrayList<MyDoctorConnectionPojoClass>) filterResults.values;
                // Rebinding every row also refreshes the positions captured by the click listeners
                // below.
                notifyDataSetChanged();
            }
        };
    }



    //method returns the item count
    @Override
    public int getItemCount() {
        return searchedmyDoctorConnectionPojoClassArrayList.size();
    }



    //method contains presentation logic
    @Override
    public void onBindViewHolder(MyViewHolderClass holder, final int position) {

        // Holders are recycled, so visibility is reset at the start of each bind.
        holder.dotButton.setVisibility(View.GONE);
        holder.dotImageView.setVisibility(View.GONE);
        holder.nameTextView.setText(searchedmyDoctorConnectionPojoClassArrayList.get(position).getName());

        String specialization =searchedmyDoctorConnectionPojoClassArrayList.get(position).getSpecialization();
        // Both a null value and the literal string "null" fall back to "General Practitioner"; the
        // booking extras below still pass the raw value.
        if(specialization==null || "null".equalsIgnoreCase(specialization)) {
            specialization="General Practitioner";
            holder.specializationTextView.setText(specialization);
        }
        else{
            holder.specializationTextView.setText(specialization);
        }
            holder.addressTextView.setText(searchedmyDoctorConnectionPojoClassArrayList.get(position).getAddress());

            Picasso.with(context).load(searchedmyDoctorConnectionPojoClassArrayList.get(position).getProfileImageUrl()).into(holder.profileImageView);


        // The connection status must be non-null. Any status other than the three handled here
        // leaves the buttons and the profile click listener as the recycled holder last had them.
        if (searchedmyDoctorConnectionPojoClassArrayList.get(position).getConnection().equals("Accepted")) {

            holder.pendingButton.setVisibility(View.GONE);
            holder.connectedButton.setVisibility(View.VISIBLE);
            holder.dotImageView.setBackgroundResource(R.drawable.orange_dot_icon);
            // Connected rows leave opening the details to the hosting screen through the callback,
            // passing idn first and id second.
            holder.dotImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mClickCallback.doctorDetails(searchedmyDoctorConnectionPojoClassArrayList.get(position).getIdn(),searchedmyDoctorConnectionPojoClassArrayList.get(position).getId());
                }
            });

            holder.profileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mClickCallback.doctorDetails(searchedmyDoctorConnectionPojoClassArrayList.get(position).getIdn(),searchedmyDoctorConnectionPojoClassArrayList.get(position).getId());
                }
            });



        } else if (searchedmyDoctorConnectionPojoClassArrayList.get(position).getConnection().equals("Pending") || searchedmyDoctorConnectionPojoClassArrayList.get(position).getConnection().equals("Pending Approval")) {

            // Both "Pending" and "Pending Approval" are treated as pending.
            holder.pendingButton.setVisibility(View.VISIBLE);
            holder.connectedButton.setVisibility(View.GONE);
            holder.dotImageView.setBackgroundResource(R.drawable.silver_dots_icon);


            holder.profileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //go to doctor provider page
                    Intent profileIntent = new Intent(context, ProviderProfileViewActivity.class);
                    // The provider page is keyed by idn, with the viewer marked as a patient.
                    profileIntent.putExtra("providerIdn", searchedmyDoctorConnectionPojoClassArrayList.get(position).getIdn());
                    profileIntent.putExtra("apptype","patient");
                    context.startActivity(profileIntent);
                }
            });


        } else if (searchedmyDoctorConnectionPojoClassArrayList.get(position).getConnection().equals("NotConnected")) {
            holder.pendingButton.setVisibility(View.GONE);
            holder.connectedButton.setVisibility(View.GONE);
            holder.dotImageView.setVisibility(View.GONE);

            holder.profileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Not-connected doctors open a separate profile screen, keyed by idn under
                    // "doctorIdn".
                    Intent intent = new Intent(context, DoctorProfileNotConnectedActivity.class).putExtra("doctorIdn", searchedmyDoctorConnectionPojoClassArrayList.get(position).getIdn());
                    context.startActivity(intent);
                }
            });

        }

        // Booking is offered for every status and sends the row's stored fields unchanged.
        holder.bookAppointmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,BookAppointmentPatientActivity.class);
                intent.putExtra("providerProfileImageUrl",searchedmyDoctorConnectionPojoClassArrayList.get(position).getProfileImageUrl());
                intent.putExtra("providerId",searchedmyDoctorConnectionPojoClassArrayList.get(position).getId());
                intent.putExtra("providerName",searchedmyDoctorConnectionPojoClassArrayList.get(position).getName());
                intent.putExtra("providerType",searchedmyDoctorConnectionPojoClassArrayList.get(position).getSpecialization());
                intent.putExtra("providerAddress",searchedmyDoctorConnectionPojoClassArrayList.get(position).getAddress());
                intent.putExtra("providerFee",searchedmyDoctorConnectionPojoClassArrayList.get(position).getFee());
                intent.putExtra("providerPhoneNumber",searchedmyDoctorConnectionPojoClassArrayList.get(position).getContactNumbers());
                intent.putExtra("providerPaymentMode",searchedmyDoctorConnectionPojoClassArrayList.get(position).getPaymentMode());
                context.startActivity(intent);
            }
        });




    }




    // inflates the item layout and creates its view holder
    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_my_doctor_connection_patient_page_item,parent,false);
        MyViewHolderClass myViewHolderClass=new MyViewHolderClass(itemView);

        return myViewHolderClass;
    }



    /**
     MyViewHolderClass Class
     * extends RecyclerView.ViewHolder
     * contains find view by id
     */

    public class MyViewHolderClass extends RecyclerView.ViewHolder {

        ImageView profileImageView, dotImageView;
        TextView  nameTextView, specializationTextView, addressTextView;
        RelativeLayout pendingButton, connectedButton, dotButton,bookAppointmentText;

        public MyViewHolderClass(View itemView) {
            super(itemView);

            profileImageView=(ImageView)itemView.findViewById(R.id.profileImageView);
            dotImageView=(ImageView)itemView.findViewById(R.id.dotImageView);

            nameTextView=(TextView)itemView.findViewById(R.id.nameTextView);
            specializationTextView=(TextView)itemView.findViewById(R.id.specializationTextView);
            addressTextView=(TextView)itemView.findViewById(R.id.addressTextView);

            pendingButton=(RelativeLayout)itemView.findViewById(R.id.pendingButton);
            connectedButton=(RelativeLayout)itemView.findViewById(R.id.connectedButton);
            dotButton=(RelativeLayout)itemView.findViewById(R.id.dotButton);
            bookAppointmentText=(RelativeLayout)itemView.findViewById(R.id.bookAppointmentText);

        }
    }

    //callback for opening a connected doctor's details
    public interface ClickCallback {
        void doctorDetails(String idn, String id);
    }


}
