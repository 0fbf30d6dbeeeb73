package com.pelnorel.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.dorvino.model.ApiResponse;
import com.dorvino.model.FilledQuestion;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where a patient answers a fixed seven-item questionnaire (feeling, pain, appetite, sleep,
 * stress, blood pressure, sugar level) and posts it to the server.
 */
public class SaveQuestionnaire extends AppCompatActivity {


    private static final String logTag = SaveQuestionnaire.class.getSimpleName();

    private ProgressDialog progressDialog;

    String patientId, doctorId, questionnaireId;
    LinearLayout pastFillSubmitLayout ;

    TextView painLevelText,stressLevelText ;

    SeekBar painSeekBar, stressSeekBar;
    EditText bloodPressureInput, sugarLevelInput ;
    ImageView feelingHappyIcon, feelingUnhappyIcon, feelingSadIcon,
            appetiteHappyIcon, appetiteUnhappyIcon, appetiteSadIcon,
            sleepHappyIcon, sleepUnhappyIcon, sleepSadIcon ;

    LinearLayout saveLayout, cancelLayout ;

    String feelingAnswer, appetiteAnswer, sleepAnswer, bloodPressure, sugarLevel ;

    /**
     * Seek bars snap to multiples of this step, and the shown level is the progress divided by it.
     * With a bar max of 100 that gives levels 0 to 10.
     */
    private int seekStep = 10;

    /**
     * Guarded so that a second dismiss, or a dismiss when nothing is showing, is a no-op.
     * progressDialog must already be created in onCreate.
     */
    private void dismissDialog(){
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Guarded so that repeated saves do not stack show calls on the same dialog.
     */
    private void showDialog(){
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    /**
     * Posts the answers as one JSON string body. On success the toast shows the first server
     * message and the screen closes. On a server error or network failure the screen stays open,
     * so the user can save again.
     */
    public void submitQuestionnaire(final String patientId,
                                final String doctorId,
                                final String questionerId,
                                final JSONObject filledQuestionnaire) {

        progressDialog.setMessage("Loading ...");
        showDialog();

        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("patientId", patientId);
            // the doctor id is sent as the one passed in
            paramObject.put("doctorId", doctorId);
            paramObject.put("questionnaireId", questionerId);
            paramObject.put("filledQuestionnaire", filledQuestionnaire);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callback runs on the main thread, so it can touch the dialog and toasts directly.
        apiService.saveQuestionnaireData(paramObject.toString()).enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                dismissDialog();

                if (response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(SaveQuestionnaire.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(SaveQuestionnaire.this, response.body() != null ? response.body().getError() : "Something went wrong", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                dismissDialog();
                Log.e(logTag, throwable.toString());
                AppUtils.handleError(throwable, SaveQuestionnaire.this, null, null);
                Toast.makeText(SaveQuestionnaire.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savequest);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // Any missing extra leaves its id null. That null is then passed on to PastFillData and to
        // the save request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            patientId = bundle.getString("patientId");
            doctorId = bundle.getString("doctorId");
            questionnaireId = bundle.getString("questionnaireId");
        }


        pastFillSubmitLayout = findViewById(R.id.past_fill_submit);
        // Opens the past answers for the same patient, doctor and questionnaire, and closes this
        // screen instead of keeping it underneath.
        pastFillSubmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent pastFillData = new Intent(SaveQuestionnaire.this, PastFillData.class);
                pastFillData.putExtra("patientId", patientId);
                pastFillData.putExtra("doctorId", doctorId);
                pastFillData.putExtra("questionnaireId", questionnaireId);
                startActivity(pastFillData);
                finish();

            }
        });


        painSeekBar = (SeekBar) findViewById(R.id.pain_level);
        painLevelText = (TextView) findViewById(R.id.lblProgress);
        painSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Rounds to the nearest step when the thumb is released, using integer division.
                // Example with step 10: 37 becomes (37 + 5) / 10 = 4, times 10 = 40. 34 becomes 39
                // / 10 = 3, times 10 = 30.
                seekBar.setProgress(Math.round((seekBar.getProgress() + seekStep / 2) / seekStep) * seekStep);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Integer division truncates, so during a drag progress 37 shows 3. After the
                // release snap to 40 it shows 4. Math.round on an int does not change the value.
                int progressValue = Math.round(progress / seekStep);
                painLevelText = (TextView) findViewById(R.id.lblProgress);
                painLevelText.setText(String.valueOf(progressValue));
            }
        });


        stressSeekBar = (SeekBar) findViewById(R.id.stress);
        stressLevelText = (TextView) findViewById(R.id.stressseekbartext);
        stressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same snap-to-step rounding as the pain bar. Example: 56 becomes (56 + 5) / 10 =
                // 6, times 10 = 60.
                seekBar.setProgress(Math.round((seekBar.getProgress() + seekStep / 2) / seekStep) * seekStep);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // Truncating division, as for pain: the label reads progress / 10 until the
                // release snap.
                int progressValue = Math.round(progress / seekStep);
                stressLevelText = (TextView) findViewById(R.id.stressseekbartext);
                stressLevelText.setText(String.valueOf(progressValue));
            }
        });




        // Each of the three groups below (feeling, appetite, sleep) works like a radio set.
        // Tapping an icon stores its string resource as the answer and resets the other two icons
        // to their default drawables. The tapped icon's own image is not changed here.
        feelingHappyIcon = (ImageView) findViewById(R.id.feeling_happy);
        feelingHappyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The stored answer is the localized text of the resource, so the value sent
                // depends on the device language.
                feelingAnswer = getResources().getString(R.string.happy);

                feelingUnhappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.unhappy));
                feelingSadIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.sad));

            }
        });

        feelingUnhappyIcon = (ImageView) findViewById(R.id.feeling_unhappy);
        feelingUnhappyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                feelingAnswer = getResources().getString(R.string.unhappy);

                feelingHappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.happy));
                feelingSadIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.sad));

            }
        });

        feelingSadIcon = (ImageView) findViewById(R.id.feeling_sad);
        feelingSadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                feelingAnswer = getResources().getString(R.string.sad);

                feelingHappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.happy));
                feelingUnhappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.unhappy));

            }
        });



        appetiteHappyIcon = (ImageView) findViewById(R.id.appetite_happy);
        appetiteHappyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appetiteAnswer = getResources().getString(R.string.happy);

                appetiteUnhappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.unhappy));
                appetiteSadIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.sad));

            }
        });

        appetiteUnhappyIcon = (ImageView) findViewById(R.id.appetite_unhappy);
        appetiteUnhappyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appetiteAnswer = getResources().getString(R.string.unhappy);

                appetiteHappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.happy));
                appetiteSadIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.sad));

            }
        });

        appetiteSadIcon = (ImageView) findViewById(R.id.appetite_sad);
        appetiteSadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appetiteAnswer = getResources().getString(R.string.sad);

                appetiteHappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.happy));
                appetiteUnhappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.unhappy));

            }
        });



        sleepHappyIcon = (ImageView) findViewById(R.id.sleep_happy);
        sleepHappyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sleepAnswer = getResources().getString(R.string.happy);

                sleepUnhappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.unhappy));
                sleepSadIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.sad));

            }
        });

        sleepUnhappyIcon = (ImageView) findViewById(R.id.sleep_unhappy);
        sleepUnhappyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sleepAnswer = getResources().getString(R.string.unhappy);

                sleepHappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.happy));
                sleepSadIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.sad));

            }
        });

        sleepSadIcon = (ImageView) findViewById(R.id.sleep_sad);
        sleepSadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sleepAnswer = getResources().getString(R.string.sad);

                sleepHappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.happy));
                sleepUnhappyIcon.setImageDrawable(ContextCompat.getDrawable(SaveQuestionnaire.this, R.drawable.unhappy));

            }
        });




        bloodPressureInput = (EditText) findViewById(R.id.blood_pressure);

        sugarLevelInput = (EditText) findViewById(R.id.sugar_level);



        saveLayout = (LinearLayout) findViewById(R.id.save);
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read at save time, not on every edit. Only emptiness is checked, so a value made
                // only of spaces counts as filled.
                bloodPressure = bloodPressureInput.getText().toString();
                sugarLevel = sugarLevelInput.getText().toString();

                // Checks run in a fixed order, and only the first missing answer is reported per
                // tap.
                if(feelingAnswer == null) {

                    Toast.makeText(SaveQuestionnaire.this, "Please select feeling.", Toast.LENGTH_SHORT).show();
                }
                else if(appetiteAnswer == null) {

                    Toast.makeText(SaveQuestionnaire.this, "Please select appetite.", Toast.LENGTH_SHORT).show();

                }
                else if(sleepAnswer == null) {

                    Toast.makeText(SaveQuestionnaire.this, "Please select sleep.", Toast.LENGTH_SHORT).show();

                }
                else if (bloodPressure.isEmpty()) {

                    Toast.makeText(SaveQuestionnaire.this, "Please fill your blood pressure.", Toast.LENGTH_SHORT).show();

                }
                else if (sugarLevel.isEmpty()) {

                    Toast.makeText(SaveQuestionnaire.this, "Please fill your sugar level.", Toast.LENGTH_SHORT).show();

                }
                else {

                    // The question ids and labels are fixed here. Pain and stress are sent as the
                    // label text, which is the step level, not the raw progress.
                    List<FilledQuestion> questionList = new ArrayList<FilledQuestion>();

                    questionList.add(new FilledQuestion("quest300" , "Feeling Happy?", feelingAnswer));
                    questionList.add(new FilledQuestion("quest301" ,"Pain Level",painLevelText.getText().toString()));
                    questionList.add(new FilledQuestion("quest302" ,"Appetite" , appetiteAnswer));
                    questionList.add(new FilledQuestion("quest303" ,"Sleep" , sleepAnswer));
                    questionList.add(new FilledQuestion("quest304" ,"Stress" , stressLevelText.getText().toString()));
                    questionList.add(new FilledQuestion("quest305" ,"Blood Pressure" , bloodPressure));
                    questionList.add(new FilledQuestion("quest306" ,"Sugar Level" , sugarLevel));

                    JSONObject questionAnswerObject = new JSONObject();
                    try {
                        // Gson serializes the list to a JSON string, which is parsed back into an
                        // org.json array so it can be nested inside the org.json request object.
                        JSONArray questionAnswerArray = new JSONArray(new Gson().toJson(questionList));
                        questionAnswerObject.put("questionAnswer", questionAnswerArray);

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    // The doctorId passed here is what the request carries (see
                    // submitQuestionnaire).
                    submitQuestionnaire(patientId, doctorId, questionnaireId, questionAnswerObject);

                }

            }
        });


        cancelLayout = (LinearLayout) findViewById(R.id.cancel);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Toolbar Up closes the screen. The event is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

}
