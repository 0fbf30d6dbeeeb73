package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jiyyo.lyfe.R;

/**
 * Shows the fields of one scanned record passed in through the launching intent, and marks which
 * of four bins the record belongs to.
 */
public class ScanActivityDisplay extends BasePermissionActivity {

    private String barcodeName;
    private String barcodeId;
    private String barcodeWeight;
    private String barcodeComments;
    private String barcodeRecordType;
    private TextView nameView,idView,weightView,commentView;
    private LinearLayout doneButton;
    private ImageView blackBin,yellowBin,greenBin,blueBin;


    /**
     * Leaves exactly one bin image visible when the type matches, compared without regard to case;
     * "MW" counts as black. Any other value matches no branch, so the images keep the visibility
     * the layout gave them.
     */
    private void applyBinColor(String binType){
        // A missing record type falls back to the black bin
        if(binType==null
                ||"MW".equalsIgnoreCase(binType)
                ||"black".equalsIgnoreCase(binType)){
            blackBin.setVisibility(View.VISIBLE);
            yellowBin.setVisibility(View.GONE);
            greenBin.setVisibility(View.GONE);
            blueBin.setVisibility(View.GONE);
        }else if("yellow".equalsIgnoreCase(binType)){
            blackBin.setVisibility(View.GONE);
            yellowBin.setVisibility(View.VISIBLE);
            greenBin.setVisibility(View.GONE);
            blueBin.setVisibility(View.GONE);
        }
        else if("green".equalsIgnoreCase(binType)){
            blackBin.setVisibility(View.GONE);
            yellowBin.setVisibility(View.GONE);
            greenBin.setVisibility(View.VISIBLE);
            blueBin.setVisibility(View.GONE);
        }
        else if("blue".equalsIgnoreCase(binType)){
            blackBin.setVisibility(View.GONE);
            yellowBin.setVisibility(View.GONE);
            greenBin.setVisibility(View.GONE);
            blueBin.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        findViewById(R.id.ll_menu).setOnClickListener(this);
        findViewById(R.id.ll_title).setOnClickListener(this);
        doneButton.setOnClickListener(this);

    }

    /**
     * Both header views and the done button close the screen the same way, with RESULT_OK and no
     * data.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_menu:
            case R.id.ll_title:
                setResult(RESULT_OK, null);
                finish();
                break;
            case R.id.done_button:
                setResult(RESULT_OK, null);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode_display);
        // This relies on the launching intent carrying extras. Any key that is absent reads as
        // null, and a null record type still selects the black bin.
        barcodeName = getIntent().getExtras().getString("barcode_name");
        barcodeId = getIntent().getExtras().getString("barcode_id");
        barcodeWeight = getIntent().getExtras().getString("barcode_weight");
        barcodeComments = getIntent().getExtras().getString("barcode_comments");
        barcodeRecordType=getIntent().getExtras().getString("barcode_recordType");
        nameView= (TextView) findViewById(R.id.scanned_info_name);
        idView= (TextView) findViewById(R.id.scanned_info_id);
        weightView= (TextView) findViewById(R.id.tv_weight_display);
        commentView= (TextView) findViewById(R.id.tv_comment_display);
        nameView.setText(barcodeName);
        idView.setText(barcodeId);
        weightView.setText(barcodeWeight);
        commentView.setText(barcodeComments);
        doneButton = (LinearLayout) findViewById(R.id.done_button);
        blackBin=(ImageView) findViewById(R.id.iv_black_bin);
        yellowBin=(ImageView) findViewById(R.id.iv_yellow_bin);
        greenBin=(ImageView) findViewById(R.id.iv_green_bin);
        blueBin=(ImageView) findViewById(R.id.iv_blue_bin);
        setListener();
        // Must run after the four bin images are looked up, because it uses all of them.
        applyBinColor(barcodeRecordType);
    }
}
