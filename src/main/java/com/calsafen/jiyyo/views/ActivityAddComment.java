package com.calsafen.jiyyo.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ActivityAddComment extends BaseDocumentActivity {
    private Spinner referralStatusSpinner;
    private ArrayList<String> statusOptions;

	/**
	 * The layout is set before super.onCreate. initReferralStatusSpinner runs after it because it
	 * needs the spinner that initViews looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.add_comment);
		super.onCreate(savedInstanceState);
		initReferralStatusSpinner();
	}
	
	@SuppressWarnings("static-access")
	public void showImageOptionDialog(Context cntx) {

		// On Android 6.0 and above nothing opens until checkPermission passes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		if(!checkPermission(ActivityAddComment.this)){
			return;
		}
		}

		// Drops any earlier dialog so that only one is shown.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}

		dialog = new Dialog(cntx);
		dialog.setCancelable(true);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_image_option);

		TextView mCancelImage = (TextView) dialog.findViewById(R.id.camera);
		TextView mChangeImage = (TextView) dialog.findViewById(R.id.gallery);
		TextView mRemovePhotoImage = (TextView) dialog.findViewById(R.id.remove_photo);
		
		// Remove is offered only when there is a comment to remove.
		if(referralForms.size() > 0){
			mRemovePhotoImage.setVisibility(View.VISIBLE);
		}
		else
		{
			mRemovePhotoImage.setVisibility(View.GONE);
		}
		

		mRemovePhotoImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					if(referralForms.size() > 0){						
						// Removes the most recently added comment. The preview then shows the
						// first attachment of the new last one, or the empty placeholder when none
						// are left.
						referralForms.remove(referralForms.size() - 1);
						
						if(referralForms.size() > 0){
							attachmentImage.setVisibility(View.VISIBLE);
							addDocumentText.setVisibility(View.GONE);
							attachmentImage.setImageResource(0);
						 
							if(referralForms.get(referralForms.size() - 1).getAttachments() != null && referralForms.get(referralForms.size() - 1).getAttachments().size() > 0){
								RequestCreator request = Picasso.with(ActivityAddComment.this).load(referralForms.get(referralForms.size() - 1).getAttachments().get(0).getPath());
								request.noFade();
								request.into(attachmentImage);
							}
							
							progressView.setVisibility(View.GONE);
				        	findViewById(R.id.ll_add_comment).setVisibility(View.VISIBLE);
						}
						else{
							attachmentImage.setVisibility(View.GONE);
							addDocumentText.setVisibility(View.VISIBLE);
							progressView.setVisibility(View.GONE);
				        	findViewById(R.id.ll_add_comment).setVisibility(View.VISIBLE);
						}
					}
				}
				catch(Exception ex){
					AppUtils.reportException(getBaseContext(), ex);
					ex.printStackTrace();
				}
				
				dialog.dismiss();				
			}
		});

		mCancelImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Kept in a field because on Android 6.0 and above onActivityResult reads the
				// captured photo from this URI, not from the returned intent.
				attachmentUri = CameraHelper.createImageUri(ActivityAddComment.this);
				CameraHelper.openCamera(ActivityAddComment.this, attachmentUri);
			}
		});

		mChangeImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)  {
				dialog.dismiss();
				Intent intent = new Intent(ActivityAddComment.this,
						AlbumSelectActivity.class);
				// set limit for image selection
				intent.putExtra("limit", 1);
				// 2000 is the code onActivityResult checks, and with a limit of 1 it reads only
				// the first selected image.
				startActivityForResult(intent, 2000);
			}
		});

		dialog.show();
	}
	
	@Override
	protected void initViews(){
		super.initViews();
		commentInput.requestFocus();
		// Runs on both gaining and losing focus. Posting defers showing the keyboard until the
		// focus change has been handled.
		commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		    @Override
		    public void onFocusChange(View v, boolean hasFocus) {

		        commentInput.post(new Runnable() {
		            @Override
		            public void run() {
		                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		                imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
		            }
		        });

		    }
		});
		
		
		referralStatusSpinner = (Spinner) findViewById(R.id.spinner_referal_status);
		findViewById(R.id.ll_add_comment).setVisibility(View.VISIBLE);
	}
	/**
	 * Position 0 is a prompt, not a status; onClick turns it into an empty status before sending.
	 */
	private void initReferralStatusSpinner(){		
		statusOptions = new ArrayList<String>();
		
		statusOptions.add("Select Referral Status");
		statusOptions.add("New");
		statusOptions.add("Accepted");
		statusOptions.add("Waiting for reply");
		statusOptions.add("Cannot be processed");
		statusOptions.add("Under Processing");
		statusOptions.add("Referred Back");
		statusOptions.add("On Hold");
		statusOptions.add("Rejected");
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, statusOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		referralStatusSpinner.setAdapter(adapter);
		 


		referralStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {						
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {	
				statusPlaceholder = statusOptions.get(position);									
			}
									
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
							
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked here; a non-null intent is enough.
		if (requestCode == 2000 && data != null) {
			Image image = (Image) data.getParcelableArrayListExtra("images").get(0);			
			
			filePath = image.path;
			addDocumentText.setVisibility(View.INVISIBLE);
			attachmentImage.setVisibility(View.VISIBLE);
			RequestCreator transformation = Picasso.with(this).load(new File(filePath));
			transformation.noFade();
			transformation.into(attachmentImage);
			progressView.setVisibility(View.VISIBLE);
			// The send area stays hidden during the upload, and onEvent shows it again.
			findViewById(R.id.ll_add_comment).setVisibility(View.GONE);
			
			try{
				Uri fileUri  = Uri.parse(filePath);
				AppUtils.compressImageIfNeeded(fileUri, this);
				// After any compression, filePath is replaced by the URI's path before uploading.
				filePath = fileUri.getPath();
				FileUploadManager.uploadFile(this, filePath, progressView);
			}
			catch(Exception ex){
				AppUtils.showGalleryError(this, addDocumentText, attachmentImage, progressView, R.id.ll_add_comment);
				AppUtils.reportException(getBaseContext(), ex);
			}
			
		}
		
		if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
			
			// Android 6.0 (API 23) and above
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				AppUtils.handleCapturedImage(attachmentUri, this, addDocumentText, attachmentImage, progressView, R.id.ll_add_comment);
			}			
			else{
				// below Android 6.0
				AppUtils.handleCameraResult(data, this, addDocumentText, attachmentImage, progressView, R.id.ll_add_comment);
			}
			
		}	
		
		// Applies to any request code, so a cancelled camera or gallery pick also hides the
		// progress view.
		if(resultCode == Activity.RESULT_CANCELED )
		{
			progressView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setListener() {
		findViewById(R.id.ll_doc).setOnClickListener(this);
		findViewById(R.id.ll_add_comment).setOnClickListener(this);
		findViewById(R.id.ll_menu).setOnClickListener(this);
		findViewById(R.id.ll_title).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_title:
			finish();
			break;
		case R.id.ll_menu:
			finish();
			break;
		case R.id.ll_add_comment:
			try{
				// The prompt entry is never sent as a status.
				if(statusPlaceholder.equals("Select Referral Status"))
					statusPlaceholder = "";

				progressView.setVisibility(View.VISIBLE);
				findViewById(R.id.ll_add_comment).setVisibility(View.GONE);

		        // Typed text replaces attachmentName only when it is non-empty; otherwise the
		        // earlier value is sent.
		        if(!(commentInput.getText() == null || commentInput.getText().length() <= 0))
		        	attachmentName = commentInput.getText().toString();

				ModelManager.getInstance().getGetProfileManager().addComment(this, referralId, null, attachmentName, statusPlaceholder, referralForms);
			}
			catch(Exception ex){
				AppUtils.reportException(getBaseContext(), ex);
				ex.printStackTrace();
			}
			
			break;
			
		case R.id.ll_doc:
			showImageOptionDialog(this);
			break;
		default:
			break;
		}

	}
		
	@Subscribe
	public void onEvent(Event event) {		
		// Every event, whatever its status, ends the wait and re-enables sending.
		progressView.setVisibility(View.GONE);
    	findViewById(R.id.ll_add_comment).setVisibility(View.VISIBLE);		
		
		switch (event.getStatus()) {
		case -1:
			if(!AppUtils.isBlank(event.getMessage())) {
				AppUtils.showAlert(this, event.getMessage());
			}
			break;
		// For 1002 the message is taken as the uploaded file's path. It becomes a new comment
		// appended to referralForms, the list the remove option pops from the end.
		case 1002:
			if(!AppUtils.isBlank(event.getMessage())) {
				String path = event.getMessage();
								
				CommentBean commentBean = new CommentBean();
				ArrayList<AttachmentBean> attachmentBeans = new ArrayList<AttachmentBean>();
				
				AttachmentBean attachmentBean = new AttachmentBean();
				
				Log.e("----attachmentName 3 : ", selectedAttachmentName);
				
				attachmentBean.setName(selectedAttachmentName);
				attachmentBean.setPath(path);
				
				attachmentBeans.add(attachmentBean);
				
				commentBean.setIdn(idNumber);
				commentBean.setStatus(statusPlaceholder);				
				commentBean.setName(referralId);

				if(!(commentInput.getText() == null || commentInput.getText().length() <= 0))
	        		commentBean.setComment(commentInput.getText().toString());
				else{
					Log.e("--attachmentNameStr 4:", attachmentName);
					commentBean.setComment(attachmentName);
				}
				commentBean.setAttachments(attachmentBeans);
				
				referralForms.add(commentBean);
			} 
			break;
		case 1005:
			if(!AppUtils.isBlank(event.getMessage())) {
				AppUtils.showAlert(this, event.getMessage());		
			} 
			break;
        default:
            break;
		}

	}
}
