// Stand-in for droidninja FilePicker's FilePickerBuilder (com.droidninja:filepicker 2.x, not served):
// collects the settings and starts FilePickerActivity for REQUEST_CODE_DOC.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import droidninja.filepicker.models.sort.SortingTypes;

import java.util.ArrayList;

public class FilePickerBuilder {
    private final Bundle settings = new Bundle();
    private final ArrayList<String> fileTypes = new ArrayList<>();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        settings.putInt(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> selectedFiles) {
        settings.putParcelableArrayList(FilePickerActivity.EXTRA_SELECTED, selectedFiles);
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        settings.putInt(FilePickerActivity.EXTRA_THEME, theme);
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        settings.putString(FilePickerActivity.EXTRA_TITLE, title);
        return this;
    }

    /** Lists files whose names end in one of the extensions (e.g. ".pdf") under the given title. */
    public FilePickerBuilder addFileSupport(String title, String[] extensions, int drawable) {
        // Title and drawable are ignored in this stub, which puts all types in one list; the
        // library shows each added file type on its own titled tab with that icon.
        for (String extension : extensions) {
            fileTypes.add(extension.toLowerCase(java.util.Locale.ROOT));
        }
        return this;
    }

    public FilePickerBuilder enableDocSupport(boolean enable) {
        settings.putBoolean(FilePickerActivity.EXTRA_DOC_SUPPORT, enable);
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enable) {
        settings.putBoolean(FilePickerActivity.EXTRA_SELECT_ALL, enable);
        return this;
    }

    public FilePickerBuilder sortDocumentsBy(SortingTypes type) {
        settings.putString(FilePickerActivity.EXTRA_SORT, type.name());
        return this;
    }

    public void pickFile(Activity context) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtras(settings);
        intent.putStringArrayListExtra(FilePickerActivity.EXTRA_TYPES, fileTypes);
        context.startActivityForResult(intent, FilePickerConst.REQUEST_CODE_DOC);
    }
}
