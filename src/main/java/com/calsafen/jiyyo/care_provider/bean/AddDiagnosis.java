package com.calsafen.jiyyo.care_provider.bean;

import android.app.Dialog;
import android.content.Context;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AddDiagnosis {

    private final Context mContext;
    private final List<String> mDiagnosis ;
    private final OnAddDiagnosisListener onAddDiagnosisListener;
    private String id;
    private Button btnSave;
    private Button btnCancel;
    private ImageView imageViewClose;
    private ChipsInput chips_input_diagnosis;

    @Deprecated
    public AddDiagnosis(Context context, String REF_ID, List<String> diagnosis, OnAddDiagnosisListener onAddDiagnosisListener) {
        // Opens the dialog as soon as it is built; the caller keeps no handle to it and hears back
        // only through the listener.
        mContext = context;
        mDiagnosis = diagnosis;
        this.onAddDiagnosisListener = onAddDiagnosisListener;
        this.id = REF_ID;
        // Must run before loadPatientDiagnosis, since initView assigns chips_input_diagnosis here.
        showDialog();

        loadPatientDiagnosis();
    }

    /**
     * Cancel and close report the same way; the dialog is not cancelable, so these and Save are
     * the only ways out.
     */
    private void initListener(final Dialog customDialog) {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddDiagnosisListener.OnCancelListener();
                customDialog.dismiss();
            }
        });

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddDiagnosisListener.OnCancelListener();
                customDialog.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text still being typed is added as a chip before submitting
                String input_diagnosis = chips_input_diagnosis.getEditText().getText().toString();
                // Empty text is skipped so no blank chip is submitted.
                if (input_diagnosis.length() > 0) {
                    chips_input_diagnosis.addChip(new ChipEntity(input_diagnosis, input_diagnosis));
                }
                onAddDiagnosisListener.OnSubmitListener(chips_input_diagnosis.getSelectedChipList());
                customDialog.dismiss();
            }
        });
    }

    private void initView(Dialog customDialog) {
        btnSave = (Button) customDialog.findViewById(R.id.btnSave);
        btnCancel = (Button) customDialog.findViewById(R.id.btnCancel);
        imageViewClose = (ImageView) customDialog.findViewById(R.id.imageViewClose);
        chips_input_diagnosis = (ChipsInput) customDialog.findViewById(R.id.chips_input_diagnosis);

        // Each given diagnosis starts as a selected chip; a null list starts with none.
        if (mDiagnosis != null) {
            for (String mathcedStuff : mDiagnosis) {
                chips_input_diagnosis.addChip(new ChipEntity(mathcedStuff, mathcedStuff));

            }
        }
    }

    /**
     * Suggestions come from a stored JSON object; only its values are used, each as both chip
     * label and value. A string that does not parse leaves the suggestion list empty.
     */
    private void loadPatientDiagnosis() {
        List<ChipInterface> diagnosisSuggestionList = new ArrayList<>();
        String strJson = DoctorPrefs.getString(mContext, "DIAGNOSIS_TYPE");
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String forKeys = (String) keys.next();
                try {
                    diagnosisSuggestionList.add(new ChipEntity(jsonObject.get(forKeys).toString(), jsonObject.get(forKeys).toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        chips_input_diagnosis.setFilterableList(diagnosisSuggestionList);
    }

    private void showDialog() {
        final Dialog customDialog = new Dialog(mContext);
        // Must come before setContentView, or Android rejects the feature request.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setCancelable(false);
        customDialog.setContentView(R.layout.cp_add_diagnosis);
        initView(customDialog);
        initListener(customDialog);
        customDialog.show();
        // Sizing is applied after show(): full width, height fitting the content.
        Window window = customDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnAddDiagnosisListener {
        public void OnCancelListener();

        public void OnSubmitListener(List<? extends ChipInterface> selectedChipList);
    }

}
