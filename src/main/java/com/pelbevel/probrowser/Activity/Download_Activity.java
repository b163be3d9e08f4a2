/*
 * Shows the names of the entries in the download folder as a one-line-per-item list, read once in
 * onCreate, so files added while the screen is open appear only when it is created again.
 * Prefrancemanager.init runs before the download path is read from it, and DownloadBackListener
 * handles the back button.
 */
package com.pelbevel.probrowser.Activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.browser.listeners.DownloadBackListener;

/**
 * Lists the names of the files in the download folder. A missing folder gives an empty list.
 */
public class Download_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        Prefrancemanager.init(this);

        findViewById(R.id.back).setOnClickListener(new DownloadBackListener(this));

        List<String> names = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory, so the list stays
        // empty; otherwise names keep listFiles' unsorted order and include subfolders.
        File[] files = new File(Prefrancemanager.getDownloadPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                names.add(file.getName());
            }
        }
        ListView list = findViewById(R.id.download_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
