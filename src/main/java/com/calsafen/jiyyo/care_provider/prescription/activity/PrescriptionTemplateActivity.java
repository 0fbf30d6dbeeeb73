package com.calsafen.jiyyo.care_provider.prescription.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.prescription.Prescription;
import com.calsafen.jiyyo.care_provider.prescription.apiManager.PrescriptionManager;
import com.calsafen.jiyyo.care_provider.prescription.models.BasePrescription;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrescriptionTemplateActivity extends ReferralCallActivity {
    private static final String TAG = "Template";
    private ArrayList<PrescriptionModel> arrPrescriptionTemplates = new ArrayList<>();
    @BindView(R.id.recyclerTemplates)
    RecyclerView recyclerTemplates;
    @BindView(R.id.progressView)
    CircularProgressView progressView;
    @BindView(R.id.imgBtnClose)
    ImageView imgBtnClose;
    @BindView(R.id.imgBtnAdd)
    ImageView imgBtnAdd;
    @BindView(R.id.fabBtnAdd)
    ImageView fabBtnAdd;

    private TemplateAdapter templateAdapter;

    /**
     * Shows the spinner before the request. onEvent hides it for any event it receives, not only
     * the template result.
     */
    private void getAllTemplates() {
        try {
            progressView.setVisibility(View.VISIBLE);
            // Fetches templates for the logged-in provider's user id. The list itself is filled
            // later in onEvent, not here.
            ModelManager.getInstance().getPrescriptionManager().getAllPrescriptionTemplates(PrescriptionTemplateActivity.this,
                    DoctorPrefs.getProviderLoginResponse(PrescriptionTemplateActivity.this).getUserId(), progressView, "");
        } catch (Exception e) {
            e.printStackTrace();
           AppUtils.reportError(e, this, null);
        }
    }

    private void setListener() {
        imgBtnClose.setOnClickListener(this);
        imgBtnAdd.setOnClickListener(this);
        fabBtnAdd.setOnClickListener(this);
    }

    /**
     * Null or empty messages are replaced by a fixed placeholder, so a log line is always written.
     */
    private void showLog(String msg) {
        if (msg != null && msg.length() > 0) {
            Log.d(TAG, msg);
        } else {
            Log.d(TAG, "Trying to log empty or null log");
        }
    }

    /**
     * A null or empty message becomes a placeholder text, so an empty toast is never shown.
     */
    private void showToast(String message) {
        if (message == null || message.length() <= 0) {
            message = "Trying to show null or empty toast";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new adapter on every call, so adapter-level state is lost each time. The adapter
     * keeps a reference to arrPrescriptionTemplates rather than its own list, so changes to that
     * list are what it displays.
     */
    public void loadData() {
        templateAdapter = new TemplateAdapter(PrescriptionTemplateActivity.this, arrPrescriptionTemplates, progressView);
        recyclerTemplates.setLayoutManager(new LinearLayoutManager(PrescriptionTemplateActivity.this, RecyclerView.VERTICAL, false));
        recyclerTemplates.setNestedScrollingEnabled(false);
        recyclerTemplates.setAdapter(templateAdapter);
    }

    /**
     * Reloads for every result, whatever the request or result code. This covers add (ADD_PRESCRIPTION), edit
     * (EDIT_PRESCRIPTION_TEMPLATE) and a cancelled screen alike.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getAllTemplates();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both add buttons share one path and open the editor in template-add mode.
            case R.id.fabBtnAdd:
            case R.id.imgBtnAdd:
                Intent intent1 = new Intent(PrescriptionTemplateActivity.this, ProviderAddNewPrescriptionActivity.class);
                intent1.putExtra("add_template", true);
                startActivityForResult(intent1, Prescription.ADD_PRESCRIPTION);
                break;
            case R.id.imgBtnClose:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs.
        setContentView(R.layout.activity_prescription_template);
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        screenTitleTextView.setText("Manage Templates");
        setListener();
        getAllTemplates();
    }

    /**
     * Only status 5233 is parsed. Any other event still hides the spinner below.
     */
    @Subscribe
    public void onEvent(Event event) {
        if (event.getStatus() == 5233) {
            Gson gson = new Gson();
            BasePrescription basePrescription = gson.fromJson(event.getMessage(), BasePrescription.class);
            // Clears before adding, so each result replaces the list rather than appending to it.
            arrPrescriptionTemplates.clear();
            // The first payload element is treated as the whole template collection. The raw cast
            // does not check element types when the list is built.
            arrPrescriptionTemplates.addAll(new ArrayList(basePrescription.getPayload().get(0)));
            // Rebinds the RecyclerView so it shows the refreshed shared list.
            loadData();
        }
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Attaches an adapter over whatever the list holds now, which may still be empty until
        // onEvent fires.
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.MyViewHolder> {
        private final CircularProgressView progressView;
        /**
         * This initial list is replaced in the constructor by the caller's list.
         */
        ArrayList<PrescriptionModel> arrTemplates = new ArrayList<>();
        private final Context mContext;

        public TemplateAdapter(Context context, ArrayList<PrescriptionModel> arrTemplates, CircularProgressView progressView) {
            this.mContext = context;
            PrescriptionModel model = new PrescriptionModel();
            this.arrTemplates = arrTemplates;
            this.progressView = progressView;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtTemplateName;
            private final LinearLayout linearLayout;
            private final LinearLayout prescriptionItemLayout;
            RelativeLayout imgBtnDelete;
            RelativeLayout imgBtnEdit;
            private final RelativeLayout relativelayoutMoreMenu;
            private final RelativeLayout viewButton;
            private final TextView txtcreationDate;
            private final TextView txtDiagnosisStr;
            private final TextView txtSymptomsStr;
            private final TextView txtInstruction;

            public MyViewHolder(View view) {
                super(view);
                txtTemplateName = (TextView) view.findViewById(R.id.txtTemplateName);
                linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
                prescriptionItemLayout = (LinearLayout) view.findViewById(R.id.prescriptionItemLayout);
                imgBtnDelete = (RelativeLayout) view.findViewById(R.id.deleteButton);
                imgBtnEdit = (RelativeLayout) view.findViewById(R.id.editButton);
                relativelayoutMoreMenu = (RelativeLayout) view.findViewById(R.id.relativelayoutMoreMenu);
                viewButton = (RelativeLayout) view.findViewById(R.id.viewButton);
                txtcreationDate = (TextView) view.findViewById(R.id.txtcreationDate);
                txtDiagnosisStr = (TextView) view.findViewById(R.id.txtDiagnosisStr);
                txtSymptomsStr = (TextView) view.findViewById(R.id.txtSymptomsStr);
                txtInstruction = (TextView) view.findViewById(R.id.txtInstruction);
            }
        }

        /**
         * Inserts each new model at its index in newModels if it is missing. Run this after
         * removals, so those indices line up with the trimmed list.
         */
        private void applyAndAnimateAdditions(ArrayList<PrescriptionModel> newModels) {
            for (int i = 0, count = newModels.size(); i < count; i++) {
                final PrescriptionModel model = newModels.get(i);
                if (!arrTemplates.contains(model)) {
                    addItem(i, model);
                }
            }
        }

        /**
         * Walks from the end and moves each model to its index in newModels. Example: current
         * [A,C], new [C,A]. At toPosition 1, A moves 0→1, giving [C,A]. At toPosition 0, C is
         * already at 0.
         */
        private void applyAndAnimateMovedItems(ArrayList<PrescriptionModel> newModels) {
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final PrescriptionModel model = newModels.get(toPosition);
                final int fromPosition = arrTemplates.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }

        /**
         * Iterates backwards, so removing index i leaves the indices still to visit unchanged.
         */
        private void applyAndAnimateRemovals(ArrayList<PrescriptionModel> newModels) {
            for (int i = arrTemplates.size() - 1; i >= 0; i--) {
                final PrescriptionModel model = arrTemplates.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }

        /**
         * Removes first, then inserts at toPosition in the shortened list. This matches what
         * notifyItemMoved expects.
         */
        private void moveItem(int fromPosition, int toPosition) {
            final PrescriptionModel model = arrTemplates.remove(fromPosition);
            arrTemplates.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        }

        private void openPrescription(PrescriptionModel prescriptionModel) {
            Intent intent = new Intent(mContext, ProviderPreviewPrescriptionActivity.class);
            intent.putExtra("view_template", true);
            // The model is sent as its toString() text, so that format decides what the preview
            // screen receives.
            intent.putExtra("prescriptionData", prescriptionModel.toString());
            intent.putExtra("PRESCRIPTION_ID", prescriptionModel.getId());
            startActivity(intent);
        }

        /**
         * Skips the insert when any existing item has the same prescription id, ignoring case. For
         * example, "ab" and "AB" count as duplicates even when equals() differs.
         */
        public void addItem(int position, PrescriptionModel model) {
            boolean isPresent = false;
            for (PrescriptionModel item : arrTemplates) {
                if (item.getPrescriptionId().equalsIgnoreCase(model.getPrescriptionId())) {
                    isPresent = true;
                }
            }
            if (!isPresent) {
                arrTemplates.add(position, model);
                notifyItemInserted(position);
            }
        }

        /**
         * Order matters: removals, then additions, then moves. After the first two steps the list
         * holds exactly the new models, and the move pass only reorders them.
         */
        public void animateTo(ArrayList<PrescriptionModel> models) {
            applyAndAnimateRemovals(models);
            applyAndAnimateAdditions(models);
            applyAndAnimateMovedItems(models);
        }

        /**
         * Shows a confirm dialog. Only the delete button sends a request; cancel and close just
         * dismiss.
         */
        public void deleteItem(final PrescriptionModel prescriptionModel, final int position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View alertCustomdialog = LayoutInflater.from(mContext).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            builder.setView(alertCustomdialog);
            final AlertDialog dialog = builder.show();
            RelativeLayout cancelButton = (RelativeLayout) alertCustomdialog.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout) alertCustomdialog.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout) alertCustomdialog.findViewById(R.id.deleteReminderButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ModelManager.getInstance().getPrescriptionManager().deletePrescription(mContext, prescriptionModel.getId(), progressView, "", new PrescriptionManager.OnPrescriptionEventListener() {
                            @Override
                            public void OnCancelListener(String errorMsg) {
                                PrescriptionTemplateActivity.this.showToast("Error: " + errorMsg);
                                showLog("Item Delete Error : " + errorMsg);
                            }

                            @Override
                            public void OnSuccessListener() {
                                // Removes from the activity's list, which is the same list this
                                // adapter reads.
                                int index = arrPrescriptionTemplates.indexOf(prescriptionModel);
                                if (index >= 0) {
                                    arrPrescriptionTemplates.remove(index);
                                    TemplateAdapter.this.notifyItemRemoved(index);
                                    TemplateAdapter.this.notifyItemChanged(index, prescriptionModel);
                                }
                                PrescriptionTemplateActivity.this.showToast("Item Deleted");
                                PrescriptionTemplateActivity.this.showLog("Item Deleted : " + prescriptionModel.getTemplateName());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.reportError(e, mContext, null);
                    }

                    // Dismisses right after the request starts, without waiting for success or
                    // failure.
                    dialog.dismiss();
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrTemplates.size();
        }

        /**
         * Returns the removed model so callers can reuse it.
         */
        public PrescriptionModel removeItem(int position) {
            final PrescriptionModel model = arrTemplates.remove(position);
            notifyItemRemoved(position);
            return model;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Reads the activity's list directly. It is the same object as arrTemplates.
            final PrescriptionModel modelItem = arrPrescriptionTemplates.get(position);
            // Holders are recycled. Collapsing the action menu on every bind stops an expanded
            // menu from appearing on another row.
            holder.linearLayout.setVisibility(View.GONE);

            String dateString = "";
            if (modelItem.getDiagnosisStr() != null && !modelItem.getDiagnosisStr().equalsIgnoreCase("")) {
                dateString = modelItem.getDiagnosisStr();
            }

            if (dateString.equalsIgnoreCase("")) {
                holder.txtcreationDate.setVisibility(View.GONE);
            } else {
                holder.txtcreationDate.setText(dateString);
                holder.txtcreationDate.setVisibility(View.VISIBLE);
            }
            // Overwrites whatever text was set above with the creation date. Visibility is still
            // decided by the diagnosis check.
            holder.txtcreationDate.setText(modelItem.getCreationDate());

            String diagnosis = "";
            if (modelItem.getDiagnosisStr() != null && !modelItem.getDiagnosisStr().equalsIgnoreCase("")) {
                diagnosis = modelItem.getDiagnosisStr();
            }
            // Visibility is set in both branches, so a recycled holder never keeps a previous
            // row's state.
            if (diagnosis.equalsIgnoreCase("")) {
                holder.txtDiagnosisStr.setVisibility(View.GONE);
            } else {
                holder.txtDiagnosisStr.setText(diagnosis);
                holder.txtDiagnosisStr.setVisibility(View.VISIBLE);
            }

            String symptomsStr = "";
            if (modelItem.getSysmptomsStr() != null && !modelItem.getSysmptomsStr().equalsIgnoreCase("")) {
                symptomsStr = modelItem.getSysmptomsStr();
            }

            if (symptomsStr.equalsIgnoreCase("")) {
                holder.txtSymptomsStr.setVisibility(View.GONE);
            } else {
                holder.txtSymptomsStr.setText(symptomsStr);
                holder.txtSymptomsStr.setVisibility(View.VISIBLE);
            }

            String instruction = "";
            if (modelItem.getInstruction() != null && !modelItem.getInstruction().equalsIgnoreCase("")) {
                instruction = modelItem.getInstruction();
            }

            if (instruction.equalsIgnoreCase("")) {
                holder.txtInstruction.setVisibility(View.GONE);
            } else {
                holder.txtInstruction.setText(instruction);
                holder.txtInstruction.setVisibility(View.VISIBLE);
            }

            // Toggles the per-row action menu between shown and hidden.
            holder.relativelayoutMoreMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.linearLayout.getVisibility() == View.VISIBLE) {
                        holder.linearLayout.setVisibility(View.GONE);
                    } else {
                        holder.linearLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

            holder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPrescription(modelItem);
                }
            });
            holder.prescriptionItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPrescription(modelItem);
                }
            });
            // Cleared first so a recycled holder never shows an earlier row's name when this model
            // has none.
            holder.txtTemplateName.setText("");

            if (modelItem.getTemplateName() != null && modelItem.getTemplateName().length() > 0) {
                holder.txtTemplateName.setText(modelItem.getTemplateName());
            }
            holder.imgBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time.
                    deleteItem(modelItem, position);
                }
            });

            holder.imgBtnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProviderAddNewPrescriptionActivity.class);
                    intent.putExtra("fortemplateedit", true);
                    intent.putExtra("prescriptionData", modelItem.toString());
                    // Editing sends the model as text under "prescriptionData". The EDIT_PRESCRIPTION_TEMPLATE result
                    // triggers a reload through onActivityResult.
                    startActivityForResult(intent, Prescription.EDIT_PRESCRIPTION_TEMPLATE);
                }
            });
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.activity_template_list_item, parent, false);
            return new MyViewHolder(itemView);
        }
    }
}
