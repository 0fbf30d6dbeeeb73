package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.FormsCt;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.Inputs;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.JumpsCt;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.QuestionnaireCt;
import com.calsafen.jiyyo.views.BasePermissionActivity;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Collects the question text of each group input that no jump targets into categoryList.
 */
public class QuestionaryActivityCt extends BasePermissionActivity {

    public ArrayList<String> categoryList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the asset is parsed again each time the screen comes back. The
        // contains check in loadData keeps categoryList free of repeats across these runs.
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_provider_question_screen_ct);
    }

    @Override
    public void onClick(View v) {

    }

    private void loadData() {
        // Parsing runs on a background thread, so categoryList fills after onResume has returned.
        Thread questionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonFileString = loadJSONFromAsset();
                    QuestionnaireCt questionaryCt = null;
                    if (jsonFileString != null && jsonFileString.length() > 0)
                        questionaryCt = new Gson().fromJson(jsonFileString, QuestionnaireCt.class);
                    for(FormsCt formsCt:questionaryCt.getData().getProjectCt().getForms()){
                        for (Inputs inputs:formsCt.getInputs()){
                            if (inputs.getType().equalsIgnoreCase("group")){
                                // a group that is the target of any jump is not a top-level category
                                boolean isFound = false;
                                // The break leaves only the jump loop; the scan over the remaining
                                // inputs continues after a match.
                                for (Inputs inputs1 : formsCt.getInputs()) {
                                    for (JumpsCt jumps:inputs1.getJumps()){
                                        if (inputs.getRef().equalsIgnoreCase(jumps.getTo())) {
                                             isFound = true;
                                             break;
                                        }
                                    }
                                }
                                // Deduplicates by question text, so two groups with the same
                                // question give one category.
                                if (!categoryList.contains(inputs.getQuestion()) && !isFound){
                                    categoryList.add(inputs.getQuestion());
                                }

                            }
                        }
                    }
                    Log.d("Question","Question Parsing done");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        questionThread.start();
    }

    /**
     * Returns the asset questionnaire.json decoded as UTF-8, or null if opening or reading it
     * throws an IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("questionnaire.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }
}
