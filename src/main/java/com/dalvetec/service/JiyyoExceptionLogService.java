package com.dalvetec.service;

import android.content.Context;

import com.DaldaNia.Model.JiyyoExceptionLog;
import com.calsafen.jiyyo.utility.ApiManager;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Posts locally stored exception logs. It holds no state, and the synchronized getInstance creates
 * only one instance.
 */
public class JiyyoExceptionLogService
{
    private static JiyyoExceptionLogService INSTANCE;

    private JiyyoExceptionLogService()
    {}

    public static synchronized JiyyoExceptionLogService getInstance()
    {
        if (INSTANCE == null)
            INSTANCE = new JiyyoExceptionLogService();

        return INSTANCE;
    }

    /**
     * Sends one exception log. An IOException from the call is not caught here and reaches the
     * caller.
     */
    public JsonObject sync(JiyyoExceptionLog jiyyoExceptionLog, Context context) throws IOException
    {
        return ApiManager
            .getInstance(context)
            .getExceptionLogApi()
            .sendAlert(jiyyoExceptionLog)
            .execute()
            .body();
    }
}
