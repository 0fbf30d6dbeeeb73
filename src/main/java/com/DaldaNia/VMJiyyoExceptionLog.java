package com.DaldaNia;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.DaldaNia.Model.JiyyoExceptionLog;

public class VMJiyyoExceptionLog extends ViewModel {
    private static final String TAG = "JiyyoExceptionLog";
    private RepoJiyyoExceptionLog repoJiyyoExceptionLog;
    private Context context;


    //region Public Methods
    public VMJiyyoExceptionLog(Context context) {
        this.context = context;
        repoJiyyoExceptionLog = new RepoJiyyoExceptionLog(context);
    }

    /**
     * Uses needRetry = true and isItRetry = false, so the entry is a first attempt that may be
     * retried.
     */
    public void insertJiyyoExceptionLog(String classWhereItHappend, String exception) {
        insertJiyyoExceptionLog(classWhereItHappend, exception, true, false);
    }

    /**
     * Both flags go to the repository unchanged, together with the new entry.
     */
    public void insertJiyyoExceptionLog(String classWhereItHappend, String exception, boolean needRetry, boolean isItRetry) {
        JiyyoExceptionLog exceptionLog = new JiyyoExceptionLog(classWhereItHappend, exception);
        repoJiyyoExceptionLog.insertJiyyoExceptionLog(exceptionLog, needRetry, isItRetry);
    }
    //endregion
}
