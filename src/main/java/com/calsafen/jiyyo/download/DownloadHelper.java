package com.calsafen.jiyyo.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.model.bean.Attachment;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.utility.PermissionUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Enqueues attachment downloads into the public Downloads/jiyyo folder. One shared receiver reacts
 * only to the download whose id was enqueued last, and opens that file in a chooser.
 */
public class DownloadHelper extends InternetUtils {

    private Activity activity;
    /**
     * This is overwritten by every enqueue. The receiver compares broadcast ids against it, so
     * earlier downloads in a batch are ignored.
     */
    private long downloadId;
    public BroadcastReceiver downloadReceiver;
    /**
     * This is assigned when a download is enqueued. The receiver's try path queries it directly,
     * while its catch path fetches it again from the activity.
     */
    private DownloadManager downloadManager;
    private List<Attachment> attachments;
    CircularProgressView progressView;

    /**
     * Starts with an empty attachment list, so downloadAll enqueues nothing and only registers the
     * receiver. Use downloadAttachment with this constructor.
     */
    public DownloadHelper(Activity activity) {
        this.activity = activity;
        progressView = null;
        String path = Environment.DIRECTORY_DOWNLOADS + "/jiyyo";
        attachments = new ArrayList<Attachment>();
        // Handles DownloadManager.ACTION_DOWNLOAD_COMPLETE. For the tracked id with a successful
        // status, it opens the file from Download/jiyyo. Any exception falls through to a dialog
        // that points to the notifications instead.
        downloadReceiver = new BroadcastReceiver() {

            @SuppressLint("Range")
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE
                        .equals(action)) {
                    try {
                        // This runs before the id check, so a completion broadcast for any
                        // download hides the progress view.
                        if (progressView != null)
                            progressView.setVisibility(View.GONE);

                        // Defaults to 0 when the extra is missing.
                        long downloadId = intent.getLongExtra(
                                DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                        if (downloadId == DownloadHelper.this.downloadId) {
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(DownloadHelper.this.downloadId);
                            Cursor c = downloadManager.query(query);
                            // An empty cursor or a non-successful status ends handling silently,
                            // with no message.
                            if (c.moveToFirst()) {
                                int columnIndex = c
                                        .getColumnIndex(DownloadManager.COLUMN_STATUS);
                                if (DownloadManager.STATUS_SUCCESSFUL == c
                                        .getInt(columnIndex)) {

                                    // download successful
                                    String downloadFilePath = c
                                            .getString(c
                                                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                                    // Spaces become underscores, matching the form the enqueue
                                    // methods gave the file name: "Blood Test" becomes
                                    // "Blood_Test".
                                    String ext = AppUtils
                                            .getFileExtension(downloadFilePath);
                                    String name = AppUtils
                                            .getFileNameWithoutExtension(downloadFilePath);
                                    name = name.replaceAll(" ", "_");

                                    String filePath;
                                    if (downloadFilePath.substring(0, 7).matches(
                                            "file://")) {
                                        filePath = downloadFilePath
                                                .substring(7);
                                    } else {
                                        filePath = downloadFilePath;
                                    }

                                    File sourceFile = new File(filePath);

                                    File extStorageDir = Environment
                                            .getExternalStorageDirectory();
                                    // The content URI is rebuilt from Download/jiyyo under
                                    // external storage plus name.ext, not from filePath. The
                                    // authority must equal the FileProvider authority the app
                                    // declares, or getUriForFile throws and the catch branch runs.
                                    Uri uri = FileProvider
                                            .getUriForFile(ctxt,
                                                    "com.jiyyo.lyfe.fileprovider",
                                                    new File(
                                                            new File(
                                                                    Environment
                                                                            .getExternalStorageDirectory(),
                                                                    "Download/jiyyo"),
                                                            name + "."
                                                                    + ext));

                                    Intent i = new Intent(
                                            Intent.ACTION_VIEW);
                                    // Lets the app picked in the chooser open the content URI.
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                                    // An extension MimeTypeMap does not know gives a null type
                                    // here.
                                    i.setDataAndType(uri, getMimeType(ext));

                                    Intent chooser;
                                    // The extension check ignores case, so "JPG" also gets the
                                    // image prompt.
                                    if ("jpg".equalsIgnoreCase(ext)
                                            || "png".equalsIgnoreCase(ext)
                                            || "jpeg".equalsIgnoreCase(ext)) {
                                        chooser = Intent.createChooser(i,
                                                "Open image with");
                                    } else {
                                        chooser = Intent.createChooser(i,
                                                "Open " + ext + " file with");
                                    }

                                    // The chooser result comes back to the activity under request
                                    // code 10001.
                                    activity.startActivityForResult(chooser,
                                            10001);
                                }
                            }
                        }
                    } catch (Exception e) {

                        // Any failure above, such as a null manager, a bad URI or a missing
                        // provider path, reaches here. The progress view is still hidden first.
                        if (progressView != null)
                            progressView.setVisibility(View.GONE);

                        e.printStackTrace();
                        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE
                                .equals(action)) {

                            long downloadId = intent.getLongExtra(
                                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                            if (downloadId == DownloadHelper.this.downloadId) {
                                DownloadManager.Query query = new DownloadManager.Query();
                                query.setFilterById(DownloadHelper.this.downloadId);

                                // Fetches the manager again from the activity, because the try
                                // path may have failed with it unset.
                                if (activity != null)
                                    downloadManager = (DownloadManager) activity
                                            .getSystemService(Context.DOWNLOAD_SERVICE);

                                Cursor c = downloadManager.query(query);
                                if (c.moveToFirst()) {
                                    int columnIndex = c
                                            .getColumnIndex(DownloadManager.COLUMN_STATUS);
                                    // Only a successful download shows the dialog; any other
                                    // status ends silently.
                                    if (DownloadManager.STATUS_SUCCESSFUL == c
                                            .getInt(columnIndex)) {

                                        // download successful
                                        if (activity != null) {
                                            showMessage(
                                                    activity,
                                                    "File(s) downloaded. Please check notifications for downloaded file(s).");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Uses the caller's list for downloadAll. The receiver behaves exactly like the one in the
     * first constructor.
     */
    public DownloadHelper(List<Attachment> attachments, Activity activity) {
        this.attachments = attachments;
        this.activity = activity;
        progressView = null;

        String path = Environment.DIRECTORY_DOWNLOADS + "/jiyyo";

        // Same completion handling as the first constructor: open the tracked file on success, or
        // show the notifications dialog after an exception.
        downloadReceiver = new BroadcastReceiver() {

            @SuppressLint("Range")
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE
                        .equals(action)) {
                    try {
                        if (progressView != null)
                            progressView.setVisibility(View.GONE);

                        long downloadId = intent.getLongExtra(
                                DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                        if (downloadId == DownloadHelper.this.downloadId) {
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(DownloadHelper.this.downloadId);
                            Cursor c = downloadManager.query(query);
                            if (c.moveToFirst()) {
                                int columnIndex = c
                                        .getColumnIndex(DownloadManager.COLUMN_STATUS);
                                if (DownloadManager.STATUS_SUCCESSFUL == c
                                        .getInt(columnIndex)) {

                                    // download successful
                                    String downloadFilePath = c
                                            .getString(c
                                                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                                    String ext = AppUtils
                                            .getFileExtension(downloadFilePath);
                                    String name = AppUtils
                                            .getFileNameWithoutExtension(downloadFilePath);
                                    name = name.replaceAll(" ", "_");

                                    String filePath;
                                    if (downloadFilePath.substring(0, 7).matches(
                                            "file://")) {
                                        filePath = downloadFilePath
                                                .substring(7);
                                    } else {
                                        filePath = downloadFilePath;
                                    }

                                    File sourceFile = new File(filePath);

                                    File extStorageDir = Environment
                                            .getExternalStorageDirectory();
                                    Uri uri = FileProvider
                                            .getUriForFile(ctxt,
                                                    "com.jiyyo.lyfe.fileprovider",
                                                    new File(
                                                            new File(
                                                                    Environment
                                                                            .getExternalStorageDirectory(),
                                                                    "Download/jiyyo"),
                                                            name + "."
                                                                    + ext));

                                    Intent i = new Intent(
                                            Intent.ACTION_VIEW);
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                                    i.setDataAndType(uri, getMimeType(ext));

                                    Intent chooser;
                                    if ("jpg".equalsIgnoreCase(ext)
                                            || "png".equalsIgnoreCase(ext)
                                            || "jpeg".equalsIgnoreCase(ext)) {
                                        chooser = Intent.createChooser(i,
                                                "Open image with");
                                    } else {
                                        chooser = Intent.createChooser(i,
                                                "Open " + ext + " file with");
                                    }

                                    activity.startActivityForResult(chooser,
                                            10001);
                                }
                            }
                        }
                    } catch (Exception e) {

                        if (progressView != null)
                            progressView.setVisibility(View.GONE);

                        e.printStackTrace();
                        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE
                                .equals(action)) {

                            long downloadId = intent.getLongExtra(
                                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                            if (downloadId == DownloadHelper.this.downloadId) {
                                DownloadManager.Query query = new DownloadManager.Query();
                                query.setFilterById(DownloadHelper.this.downloadId);

                                // The manager is fetched again only when an activity is present;
                                // otherwise the previous value is used.
                                if (activity != null)
                                    downloadManager = (DownloadManager) activity
                                            .getSystemService(Context.DOWNLOAD_SERVICE);

                                Cursor c = downloadManager.query(query);
                                if (c.moveToFirst()) {
                                    int columnIndex = c
                                            .getColumnIndex(DownloadManager.COLUMN_STATUS);
                                    if (DownloadManager.STATUS_SUCCESSFUL == c
                                            .getInt(columnIndex)) {

                                        // download successful
                                        if (activity != null) {
                                            showMessage(
                                                    activity,
                                                    "File(s) downloaded. Please check notifications for downloaded file(s).");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };

    }

    /**
     * The progress view given here is hidden on every completion broadcast. The attachment list
     * starts empty.
     */
    public DownloadHelper(Activity activity, CircularProgressView progressView) {
        attachments = new ArrayList<Attachment>();
        this.activity = activity;
        this.progressView = progressView;

        String path = Environment.DIRECTORY_DOWNLOADS + "/jiyyo";

        downloadReceiver = new BroadcastReceiver() {

            @SuppressLint("Range")
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE
                        .equals(action)) {
                    try {
                        // Goes through DownloadHelper.this because the constructor parameter of
                        // the same name would otherwise be captured.
                        if (DownloadHelper.this.progressView != null)
                            DownloadHelper.this.progressView.setVisibility(View.GONE);

                        long downloadId = intent.getLongExtra(
                                DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                        if (downloadId == DownloadHelper.this.downloadId) {
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(DownloadHelper.this.downloadId);
                            Cursor c = downloadManager.query(query);
                            if (c.moveToFirst()) {
                                int columnIndex = c
                                        .getColumnIndex(DownloadManager.COLUMN_STATUS);
                                if (DownloadManager.STATUS_SUCCESSFUL == c
                                        .getInt(columnIndex)) {

                                    // download successful
                                    String downloadFilePath = c
                                            .getString(c
                                                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                                    String ext = AppUtils
                                            .getFileExtension(downloadFilePath);
                                    String name = AppUtils
                                            .getFileNameWithoutExtension(downloadFilePath);
                                    name = name.replaceAll(" ", "_");

                                    String filePath;
                                    if (downloadFilePath.substring(0, 7).matches(
                                            "file://")) {
                                        filePath = downloadFilePath
                                                .substring(7);
                                    } else {
                                        filePath = downloadFilePath;
                                    }

                                    File sourceFile = new File(filePath);

                                    File extStorageDir = Environment
                                            .getExternalStorageDirectory();
                                    Uri uri = FileProvider
                                            .getUriForFile(ctxt,
                                                    "com.jiyyo.lyfe.fileprovider",
                                                    new File(
                                                            new File(
                                                                    Environment
                                                                            .getExternalStorageDirectory(),
                                                                    "Download/jiyyo"),
                                                            name + "."
                                                                    + ext));

                                    Intent i = new Intent(
                                            Intent.ACTION_VIEW);
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                                    i.setDataAndType(uri, getMimeType(ext));

                                    Intent chooser;
                                    if ("jpg".equalsIgnoreCase(ext)
                                            || "png".equalsIgnoreCase(ext)
                                            || "jpeg".equalsIgnoreCase(ext)) {
                                        chooser = Intent.createChooser(i,
                                                "Open image with");
                                    } else {
                                        chooser = Intent.createChooser(i,
                                                "Open " + ext + " file with");
                                    }

                                    activity.startActivityForResult(chooser,
                                            10001);
                                }
                            }
                        }
                    } catch (Exception e) {

                        if (DownloadHelper.this.progressView != null)
                            DownloadHelper.this.progressView.setVisibility(View.GONE);

                        e.printStackTrace();
                        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE
                                .equals(action)) {

                            long downloadId = intent.getLongExtra(
                                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                            if (downloadId == DownloadHelper.this.downloadId) {
                                DownloadManager.Query query = new DownloadManager.Query();
                                query.setFilterById(DownloadHelper.this.downloadId);

                                if (activity != null)
                                    downloadManager = (DownloadManager) activity
                                            .getSystemService(Context.DOWNLOAD_SERVICE);

                                Cursor c = downloadManager.query(query);
                                if (c.moveToFirst()) {
                                    int columnIndex = c
                                            .getColumnIndex(DownloadManager.COLUMN_STATUS);
                                    if (DownloadManager.STATUS_SUCCESSFUL == c
                                            .getInt(columnIndex)) {

                                        // download successful
                                        if (activity != null) {
                                            showMessage(
                                                    activity,
                                                    "File(s) downloaded. Please check notifications for downloaded file(s).");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * A non-null extension is looked up in MimeTypeMap, which returns null for unknown extensions.
     */
    public static String getMimeType(String ext) {
        if (ext != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return "application/" + ext;
    }

    /**
     * Enqueues all attachments for download and returns the completion receiver.
     */
    public BroadcastReceiver downloadAll() {
        try {
            // Returns null without registering the receiver when offline or when permissions are
            // not granted. Callers must handle null.
            if (InternetUtils.isInternetNotAvailable(activity)) {

                return null;
            }

            if (!PermissionUtils.checkBasicPermissionsWithDialog(activity,
                    true)) {
                return null;
            }

            // Ensures the app-private "jiyyo" directory exists. Downloads themselves go to the
            // public Downloads folder, not here.
            File sourceDir = activity.getDir("jiyyo", Context.MODE_PRIVATE);
            if (!sourceDir.exists()) {
                sourceDir.mkdirs();
            }

            // Each pass overwrites downloadId, so only the last attachment's completion opens a
            // chooser. An empty list enqueues nothing but still registers the receiver.
            for (int i = 0; i < attachments.size(); i++) {

                downloadManager = (DownloadManager) activity
                        .getSystemService(Context.DOWNLOAD_SERVICE);

                Uri downloadUri = Uri.parse(attachments.get(i).getFilePath());
                DownloadManager.Request request = new DownloadManager.Request(
                        downloadUri);

                request.setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI
                                | DownloadManager.Request.NETWORK_MOBILE);

                String fileNameForDownload = "";
                String extension = "";
                // If the URL is malformed, the error is reported and the extension stays empty.
                try {
                    extension = AppUtils
                            .getImageExtension(attachments.get(i).getFilePath());
                } catch (MalformedURLException e) {
                    AppUtils.reportError(e, activity, null);
                }
                // A blank name yields "Report" with no extension. Otherwise spaces become
                // underscores and the extension is appended: "Blood Test" becomes "Blood_Test"
                // plus the extension.
                if (AppUtils.isBlank(attachments.get(i).getName())) {
                    fileNameForDownload = "Report";
                } else {
                    fileNameForDownload = attachments.get(i).getName()
                            .replaceAll(" ", "_")
                            + extension;
                }

                String title = "Downloading " + fileNameForDownload;
                request.setTitle(title);
                request.setDescription(title);
                request.setVisibleInDownloadsUi(true);

                request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, "/jiyyo/"
                                + fileNameForDownload);

                // Will notify the current download/s along with status.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                downloadId = downloadManager.enqueue(request);
            }

            // register for broadcast upon finish
            activity.registerReceiver(downloadReceiver, new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            // The error is reported only when both the activity and its base context exist. The
            // receiver is returned even if registration never happened.
            Context context = null;
            if (null != activity)
                context = activity.getBaseContext();
            if (null != context) {
                AppUtils.reportError(e, activity, null);
            }
        }
        return downloadReceiver;
    }

    /**
     * Enqueues a single attachment for download and returns the completion receiver.
     */
    public BroadcastReceiver downloadAttachment(Attachment attachment) {
        try {
            if (InternetUtils.isInternetNotAvailable(activity)) {

                return null;
            }

            // Unlike downloadAll, this passes false to the permission check.
            if (!PermissionUtils.checkBasicPermissionsWithDialog(activity,
                    false)) {
                return null;
            }

            File sourceDir = activity.getDir("jiyyo", Context.MODE_PRIVATE);
            if (!sourceDir.exists()) {
                sourceDir.mkdirs();
            }

            downloadManager = (DownloadManager) activity
                    .getSystemService(Context.DOWNLOAD_SERVICE);

            Uri downloadUri = Uri.parse(attachment.getFilePath());
            DownloadManager.Request request = new DownloadManager.Request(
                    downloadUri);

            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE);
            // Roaming is allowed here but not in downloadAll.
            request.setAllowedOverRoaming(true);

            String fileNameForDownload = "";
            String extension = "";
            try {
                extension = AppUtils.getImageExtension(attachment.getFilePath());
            } catch (MalformedURLException e) {
                AppUtils.reportError(e, activity, null);
            }
            if (AppUtils.isBlank(attachment.getName())) {
                fileNameForDownload = "Report";
            } else {
                fileNameForDownload = attachment.getName().replaceAll(" ", "_") + extension;
            }

            String title = "Downloading " + fileNameForDownload;
            request.setTitle(title);
            request.setDescription(title);
            request.setVisibleInDownloadsUi(true);

            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, "/jiyyo/"
                            + fileNameForDownload);

            // Will notify the current download/s along with status.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // Replaces any id tracked from an earlier call, so only this download will open a
            // chooser.
            downloadId = downloadManager.enqueue(request);

            // register for broadcast upon finish
            activity.registerReceiver(downloadReceiver, new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            Context context = null;
            if (null != activity)
                context = activity.getBaseContext();
            if (null != context) {
                AppUtils.reportError(e, activity, null);
            }
        }
        return downloadReceiver;
    }

    /**
     * Shows the message in an AlertDialog whose OK button cancels it. This is used when opening
     * the downloaded file fails.
     */
    public void showMessage(Activity activity, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.app_name));
        builder.setMessage(message);

        builder.setIcon(com.jiyyo.lyfe.R.mipmap.main_app_icon_jiyyo);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });
        builder.show();
    }
}
