package com.calsafen.jiyyo.care_provider.questionnaire;

import android.os.Bundle;
import android.view.View;

import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Forms;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Inputs;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Jumps;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Questionnaire;
import com.calsafen.jiyyo.views.BasePermissionActivity;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads the bundled questionnaire.json and fills categoryList from its group inputs.
 */
public class QuestionaryActivity extends BasePermissionActivity {

    public ArrayList<String> categoryList = new ArrayList<>();

    // Collects the questions of group inputs that no jump of the same form leads to.
    private void loadData() {

        // Parsing and the form walk run on a new worker thread, so categoryList is written off the
        // main thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Questionnaire questionnaire = null;
                    String jsonFileString = loadJSONFromAsset();

                    // Gson parses only non-empty asset text. Otherwise questionnaire stays null.
                    if (jsonFileString != null && jsonFileString.length()>0) {
                        Gson gson = new Gson();
                        questionnaire = gson.fromJson(jsonFileString, Questionnaire.class);
                    }

                    for (Forms forms : questionnaire.getData().getProject().getForms()) {
                        for (Inputs inputs : forms.getInputs()) {
                            boolean matchFound = false;

                            // Only inputs whose type is "group", ignoring case, become candidates.
                            if (inputs.getType().equalsIgnoreCase("group")) {
                                // Every input of the same form is scanned for a jump to this
                                // group's ref. The break leaves only the inner jump loop, and
                                // matchFound stays true after that.
                                for (Inputs con : forms.getInputs()) {
                                    for (Jumps jump : con.getJumps()) {
                                        if (inputs.getRef().equalsIgnoreCase(jump.getTo())) {
                                            matchFound = true;
                                            break;
                                        }
                                    }
                                }
                                // The contains check keeps each question text once across forms
                                // and across repeated loads.
                                if (!categoryList.contains(inputs.getQuestion()) && !matchFound) {
                                    categoryList.add(inputs.getQuestion());
                                }
                            }

                        }
                    }


                } catch (Exception e) {
                    // Any exception ends the load. Entries already added stay in the list.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reads the whole asset as UTF-8 text. Returns null if opening or reading throws IOException.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_provider_question_screen);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation. The contains check prevents duplicate
        // entries.
        loadData();
    }

    @Override
    public void onClick(View view) {

    }
}
