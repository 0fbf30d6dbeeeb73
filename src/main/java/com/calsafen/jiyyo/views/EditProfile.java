package com.calsafen.jiyyo.views;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.ProfileBean;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.utility.ViewUtils;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.desmond.squarecamera.CameraActivity;
import com.darsh.multipleimageselect.models.Image;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing the signed-in profile. It is prefilled from a ProfileBean passed under
 * EXTRA_PROFILE and sends the edited form through ProfileManager. It finishes only when an Event
 * with status 1001 arrives over EventBus.
 */
public class EditProfile extends AppCompatActivity implements View.OnClickListener {
    public static String EXTRA_PROFILE = "key_object";
    private EditText qualification1Input, qualification2Input, qualification3Input, qualification4Input, nameInput, sinceInput, cityInput, mobileInput, landlineInput, addressInput;
    private RadioButton maleRadio, femaleRadio;
    private CircularProgressView progressView;
    ProfileBean profile;
    private ImageView profileImage;
    private RelativeLayout qualification2Layout, qualification3Layout, qualification4Layout;
    private ImageView cross2Icon, cross3Icon, cross4Icon;
    private TextView addQualificationText;
    /**
     * Copied from the incoming profile and sent back unchanged. It stays null when no profile
     * extra is passed.
     */
    private String jssId;

    /**
     * Builds the edit-profile request body from the form fields and prefs. On JSONException it
     * reports the error and posts Event(-1), which hides the progress view and shows an error. The
     * partly filled object is still returned to the caller.
     */
    private JSONObject buildProfileJson() {
        App app = (App) getApplicationContext();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("deviceId", "SafiOSSafAppSaf65714982");
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("sessionId", "12345");
            jsonObject.put("lat", app.defaultLatitude);
            jsonObject.put("lon", app.defaultLongitude);
            jsonObject.put("userId", DoctorPrefs.getString(this, "USERID"));
            jsonObject.put("type", DoctorPrefs.getString(this, "ProfileType"));
            jsonObject.put("name", nameInput.getText().toString());
            jsonObject.put("id", DoctorPrefs.getString(this, "USERID"));
            jsonObject.put("idn", DoctorPrefs.getString(this, "idn"));
            // The top-level gender is always empty; the chosen gender is sent only inside
            // personalDetail.
            jsonObject.put("gender", "");
            jsonObject.put("emailId", DoctorPrefs.getString(this, "USERNAME"));
            jsonObject.put("website", "");
            JSONObject jsonPersonalDetail = new JSONObject();
            jsonPersonalDetail.put("name", nameInput.getText().toString());
            jsonPersonalDetail.put("address", addressInput.getText().toString());
            jsonPersonalDetail.put("city", cityInput.getText().toString());
            jsonPersonalDetail.put("zipCode", "");
            jsonPersonalDetail.put("lat", 0.0);
            jsonPersonalDetail.put("lon", 0.0);
            jsonPersonalDetail.put("location", "");
            // Any state other than male checked is sent as Female. validateForm has already
            // required one radio to be checked before this runs from onClick.
            if (maleRadio.isChecked()) {
                jsonPersonalDetail.put("gender", "Male");
            } else {
                jsonPersonalDetail.put("gender", "Female");
            }
            jsonObject.put("personalDetail", jsonPersonalDetail);

            JSONArray array = new JSONArray();
            // mobile and landline numbers
            JSONObject json1 = new JSONObject();
            json1.put("type", "Mobile");
            json1.put("number", mobileInput.getText().toString());
            JSONObject json2 = new JSONObject();
            json2.put("type", "LandLine");
            json2.put("number", landlineInput.getText().toString());
            // Mobile is fixed at index 0 and LandLine at index 1.
            array.put(0, json1);
            array.put(1, json2);

            jsonObject.put("contactNumbers", array);
            jsonObject.put("jssId", jssId);

            // The first qualification is always sent. Entries 2 to 4 are skipped when empty, so
            // positions shift: with only the first and third filled, the array has two elements.
            JSONArray arrayQualification = new JSONArray();
            arrayQualification.put( qualification1Input.getText().toString());
            if(!qualification2Input.getText().toString().isEmpty()) {
                arrayQualification.put(qualification2Input.getText().toString());
            }
            if(!qualification3Input.getText().toString().isEmpty()) {
                arrayQualification.put(qualification3Input.getText().toString());
            }
            if(!qualification4Input.getText().toString().isEmpty()) {
                arrayQualification.put(qualification4Input.getText().toString());
            }
            jsonObject.put("qualifications", arrayQualification);
            jsonObject.put("yearEstablish", sinceInput.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.reportException(this, e);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
        }


        return jsonObject;
    }

    /**
     * Checks fields in a fixed order and reports only the first failure as a Snackbar. The year
     * field is not checked. Qualifications 2 to 4 are required only while their rows are visible.
     */
    private boolean validateForm() {
        if (nameInput.getText().toString().trim().isEmpty()) {
            Snackbar.make(getCurrentFocus(), R.string.enter_name, Snackbar.LENGTH_LONG).show();
            return false;
        } else if (qualification1Input.getText().toString().trim().isEmpty()) {
            Snackbar.make(getCurrentFocus(), "Enter Qualification", Snackbar.LENGTH_LONG).show();
            return false;
        }
        else if (qualification2Layout.getVisibility() == View.VISIBLE &&  qualification2Input.getText().toString().trim().isEmpty()) {
            Snackbar.make(getCurrentFocus(), "Enter Second Qualification", Snackbar.LENGTH_LONG).show();
            return false;
        }
        else if (qualification3Layout.getVisibility() == View.VISIBLE &&  qualification3Input.getText().toString().trim().isEmpty()) {
            Snackbar.make(getCurrentFocus(), "Enter Third Qualification", Snackbar.LENGTH_LONG).show();
            return false;
        }
        else if (qualification4Layout.getVisibility() == View.VISIBLE &&  qualification4Input.getText().toString().trim().isEmpty()) {
            Snackbar.make(getCurrentFocus(), "Enter Fourth Qualification", Snackbar.LENGTH_LONG).show();
            return false;
        }
        else if(!maleRadio.isChecked() && !femaleRadio.isChecked()){
            Snackbar.make(getCurrentFocus(), "Select Gender", Snackbar.LENGTH_LONG).show();
            return false;
        }
        else if (cityInput.getText().toString().trim().isEmpty()) {
            Snackbar.make(getCurrentFocus(), R.string.enter_city, Snackbar.LENGTH_LONG).show();
            return false;
        } else if (mobileInput.getText().toString().trim().isEmpty()) {
            Snackbar.make(getCurrentFocus(), R.string.enter_mobile_no, Snackbar.LENGTH_LONG).show();
            return false;
        } else if (landlineInput.getText().toString().trim().isEmpty()) {
            Snackbar.make(getCurrentFocus(), R.string.enter_landline_number, Snackbar.LENGTH_LONG).show();
            return false;
        } else if (addressInput.getText().toString().trim().isEmpty()) {
            Snackbar.make(getCurrentFocus(), R.string.enter_address, Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Binds the views, installs dash formatting on the landline field, and prefills from the
     * profile extra. The whole prefill sits in one try, so an exception stops it part way and
     * leaves the remaining fields blank.
     */
    private void initViews() {
        qualification1Input = findViewById(R.id.et_qualification1);
        qualification2Input = findViewById(R.id.et_qualification2);
        qualification3Input = findViewById(R.id.et_qualification3);
        qualification4Input = findViewById(R.id.et_qualification4);
        maleRadio = findViewById(R.id.rb_male);
        femaleRadio = findViewById(R.id.rb_female);
        nameInput = findViewById(R.id.et_name);
        sinceInput = findViewById(R.id.et_since);
        cityInput = findViewById(R.id.et_city);
        mobileInput = findViewById(R.id.et_mobile_no);
        landlineInput = findViewById(R.id.et_landline);
        EditText feeInput = findViewById(R.id.et_fee);
        addressInput = findViewById(R.id.et_address);
        profileImage = findViewById(R.id.pic);
        progressView = findViewById(R.id.progress_view);
        qualification2Layout = findViewById(R.id.rl_qual_2);
        qualification3Layout = findViewById(R.id.rl_qual_3);
        qualification4Layout = findViewById(R.id.rl_qual_4);
        cross2Icon  = findViewById(R.id.iv_qual_cross_2);
        cross3Icon  = findViewById(R.id.iv_qual_cross_3);
        cross4Icon  = findViewById(R.id.iv_qual_cross_4);
        addQualificationText = findViewById(R.id.tv_add_qualification);

        landlineInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // insert a dash after the area code
                if (count == 1 && start == 3) {
                    landlineInput.setText(landlineInput.getText() + "-");
                    // setText puts the cursor back at the start, so it is moved to the end to keep
                    // typing in order.
                    landlineInput.setSelection(landlineInput.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        try {
            profile = (ProfileBean) getIntent().getSerializableExtra(EXTRA_PROFILE);
            if (profile != null) {
                nameInput.setText(profile.getName());
                cityInput.setText(profile.getCity());
                mobileInput.setText(profile.getMobile());
                addressInput.setText(profile.getAddress());
                landlineInput.setText(profile.getLandLine());
                jssId = profile.getJssId();
                // The picture comes from the "user_pic" pref, not from the profile. A load failure
                // is reported without stopping the rest of the prefill.
                try {
                    if (!AppUtils.isBlank(DoctorPrefs.getString(this, "user_pic"))) {
                        Picasso.with(this).load(DoctorPrefs.getString(this, "user_pic")).into(profileImage);
                    }
                } catch (Exception e) {
                    AppUtils.reportException(getBaseContext(), e);
                    e.printStackTrace();
                }

                // Only lists of 1 to 4 entries are filled in, and rows beyond the first are made
                // visible to match. Any other size leaves the qualification fields blank.
                if(profile.getArrayQualifications().size() > 0){
                    if(profile.getArrayQualifications().size() == 1){
                        qualification1Input.setText(profile.getArrayQualifications().get(0));
                    }
                    else if(profile.getArrayQualifications().size() == 2){
                        qualification1Input.setText(profile.getArrayQualifications().get(0));
                        qualification2Input.setText(profile.getArrayQualifications().get(1));
                        qualification2Layout.setVisibility(View.VISIBLE);
                    }
                    else if(profile.getArrayQualifications().size() == 3){
                        qualification1Input.setText(profile.getArrayQualifications().get(0));
                        qualification2Input.setText(profile.getArrayQualifications().get(1));
                        qualification2Layout.setVisibility(View.VISIBLE);
                        qualification3Input.setText(profile.getArrayQualifications().get(2));
                        qualification3Layout.setVisibility(View.VISIBLE);
                    }
                    else if(profile.getArrayQualifications().size() == 4){
                        qualification1Input.setText(profile.getArrayQualifications().get(0));
                        qualification2Input.setText(profile.getArrayQualifications().get(1));
                        qualification2Layout.setVisibility(View.VISIBLE);
                        qualification3Input.setText(profile.getArrayQualifications().get(2));
                        qualification3Layout.setVisibility(View.VISIBLE);
                        qualification4Input.setText(profile.getArrayQualifications().get(3));
                        qualification4Layout.setVisibility(View.VISIBLE);
                    }
                }


                // Matched case-insensitively. Any other value leaves both radios unchecked, so
                // validateForm asks the user to pick one.
                if (profile.getGender() != null ) {
                    if(profile.getGender().equalsIgnoreCase("male")){
                        maleRadio.setChecked(true);
                    }
                    else if(profile.getGender().equalsIgnoreCase("female")){
                        femaleRadio.setChecked(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every click here is routed to onClick(View).
     */
    private void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.pic).setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);
        addQualificationText.setOnClickListener(this);
        cross2Icon.setOnClickListener(this);
        cross3Icon.setOnClickListener(this);
        cross4Icon.setOnClickListener(this);
    }




    /**
     * Stores the bitmap as a new MediaStore image titled "Title" and returns its content Uri.
     * insertImage returns null when the insert fails; the exception that follows is caught in
     * onActivityResult.
     */
    public Uri saveBitmapToUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * From API 23, asks in one request (code 111) for whichever of storage read, camera and
     * storage write is not yet granted. Returns false when a request was made. Below 23 these
     * permissions are granted at install time.
     */
    public boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int read_permi = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int write_permi = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            List<String> permission = new ArrayList<String>();
            if (read_permi != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (result != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.CAMERA);
            }

            if (write_permi != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (!permission.isEmpty()) {
                ActivityCompat.requestPermissions(this, permission.toArray(new String[permission.size()]), 111);
                return false;
            }
            return true;
        } else {
            Log.v("", "Permission is granted");
            return true;
        }
    }

    Dialog imageOptionDialog = null;

    /**
     * Only one option dialog is kept: any earlier one is dismissed first. Each option dismisses
     * the dialog before acting.
     */
    public void showImageOptionDialog(final Context context) {
        if (imageOptionDialog != null) {
            imageOptionDialog.dismiss();
            imageOptionDialog = null;
        }
        imageOptionDialog = new Dialog(context);
        imageOptionDialog.setCancelable(true);
        imageOptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageOptionDialog.setContentView(R.layout.dialog_image_option);
        TextView camera = imageOptionDialog.findViewById(R.id.camera);
        TextView gallery = imageOptionDialog.findViewById(R.id.gallery);
        TextView remove_photo = imageOptionDialog.findViewById(R.id.remove_photo);

        remove_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageOptionDialog.dismiss();
                Toast.makeText(EditProfile.this, "In Progress...", Toast.LENGTH_SHORT).show();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageOptionDialog.dismiss();
                // Code 1888 is used both for the camera permission request and for the capture
                // result. onRequestPermissionsResult starts the capture once permission is
                // granted. Below API 23, CameraActivity is used instead of the system capture
                // intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    int result = checkSelfPermission(Manifest.permission.CAMERA);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1888);
                    } else {
                        try {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, 1888);
                        } catch (Exception ee) {
                            AppUtils.reportException(getBaseContext(), ee);
                            ee.printStackTrace();
                        }

                    }
                } else {
                    try {
                        Intent intent = new Intent(EditProfile.this, CameraActivity.class);
                        startActivityForResult(intent, 1888);
                    } catch (Exception e) {
                        AppUtils.reportException(getBaseContext(), e);
                        e.printStackTrace();
                    }
                }
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageOptionDialog.dismiss();
                // The picker is limited to one image, and its result comes back under code 2000 as
                // "images".
                Intent ii = new Intent(EditProfile.this, AlbumSelectActivity.class);
                ii.putExtra("limit", 1);
                startActivityForResult(ii, 2000);
            }
        });
        imageOptionDialog.show();
    }


    /**
     * Reads the DATA column of the first row, so the query must return at least one row for this
     * Uri.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Code 2000 handles a gallery pick; code 1888 handles a camera capture, which is saved to
     * MediaStore first so a file can be uploaded. The progress view is shown only for gallery
     * uploads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            // Only the first image is used, matching the picker limit of 1.
            String path = images.get(0).path;
            Picasso.with(EditProfile.this).load(new File(path)).into(profileImage);


            try {
                progressView.setVisibility(View.VISIBLE);
                ModelManager.getInstance().getNewReferralManager().uploadPic(this, new File(path));

            } catch (Exception e) {
                AppUtils.reportException(getBaseContext(), e);
                e.printStackTrace();
                progressView.setVisibility(View.GONE);
            }

        }

        if (requestCode == 1888 && resultCode == RESULT_OK) {
            try {
                // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small thumbnail Bitmap
                // in the "data" extra.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                profileImage.setImageBitmap(photo);
                Uri tempUri = saveBitmapToUri(getApplicationContext(), photo);
                File finalFile = new File(getRealPathFromURI(tempUri));
                try {
                    ModelManager.getInstance().getNewReferralManager().uploadPic(this, finalFile);
                } catch (Exception e) {
                    AppUtils.reportException(getBaseContext(), e);
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppUtils.reportException(getBaseContext(), e);
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pic:
                showImageOptionDialog(this);
                break;
            // Progress stays visible until onEvent receives a result, or until sending throws.
            case R.id.add:
                if (validateForm()) {
                    try {
                        progressView.setVisibility(View.VISIBLE);
                        ModelManager.getInstance().getProfileManager().editProfile(this, buildProfileJson());
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.reportException(getBaseContext(), e);
                        progressView.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // Reveals rows one at a time: row 2 once row 1 has text, row 3 once row 2 is visible
            // and had text, row 4 once row 3 had text. The add link is then hidden because four is
            // the maximum. Text is read before any row changes, so one click can open more than
            // one row.
            case R.id.tv_add_qualification:
                String qualification1 = qualification1Input.getText().toString();
                String qualification2 = qualification2Input.getText().toString();
                String qualification3 = qualification3Input.getText().toString();
                String qualification4 = qualification4Input.getText().toString();

                if(qualification1.isEmpty()) {
                    Snackbar.make(v, "Please enter qualification", Snackbar.LENGTH_SHORT).show();
                } else{
                    qualification2Layout.setVisibility(View.VISIBLE);
                }

                if(qualification2Layout.getVisibility() == View.VISIBLE){
                    if(!qualification2.isEmpty()){
                        qualification3Layout.setVisibility(View.VISIBLE);
                    }
                }

                if(qualification3Layout.getVisibility() == View.VISIBLE){
                    if(!qualification3.isEmpty()){
                        qualification4Layout.setVisibility(View.VISIBLE);
                        addQualificationText.setVisibility(View.GONE);
                    }
                }
                break;

            // Rows are removed only from the bottom: row 2 can close only while row 3 is hidden.
            // Clearing the text keeps a hidden row out of the request, since buildProfileJson
            // skips empty entries.
            case R.id.iv_qual_cross_2:

                if(qualification3Layout.getVisibility() != View.VISIBLE){
                    qualification2Layout.setVisibility(View.GONE);
                    qualification2Input.setText("");
                    qualification2Input.setSelection(0);

                }
                break;

            case R.id.iv_qual_cross_3:

                if(qualification4Layout.getVisibility() != View.VISIBLE){
                    qualification3Layout.setVisibility(View.GONE);
                    qualification3Input.setText("");
                    qualification3Input.setSelection(0);

                }
                break;

            // Re-shows the add link that was hidden when row 4 appeared.
            case R.id.iv_qual_cross_4:
                    qualification4Layout.setVisibility(View.GONE);
                    qualification4Input.setText("");
                    qualification2Input.setSelection(0);
                    addQualificationText.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ViewGroup contentView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ViewUtils.applyWindowStyle(this, contentView, "");

        // The layout must be set before initViews, which looks up its views. The return value of
        // checkPermissions is not used here.
        initViews();
        setListener();
        checkPermissions();
    }

    /**
     * Status -1 means failure; 1001 means the profile was saved, and the screen closes with
     * RESULT_OK. Other statuses are ignored and leave the progress view as it is.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                Snackbar.make(getCurrentFocus(), R.string.some_error_occured, Snackbar.LENGTH_LONG).show();
                break;

            case 1001:
                progressView.setVisibility(View.GONE);
                ToastUtils.showToast(this, getString(R.string.profile_updated_successfully));
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Only code 1888 is acted on. Once camera permission is granted, the capture is started with
     * the same code, so its result reaches the 1888 branch of onActivityResult. A denial does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 111: {
                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
            }
        }

        if (requestCode == 1888 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == 1888 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //resume tasks needing this permission
                try {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 1888);
                } catch (Exception e) {
                    AppUtils.reportException(getBaseContext(), e);
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Subscribed only between onStart and onStop. Events posted while stopped are not delivered to
     * this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
