package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for choosing a new doctor for a referral, in either "Forward" or "Reassign" mode. Targets
 * are loaded from the local Room cache in the background, and the choice is reported through
 * OnCallbackListener.
 */
public class ProviderReassignReferral extends ReferralCallActivity {
    View convertView;
    AlertDialog alertDialog;
    int size;
    ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList;
    RecyclerView doctorsRecyclerView;
    String toName, toNumber, toid, toDoctoridn, toSpecility, toTypeReferral, toTimeDoctor, toTitle, ToFeesDoctor,
            videocall, imageurl;
    TextView reAssignConfirm, infoTitleTextView;
    ManageReferralRecyclerViewAdapter manageReferralRecyclerViewAdapter;
    RelativeLayout reAssignReferral, cancelButton, crossbutton;
    private Activity mActivity;
    private final OnCallbackListener onCallbackListener;
    String recordId, action;
    private String FORWARD = "Forward";
    private String REASSIGN = "Reassign";

    /**
     * doctorIdn is the doctor currently holding the referral. That entry is moved to the front of
     * the list and cannot be picked again.
     */
    public ProviderReassignReferral(Activity mActivity, String recordId, String action, String doctorIdn,
                                    OnCallbackListener onCallbackListener) {
        this.mActivity = mActivity;
        this.onCallbackListener = onCallbackListener;
        this.recordId = recordId;
        this.action = action;
        this.toDoctoridn = doctorIdn;
        initView();
    }

    /**
     * The action is matched ignoring case. Any other value leaves the title and button text from
     * the layout.
     */
    private void changeLayoutAccordingToView() {
        if (action.equalsIgnoreCase(FORWARD)) {
            infoTitleTextView.setText("Forward Referral");
            reAssignConfirm.setText("Forward");
        } else if (action.equalsIgnoreCase(REASSIGN)) {
            infoTitleTextView.setText("Re-Assign Referral");
            reAssignConfirm.setText("Reassign");
        }
    }

    String newAssigneId;

    private void setTargetManageReferral() {
        // Order matters here. The adapter keeps the list reference it is given, so the list must
        // be reordered before the adapter is created.
        setSortedListOfPrimaryIdn();
        ifPrimaryIdnExistsAlterTheArrayList();
        manageReferralRecyclerViewAdapter = new ManageReferralRecyclerViewAdapter(
                mActivity.getApplicationContext(), manageReferralTargetPojoClassArrayList);
        doctorsRecyclerView
                .setLayoutManager(new GridLayoutManager(mActivity.getApplicationContext(), 2));
        doctorsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        doctorsRecyclerView.setAdapter(manageReferralRecyclerViewAdapter);
    }

    private int getcolorId(int colorCode) {
        return mActivity.getResources().getColor(colorCode);
    }

    int mposition = 0;

    private class ManageReferralRecyclerViewAdapter
            extends RecyclerView.Adapter<ManageReferralRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList;

        public ManageReferralRecyclerViewAdapter(Context context,
                                                 ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList) {
            this.context = context;
            this.manageReferralTargetPojoClassArrayList = manageReferralTargetPojoClassArrayList;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.select_referal_target_reassign, parent, false);
            return new MyViewHolderClass(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {
            String rupeeSign = "₹";
            try {
                byte[] utf8 = rupeeSign.getBytes("UTF-8");
                rupeeSign = new String(utf8, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String speciality = manageReferralTargetPojoClassArrayList.get(position).getSpeciality();
            String specialityString = org.apache.commons.lang3.StringUtils.removeEnd(speciality, ",");
            holder.doctorName.setText(manageReferralTargetPojoClassArrayList.get(position).getName());
            holder.mTvSpeciality.setText(specialityString);
            holder.mTvFees.setText(rupeeSign + manageReferralTargetPojoClassArrayList.get(position).getConsultationFee());
            holder.mTvTime.setText(manageReferralTargetPojoClassArrayList.get(position).getWorkingTimming());
            try {
                // These fallbacks run after the setText calls above, so they replace any null
                // field with placeholder text.
                if (manageReferralTargetPojoClassArrayList.get(position).getWorkingTimming() == null) {
                    holder.mTvTime.setText("Monday - Saturday 9:30 AM to 6:30 PM");
                }
                if (manageReferralTargetPojoClassArrayList.get(position).getSpeciality() == null) {
                    holder.mTvSpeciality.setText("General Practitioner");
                }
                if (manageReferralTargetPojoClassArrayList.get(position).getConsultationFee() == null) {
                    holder.mTvFees.setText(rupeeSign + "90");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // mposition starts at 0, so the first row, normally the current assignee after
            // reordering, is highlighted at first. newAssigneId is only set while the highlighted
            // row is being bound.
            if (mposition == position) {
                holder.fullLayout.setBackgroundResource(R.drawable.cp_bg_report_daily_orange);
                holder.doctorName.setTextColor(getcolorId(R.color.whiteColor));
                holder.mTvSpeciality.setTextColor(getcolorId(R.color.whiteColor));
                holder.mTvFees.setTextColor(getcolorId(R.color.orangenew));
                holder.mTvTime.setTextColor(getcolorId(R.color.whiteColor));
                newAssigneId = manageReferralTargetPojoClassArrayList.get(position).getDoctoridn();
            } else {
                holder.fullLayout.setBackgroundResource(R.drawable.cp_bg_report_daily_dark_blue);
                holder.doctorName.setTextColor(getcolorId(R.color.whiteColor));
                holder.mTvFees.setTextColor(getcolorId(R.color.colorSkyBluenewone));

            }

            holder.fullLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current assignee leaves the selection unchanged and only shows a
                    // toast.
                    if (getOuterReferral().toDoctoridn.equalsIgnoreCase(
                            manageReferralTargetPojoClassArrayList.get(position).getDoctoridn())) {
                        Toast.makeText(mActivity,
                                "Patient is already assigned to " + manageReferralTargetPojoClassArrayList.get(
                                        position).getName(),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        getOuterReferral().mposition = position;
                        // Every row is rebound so the old highlight is cleared. Binding the new
                        // row also updates newAssigneId.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The list stays null when no referral targets were loaded
            return manageReferralTargetPojoClassArrayList == null ? 0 : manageReferralTargetPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView doctorName;
            TextView mTvSpeciality;
            TextView mTvFees;
            TextView mTvTime;
            boolean selected = false;
            RelativeLayout fullLayout;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                fullLayout = (RelativeLayout) itemView.findViewById(R.id.fullLayout);
                doctorName = (TextView) itemView.findViewById(R.id.doctorNameSelectTarget);
                mTvSpeciality = (TextView) itemView.findViewById(R.id.text_view_specialty);
                mTvFees = (TextView) itemView.findViewById(R.id.text_view_fees);
                mTvTime = (TextView) itemView.findViewById(R.id.text_view_timmings);
            }
        }

        private ProviderReassignReferral getOuterReferral() {
            return ProviderReassignReferral.this;
        }
    }

    private AlertDialog showAddVitalsDialog(View addVitalsDialogView) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
        // The same view is reused each time the dialog is shown. It must be detached from its
        // previous parent before setView, or Android rejects a child that already has a parent.
        if (addVitalsDialogView.getParent() != null) {
            ((FrameLayout) addVitalsDialogView.getParent()).removeView(addVitalsDialogView);
        }
        dialogBuilder.setView(addVitalsDialogView);
        AlertDialog dialog = dialogBuilder.show();
        // Clearing both flags lets the dialog take focus and show the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    List<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayListNew = new ArrayList<>();

    private void setSortedListOfPrimaryIdn() {
        try {
            for (int i = 0; i <= manageReferralTargetPojoClassArrayList.size(); i++) {
                if (manageReferralTargetPojoClassArrayList.get(i).getDoctoridn().equalsIgnoreCase(
                        toDoctoridn)) {
                    manageReferralTargetPojoClassArrayListNew.add(manageReferralTargetPojoClassArrayList.get(i));
                    manageReferralTargetPojoClassArrayList.remove(i);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the current assignee's entries first. For example, [A, B, C] with current B becomes [B,
     * A, C]. The field then points to a new ArrayList, which the adapter receives next.
     */
    private void ifPrimaryIdnExistsAlterTheArrayList() {
        try {
            if (manageReferralTargetPojoClassArrayListNew.size() > 0) {
                List<ManageReferralTargetPojoClass> simpleList = new ArrayList<ManageReferralTargetPojoClass>(
                        manageReferralTargetPojoClassArrayListNew);

                simpleList.addAll(manageReferralTargetPojoClassArrayList);

                manageReferralTargetPojoClassArrayList.clear();
                manageReferralTargetPojoClassArrayList = new ArrayList<ManageReferralTargetPojoClass>(
                        simpleList);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        convertView = LayoutInflater.from(mActivity)
                .inflate(R.layout.cp_custom_provider_reassign_referral, null);
        reAssignReferral = (RelativeLayout) convertView.findViewById(R.id.reAssignReferral);
        cancelButton = (RelativeLayout) convertView.findViewById(R.id.cancelButton);
        doctorsRecyclerView = (RecyclerView) convertView.findViewById(R.id.doctorsRecyclerView);
        infoTitleTextView = (TextView) convertView.findViewById(R.id.infoTitleTextView);
        crossbutton = (RelativeLayout) convertView.findViewById(R.id.crossbutton);
        reAssignConfirm = (TextView) convertView.findViewById(R.id.reAssignConfirm);
        changeLayoutAccordingToView();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These buttons live inside the dialog view, so alertDialog has been assigned by
                // onshowDialogClick before they can be clicked.
                alertDialog.dismiss();
            }
        });
        crossbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        reAssignReferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id from the last bound highlighted row. The action string is passed
                // through unchanged as flagname.
                onCallbackListener.reloadAdapter(recordId, action, newAssigneId);

                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        // The fetch is asynchronous, so the adapter is only attached in onPostExecute. Until then
        // the RecyclerView has no adapter and shows nothing.
        new FetchReferralTarget(mActivity).execute();
    }

    public AlertDialog onshowDialogClick() {
        return alertDialog = showAddVitalsDialog(convertView);
    }

    /**
     * Receives the record id, the dialog's action and the chosen doctor id.
     */
    public interface OnCallbackListener {

        void reloadAdapter(String recordId, String flagname, String assignedId);
    }

    private class FetchReferralTarget extends AsyncTask<String, Void, String> {

        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private List<ManageReferralTargetPojoClass> temp;
        private List<String> tempList = new ArrayList<>();
        private String myjsonString = "";
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private Activity mActivity = null;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private String noRows;

        public FetchReferralTarget(Activity mActivity) {
            this.mActivity = mActivity;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {

            RoomDatabase.Builder<DatabaseLocalSymptoms> builder = Room.databaseBuilder(
                    mActivity.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = builder.build();
            noRows = databaseLocalSymptoms.daoAccessSymptoms().getRows();
            // getRows returns the row count as a string. "0" means nothing is cached, so the list
            // stays null and getItemCount reports 0.
            if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                // Only the row with id 1 is read.
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();
                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try {
                    temp = preferencesDataJsonModelItem.getReferralTargetPojoClasses();
                    size = temp.size();
                    manageReferralTargetPojoClassArrayList = new ArrayList<>(temp);
                } catch (Exception e) {
                    // If the JSON has no usable target list, size is reset and the list field is
                    // left as it was.
                    size = 0;
                }
            }
            // A database instance is built and closed on every fetch.
            databaseLocalSymptoms.close();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String s) {
            setTargetManageReferral();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
