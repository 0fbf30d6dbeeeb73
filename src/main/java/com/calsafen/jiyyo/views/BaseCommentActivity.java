package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.bean.CommentBean;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Base for screens that edit a single comment; an existing comment text arrives as the "comment"
 * extra.
 */
public abstract class BaseCommentActivity extends BasePermissionActivity {

    public abstract void setListener();

    protected EditText commentInput;
    protected CircularProgressView progressView;



    protected CommentBean referralForm = new CommentBean();
    protected String statusPlaceholder = "Select Referral Status";

    protected ArrayList<CommentBean> referralForms = new ArrayList<>();
    protected String referralId;
    protected String comment;

    protected void initViews() {

        commentInput = (EditText)findViewById(R.id.et_comment);
        commentInput.requestFocus();
        progressView = (CircularProgressView)findViewById(R.id.progress_view);
        if(comment != null){
            commentInput.setText(comment);
            // Places the cursor after the prefilled text so typing continues at the end.
            commentInput.setSelection(commentInput.getText().toString().length());
        }

    }



    @Override
    public abstract void onClick(View v);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before initViews because initViews fills the input from comment.
        referralId = getIntent().getExtras().getString("id");
        getIntent().getExtras().getString("idn");
        getIntent().getExtras().getString("userId");
        comment = getIntent().getExtras().getString("comment");

        initViews();
        setListener();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the call in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }




}
