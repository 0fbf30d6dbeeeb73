package com.calsafen.jiyyo.care_provider.questionnaire;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.DatabaseLocalQuestion;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Inputs;

import java.util.List;

/**
 * Adapter variant that numbers top-level inputs in list order and restarts the numbering at 1
 * inside each group.
 */
public class QuestAnsAdapterJiyyo extends QuestAnsAdapter {
    public QuestAnsAdapterJiyyo(Context context, List<Inputs> inputs,
                                List<Inputs> defAns,
                                List<DatabaseLocalQuestion> databaseLogs,
                                String logId, int hdrColor, String projectCode) {
        super(context, inputs, defAns, databaseLogs, logId, hdrColor, projectCode);
    }

    public QuestAnsAdapterJiyyo(Context context, List<Inputs> inputs,
                                List<Inputs> defAns,
                                QuestAnsAdapter.QuestCallBackHandler handler) {
        super(context, inputs, defAns, handler);
    }


    /**
     * The number row is always shown. The + "" makes the int into text, because setText(int) would
     * treat it as a string resource id.
     */
    @Override
    protected void setGroupQuestionNumber(RelativeLayout layout, TextView txtQuestNo, Inputs inputs) {
        layout.setVisibility(View.VISIBLE);
        txtQuestNo.setText(inputs.getQuestNo() + "");

    }

    /**
     * Intentionally empty. Numbers for this adapter come only from setQuestionNumbers.
     */
    @Override
    protected void setQuestNo(Inputs ans, int questNo) {

    }

    /**
     * Null entries are skipped and use no number. Example: [text, group(a, b), text] gives 1, 2
     * (with a = 1, b = 2), 3.
     */
    @Override
    protected void setQuestionNumbers(List<Inputs> inputsList) {
        int questNo = 0;
        for (final Inputs ans : inputsList) {
            if (ans == null)
                continue;

            // inputs inside a group are numbered from 1 within that group
            if (ans != null && ans.getType() != null && ans.getType().equalsIgnoreCase("group")) {
                int number = 0;
                for (Inputs inputs : ans.getGroup()) {
                    number++;
                    inputs.setQuestNo(number);
                }
            }

            // The group input itself also takes the next top-level number.
            questNo++;

            ans.setQuestNo(questNo);
        }

    }

}
