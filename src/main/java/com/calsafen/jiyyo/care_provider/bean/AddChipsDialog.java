/*
 * Gathers options through chained setters on an instance from the private constructor and only
 * builds the Dialog in show(), so every with... call has to come before show(). show() puts the
 * existing chips into the chips input as selected and the filter list in as suggestions. It wires
 * Save to hand over the selection, and wires Cancel and the close icon to report a cancel; each of
 * the three dismisses the dialog. The listener is optional and every call to it is guarded.
 */
package com.calsafen.jiyyo.care_provider.bean;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsafen.jiyyo.views.materialchips.ChipsInput;
import com.calsafen.jiyyo.views.materialchips.model.ChipEntity;
import com.calsafen.jiyyo.views.materialchips.model.ChipInterface;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog to pick chips (symptoms, diagnoses, specialities, qualifications), built step by step:
 * builder(context).withTitle(..).withHint(..).withExistingChips(..).withFilterList(..)
 * .OnAddChipsDialogListener(..).show(). The existing chips start selected, the filter list gives
 * the suggestions. Save hands the selection to the listener; Cancel and close report a cancel.
 */
public class AddChipsDialog {
    private final Context mContext;
    /**
     * Empty defaults let show() run without any with... call.
     */
    private String title = "";
    private String hint = "";
    private List<String> existingChips = new ArrayList<>();
    private List<String> filterList = new ArrayList<>();
    /**
     * May stay null; every call on it checks for null first.
     */
    private OnAddChipsDialogListener onAddChipsDialogListener;

    private AddChipsDialog(Context context) {
        mContext = context;
    }

    public static AddChipsDialog builder(Context context) {
        return new AddChipsDialog(context);
    }

    public AddChipsDialog withTitle(String title) {
        this.title = title;
        return this;
    }

    public AddChipsDialog withHint(String hint) {
        this.hint = hint;
        return this;
    }

    /**
     * A null list starts with no chips.
     */
    public AddChipsDialog withExistingChips(List<String> existingChips) {
        this.existingChips = existingChips == null ? new ArrayList<String>() : existingChips;
        return this;
    }

    public AddChipsDialog withFilterList(List<String> filterList) {
        // A null list gives no suggestions instead of failing in show().
        this.filterList = filterList == null ? new ArrayList<String>() : filterList;
        return this;
    }

    /**
     * Named like the interface; it only stores the listener.
     */
    public AddChipsDialog OnAddChipsDialogListener(OnAddChipsDialogListener onAddChipsDialogListener) {
        this.onAddChipsDialogListener = onAddChipsDialogListener;
        return this;
    }

    public Dialog show() {
        // A new Dialog on every call, so show() can be called again with the same settings.
        final Dialog customDialog = new Dialog(mContext);
        // Must come before setContentView, or Android rejects the feature request.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps don't close it; only Save, Cancel and the close
        // icon do, and each reports to the listener.
        customDialog.setCancelable(false);
        customDialog.setContentView(R.layout.cp_add_chips_dialog);

        TextView titleTextView = customDialog.findViewById(R.id.txtTitle);
        final ChipsInput chipsInput = customDialog.findViewById(R.id.chips_input);
        Button btnSave = customDialog.findViewById(R.id.btnSave);
        Button btnCancel = customDialog.findViewById(R.id.btnCancel);
        ImageView imageViewClose = customDialog.findViewById(R.id.imageViewClose);

        titleTextView.setText(title);
        chipsInput.getEditText().setHint(hint);
        for (String chip : existingChips) {
            // Each string is passed as both ChipEntity arguments; existing chips start in the
            // selection that Save hands over.
            chipsInput.addChip(new ChipEntity(chip, chip));
        }
        List<ChipInterface> suggestions = new ArrayList<>();
        for (String item : filterList) {
            suggestions.add(new ChipEntity(item, item));
        }
        // Typing filters these suggestions; the same string is again passed as both arguments.
        chipsInput.setFilterableList(suggestions);

        // One handler serves Cancel and the close icon, so both report a cancel and dismiss the
        // same way.
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddChipsDialogListener != null) onAddChipsDialogListener.OnCancelListener();
                customDialog.dismiss();
            }
        };
        btnCancel.setOnClickListener(cancel);
        imageViewClose.setOnClickListener(cancel);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text still being typed is added as a chip before submitting; empty text is
                // skipped so no blank chip is submitted.
                String typed = chipsInput.getEditText().getText().toString().trim();
                if (typed.length() > 0) {
                    chipsInput.addChip(new ChipEntity(typed, typed));
                }
                if (onAddChipsDialogListener != null) {
                    // The list includes any chip just added from the typed text.
                    onAddChipsDialogListener.OnSubmitListener(chipsInput.getSelectedChipList());
                }
                customDialog.dismiss();
            }
        });
        customDialog.show();
        Window window = customDialog.getWindow();
        // Pinned to the top of the screen, full width, height fitting the content.
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Returned so the caller can dismiss it from outside.
        return customDialog;
    }

    /**
     * OnSubmitListener gets the selection after Save; OnCancelListener runs for Cancel and for the
     * close icon.
     */
    public interface OnAddChipsDialogListener {
        void OnSubmitListener(List<? extends ChipInterface> selectedChipList);

        void OnCancelListener();
    }
}
