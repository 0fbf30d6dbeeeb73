package com.calsafen.jiyyo.patient_data.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderProfileViewActivity;
import com.calsafen.jiyyo.care_provider.questionnaire.QuestFormActivityJiyyo;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.PagedResponse;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.BookAppointmentPatientActivity;
import com.calsafen.jiyyo.patient_data.DoctorConnectedActivity;
import com.calsafen.jiyyo.patient_data.PatientBookAppointmentNotConnected;
import com.calsafen.jiyyo.patient_data.SearchActivity;
import com.calsafen.jiyyo.patient_data.pojoclass.MyDoctorConnectionPojoClass;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the selected patient's doctors of one provider type, with a name search and per-row
 * actions that depend on each doctor's connection status.
 */
public class MyDoctorFragment extends Fragment {
    RecyclerView myDoctorConnectionRecyclerView;
    ArrayList<MyDoctorConnectionPojoClass> myDoctorConnectionPojoClassArrayList;
    MyDoctorConnectionRecyclerViewAdapter myDoctorConnectionRecyclerViewAdapter;
    String providerId;
    private CircularProgressView progressView;
    private RelativeLayout searchBox,buttonNoDoctors;
    private EditText etSearch;
    private TextView textNoDoctors;
    String type = "";
    private boolean clinicaltrial = true;
    private PagedResponse mPatientDoctorListResponse;
    protected GetProfileDataBean patientPayload;
    String selectedPatientId;
    String doctorid;
    String doctoridn;


    private void MyDoctorConnection(ArrayList<DoctorListPayload> doctorList) {

        // Cleared first so a repeated response replaces the rows instead of appending to them.
        // This same list object is then handed to the new adapter.
        myDoctorConnectionPojoClassArrayList.clear();

        if (doctorList != null && !doctorList.isEmpty()) {

            for (DoctorListPayload doctor : doctorList) {
                // Only doctors whose type equals the "type" argument, ignoring case, are kept.
                // Without that argument, type stays "". A doctor whose getType() is null is always
                // skipped.
                if (!type.equalsIgnoreCase(doctor.getType()))
                    continue;
                myDoctorConnectionPojoClassArrayList.add(new MyDoctorConnectionPojoClass(doctor.getDoctorId(), doctor.getDoctorIdn(),
                        doctor.getDoctorName(), doctor.getDoctorTitle(),
                        doctor.getDoctorAddress(), doctor.getPatients().get(0).getConnectionStatus(),
                        doctor.getProfileImageUrl(), doctor.getFee(), doctor.getPhoneNumber(), doctor.getPaymentMode(), doctor.getProviderId()));
            }
        }

        // A new adapter and layout manager are built on every response. A span count of 1 gives a
        // single column.
        myDoctorConnectionRecyclerViewAdapter = new MyDoctorConnectionRecyclerViewAdapter(getActivity(), myDoctorConnectionPojoClassArrayList);
        myDoctorConnectionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        myDoctorConnectionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        myDoctorConnectionRecyclerView.setAdapter(myDoctorConnectionRecyclerViewAdapter);
    }

    /**
     * Case-insensitive substring match on the doctor name. It runs after every text change in the
     * search box.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<MyDoctorConnectionPojoClass> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (MyDoctorConnectionPojoClass str : myDoctorConnectionPojoClassArrayList) {
            //if the existing elements contains the search input
            if (StringUtils.trimToEmpty(str.getName()).toLowerCase().contains(StringUtils.trimToEmpty(text).toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(str);
            }
        }

        // Before the first response there is no adapter, so typing changes nothing.
        if (myDoctorConnectionRecyclerViewAdapter != null) {
            // Drops the pooled holders before the list is swapped. With one view type per
            // position, the pool would otherwise keep a holder for each old position.
            myDoctorConnectionRecyclerView.getRecycledViewPool().clear();
            myDoctorConnectionRecyclerViewAdapter.filterList(filterdNames);
        }
    }

    /**
     * Shows the spinner and requests the doctor list for the patient id stored under
     * "SELECTED_PATIENT_ID". The result comes back through onEvent, which hides the spinner. If
     * the call throws, the spinner is hidden here instead.
     */
    private void hitApi() {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getDoctorListForPatient(getActivity(),
                    DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID"));
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);

            e.printStackTrace();
        }
    }

    private void initView(View view) {

        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        myDoctorConnectionRecyclerView = view.findViewById(R.id.myDoctorConnectionRecyclerView);

        myDoctorConnectionPojoClassArrayList = new ArrayList<>();
        searchBox = view.findViewById(R.id.searchbox);
        etSearch = (EditText) view.findViewById(R.id.searchEditText);
        buttonNoDoctors = view.findViewById(R.id.buttonNoDoctors);
        textNoDoctors =  view.findViewById(R.id.textNoDoctors);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchQuery = editable.toString();
                filter(searchQuery);
            }
        });
        AppUtils.attachHideKeyboardListener(getActivity().getWindow().getDecorView().getRootView(), getActivity());

        // The no-doctors button leads to the search screen.
        buttonNoDoctors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.pt_fragment_hospital_search,
                container, false);


        final Bundle extras = getArguments();
        if (extras != null) {
            // A missing "type" key keeps the default "".
            type = extras.getString("type", type);
            Log.e("Provider Type", type);
        }


        initView(view);
        hitApi();

        return view;
    }


    @Subscribe
    public void onEvent(Event event) {
        // Every event hides the spinner, including statuses this switch ignores.
        progressView.setVisibility(View.GONE);
        final int status = event.getStatus();
        switch (status) {
            case 136:
                mPatientDoctorListResponse = new Gson().fromJson(event.getMessage(), PagedResponse.class);
                // Only the first inner list of the payload is shown. An empty outer list, or an
                // empty first list, switches to the no-doctors state: the search box is hidden and
                // the prompt text and button are shown.
                if (mPatientDoctorListResponse.getPayload().size() > 0 && mPatientDoctorListResponse.getPayload().get(0).size() > 0) {
                    ArrayList<DoctorListPayload> doctorFinalList = new ArrayList<>();

                    doctorFinalList.addAll(mPatientDoctorListResponse.getPayload().get(0));
                    MyDoctorConnection(doctorFinalList);
                }
                else {
                    searchBox.setVisibility(View.GONE);
                    buttonNoDoctors.setVisibility(View.VISIBLE);
                    textNoDoctors.setVisibility(View.VISIBLE);
                }
                break;

            case 8476:
                patientPayload = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);

                if (patientPayload.getPatientInfoPayload().size() > 0) {
                    selectedPatientId = patientPayload.getPatientInfoPayload().get(0).getId();
                }

                // doctorid and doctoridn hold whatever the last questionnaire click stored.
                // selectedPatientId keeps its previous value, or null, when the payload list is
                // empty.
                Intent questionnaireIntent = new Intent(getActivity(), QuestFormActivityJiyyo.class);

                questionnaireIntent.putExtra("patientId", selectedPatientId);

                questionnaireIntent.putExtra("doctorId", doctorid);
                questionnaireIntent.putExtra("doctorIdn", doctoridn);
                startActivity(questionnaireIntent);
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /*MyDoctorConnectionRecyclerView Adapter*/

    private class MyDoctorConnectionRecyclerViewAdapter extends RecyclerView.Adapter<MyDoctorConnectionRecyclerViewAdapter.MyViewHolderClass> {
        Context context;
        ArrayList<MyDoctorConnectionPojoClass> myDoctorConnectionPojoClassArrayList;

        public MyDoctorConnectionRecyclerViewAdapter(Context context, ArrayList<MyDoctorConnectionPojoClass> myDoctorConnectionPojoClassArrayList) {
            this.context = context;
            this.myDoctorConnectionPojoClassArrayList = myDoctorConnectionPojoClassArrayList;
        }

        /**
         * Replaces only the adapter's reference. The fragment's own list stays whole, so each new
         * query in filter is matched against all rows, not against the previous result.
         */
        public void filterList(ArrayList<MyDoctorConnectionPojoClass> filterdNames) {
            this.myDoctorConnectionPojoClassArrayList = filterdNames;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_my_doctor_connection_patient_page_item, parent, false);
            return new MyViewHolderClass(view);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            if(myDoctorConnectionPojoClassArrayList == null){
                return 0;
            }
            return myDoctorConnectionPojoClassArrayList.size();


        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {

            holder.dotButton.setVisibility(View.GONE);
            holder.dotImageView.setVisibility(View.GONE);
            holder.pendingButton.setVisibility(holder.pendingDefault);
            holder.connectedButton.setVisibility(holder.connectedDefault);
            holder.dotImageView.setOnClickListener(null);
            holder.profileImageView.setOnClickListener(null);
            holder.nameTextView.setOnClickListener(null);

            holder.nameTextView.setText(myDoctorConnectionPojoClassArrayList.get(position).getName());
            String providerSpecialization = myDoctorConnectionPojoClassArrayList.get(position).getSpecialization();
            // The literal text "null", in any case, counts as a missing specialization, the same
            // as a real null.
            if (providerSpecialization == null || "null".equalsIgnoreCase(providerSpecialization)) {
                providerSpecialization = "General Practitioner";
            }
            holder.questionnaire.setVisibility(View.GONE);
            holder.specializationTextView.setText(providerSpecialization);
            holder.addressTextView.setText(myDoctorConnectionPojoClassArrayList.get(position).getAddress());
            Picasso.with(context).load(AppUtils.getDefaultAvatarUrl(myDoctorConnectionPojoClassArrayList.get(position).getProfileImageUrl(), myDoctorConnectionPojoClassArrayList.get(position).getGender())).into(holder.profileImageView);

            // Accepted rows open DoctorConnectedActivity from the dot, the photo and the name.
            // Pending and Pending Approval rows open the provider profile from the photo and the
            // name only.
            if ("Accepted".equals(myDoctorConnectionPojoClassArrayList.get(position).getConnection())) {
                holder.pendingButton.setVisibility(View.GONE);
                holder.connectedButton.setVisibility(View.GONE);
                holder.dotImageView.setBackgroundResource(R.drawable.orange_dot_icon);

                holder.dotImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // getAdapterPosition is read at click time, so the click uses the row's
                        // current position rather than the one it was bound at.
                        Intent intent = new Intent(context, DoctorConnectedActivity.class)
                                .putExtra("doctorIdn", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn())
                                .putExtra("doctorUserId", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getId())
                                .putExtra("apptype", "patient");
                        startActivity(intent);
                    }
                });

                holder.profileImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, DoctorConnectedActivity.class)
                                .putExtra("doctorIdn", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn())
                                .putExtra("doctorUserId", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getId())
                                .putExtra("apptype", "patient");
                        startActivity(intent);
                    }
                });

                holder.nameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, DoctorConnectedActivity.class)
                                .putExtra("doctorIdn", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn())
                                .putExtra("doctorUserId", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getId())
                                .putExtra("apptype", "patient");
                        startActivity(intent);
                    }
                });
            } else if ("Pending".equals(myDoctorConnectionPojoClassArrayList.get(position).getConnection()) || "Pending Approval".equals(myDoctorConnectionPojoClassArrayList.get(position).getConnection())) {
                holder.pendingButton.setVisibility(View.GONE);
                holder.connectedButton.setVisibility(View.GONE);
                holder.dotImageView.setBackgroundResource(R.drawable.silver_dots_icon);

                holder.profileImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProviderProfileViewActivity.class).putExtra("providerIdn", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn());
                        intent.putExtra("apptype", "patient");
                        startActivity(intent);
                    }
                });

                holder.nameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProviderProfileViewActivity.class).putExtra("providerIdn", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn());
                        intent.putExtra("apptype", "patient");
                        startActivity(intent);
                    }
                });
            }

            // Deleted and Muted rows show the pending button and open the provider profile from
            // the photo and the name.
            if ("Deleted".equals(myDoctorConnectionPojoClassArrayList.get(position).getConnection()) || "Muted".equals(myDoctorConnectionPojoClassArrayList.get(position).getConnection())) {
                holder.pendingButton.setVisibility(View.VISIBLE);
                holder.connectedButton.setVisibility(View.GONE);

                holder.profileImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProviderProfileViewActivity.class).putExtra("providerIdn", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn());
                        intent.putExtra("apptype", "patient");
                        startActivity(intent);
                    }
                });

                holder.nameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProviderProfileViewActivity.class).putExtra("providerIdn", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn());
                        intent.putExtra("apptype", "patient");
                        startActivity(intent);
                    }
                });
            }

            holder.bookAppointmentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A null or "null" connection goes to the not-connected booking screen with
                    // the stored patient id and phone number. So does every status other than
                    // Accepted. Only Accepted rows pass the full provider details for direct
                    // booking.
                    if (myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getConnection() == null || "null".equalsIgnoreCase(myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getConnection())) {
                        Intent intent = new Intent(context, PatientBookAppointmentNotConnected.class);
                        intent.putExtra("providerIdn", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn());
                        intent.putExtra("patientId", DoctorPrefs.getString(context, "SELECTED_PATIENT_ID"));
                        intent.putExtra("patientPhoneNumber", DoctorPrefs.getString(context, "PHONENUMBER"));

                        startActivity(intent);

                    } else if ("Accepted".equals(myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getConnection())) {

                        Intent intent = new Intent(getActivity(), BookAppointmentPatientActivity.class);
                        intent.putExtra("providerProfileImageUrl", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getProfileImageUrl());
                        // Also kept in the fragment's providerId field.
                        providerId = myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getId();
                        intent.putExtra("providerId", providerId);

                        intent.putExtra("forproviderId", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getId());
                        intent.putExtra("providerName", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getName());
                        intent.putExtra("providerIdn", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn());
                        intent.putExtra("providerType", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getSpecialization());//provider type
                        intent.putExtra("providerAddress", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getAddress());
                        intent.putExtra("providerFee", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getFee());
                        intent.putExtra("providerPhoneNumber", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getContactNumbers());
                        intent.putExtra("providerPaymentMode", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getPaymentMode());
                        startActivity(intent);

                    } else {

                        Intent intent = new Intent(context, PatientBookAppointmentNotConnected.class);
                        intent.putExtra("providerIdn", myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn());
                        intent.putExtra("patientId", DoctorPrefs.getString(context, "SELECTED_PATIENT_ID"));
                        intent.putExtra("patientPhoneNumber", DoctorPrefs.getString(context, "PHONENUMBER"));

                        startActivity(intent);
                    }
                }
            });

            holder.questionnaire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressView.setVisibility(View.VISIBLE);

                    // These two fields carry the row's ids over to onEvent, which builds the
                    // questionnaire screen when the profile reply arrives. They must be set before
                    // the request is sent.
                    doctorid = myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getId();
                    doctoridn = myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn();
                    try {
                        ModelManager.getInstance().getGetProfileManager().getSelectedPatientId(context,
                                DoctorPrefs.getString(context, "SELECTED_PATIENT_ID"),
                                myDoctorConnectionPojoClassArrayList.get(holder.getAdapterPosition()).getIdn());
                    } catch (Exception e) {

                        AppUtils.reportError(e, context, progressView);
                    }
                }
            });

        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            ImageView profileImageView, dotImageView;
            TextView nameTextView, specializationTextView, addressTextView;
            RelativeLayout pendingButton, connectedButton, dotButton, bookAppointmentText, questionnaire;
            int pendingDefault, connectedDefault;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                profileImageView = itemView.findViewById(R.id.profileImageView);
                dotImageView = itemView.findViewById(R.id.dotImageView);
                nameTextView = itemView.findViewById(R.id.nameTextView);
                specializationTextView = itemView.findViewById(R.id.specializationTextView);
                addressTextView = itemView.findViewById(R.id.addressTextView);
                pendingButton = itemView.findViewById(R.id.pendingButton);
                connectedButton = itemView.findViewById(R.id.connectedButton);
                dotButton = itemView.findViewById(R.id.dotButton);
                bookAppointmentText = itemView.findViewById(R.id.bookAppointmentText);
                questionnaire = itemView.findViewById(R.id.questionnaire);
                pendingDefault = pendingButton.getVisibility();
                connectedDefault = connectedButton.getVisibility();

            }
        }
    }
}
