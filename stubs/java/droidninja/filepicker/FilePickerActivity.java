// Stand-in for droidninja FilePicker's document picker screen (com.droidninja:filepicker 2.x, not served):
// lists the documents on external storage whose extension was asked for (with doc support, the usual
// document types too), lets the user tick up to the maximum and returns the picked files' Uris under
// FilePickerConst.KEY_SELECTED_DOCS.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FilePickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SELECTED = "SELECTED_FILES";
    static final String EXTRA_THEME = "THEME";
    static final String EXTRA_TITLE = "TITLE";
    static final String EXTRA_DOC_SUPPORT = "DOC_SUPPORT";
    /**
     * Select-all is stored by the builder but never read here, so this list offers no select-all
     * action, unlike the library, which adds one when it is enabled.
     */
    static final String EXTRA_SELECT_ALL = "SELECT_ALL";
    static final String EXTRA_SORT = "SORT";
    static final String EXTRA_TYPES = "FILE_TYPES";
    private static final List<String> DOCUMENT_TYPES = Arrays.asList(".pdf", ".doc", ".docx", ".ppt", ".pptx",
            ".xls", ".xlsx", ".txt");

    private final List<File> files = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_THEME)) {
            setTheme(intent.getIntExtra(EXTRA_THEME, 0));
        }
        super.onCreate(savedInstanceState);
        setTitle(intent.getStringExtra(EXTRA_TITLE));
        List<String> types = new ArrayList<>();
        if (intent.getStringArrayListExtra(EXTRA_TYPES) != null) {
            types.addAll(intent.getStringArrayListExtra(EXTRA_TYPES));
        }
        if (intent.getBooleanExtra(EXTRA_DOC_SUPPORT, true) || types.isEmpty()) {
            types.addAll(DOCUMENT_TYPES);
        }
        collect(Environment.getExternalStorageDirectory(), types, 0);
        if (!"none".equals(intent.getStringExtra(EXTRA_SORT))) {
            Collections.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        for (File file : files) {
            adapter.add(file.getName());
        }
        list.setAdapter(adapter);
        ArrayList<Uri> selected = intent.getParcelableArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            for (int i = 0; i < files.size(); i++) {
                list.setItemChecked(i, selected.contains(Uri.fromFile(files.get(i))));
            }
        }
        final int maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.isItemChecked(position) && list.getCheckedItemCount() > maxCount) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "You can select up to " + maxCount + " files", Toast.LENGTH_SHORT).show();
            }
        });
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> finishWithSelection());
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(done);
        setContentView(layout);
    }

    /**
     * This stub walks the external storage tree itself and skips any folder more than eight levels
     * below the root, since depth 9 gives null and returns; the library finds documents through
     * the media store instead.
     */
    private void collect(File folder, List<String> types, int depth) {
        File[] children = folder == null || depth > 8 ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, types, depth + 1);
            } else {
                String name = child.getName().toLowerCase(Locale.ROOT);
                for (String type : types) {
                    if (name.endsWith(type)) {
                        files.add(child);
                        break;
                    }
                }
            }
        }
    }

    private void finishWithSelection() {
        ArrayList<Uri> picked = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (list.isItemChecked(i)) {
                picked.add(Uri.fromFile(files.get(i)));
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS, picked);
        setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }
}
