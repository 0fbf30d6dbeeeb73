package com.calsafen.jiyyo.patient_data.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calsafen.jiyyo.care_provider.ProviderFeedBackScreenActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.DoctorDetailMapping;
import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.calsafen.jiyyo.model.bean.PagedResponse;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.patient_data.DoctorConnectedActivity;
import com.calsafen.jiyyo.patient_data.MyBillingPatientActivity;
import com.calsafen.jiyyo.patient_data.MyDoctorActivity;
import com.calsafen.jiyyo.patient_data.PatientAfterCareInstructionScreenActivity;
import com.calsafen.jiyyo.patient_data.PatientMedicalRecordActivity;
import com.calsafen.jiyyo.patient_data.PatientProfileActivity;
import com.calsafen.jiyyo.patient_data.PatientSelectDoctorActivity;
import com.calsafen.jiyyo.patient_data.ReminderPatientActivity;
import com.calsafen.jiyyo.patient_data.SearchActivity;
import com.calsafen.jiyyo.patient_data.adapters.PastConsultationsAdapter;
import com.calsafen.jiyyo.patient_data.adapters.PatientProblemsAdapter;
import com.calsafen.jiyyo.patient_data.pojoclass.FamilyMemberList;
import com.calsafen.jiyyo.patient_data.pojoclass.MyDoctorConnectionPojoClass;
import com.calsafen.jiyyo.patient_data.pojoclass.PatientHomePagePojoClass;
import com.calsafen.jiyyo.patient_data.pojoclass.PatientProblemsPojoClass;
import com.calsafen.jiyyo.views.ActivityAddCommentOpd;
import com.calsafen.jiyyo.views.ActivityEditCommentOpd;
import com.calsafen.jiyyo.views.HospitalActivity;
import com.calsafen.jiyyo.views.fragment.SupportBaseFragment;
import com.calsafen.jiyyo.views.patient.NewPatientDetail;
import com.calsafen.jiyyo.views.patient.adapter.CommentAdapter;
import com.calsafen.jiyyo.views.patient.adapter.DoctorMappingAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.searchableSpinner.SearchableSpinner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Patient home screen: family strip, past consultations, problem shortcuts, navigation buttons,
 * search and city picker. Most views are found through the activity, and server results arrive
 * through onEvent.
 */
public class PatientProfileFragment extends SupportBaseFragment
{
	protected TextView nameTvLbl;
	protected TextView nameTvLblDot;
	protected TextView nameTvLblValue;
	protected TextView ageTvLbl;
	protected TextView ageTvLblDot;
	protected TextView ageTvLblValue;

	protected TextView sexTvLbl;
	protected TextView sexTvLblDot;
	protected TextView sexTvLblValue;
	protected TextView bobileTvLbl;
	protected TextView bobileTvLblDot;
	protected TextView bobileTvLblValue;

	protected TextView fromTvLbl;
	protected TextView fromTvLblDot;
	protected TextView fromTvLblValue;
	protected TextView comment_count;
	protected TextView dateTvLbl;
	protected TextView dateTvLblDot;
	protected TextView dateTvLblValue;
	protected CircularProgressView progressView;
	protected ListView lvApts;
	protected ScrollView scrollView;
	protected GetProfileDataBean patientProfileBean, patientPayload;
	protected TextView tvDoctor;
	private ArrayList<ReferralComment> mCommentList;
	private ArrayList<DoctorDetailMapping> mDoctorList;
	private CommentAdapter medicalReportAdapter;
	protected ListView llMedicalReports;
	private Activity mActivity;
	/**
	 * id is the SELECTED_PATIENT_ID read in onViewCreated. idn is later replaced by
	 * onActivityResult and setData.
	 */
	String id, idn;
	private PagedResponse mPatientDoctorListResponse;

	RelativeLayout upArrowButton, downArrowButton;
	ImageView providerImageView;
	ArrayList<PatientHomePagePojoClass> horizontalFamilyInfoArrayList;
	HorizontalFamilyInfoRecyclerViewAdapter horizontalFamilyInfoRecyclerViewAdapter;
	RecyclerView horizontalFamilyInfoRecyclerView;
	/**
	 * Holders from every adapter built by setHorizontalFamilyInfo are added here and never
	 * removed.
	 */
	private final List<HorizontalFamilyInfoRecyclerViewAdapter.MyViewHolderClass> _holderList = new ArrayList<>();
	RelativeLayout topLayout,bottomLayout;
	TextView profileNameTextView;
	private ImageView ivThumbUp, ivThumbDown;
	AutoCompleteTextView autocomplete;
	RelativeLayout searchButton;
	private DoctorMappingAdapter mDoctorListAdapter;
	PastConsultationsAdapter pastConsultationsAdapter;
	private PatientProblemsAdapter patientProblemsAdapter;
	SharedPreferences sharedPreferences;
	/**
	 * Name of the preferences file where the search handlers store the "query" key.
	 */
	public static final String MyPREFERENCES = "Jiyyoapp";
	TextView helpButton;

	private LinearLayout startOfPastConsultationLayout;

	/**
	 * Fixed suggestion list for the autocomplete field. The chosen entry is sent to SearchActivity
	 * exactly as written here.
	 */
	String[] arr = {"Acupuncturist","Audiologist" ,"Ayurveda","Bariatric Surgeon", "Cardiologist","Cornea Specialist" ,"Dentist", "Dermatologist",
			"Dietitian/Nutritionist","Ear-Nose-Throat (ENT)", "Endodontist","ENT Doctor" , "ENT Specialist", "Eye Surgeon" , "Gastroenterelogist", "General Physician", "General Surgeon", "Gynaecologist",
			"Gynecologist", "Homoeopath", "Implantologist" , "Infertility Specialist", "Kidney Specialist" , "Medicine" , "Nephrologist" , "Neurologist", "NeuroSurgery", "Obstetrician",
			"Oncologist", "Ophthalmologist", "Orthodontist", "Orthopedician" , "Otolaryngologist" , "Paediatrics", "Pediatric Dentist"  , "Pediatric Surgeon" ,
			"Pediatrician", "Physiotherapist" ,"Prosthodontist" ,"Psychiatrist", "Pulmonologist", "Siddha" , "Speech Therapist", "Therapists & Nutritionists",
			"Unani" , "Urologist", "Vision Specialist", "Yoga & Naturopathy"};
	private View view;

	private RecyclerView consultDoctorByProblemRecyclerview,pastConsultationsRecyclerview;
	private CardView consultDoctorButton;

	LinearLayout doctorClinicLabButton,myMedicalRecordsButton,bookAnAppointmentButton,myBillsButton,addNewReminderButton,signOutButton,myAppointmentsButton,followUpButton;
	ImageView doctorClinicLabImageView,myMedicalRecordsImageView,followUpImageView,bookAnAppointmentImageView,myBillsImageView,addNewReminderImageView,signOutImageView,myAppointmentsImageView;
	TextView doctorClinicLabTextView,myMedicalRecordsTextView,followUpButtonTextView,bookAnAppointmentTextView,myBillsTextView,addNewReminderTextView,signOutButtonTextView,myAppointmentsTextView;
	String type="";

	ArrayList<MyDoctorConnectionPojoClass> myDoctorConnectionPojoClassArrayList=new ArrayList<>();

	ArrayList<PatientProblemsPojoClass> patientProblemsPojoClassArrayList=new ArrayList<>();

	/**
	 * Reads the objects of the first array under "payload" into problem entries. Any parse failure
	 * is only printed, and the entries parsed before it are returned. A missing payload or an
	 * empty outer array gives an empty list.
	 */
	private   ArrayList<PatientProblemsPojoClass> getPatientProblemsPojoClassArrayList(String response){
		ArrayList<PatientProblemsPojoClass> patientProblemsPojoClassArrayList=new ArrayList<>();

		try {
			JSONObject jsonObject=new JSONObject(response);
			// Only the first inner array is used; any further arrays in the payload are ignored.
			JSONArray jsonArray= jsonObject.getJSONArray("payload").getJSONArray(0);

			PatientProblemsPojoClass patientProblemsPojoClass;
			for (int i=0;i<jsonArray.length();i++){
				Gson gson=AppUtils.createGson();
				patientProblemsPojoClass=gson.fromJson(jsonArray.getJSONObject(i).toString(),PatientProblemsPojoClass.class);
				patientProblemsPojoClassArrayList.add(patientProblemsPojoClass);
			}

		}catch (Exception e){
			e.printStackTrace();
		}

		return patientProblemsPojoClassArrayList;
	}

	/**
	 * Shows the spinner and requests the selected patient's details, keyed by the
	 * SELECTED_PATIENT_ID preference. The spinner is hidden in onEvent.
	 */
	private void getSelectedRecordsDetails()
	{
		try
		{
			progressView.setVisibility(View.VISIBLE);
			ModelManager.getInstance().getGetProfileManager().getPatientDetails(
					getActivity(),AppUtils.getDeviceId(getActivity()),
					DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID"));

		}catch(Exception e){
			AppUtils.reportError(e, getActivity(), progressView);
		}
	}

	/**
	 * Sends both requests for the SELECTED_PATIENT_ID preference without showing the spinner. A
	 * failure here is only printed.
	 */
	private void hitApi()
	{
		try
		{
			ModelManager.getInstance().getPatientsManager().getDoctorListForPatient(
					getActivity(), DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID")
			);

			ModelManager.getInstance().getPatientsManager().getSpecialConsusltations(
					getActivity()
			);

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Family members are requested by the USERNAME preference, not by a patient id.
	 */
	private void hitApiLoadFamily()
	{
		try
		{
			ModelManager.getInstance().getPatientsManager().getFamilyMembers(
					getActivity(), DoctorPrefs.getString(getActivity(), "USERNAME"));
		}catch(Exception e){
			AppUtils.reportError(e, getActivity(), progressView);
		}
	}

	private void hitDeletePatientRecordApi()
	{
		try
		{
			// This deletes the record for the currently selected patient.
			progressView.setVisibility(View.VISIBLE);
			ModelManager.getInstance().getPatientsManager().deletePatientRecord(getActivity(),
					DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID"));

		}catch(Exception e){
			AppUtils.reportError(e, getActivity(), progressView);
		}
	}

	private void hitDeleteCommentApi(String patientId, String commentId)
	{
		try
		{
			// The connectivity check returns before the spinner is shown, so an offline tap leaves
			// no spinner visible.
			if(!ToastUtils.isConnected(getActivity()))
			{
				Snackbar.make(nameTvLbl, R.string.internet_error, Snackbar.LENGTH_SHORT).show();
				return;
			}
			progressView.setVisibility(View.VISIBLE);

			// The manager takes the comment id before the patient id, which is the reverse of this
			// method's parameter order.
			ModelManager.getInstance().getPatientsManager().deleteCommentRecord(getActivity(), commentId, patientId);

		}catch(Exception e){
			AppUtils.reportError(e, getActivity(), progressView);
		}
	}

	/**
	 * The idn parameter hides the field of the same name. The request pairs the currently
	 * selected patient with the given doctor idn.
	 */
	private void hitAddDoctorApi(String idn)
	{
		try
		{
			progressView.setVisibility(View.VISIBLE);
			ModelManager.getInstance().getGetProfileManager().addDoctorWithPatient(
					getActivity(), DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID"), idn);
		}catch(Exception e){
			AppUtils.reportError(e, getActivity(), progressView);
		}
	}


	/**
	 * Rebuilds the family strip from the given list. On a null or empty list, the backing list is
	 * still cleared but no adapter is set.
	 */
	private void showFamilyMembers(List<MyPatientsBean> myFamilyMembersList)
	{
		horizontalFamilyInfoArrayList.clear();
		// For an input of A, B, C the strip shows C, B, A.
		if (myFamilyMembersList != null && !myFamilyMembersList.isEmpty())
		{
			// newest member first
			for (int index = myFamilyMembersList.size() - 1; index >= 0; index--) {
				MyPatientsBean myPatientsBean = myFamilyMembersList.get(index);
				horizontalFamilyInfoArrayList.add(new PatientHomePagePojoClass(myPatientsBean.getId(), myPatientsBean.getPatientName(), myPatientsBean.getPatientSex(), myPatientsBean.getRelationship(), myPatientsBean.getProfileImageUrl()));
			}
			setHorizontalFamilyInfo(horizontalFamilyInfoArrayList);
		}
	}

	/**
	 * A new adapter and layout manager are created on every call, both using the application
	 * context.
	 */
	private void setHorizontalFamilyInfo(ArrayList<PatientHomePagePojoClass> horizentalFamilyInfoArrayList)
	{
		horizontalFamilyInfoRecyclerViewAdapter = new HorizontalFamilyInfoRecyclerViewAdapter(getActivity().getApplicationContext(), horizentalFamilyInfoArrayList);
		horizontalFamilyInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());

		LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
		horizontalFamilyInfoRecyclerView.setLayoutManager(horizontalLayoutManager1);
		horizontalFamilyInfoRecyclerView.setAdapter(horizontalFamilyInfoRecyclerViewAdapter);
	}


	/**
	 * The section is made visible on every call, including an empty or null list, which leaves the
	 * grid empty. Case 136 in onEvent hides it only when the first page is empty.
	 */
	private void setPastConsultationsAdapter(ArrayList<DoctorListPayload> doctorConsultationList){
		myDoctorConnectionPojoClassArrayList.clear();
		startOfPastConsultationLayout.setVisibility(View.VISIBLE);
		if(doctorConsultationList!=null && !doctorConsultationList.isEmpty()){
			String connectionStatus="";
			for (DoctorListPayload doctorListPayload:doctorConsultationList){
				// Each doctor entry must carry at least one patient. The connection status is
				// taken from the first one, and an empty patients list throws here before the
				// adapter is built.
				connectionStatus=doctorListPayload.getPatients().get(0).getConnectionStatus();
				MyDoctorConnectionPojoClass myDoctorConnectionPojoClass=new MyDoctorConnectionPojoClass(
						doctorListPayload.getDoctorId(), doctorListPayload.getDoctorIdn(), doctorListPayload.getDoctorName(),
						doctorListPayload.getDoctorTitle(), doctorListPayload.getDoctorAddress(),connectionStatus,
						doctorListPayload.getProfileImageUrl(), doctorListPayload.getFee(),
						doctorListPayload.getPhoneNumber(), doctorListPayload.getPaymentMode(),doctorListPayload.getProviderId()
				);
				myDoctorConnectionPojoClassArrayList.add(myDoctorConnectionPojoClass);

			}
		}
		// The click handler reads myDoctorConnectionPojoClassArrayList by position. That list is
		// cleared and refilled in place above, so positions match the rows shown.
		pastConsultationsAdapter=new PastConsultationsAdapter(getActivity(), myDoctorConnectionPojoClassArrayList, new PastConsultationsAdapter.DoctorOnClickAdapterListener() {
			@Override
			public void doctorOnClick( int position) {
				Intent intent=new Intent(getActivity(), DoctorConnectedActivity.class).
						putExtra("doctorIdn",myDoctorConnectionPojoClassArrayList.get(position).getIdn()).
						putExtra("doctorUserId", myDoctorConnectionPojoClassArrayList.get(position).getId()).
						putExtra("apptype", "patient");
				startActivity(intent);
			}
		});
		// Past consultations are laid out in two columns.
		pastConsultationsRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		pastConsultationsRecyclerview.setItemAnimator(new DefaultItemAnimator());
		pastConsultationsRecyclerview.setAdapter(pastConsultationsAdapter);

	}

	/**
	 * patientProblems is final because the click handler reads the tapped entry's type and
	 * speciality from it by position.
	 */
	private void setPatientProblemsAdapter(final ArrayList<PatientProblemsPojoClass> patientProblems){
		patientProblemsAdapter=new PatientProblemsAdapter(getActivity(), patientProblems, new PatientProblemsAdapter.ProblemOnClickAdapterListener() {
			@Override
			public void problemOnClick( int position) {
				Intent intent=new Intent(getActivity(), PatientSelectDoctorActivity.class);
				intent.putExtra("consultationType","Normal");
				intent.putExtra("doctorType", patientProblems.get(position).getType());
				intent.putExtra("speciality", patientProblems.get(position).getSpeciality());
				startActivity(intent);
			}
		});

		consultDoctorByProblemRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
		consultDoctorByProblemRecyclerview.setItemAnimator(new DefaultItemAnimator());
		consultDoctorByProblemRecyclerview.setAdapter(patientProblemsAdapter);
	}

	/**
	 * This is the only way the family list reaches the fragment. It is read back in onCreateView
	 * under the same key.
	 */
	public static PatientProfileFragment newInstance(FamilyMemberList familyMemberList)
	{
		PatientProfileFragment patientProfileFragment=new PatientProfileFragment();
		Bundle args=new Bundle();
		args.putSerializable(PatientProfileFragment.PATIENT_FAMILY_MEMBERS_KEY,familyMemberList);
		patientProfileFragment.setArguments(args);
		return  patientProfileFragment;
	}

	/**
	 * mActivity is set in onCreateView, so this must not run before the view exists.
	 */
	private void openPatientProfileAndScrollToCity()
	{
		Intent intent = new Intent(getActivity(), PatientProfileActivity.class);
		intent.putExtra("header", "Edit");
		intent.putExtra("patientId", DoctorPrefs.getString(getActivity(), "PRIMARY_PATIENT_ID "));
		intent.putExtra("scrollTo", "CityEditText");
		startActivity(intent);
		Toast.makeText(mActivity, "Please enter your city and save", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			// helpButton stays hidden until the 154145 branch of onEvent fills youtubeLinks. A
			// failure here is only printed.
			ModelManager.getInstance().getPatientsManager().getYoutubeLinks(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.view = inflater.inflate(R.layout.pt_fragment_patient_myprofile, container, false);
		mActivity = getActivity();
		ButterKnife.bind(this,view);
		// getArguments() is non-null only when the fragment was built through newInstance.
		// Creating it with the bare constructor fails here.
		FamilyMemberList familyMemberList= (FamilyMemberList) getArguments().getSerializable(PATIENT_FAMILY_MEMBERS_KEY);
		if(familyMemberList!=null){
			myFamilyMembersList=familyMemberList.getMyFamilyMembersList();
		}
		return view;
	}

	public static final String PATIENT_FAMILY_MEMBERS_KEY="PATIENT_FAMILY_MEMBERS_KEY";
	List <MyPatientsBean> myFamilyMembersList;
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// init must run first. setListener, showFamilyMembers and the spinner setup all use views
		// and lists that init creates, and showFamilyMembers clears horizontalFamilyInfoArrayList,
		// which is null until init assigns it.
		init();
		setListener();

		// These fields are read once per view creation. id is not updated when a family member is
		// picked; only the SELECTED_PATIENT_ID preference changes.
		id = DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID");
		idn = DoctorPrefs.getString(getActivity(), "idn");
		showFamilyMembers(myFamilyMembersList);

		setDetail();
		setSpinnerData("");
		setSpinnerListner();
		setCityDetails();

	}

	private void init()
	{
		consultDoctorByProblemRecyclerview = ((RecyclerView) getActivity().findViewById(R.id.consultDoctorByProblemRecyclerview));
		pastConsultationsRecyclerview = ((RecyclerView) getActivity().findViewById(R.id.pastConsultationsRecyclerview));
		consultDoctorButton = getActivity().findViewById(R.id.card_view);
		startOfPastConsultationLayout = getActivity().findViewById(R.id.startOfPastConsultationLayout);
		helpButton = getActivity().findViewById(R.id.helpButton);

		selectCityLayout=(LinearLayout) getActivity().findViewById(R.id.selectCityLayout);
		citySpinner=(SearchableSpinner) getActivity().findViewById(R.id.citySpinner);
		cityTextView=(TextView) getActivity().findViewById(R.id.cityTextView);

		helpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// helpButton is made visible only in the 154145 branch of onEvent, and only when
				// youtubeLinks is not empty.
				watchYoutubeVideo(youtubeLinks.get(0));
			}
		});

		selectCityLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is set before the popup opens so that only a user's pick is saved. A
				// Spinner also fires onItemSelected for its initial selection after setAdapter,
				// and that call reaches spinnerItemSelected with the flag still false. Once set,
				// the flag is never cleared, so every later selection is saved as well.
				citySelectedFromPopup=true;
				citySpinner.performClickLocal();
			}
		});
		this.nameTvLbl = ((TextView) getActivity().findViewById(R.id.name_tv_lbl));
		this.nameTvLblDot = ((TextView) getActivity().findViewById(R.id.name_tv_lbl_dot));
		this.nameTvLblValue = ((TextView) getActivity().findViewById(R.id.name_tv_lbl_value));
		this.ageTvLbl = ((TextView) getActivity().findViewById(R.id.age_tv_lbl));
		this.ageTvLblDot = ((TextView) getActivity().findViewById(R.id.age_tv_lbl_dot));
		this.ageTvLblValue = ((TextView) getActivity().findViewById(R.id.age_tv_lbl_value));
		this.sexTvLbl = ((TextView) getActivity().findViewById(R.id.sex_tv_lbl));
		this.sexTvLblDot = ((TextView) getActivity().findViewById(R.id.sex_tv_lbl_dot));
		this.sexTvLblValue = ((TextView) getActivity().findViewById(R.id.sex_tv_lbl_value));
		this.bobileTvLbl = ((TextView) getActivity().findViewById(R.id.bobile_tv_lbl));
		this.bobileTvLblDot = ((TextView) getActivity().findViewById(R.id.bobile_tv_lbl_dot));
		this.bobileTvLblValue = ((TextView) getActivity().findViewById(R.id.bobile_tv_lbl_value));

		this.fromTvLbl = ((TextView) getActivity().findViewById(R.id.from_tv_lbl));
		this.fromTvLblDot = ((TextView) getActivity().findViewById(R.id.from_tv_lbl_dot));
		this.fromTvLblValue = ((TextView) getActivity().findViewById(R.id.from_tv_lbl_value));
		this.comment_count = ((TextView) getActivity().findViewById(R.id.comment_count));
		this.dateTvLbl = ((TextView) getActivity().findViewById(R.id.date_tv_lbl));
		this.dateTvLblDot = ((TextView) getActivity().findViewById(R.id.date_tv_lbl_dot));
		this.dateTvLblValue = ((TextView) getActivity().findViewById(R.id.date_tv_lbl_value));

		this.progressView = ((CircularProgressView) getActivity().findViewById(R.id.progress_view));
		this.lvApts = ((ListView) getActivity().findViewById(R.id.lvApts));
		this.scrollView = ((ScrollView) getActivity().findViewById(R.id.scroll));
		tvDoctor = (TextView) getActivity().findViewById(R.id.tv_doctor);
		providerImageView = (ImageView) getActivity().findViewById(R.id.patientImageView);
		followUpImageView = (ImageView) getActivity().findViewById(R.id.followUpImageView);
		profileNameTextView = (TextView) getActivity().findViewById(R.id.profileNameTextView);

		doctorClinicLabButton=(LinearLayout) getActivity().findViewById(R.id.doctorClinicLabButton);
		myMedicalRecordsButton=(LinearLayout) getActivity().findViewById(R.id.myMedicalRecordsButton);
		bookAnAppointmentButton=(LinearLayout) getActivity().findViewById(R.id.bookAnAppointmentButton);
		myBillsButton=(LinearLayout) getActivity().findViewById(R.id.myBillsButton);
		addNewReminderButton=(LinearLayout) getActivity().findViewById(R.id.addNewReminderButton);
		signOutButton=(LinearLayout) getActivity().findViewById(R.id.signOutButton);
		myAppointmentsButton=(LinearLayout) getActivity().findViewById(R.id.myAppointmentsButton);
		followUpButton=(LinearLayout) getActivity().findViewById(R.id.followUpButton);

		doctorClinicLabTextView=(TextView) getActivity().findViewById(R.id.doctorClinicLabTextView);
		myMedicalRecordsTextView=(TextView) getActivity().findViewById(R.id.myMedicalRecordsTextView);
		bookAnAppointmentTextView=(TextView) getActivity().findViewById(R.id.bookAnAppointmentTextView);
		myBillsTextView=(TextView) getActivity().findViewById(R.id.myBillsTextView);
		addNewReminderTextView=(TextView) getActivity().findViewById(R.id.addNewReminderTextView);
		signOutButtonTextView=(TextView) getActivity().findViewById(R.id.signOutTextView);
		myAppointmentsTextView=(TextView) getActivity().findViewById(R.id.myAppointmentsTextView);
		followUpButtonTextView=(TextView) getActivity().findViewById(R.id.followUpButtonTextView);

		doctorClinicLabImageView=(ImageView) getActivity().findViewById(R.id.doctorClinicLabImageView);
		myMedicalRecordsImageView=(ImageView) getActivity().findViewById(R.id.myMedicalRecordsImageView);
		bookAnAppointmentImageView=(ImageView) getActivity().findViewById(R.id.bookAnAppointmentImageView);
		myBillsImageView=(ImageView) getActivity().findViewById(R.id.myBillsImageView);
		addNewReminderImageView=(ImageView) getActivity().findViewById(R.id.addNewReminderImageView);
		signOutImageView=(ImageView) getActivity().findViewById(R.id.signOutImageView);
		myAppointmentsImageView=(ImageView) getActivity().findViewById(R.id.myAppointmentsImageView);
		autocomplete=(AutoCompleteTextView) getActivity().findViewById(R.id.autocomplete);
		searchButton=(RelativeLayout) getActivity().findViewById(R.id.searchButton);

		llMedicalReports = (ListView) getActivity().findViewById(R.id.ll_medical_reports);
		mCommentList = new ArrayList<>();
		medicalReportAdapter = new CommentAdapter(getActivity(), this, mCommentList);
		llMedicalReports.setAdapter(medicalReportAdapter);

		mDoctorList = new ArrayList<>();
		mDoctorListAdapter = new DoctorMappingAdapter(getActivity(), this, mDoctorList);
		lvApts.setAdapter(mDoctorListAdapter);

		horizontalFamilyInfoRecyclerView=(RecyclerView) getActivity().findViewById(R.id.horizontalFamilyInfoRecyclerViewHome);
		horizontalFamilyInfoRecyclerView.setNestedScrollingEnabled(false);
		horizontalFamilyInfoRecyclerView.setVisibility(View.VISIBLE);
		horizontalFamilyInfoArrayList=new ArrayList<>();

		topLayout = (RelativeLayout) getActivity().findViewById(R.id.topLayout);
		bottomLayout=(RelativeLayout) getActivity().findViewById(R.id.bottomLayout);
		upArrowButton = (RelativeLayout) getActivity().findViewById(R.id.upArrowButton);
		downArrowButton = (RelativeLayout) getActivity().findViewById(R.id.downArrowButton);
		upArrowButton.setVisibility(View.VISIBLE);
		downArrowButton.setVisibility(View.GONE);

		// Unlike the other lookups in init, these two search only the fragment's own view. Every
		// other lookup searches the whole activity, so those ids must be unique across the
		// activity layout.
		ivThumbUp = (ImageView) getView().findViewById(R.id.iv_thumb_up);
		ivThumbDown = (ImageView) getView().findViewById(R.id.iv_thumb_down);
		// The tags must be set before any click, because the thumb cases in onClick call
		// getTag().toString() and would throw on a null tag. The strings "selected" and
		// "unselected" are the only states the toggle understands.
		ivThumbUp.setTag("unselected");
		ivThumbDown.setTag("unselected");

		ivThumbUp.setOnClickListener(this);
		ivThumbDown.setOnClickListener(this);

		// This overrides the arrow visibility set a few lines above. The screen starts collapsed:
		// top section hidden and down arrow shown, which is the state the arrow cases in onClick
		// toggle from.
		topLayout.setVisibility(View.GONE);
		upArrowButton.setVisibility(View.GONE);
		downArrowButton.setVisibility(View.VISIBLE);

		AppUtils.attachHideKeyboardListener(getActivity().getWindow().getDecorView().getRootView(),getActivity());

	}

	protected void setListener()
	{
		getActivity().findViewById(R.id.ll_add_comment_opdp).setOnClickListener(this);
		getActivity().findViewById(R.id.ll_add_doctor).setOnClickListener(this);
		getActivity().findViewById(R.id.ll_add_Message).setOnClickListener(this);
		providerImageView.setOnClickListener(this);

		doctorClinicLabButton.setOnClickListener(this);
		myMedicalRecordsButton.setOnClickListener(this);
		bookAnAppointmentButton.setOnClickListener(this);
		myBillsButton.setOnClickListener(this);
		signOutButton.setOnClickListener(this);
		addNewReminderButton.setOnClickListener(this);
		myAppointmentsButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		upArrowButton.setOnClickListener(this);
		downArrowButton.setOnClickListener(this);
		followUpButton.setOnClickListener(this);
		consultDoctorButton.setOnClickListener(this);

		// All navigation buttons start in the silver, unselected style; onClick paints one of them
		// blue at a time.
		doctorClinicLabButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
		myMedicalRecordsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
		bookAnAppointmentButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
		myBillsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
		addNewReminderButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
		signOutButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
		myAppointmentsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
		followUpButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));

		doctorClinicLabImageView.setBackgroundResource(R.drawable.mydoctor_clinic_icon_patient);
		myMedicalRecordsImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
		bookAnAppointmentImageView.setBackgroundResource(R.drawable.book_appointment_icon_patient_patient);
		myBillsImageView.setBackgroundResource(R.drawable.my_bills_icon_patient);
		addNewReminderImageView.setBackgroundResource(R.drawable.new_reminder_icon_patient);
		signOutImageView.setBackgroundResource(R.drawable.logout_paitent);
		myAppointmentsImageView.setBackgroundResource(R.drawable.my_health_icon_patient);
		followUpImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
	}

	@Override
	public void onClick(View v)
	{
		Intent intent;
		switch (v.getId())
		{
			case R.id.card_view:{
				intent=new Intent(getActivity(), PatientSelectDoctorActivity.class);
				intent.putExtra("consultationType","Normal");
				intent.putExtra("doctorType", "");
				intent.putExtra("speciality", "");
				startActivity(intent);
				break;
			}

			case R.id.patientImageView:
			{
				startActivity(new Intent (getActivity(), PatientProfileActivity.class)
						.putExtra("header","Edit").putExtra("patientId",DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID")));
				break;
			}

			case R.id.ll_add_Message:
			{
				// This starts for a result with request code 10, so onActivityResult reloads the
				// profile. The ll_add_comment_opdp case opens the same screen without a result
				// code, and relies on onResume to refetch.
				startActivityForResult(new Intent(getActivity(), ActivityAddCommentOpd.class)
						.putExtra("id", id)
						.putExtra("idn", idn), 10);
				break;

			}
			case R.id.ll_add_doctor:
			{
				// The name and idn of the chosen doctor come back in onActivityResult under
				// request code 1001.
				startActivityForResult(new Intent(getActivity(), HospitalActivity.class), 1001);
				break;
			}
			case R.id.ll_add_comment_opdp:
			{
				startActivity(new Intent(getActivity(), ActivityAddCommentOpd.class).putExtra("id", id).putExtra("idn", idn));
				break;
			}

			// Each navigation case paints its own button blue with white text and icon, resets the
			// others to the silver style, and then opens its screen. A new button must be added to
			// every case to keep a single highlight.
			case R.id.doctorClinicLabButton:
			{
				doctorClinicLabButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
				myMedicalRecordsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				bookAnAppointmentButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myBillsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				addNewReminderButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				signOutButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myAppointmentsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				followUpButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));

				doctorClinicLabTextView.setTextColor(getResources().getColor(R.color.whiteColor));
				myMedicalRecordsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				bookAnAppointmentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myBillsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				addNewReminderTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				signOutButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myAppointmentsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				followUpButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

				doctorClinicLabImageView.setBackgroundResource(R.drawable.mydoctor_clinic_white_patient);
				myMedicalRecordsImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
				bookAnAppointmentImageView.setBackgroundResource(R.drawable.book_appointment_icon_patient_patient);
				myBillsImageView.setBackgroundResource(R.drawable.my_bills_icon_patient);
				addNewReminderImageView.setBackgroundResource(R.drawable.new_reminder_icon_patient);
				signOutImageView.setBackgroundResource(R.drawable.logout_paitent);
				myAppointmentsImageView.setBackgroundResource(R.drawable.my_health_icon_patient);
				followUpImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);

				startActivity(new Intent(getActivity(),MyDoctorActivity.class));
				break;
			}

			case R.id.myMedicalRecordsButton:
			{
				doctorClinicLabButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myMedicalRecordsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
				bookAnAppointmentButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myBillsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				addNewReminderButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				signOutButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myAppointmentsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				followUpButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));

				doctorClinicLabTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myMedicalRecordsTextView.setTextColor(getResources().getColor(R.color.whiteColor));
				bookAnAppointmentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myBillsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				addNewReminderTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				signOutButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myAppointmentsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				followUpButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

				doctorClinicLabImageView.setBackgroundResource(R.drawable.mydoctor_clinic_icon_patient);
				myMedicalRecordsImageView.setBackgroundResource(R.drawable.medical_record_white_patient);
				bookAnAppointmentImageView.setBackgroundResource(R.drawable.book_appointment_icon_patient_patient);
				myBillsImageView.setBackgroundResource(R.drawable.my_bills_icon_patient);
				followUpImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
				addNewReminderImageView.setBackgroundResource(R.drawable.new_reminder_icon_patient);
				signOutImageView.setBackgroundResource(R.drawable.logout_paitent);
				myAppointmentsImageView.setBackgroundResource(R.drawable.my_health_icon_patient);

				startActivity(new Intent(getActivity(),PatientMedicalRecordActivity.class));
				break;
			}

			case R.id.bookAnAppointmentButton:
			{
				doctorClinicLabButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myMedicalRecordsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				bookAnAppointmentButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
				myBillsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				addNewReminderButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				signOutButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myAppointmentsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				followUpButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));

				doctorClinicLabTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myMedicalRecordsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				bookAnAppointmentTextView.setTextColor(getResources().getColor(R.color.whiteColor));
				myBillsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				addNewReminderTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				signOutButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myAppointmentsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				followUpButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

				doctorClinicLabImageView.setBackgroundResource(R.drawable.mydoctor_clinic_icon_patient);
				myMedicalRecordsImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
				myBillsImageView.setBackgroundResource(R.drawable.my_bills_icon_patient);
				addNewReminderImageView.setBackgroundResource(R.drawable.new_reminder_icon_patient);
				signOutImageView.setBackgroundResource(R.drawable.logout_paitent);
				myAppointmentsImageView.setBackgroundResource(R.drawable.my_health_icon_patient);
				bookAnAppointmentImageView.setBackgroundResource(R.drawable.book_appointment_white_patient);
				followUpImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);

				startActivity(new Intent(getActivity(),SearchActivity.class));
				break;
			}

			case R.id.myBillsButton:
			{
				doctorClinicLabButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myMedicalRecordsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				bookAnAppointmentButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myBillsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
				addNewReminderButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				signOutButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myAppointmentsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				followUpButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));

				doctorClinicLabTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myMedicalRecordsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				bookAnAppointmentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myBillsTextView.setTextColor(getResources().getColor(R.color.whiteColor));
				addNewReminderTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				signOutButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myAppointmentsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				followUpButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

				doctorClinicLabImageView.setBackgroundResource(R.drawable.mydoctor_clinic_icon_patient);
				myMedicalRecordsImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
				bookAnAppointmentImageView.setBackgroundResource(R.drawable.book_appointment_icon_patient_patient);
				addNewReminderImageView.setBackgroundResource(R.drawable.new_reminder_icon_patient);
				signOutImageView.setBackgroundResource(R.drawable.logout_paitent);
				myAppointmentsImageView.setBackgroundResource(R.drawable.my_health_icon_patient);
				myBillsImageView.setBackgroundResource(R.drawable.my_bills_white_patient);
				followUpImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);

				startActivity(new Intent(getActivity(),MyBillingPatientActivity.class));
				break;
			}

			case R.id.addNewReminderButton:
			{
				doctorClinicLabButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myMedicalRecordsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				bookAnAppointmentButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myBillsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				addNewReminderButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
				signOutButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myAppointmentsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				followUpButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));

				doctorClinicLabTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myMedicalRecordsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				bookAnAppointmentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myBillsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				addNewReminderTextView.setTextColor(getResources().getColor(R.color.whiteColor));
				signOutButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myAppointmentsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				followUpButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

				doctorClinicLabImageView.setBackgroundResource(R.drawable.mydoctor_clinic_icon_patient);
				myMedicalRecordsImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
				bookAnAppointmentImageView.setBackgroundResource(R.drawable.book_appointment_icon_patient_patient);
				myBillsImageView.setBackgroundResource(R.drawable.my_bills_icon_patient);
				signOutImageView.setBackgroundResource(R.drawable.logout_paitent);
				myAppointmentsImageView.setBackgroundResource(R.drawable.my_health_icon_patient);
				addNewReminderImageView.setBackgroundResource(R.drawable.new_reminder_white_patient);
				followUpImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);

				startActivity(new Intent(getActivity(),ReminderPatientActivity.class));
				break;
			}

			case R.id.signOutButton:
			{
				doctorClinicLabButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myMedicalRecordsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				bookAnAppointmentButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myBillsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				addNewReminderButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				signOutButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
				myAppointmentsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				followUpButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));

				doctorClinicLabTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myMedicalRecordsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				bookAnAppointmentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myBillsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				addNewReminderTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				signOutButtonTextView.setTextColor(getResources().getColor(R.color.whiteColor));
				myAppointmentsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				followUpButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

				doctorClinicLabImageView.setBackgroundResource(R.drawable.mydoctor_clinic_icon_patient);
				myMedicalRecordsImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
				bookAnAppointmentImageView.setBackgroundResource(R.drawable.book_appointment_icon_patient_patient);
				myBillsImageView.setBackgroundResource(R.drawable.my_bills_icon_patient);
				addNewReminderImageView.setBackgroundResource(R.drawable.new_reminder_icon_patient);
				signOutImageView.setBackgroundResource(R.drawable.logout_paitent);
				myAppointmentsImageView.setBackgroundResource(R.drawable.my_health_icon_patient);

				// The sign-out dialog runs 150 ms after the highlight is applied, on a Handler
				// tied to the calling thread's looper. getActivity() is evaluated only when the
				// runnable runs.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						AppUtils.showSignOutDialog(getActivity());
					}
				},150);
				break;
			}

			case R.id.myAppointmentsButton: {
				doctorClinicLabButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myMedicalRecordsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				bookAnAppointmentButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myBillsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				addNewReminderButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				signOutButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myAppointmentsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
				followUpButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));

				doctorClinicLabTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myMedicalRecordsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				bookAnAppointmentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myBillsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				addNewReminderTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				signOutButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myAppointmentsTextView.setTextColor(getResources().getColor(R.color.whiteColor));
				followUpButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

				doctorClinicLabImageView.setBackgroundResource(R.drawable.mydoctor_clinic_icon_patient);
				myMedicalRecordsImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
				bookAnAppointmentImageView.setBackgroundResource(R.drawable.book_appointment_icon_patient_patient);
				myBillsImageView.setBackgroundResource(R.drawable.my_bills_icon_patient);
				addNewReminderImageView.setBackgroundResource(R.drawable.new_reminder_icon_patient);
				signOutImageView.setBackgroundResource(R.drawable.logout_paitent);
				myAppointmentsImageView.setBackgroundResource(R.drawable.my_health_white_patient);

				startActivity(new Intent(getActivity(), ProviderFeedBackScreenActivity.class));
				break;
			}

			case R.id.followUpButton:
			{
				doctorClinicLabButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myMedicalRecordsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				bookAnAppointmentButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myBillsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				addNewReminderButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				signOutButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				myAppointmentsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.silver_bg_icon_patient));
				followUpButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.blue_bg_icon_patient));

				doctorClinicLabTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myMedicalRecordsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				bookAnAppointmentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myBillsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				addNewReminderTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				signOutButtonTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				myAppointmentsTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
				followUpButtonTextView.setTextColor(getResources().getColor(R.color.whiteColor));

				doctorClinicLabImageView.setBackgroundResource(R.drawable.mydoctor_clinic_icon_patient);
				myMedicalRecordsImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
				bookAnAppointmentImageView.setBackgroundResource(R.drawable.book_appointment_icon_patient_patient);
				followUpImageView.setBackgroundResource(R.drawable.medical_record_icon_patient);
				myBillsImageView.setBackgroundResource(R.drawable.my_bills_icon_patient);
				addNewReminderImageView.setBackgroundResource(R.drawable.new_reminder_white_patient);
				signOutImageView.setBackgroundResource(R.drawable.logout_paitent);
				myAppointmentsImageView.setBackgroundResource(R.drawable.my_health_icon_patient);

				startActivity(new Intent(getActivity(), PatientAfterCareInstructionScreenActivity.class));
				break;
			}

			case R.id.downArrowButton:
			{
				topLayout.setVisibility(View.VISIBLE);
				upArrowButton.setVisibility(View.VISIBLE);
				downArrowButton.setVisibility(View.GONE);
				break;
			}

			case R.id.upArrowButton:
			{
				topLayout.setVisibility(View.GONE);
				upArrowButton.setVisibility(View.GONE);
				downArrowButton.setVisibility(View.VISIBLE);
				break;
			}

			case R.id.iv_thumb_up:
				ivThumbDown.setTag("unselected");
				ivThumbDown.setImageResource(R.drawable.thumbsdown_icon_patient);

				if (ivThumbUp.getTag().toString().equalsIgnoreCase("unselected")){
					ivThumbUp.setImageResource(R.drawable.patient_thumb_up_selected);
					ivThumbUp.setTag("selected");

				}else {
					ivThumbUp.setImageResource(R.drawable.thumbsup_icon_patient);
					ivThumbUp.setTag("unselected");

				}
				break;
			case R.id.iv_thumb_down:
				ivThumbUp.setTag("unselected");
				ivThumbUp.setImageResource(R.drawable.thumbsup_icon_patient);

				if (ivThumbDown.getTag().toString().equalsIgnoreCase("unselected")){
					ivThumbDown.setTag("selected");
					ivThumbDown.setImageResource(R.drawable.patient_thumb_down_selected);

				}else{
					ivThumbDown.setTag("unselected");
					ivThumbDown.setImageResource(R.drawable.thumbsdown_icon_patient);

				}
				break;

			case R.id.searchButton:
			{
				final String query = autocomplete.getText().toString();
				sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("query",query);
				// commit writes synchronously, so the "query" value is on disk before
				// SearchActivity starts. The same text is also passed as the "searchkey" extra.
				editor.commit();
				Intent i=new Intent(getActivity(), SearchActivity.class);
				i.putExtra("searchkey",query);
				startActivity(i);
				break;
			}


		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 1001 && resultCode == Activity.RESULT_OK)
		{
			// The idn field is replaced by the returned doctor idn before the add-doctor request
			// is sent for the current patient id.
			idn = intent.getStringExtra("result");
			String doctorName = intent.getStringExtra("name");
			// When the field already has text, the new doctor is appended on its own line. For
			// example "Dr A" plus "Dr B" becomes "Dr A\nDr B".
			if(fromTvLblValue.getText().toString()!=null && fromTvLblValue.getText().toString().length()>0){
				fromTvLblValue.setText(fromTvLblValue.getText().toString()+"\n"+doctorName);
			}else{
				fromTvLblValue.setText(doctorName);
			}
			hitAddDoctorApi(idn);
		}

		// Request code 10 is shared by the add-message and edit-comment screens. Either one
		// returning RESULT_OK reloads the profile.
		if(requestCode == 10 && resultCode == Activity.RESULT_OK)
		{
			getSelectedRecordsDetails();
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

	@Subscribe
	public void onEvent(final Event event)
	{
		// The spinner is hidden for every incoming event, including statuses the switch below
		// ignores. An unrelated event can therefore hide it while a profile request is still
		// pending.
		progressView.setVisibility(View.GONE);

		switch (event.getStatus())
		{
			case 2057: {
				showFamilyMembers(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
				break;
			}

			case 154145:{
				youtubeLinks=getYoutubeLinkList(event.getPayLoaddata());
				helpButton.setVisibility(youtubeLinks.isEmpty() ? View.GONE : View.VISIBLE);
				break;
			}

			case 136:
			{
				// The whole event message is parsed as a PagedResponse. Only the first page,
				// payload index 0, is shown. An empty outer or inner list hides the past
				// consultation section instead.
				mPatientDoctorListResponse = new Gson().fromJson(event.getMessage(), PagedResponse.class);
				if (mPatientDoctorListResponse.getPayload().size() > 0 && mPatientDoctorListResponse.getPayload().get(0).size() > 0)
				{
					ArrayList<DoctorListPayload> list = new ArrayList<>();
					list.addAll(mPatientDoctorListResponse.getPayload().get(0));
					setPastConsultationsAdapter(list);
				}
				else {
					startOfPastConsultationLayout.setVisibility(View.GONE);
				}
				break;
			}

			case 51234: {
				// The problem list replaces the adapter each time this status arrives, and an
				// unparsable payload gives an empty row.
				setPatientProblemsAdapter(getPatientProblemsPojoClassArrayList(event.getPayLoaddata()));
				break;
			}

			// Only a toast is shown here. The screen is not refreshed.
			case 167: {
				Toast.makeText(getActivity(), "Your record deleted successfully", Toast.LENGTH_LONG).show();
				break;
			}
			// Refetches the selected patient's details.
			case 169:
			{
				getSelectedRecordsDetails();
				break;
			}
			// Like 169, this refetches the selected patient's details. It also shows the server
			// message as a toast.
			case 2056:
			{
				getSelectedRecordsDetails();
				Toast.makeText(getActivity(), event.getMessage(), Toast.LENGTH_LONG).show();
				break;

			}

			case 1008:
			{
				// The payload list is checked before index 0 is read. An empty payload only shows
				// a toast and keeps the current greeting and avatar.
				patientProfileBean = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);
				if (patientProfileBean.getPatientInfoPayload().size() > 0)
				{
					setDataDetail(patientProfileBean.getPatientInfoPayload().get(0).getPatientName(),patientProfileBean.getPatientInfoPayload().get(0).getProfileImageUrl(),patientProfileBean.getPatientInfoPayload().get(0).getPatientSex());

				}
				else{
					Toast.makeText(getActivity(),"No record found! Please add your profile using  'Add Family Member'", Toast.LENGTH_LONG).show();
				}
				break;
			}

		}

	}

	/**
	 * The name and picture URL are saved to preferences before the views are updated. The greeting
	 * is built from the hello and ji string resources around the name.
	 */
	private void setDataDetail(String name,String imageUrl,String gender){
		DoctorPrefs.saveString(getActivity(),"SELECTED_PATIENT_NAME",name);
		DoctorPrefs.saveString(getActivity(),"patient_pic_url",imageUrl);
		profileNameTextView.setText(getResources().getString(R.string.hello)+" "+name+" "+getResources().getString(R.string.ji));
		// AppUtils.getDefaultAvatarUrl receives both the URL and the gender.
		Picasso.with(getActivity()).load(AppUtils.getDefaultAvatarUrl(imageUrl,gender)).into(providerImageView);
	}

	ArrayList<String> youtubeLinks=new ArrayList<>();

	/**
	 * Requires patientProfileBean to hold at least one payload entry, since every line reads index
	 * 0. This also overwrites idn with that entry's doctor idn.
	 */
	public void setData()
	{
		idn = patientProfileBean.getPatientInfoPayload().get(0).getDoctorIdn();

		nameTvLblValue.setText(patientProfileBean.getPatientInfoPayload().get(0).getPatientName());

		String ageText = "";
		if (patientProfileBean.getPatientInfoPayload().get(0).getPatientAge() != null)
		{
			String ageString = patientProfileBean.getPatientInfoPayload().get(0).getPatientAgeString();
			AppUtils.ageWithUnit(patientProfileBean.getPatientInfoPayload().get(0).getPatientAge(), ageString);
			// The age is joined to its unit string with a space; for example 34 and "years" gives
			// "34 years". When the age is null the field is cleared to an empty string.
			ageText = patientProfileBean.getPatientInfoPayload().get(0).getPatientAge() + " " + ageString;
		}
		ageTvLblValue.setText(ageText);

		sexTvLblValue.setText(patientProfileBean.getPatientInfoPayload().get(0).getPatientSex() != null ? patientProfileBean.getPatientInfoPayload().get(0).getPatientSex() : "");
		bobileTvLblValue.setText(patientProfileBean.getPatientInfoPayload().get(0).getPatientPhoneNumber());
		fromTvLblValue.setText(patientProfileBean.getPatientInfoPayload().get(0).getDoctorName());
		dateTvLblValue.setText(patientProfileBean.getPatientInfoPayload().get(0).getCreationDate());

		if (patientProfileBean.getPatientInfoPayload().get(0).getDoctorPatientMapping() != null)
		{
			if (patientProfileBean.getPatientInfoPayload().get(0).getDoctorPatientMapping().size() > 0) {
				tvDoctor.setVisibility(View.VISIBLE);
			}
			else {
				tvDoctor.setVisibility(View.GONE);
			}
			// The list is cleared and refilled in place because mDoctorListAdapter was built
			// around this same list object in init. Assigning a new list would leave the adapter
			// showing the old rows.
			mDoctorList.clear();
			mDoctorList.addAll(patientProfileBean.getPatientInfoPayload().get(0).getDoctorPatientMapping());
			mDoctorListAdapter.setFilter(patientProfileBean.getPatientInfoPayload().get(0).getId());
			mDoctorListAdapter.notifyDataSetChanged();
			// This is called after notifyDataSetChanged so the height is measured with the new
			// rows.
			AppUtils.setListViewHeight(lvApts);
		}
		scrollView.smoothScrollTo(0, 0);
		lvApts.setFocusable(false);

		// If the payload has no comments list at all, the previous comments and the
		// tv_medical_reports visibility are left unchanged.
		if(patientProfileBean.getPatientInfoPayload().get(0).getComments() !=null)
		{
			mCommentList.clear();
			if (patientProfileBean.getPatientInfoPayload().get(0).getComments().size() > 0) {
				getActivity().findViewById(R.id.tv_medical_reports).setVisibility(View.VISIBLE);
			}
			else {
				getActivity().findViewById(R.id.tv_medical_reports).setVisibility(View.GONE);
			}
			mCommentList.addAll(patientProfileBean.getPatientInfoPayload().get(0).getComments());
			medicalReportAdapter.notifyDataSetChanged();
			AppUtils.setListViewHeight(llMedicalReports);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume clears the search field and refetches the doctor list, special
		// consultations and the selected patient's details.
		autocomplete.setText("");
		hitApi();
		getSelectedRecordsDetails();
	}

	/**
	 * Shows family members in a horizontal strip. Tapping a photo makes that member the selected
	 * patient and reloads this screen's data.
	 */
	public class HorizontalFamilyInfoRecyclerViewAdapter extends RecyclerView.Adapter<HorizontalFamilyInfoRecyclerViewAdapter.MyViewHolderClass>
	{
		Context context;
		ArrayList<PatientHomePagePojoClass> horizentalFamilyInfoArrayList;

		public HorizontalFamilyInfoRecyclerViewAdapter(Context context, ArrayList<PatientHomePagePojoClass> horizentalFamilyInfoArrayList)
		{
			this.context = context;
			this.horizentalFamilyInfoArrayList = horizentalFamilyInfoArrayList;
		}

		@Override
		public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_patient_horizental_family_home_page_item, parent, false);
			return new MyViewHolderClass(v);
		}

		@Override
		public void onBindViewHolder(final MyViewHolderClass holder,final int position)
		{
			Picasso.with(context).load(horizentalFamilyInfoArrayList.get(position).getProfileImageUrl()).into(holder.familyInfoProfileImageView);
			_holderList.add(holder);

			// The match ignores case. Holders that do not match are not reset here; the background
			// is only reset by the click handler.
			if(DoctorPrefs.getString(context, "SELECTED_PATIENT_ID").equalsIgnoreCase(horizentalFamilyInfoArrayList.get(position).getPatientId()))
				holder.relative_horizontal.setBackground(getResources().getDrawable(R.drawable.family_selected_background));
			// Names are shortened through AppUtils.firstWord8 before display.
			holder.familyPersonNameTextView.setText(AppUtils.firstWord8(horizentalFamilyInfoArrayList.get(position).getName()));

			holder.familyInfoProfileImageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// _holderList holds every holder bound so far, and all of them are reset to
					// the white background first. The holder that was tapped is then the only one
					// highlighted.
					for (MyViewHolderClass mvhc:_holderList)
					{
						mvhc.relative_horizontal.setBackground(getResources().getDrawable(R.drawable.family_selected_background_white));
					}
					holder.relative_horizontal.setBackground(getResources().getDrawable(R.drawable.family_selected_background));

					// The selection is written to preferences before the refetch calls below,
					// because getSelectedRecordsDetails and hitApi read SELECTED_PATIENT_ID from
					// preferences rather than from this adapter. Moving these saves after the
					// calls would load the previously selected member.
					DoctorPrefs.saveString(context, "SELECTED_PATIENT_ID",  horizentalFamilyInfoArrayList.get(position).getPatientId());
					DoctorPrefs.saveString(context, "SELECTED_PATIENT_NAME", horizentalFamilyInfoArrayList.get(position).getName());
					DoctorPrefs.saveString(context, "patient_pic_url", horizentalFamilyInfoArrayList.get(position).getProfileImageUrl());

					// The event is posted before the refetches below. Status 4457 is not handled
					// by this fragment's onEvent.
					EventBus.getDefault().post(new Event(4457, "startagain"));
					getSelectedRecordsDetails();
					hitApi();
				}
			});
		}

		@Override
		public int getItemCount() {
			return horizentalFamilyInfoArrayList.size();
		}

		public class MyViewHolderClass extends RecyclerView.ViewHolder
		{
			ImageView familyInfoProfileImageView;
			TextView familyPersonNameTextView;
			RelativeLayout relative_horizontal;

			public MyViewHolderClass(View itemView) {
				super(itemView);

				familyInfoProfileImageView = (ImageView) itemView.findViewById(R.id.familyInfoProfileImageView);
				familyPersonNameTextView =(TextView) itemView.findViewById(R.id.familyPersonNameTextView);
				relative_horizontal =(RelativeLayout) itemView.findViewById(R.id.relative_horizontal);

			}
		}
	}

	public void showDeletePatientDialog(final String from, final String recordId)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		AlertDialog dialog = builder.create();
		dialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
		dialog.setMessage("Are you sure you want to delete the record?");
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// The "patient" match ignores case. Any other value deletes the comment recordId
				// for the currently selected patient.
				if(from.equalsIgnoreCase("patient"))
				{
					hitDeletePatientRecordApi();
				}
				else
				{
					hitDeleteCommentApi(DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID"), recordId);
				}
			}
		});

		// The NO button does nothing beyond the default dismissal of the dialog.
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		dialog.show();
	}

	/**
	 * id and idn here hide the fields of the same name, and the detail screen is opened with
	 * "from" set to "doctor".
	 */
	public void  openPatientDetail(String id,String idn)
	{
		startActivity(new Intent(getActivity(), NewPatientDetail.class)
				.putExtra("from", "doctor")
				.putExtra("id", id)
				.putExtra("idn", idn));
	}

	/**
	 * The "id" extra is this method's id argument, while "recordId" is the fragment's patient id
	 * field. Request code 10 makes onActivityResult reload the profile when the edit returns
	 * RESULT_OK.
	 */
	public void editComment(String otherDoctorId,String id,String comment)
	{
		startActivityForResult(new Intent(getActivity(),ActivityEditCommentOpd.class)
				.putExtra("id",id)
				.putExtra("recordId",this.id)
				.putExtra("comment",comment), 10);
	}


	private void setDetail()
	{
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item, arr);
		// Suggestions appear after two typed characters and are drawn from arr.
		autocomplete.setThreshold(2);
		autocomplete.setAdapter(adapter);

		autocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// AutoCompleteTextView replaces its text with the chosen item before calling this
				// listener. The stored selection and the "searchkey" extra therefore carry the
				// same string.
				final String selection = adapter.getItem(position).toString();

				sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("query",selection);
				editor.commit();

				Intent i=new Intent(getActivity(), SearchActivity.class);
				i.putExtra("searchkey",autocomplete.getText().toString());
				startActivity(i);
			}
		});
	}

	/**
	 * If no installed app handles ACTION_VIEW for the URL, startActivity throws
	 * ActivityNotFoundException.
	 */
	private void watchYoutubeVideo(String url) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);
	}

	/**
	 * Collects the "label" string of each object in the first payload array. helpButton opens
	 * these strings as URLs. Failures are printed, and whatever was parsed before the failure is
	 * returned.
	 */
	private ArrayList<String> getYoutubeLinkList(String response){
			ArrayList<String> youtubeLinkList =new ArrayList<>();
			try {
				JSONObject jsonObject=new JSONObject(response);
				JSONArray jsonArray=jsonObject.getJSONArray("payload").getJSONArray(0);

				JSONObject jsonObject1;
				for (int i=0;i<jsonArray.length();i++){
					jsonObject1=jsonArray.getJSONObject(i);
					youtubeLinkList.add(jsonObject1.getString("label"));
				}
			}catch (Exception e){
				e.printStackTrace();
			}

		return youtubeLinkList;
	}

	/**
	 * The city list is loaded from AppUtils.readCitiesJson; the response argument is not read. If
	 * loading fails, the error is reported with no progress view, and the spinner keeps no
	 * adapter.
	 */
	private void setSpinnerData(String response){
		try {
			spinnerDataList = AppUtils.parseStateNames(AppUtils.readCitiesJson(getActivity()));
			spinnerAdapter=new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_item, spinnerDataList);
			this.citySpinner.setTitle("Select City");
			this.citySpinner.setAdapter(spinnerAdapter);
		} catch (Exception e) {
			AppUtils.reportError(e, getActivity(), null);
		}
	}

	ArrayAdapter spinnerAdapter;

	private TextView cityTextView;
	/**
	 * Stays false until the user opens the picker through selectCityLayout, and is never reset
	 * afterward.
	 */
	private boolean citySelectedFromPopup;
	ArrayList<String> spinnerDataList = new ArrayList<>();
	private SearchableSpinner citySpinner;
	private LinearLayout selectCityLayout;

	private  void setSpinnerListner(){

		citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				spinnerItemSelected(position, citySelectedFromPopup);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	private void spinnerItemSelected(int position, boolean citySelectedFromPopup) {
		// Selections that do not come through selectCityLayout are dropped here. See the flag set
		// in init.
		if (citySelectedFromPopup) {
			try {
				// The city is saved to preferences and read back for display, then sent to the
				// user profile. A failure in the profile request is only printed.
				DoctorPrefs.saveString(getActivity(), "city", spinnerDataList.get(position));
				cityTextView.setText(DoctorPrefs.getString(getActivity(), "city"));
				saveCityInUserProfile(spinnerDataList.get(position));
			} catch (Exception e) {
				AppUtils.reportError(e, getActivity(), null);

			}
		}
	}

	private void saveCityInUserProfile(String selectedCity) {

		try {
			ModelManager.getInstance().getNewPatientManager().saveCity(getActivity(),selectedCity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setCityDetails() {
		// The stored value "Not Specified", matched without regard to case, shows the "Select
		// city" placeholder instead.
		if (!DoctorPrefs.getString(getActivity(),"city").equalsIgnoreCase("Not Specified")) {
			cityTextView.setText(DoctorPrefs.getString(getActivity(),"city"));
		}
		else {
			cityTextView.setText("Select city");
		}
	}
}
