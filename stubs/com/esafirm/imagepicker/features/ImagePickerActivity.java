/*
 * Stand-in for the image picker's screen: lists the image files in the public Pictures and DCIM
 * folders, lets the user tick them and returns the ticked ones. Back, or nothing ticked, returns none.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImagePickerActivity extends Activity {
    public static final String EXTRA_IMAGES = "images";
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePickerConfig config = (ImagePickerConfig) getIntent().getSerializableExtra(ImagePickerConfig.class.getSimpleName());
        // Walks only the public Pictures and DCIM folders on disk, unlike the library, which reads
        // images through MediaStore.
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            collect(Environment.getExternalStoragePublicDirectory(folder));
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        // Only the config's mode is used here; the library's limit, folder view and camera
        // settings have no effect.
        list.setChoiceMode(config != null && config.mode == ImagePickerMode.SINGLE
                ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWith(list.getCheckedItemPositions()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collect(child);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                files.add(child);
            }
        }
    }

    private void finishWith(SparseBooleanArray checked) {
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (checked != null && checked.get(i)) {
                images.add(new Image(Uri.fromFile(files.get(i)), files.get(i).getPath()));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_IMAGES, images));
        finish();
    }
}
