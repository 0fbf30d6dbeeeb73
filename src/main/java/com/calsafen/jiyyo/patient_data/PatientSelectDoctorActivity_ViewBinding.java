/*
 * Fills PatientSelectDoctorActivity's view fields from views found by id under a source view, and
 * nulls them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails with the
 * quoted field description when the view is missing or has the wrong type. A binding can be
 * unbound only once.
 */
package com.calsafen.jiyyo.patient_data;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.searchableSpinner.SearchableSpinner;

public class PatientSelectDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; set to null by unbind, which marks the binding as cleared.
   */
  private PatientSelectDoctorActivity target;

  /**
   * Uses the window's decor view as the source, so every id is searched across the whole window.
   */
  public PatientSelectDoctorActivity_ViewBinding(PatientSelectDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientSelectDoctorActivity_ViewBinding(PatientSelectDoctorActivity target, View source) {
    this.target = target;

    // The quoted "field '...'" text names the field in the error raised when a lookup fails.
    target.displayDoctorsRecyclerview = Utils.findRequiredViewAsType(source, R.id.displayDoctorsRecyclerview, "field 'displayDoctorsRecyclerview'", RecyclerView.class);
    target.consultationButton = Utils.findRequiredViewAsType(source, R.id.consultationButton, "field 'consultationButton'", Button.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
    target.buttonbackSelectDoctor = Utils.findRequiredViewAsType(source, R.id.buttonbackSelectDoctor, "field 'buttonbackSelectDoctor'", RelativeLayout.class);
    target.fullLayout = Utils.findRequiredViewAsType(source, R.id.fullLayout, "field 'fullLayout'", LinearLayout.class);
    target.chaptersSpinner = Utils.findRequiredViewAsType(source, R.id.chaptersSpinner, "field 'chaptersSpinner'", SearchableSpinner.class);
    target.viewMoreSuggestion = Utils.findRequiredViewAsType(source, R.id.viewMoreSuggestion, "field 'viewMoreSuggestion'", TextView.class);
    target.clearSelectionMain = Utils.findRequiredViewAsType(source, R.id.clearSelectionMain, "field 'clearSelectionMain'", TextView.class);
    target.noRecordsFoundTextView = Utils.findRequiredViewAsType(source, R.id.noRecordsFoundTextView, "field 'noRecordsFoundTextView'", TextView.class);
    target.jiyyoCreditsTextview = Utils.findRequiredViewAsType(source, R.id.jiyyoCreditsTextview, "field 'jiyyoCreditsTextview'", TextView.class);
    target.etSearchDoctorName = Utils.findRequiredViewAsType(source, R.id.etSearchDoctorName, "field 'etSearchDoctorName'", EditText.class);
    target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cvSearch, "field 'cvSearch'", CardView.class);
  }

  @Override
  public void unbind() {
    PatientSelectDoctorActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeated call fails at the check
    // above.
    this.target = null;

    target.displayDoctorsRecyclerview = null;
    target.consultationButton = null;
    target.progressView = null;
    target.buttonbackSelectDoctor = null;
    target.fullLayout = null;
    target.chaptersSpinner = null;
    target.viewMoreSuggestion = null;
    target.clearSelectionMain = null;
    target.noRecordsFoundTextView = null;
    target.jiyyoCreditsTextview = null;
    target.etSearchDoctorName = null;
    target.cvSearch = null;
  }
}
