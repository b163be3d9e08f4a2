/*
 * Opens a text size dialog with a seek bar and a preview line. Both start from the "text_size"
 * preference. Dragging resizes the preview and stores the value in settings.textSize. OK saves
 * that value back as a string, applies it as the browser WebView's default font size, and closes
 * the dialog. Closing the dialog without OK leaves the preference unchanged, but settings.textSize
 * keeps the last dragged value.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.Display_Settings;
import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class TextSizeDialogListener implements View.OnClickListener
{
    private final Display_Settings settings;

    public TextSizeDialogListener(final Display_Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public void onClick(final View v)
    {
        final Dialog dialog = new Dialog(settings, R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_textsize);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final Button ok = dialog.findViewById(R.id.ok);
        final SeekBar sizeSeekBar = dialog.findViewById(R.id.size_seekbar);
        final TextView check = dialog.findViewById(R.id.check);
        // The preference is stored as a string; Integer.parseInt throws NumberFormatException if
        // it is not a whole number.
        check.setTextSize(Integer.parseInt(Prefrancemanager.getTextSize()));
        settings.textSize = Integer.parseInt(Prefrancemanager.getTextSize());
        // The change listener is attached afterwards, so this initial setProgress does not trigger
        // onProgressChanged. Values outside the seek bar's range are clamped by SeekBar.
        sizeSeekBar.setProgress(settings.textSize);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Progress is used directly as the size. For example, 18 previews at 18 sp and
                // saves 18 on OK. Progress 0 gives size 0.
                check.setTextSize(progress);
                settings.textSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }
        });
        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Stored as a string, so 18 becomes "18", matching the parseInt reads above.
                String size = String.valueOf(settings.textSize);
                Prefrancemanager.editor.putString("text_size", size);
                Prefrancemanager.editor.commit();
                // Applies the new size immediately, but only to the static browser WebView, which
                // must be non-null when OK is pressed.
                Browser_Activity.webView.getSettings().setDefaultFontSize(settings.textSize);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
