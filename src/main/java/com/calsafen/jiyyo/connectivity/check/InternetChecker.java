package com.calsafen.jiyyo.connectivity.check;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs a one-shot reachability check off the main thread and hands the result to a ResultListener.
 * Like any AsyncTask, an instance can execute only once.
 */
public class InternetChecker extends AsyncTask<Void,Void,Void> {

    private ResultListener resultListener;


    private Activity activity;
public InternetChecker(Activity activity)
{
    this.activity=activity;
}
    public interface ResultListener {
        void onResult(boolean onlineStatus);
    }

    /**
     * Shows a short toast and hides the progress view only when the check reports offline. Nothing
     * happens when online.
     */
    public static void showErrorIfOffline(final Activity activity)
    {
        new InternetChecker(activity).checkInternet(new InternetChecker.ResultListener() {
            @Override
            public void onResult(boolean onlineStatus) {
                // if the user is not online, show an error and hide the progress view
                if (!onlineStatus) {
                    try {
                        final CircularProgressView progressView = (CircularProgressView) activity.findViewById(R.id.progress_view);
                        final String  message = activity.getResources().getString(R.string.internet_error);
                        // onResult runs on the background thread, so the toast is posted to the UI
                        // thread. The Handler created inside run() therefore uses the main looper.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if(progressView!=null)
                                {
                                    progressView.setVisibility(View.GONE);
                                }

                                final Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                                toast.show();
                                Handler handler = new Handler();
                                // The toast is cancelled 2000 ms after it is shown.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        toast.cancel();
                                    }
                                }, 2000);
                            }
                        });

                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * True whenever an active network exists, even one without internet access. Actual
     * reachability is tested by the HTTP request below.
     */
    private boolean isNetworkConnected(Context activity) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    @Override
    protected Void doInBackground(Void... none) {
        boolean online = isInternetReachable();
        // The listener is called on the background thread, not the UI thread.
        resultListener.onResult(online);
        return null;
    }


    /**
     * This does blocking network I/O, so call it only from a background thread. It returns true
     * only for a 204 with an empty body, and any exception counts as offline.
     */
    public boolean isInternetReachable() {

        boolean isNetworkConnected = isNetworkConnected(activity);
        if (isNetworkConnected) {
            try {
                // An empty 204 response means the internet is reachable
                HttpURLConnection urlc = (HttpURLConnection) (new URL("http://clients3.google.com/generate_204")
                    .openConnection());
                urlc.setRequestProperty("User-Agent", "Android");
                // Asks the server to close the connection rather than keep it open for reuse.
                urlc.setRequestProperty("Connection", "close");
                // Only the connect step is limited to 1500 ms. No read timeout is set.
                urlc.setConnectTimeout(1500);
                urlc.connect();
                return (urlc.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT && urlc.getContentLength() == 0);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("InternetChecker",
                      "Error checking internet connection 1",e);
                return false;

            }catch(Exception e){
                e.printStackTrace();
                Log.e("InternetChecker",
                        "Error checking internet connection 2",e);
                return false;
            }
        } else {
            Log.d("InternetChecker", "No network available!");
        }
        return false;
    }

    /**
     * The listener is stored before execute() because doInBackground reads it. A second call on
     * the same instance throws IllegalStateException.
     */
    public void checkInternet(ResultListener resultListener) {
        this.resultListener = resultListener;
        execute();
    }
}
