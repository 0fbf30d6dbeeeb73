// Stand-in for MultipleImageSelect's AlbumSelectActivity (com.darsh.multipleimageselect, not served): lists
// the images the media store knows (newest first), lets the user tick up to the "limit" extra and returns
// them as an ArrayList of Image under the "images" extra.
package com.darsh.multipleimageselect.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.darsh.multipleimageselect.helpers.Constants;
import com.darsh.multipleimageselect.models.Image;

import java.io.File;
import java.util.ArrayList;

public class AlbumSelectActivity extends Activity {
    private final ArrayList<Image> images = new ArrayList<>();
    private ListView list;
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = getIntent().getIntExtra(Constants.INTENT_EXTRA_LIMIT, Constants.DEFAULT_LIMIT);
        loadImages();
        // The screen is a flat text list of the file names from all folders, unlike the library,
        // which first shows albums and then a grid of thumbnails for the chosen album.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        for (Image image : images) {
            adapter.add(image.name);
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.isItemChecked(position) && list.getCheckedItemCount() > limit) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "Limit " + limit + " reached", Toast.LENGTH_SHORT).show();
            }
        });
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> finishWithSelection());
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(done);
        setContentView(layout);
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null && new File(path).exists()) {
                    images.add(new Image(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)),
                            path, false));
                }
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "Cannot read images: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void finishWithSelection() {
        ArrayList<Image> picked = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (list.isItemChecked(i)) {
                images.get(i).isSelected = true;
                picked.add(images.get(i));
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Constants.INTENT_EXTRA_IMAGES, picked);
        setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }
}
