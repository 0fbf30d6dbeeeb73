package com.calsafen.jiyyo.care_provider.db;

import android.content.Context;
import android.os.AsyncTask;

import com.DaldaNia.DBJiyyoRoom;
import com.DaldaNia.VMIncomingAndOutgoingReferral;
import com.calsafen.jiyyo.model.bean.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads the stored referral count for one endpoint off the main thread, then, on the main thread,
 * posts an event or starts a load depending on that count and on refresh.
 */
public class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

    private Context context;
    private String apiName;
    private boolean refresh;
    /**
     * Stays "0" when apiName matches neither endpoint, so onPostExecute takes the zero branch and,
     * matching neither name there either, does nothing.
     */
    private String ApiResponse = "0";

    public PopulateDbAsync(Context context, String apiName, boolean refresh) {
        this.context = context;
        this.apiName = apiName;
        this.refresh = refresh;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (apiName.equalsIgnoreCase("jws/referral/referredToIdn")) {
            ApiResponse = String.valueOf(DBJiyyoRoom.getInstance(context).incomingReferralsDao().getIncomingReferralsCount());
        } else if (apiName.equalsIgnoreCase("jws/referral/referredByIdn")) {
            ApiResponse = String.valueOf(DBJiyyoRoom.getInstance(context).outgoingReferralsDao().getOutgoingReferralsCount());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // A stored count of zero posts a status event with an empty message. Otherwise refresh
        // decides between loading the referrals plus their count and posting the count as the
        // event message.
        if (Integer.valueOf(ApiResponse) == 0) {
            if (apiName.equalsIgnoreCase("jws/referral/referredToIdn")) {
                EventBus.getDefault().post(new Event(1203, ""));
            } else if (apiName.equalsIgnoreCase("jws/referral/referredByIdn")) {
                EventBus.getDefault().post(new Event(1205, ""));
            }
        } else {

            if (apiName.equalsIgnoreCase("jws/referral/referredToIdn") && !refresh) {
                new VMIncomingAndOutgoingReferral(this.context).getIncomingReferrals(40, 0,"");
                new VMIncomingAndOutgoingReferral(this.context).getIncomingRefCount("");
            } else if (apiName.equalsIgnoreCase("jws/referral/referredByIdn") && !refresh) {
                new VMIncomingAndOutgoingReferral(this.context).getOutgoingReferrals(40, 0,"");
                new VMIncomingAndOutgoingReferral(this.context).getOutgoingRefCount("");
            } else if (apiName.equalsIgnoreCase("jws/referral/referredToIdn") && refresh) {
                EventBus.getDefault().post(new Event(120697, ApiResponse));
            } else if (apiName.equalsIgnoreCase("jws/referral/referredByIdn") && refresh) {
                EventBus.getDefault().post(new Event(120697, ApiResponse));
            }

         }
    }
}
