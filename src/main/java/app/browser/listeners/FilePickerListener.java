package app.browser.listeners;

import android.content.Intent;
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
        // A result of 0 opens the picker. Any other result passes both storage permission names
        // with request code 102.
        if (ContextCompat.checkSelfPermission(settings, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("*/*");
            // The chosen file comes back in onActivityResult with request code 100.
            settings.startActivityForResult(intent, 100);
        } else {
            ActivityCompat.requestPermissions(settings, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, 102);
        }
    }
}
