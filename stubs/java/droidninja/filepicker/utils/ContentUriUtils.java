// Stand-in for droidninja FilePicker's ContentUriUtils (com.droidninja:filepicker 2.x, a Kotlin object, not
// served): the file path behind a file or content Uri.
package droidninja.filepicker.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.net.URISyntaxException;

public final class ContentUriUtils {
    public static final ContentUriUtils INSTANCE = new ContentUriUtils();

    private ContentUriUtils() {
    }

    /** The path for a file Uri, or the media store's data column for a content Uri (null if unknown). */
    public String getFilePath(Context context, Uri uri) throws URISyntaxException {
        if (uri == null) {
            throw new URISyntaxException("null", "No Uri");
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    return column < 0 ? null : cursor.getString(column);
                }
            } catch (RuntimeException e) {
                return null;
            }
            return null;
        }
        throw new URISyntaxException(uri.toString(), "Unsupported scheme");
    }
}
