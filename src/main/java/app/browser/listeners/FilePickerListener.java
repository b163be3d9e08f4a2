/*
 * Opens the system file picker from the bookmark settings screen once storage write permission is
 * granted, and otherwise asks for storage permissions.
 */
package app.browser.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelbevel.probrowser.Activity.Bookmark_Settings;

public class FilePickerListener implements View.OnClickListener {
    private final Bookmark_Settings settings;

    public FilePickerListener(Bookmark_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        // A granted permission opens the picker. Otherwise both storage permissions are requested
        // with request code 102.
        if (ContextCompat.checkSelfPermission(settings, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            settings.startActivityForResult(intent, 100);
        } else {
            // This click ends after the request, and the picker is not opened here once permission
            // is granted.
            ActivityCompat.requestPermissions(settings, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
        }
    }
}
