package com.calsafen.jiyyo.care_provider.bean;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.materialchips.ChipsInput;
import com.calsafen.jiyyo.views.materialchips.model.ChipEntity;
import com.calsafen.jiyyo.views.materialchips.model.ChipInterface;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@Deprecated
public class AddSymptoms {

    private final Context mContext;
    private final List<String> mSymptoms;
    private final OnAddSymptomsListener onAddSymptomListener;
    private String id;
    private Button btnSave;
    private Button btnCancel;
    private ImageView imageViewClose;
    private ChipsInput chips_input_symptoms;

    @Deprecated
    public AddSymptoms(Context context, String REF_ID, List<String> mStuff, OnAddSymptomsListener onAddSymptomListener) {
        // The dialog is shown as soon as this is built; results come back only through the
        // listener.
        mContext = context;
        mSymptoms = mStuff;
        this.id = REF_ID;
        this.onAddSymptomListener = onAddSymptomListener;
        // Must run before loadPatientSymptoms, which uses chips_input_symptoms assigned in
        // initView.
        showDialog();
        loadPatientSymptoms();
    }

    /**
     * Cancel and close both report a cancel; the dialog is not cancelable, so these and Save are
     * the only ways to close it.
     */
    private void initListener(final Dialog customDialog) {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddSymptomListener.OnCancelListener();
                customDialog.dismiss();
            }
        });

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddSymptomListener.OnCancelListener();
                customDialog.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Text still being typed is added as a chip before submitting
                String input_symptoms = chips_input_symptoms.getEditText().getText().toString();
                // Empty text is skipped so no blank chip is submitted.
                if (input_symptoms.length() > 0) {
                    chips_input_symptoms.addChip(new ChipEntity(input_symptoms, input_symptoms));
                }
                onAddSymptomListener.OnSubmitListener(chips_input_symptoms.getSelectedChipList());
                customDialog.dismiss();
            }
        });
    }

    private void initView(Dialog customDialog) {
        btnSave = customDialog.findViewById(R.id.btnSave);
        btnCancel = customDialog.findViewById(R.id.btnCancel);
        imageViewClose = customDialog.findViewById(R.id.imageViewClose);
        chips_input_symptoms = customDialog.findViewById(R.id.chips_input_symptoms);

        // Given symptoms start as selected chips; a null list starts with none.
        if (mSymptoms != null) {
            for (String mathcedStuff : mSymptoms) {
                chips_input_symptoms.addChip(new ChipEntity(mathcedStuff, mathcedStuff));
            }
        }
    }

    /**
     * Suggestions come from a stored JSON array; each element's string form is both chip label and
     * value. A string that does not parse leaves the suggestion list empty.
     */
    private void loadPatientSymptoms() {
        List<ChipInterface> symptomsList = new ArrayList<>();
        String strJson = DoctorPrefs.getString(mContext, "SYMPTOMS_TYPE");

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(strJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                symptomsList.add(new ChipEntity(jsonArray.get(i).toString(), jsonArray.get(i).toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chips_input_symptoms.setFilterableList(symptomsList);
    }

    private void showDialog() {
        final Dialog customDialog = new Dialog(mContext);
        // Must come before setContentView, or Android rejects the feature request.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setCancelable(false);
        customDialog.setContentView(R.layout.cp_add_symptom);
        initView(customDialog);
        initListener(customDialog);
        customDialog.show();
        Window window = customDialog.getWindow();
        // Pinned to the top of the screen, full width, height fitting the content.
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnAddSymptomsListener {
        public void OnCancelListener();

        public void OnSubmitListener(List<? extends ChipInterface> symptomsList);
    }

}
