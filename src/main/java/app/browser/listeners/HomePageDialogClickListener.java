/*
 * Opens a dialog for choosing one of four home-page modes. The stored mode becomes an index that
 * preselects its radio button and seeds activity.selectedValue; each radio change overwrites
 * selectedValue with the button's label, and OK saves it to "home_page" and shows it in
 * homePageText. selectedValue is the same activity field the search-engine dialog writes.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelbevel.probrowser.Activity.General_Activity;
import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class HomePageDialogClickListener implements View.OnClickListener {

    public final General_Activity activity;

    public HomePageDialogClickListener(General_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity ,R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_homepage);
        // A transparent window background leaves only the dialog layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
        Button ok = dialog.findViewById(R.id.ok);
        // Stays -1 when the stored value matches none of the four names; then no button is checked
        // and selectedValue keeps whatever it held before.
        int homePageIndex = -1;
        switch (Prefrancemanager.getHomePage()){
            case "Default":
                homePageIndex = 0;
                break;
            case "Blank":
                homePageIndex = 1;
                break;
            case "Webpage":
                homePageIndex = 2;
                break;
            case "Bookmarks":
                homePageIndex = 3;
                break;
        }
        switch (homePageIndex){
            case 0:
                activity.selectedValue = "Default";
                radioGroup.check(R.id.r_default);
                break;
            case 1:
                activity.selectedValue = "Blank";
                radioGroup.check(R.id.r_blank);
                break;
            case 2:
                activity.selectedValue = "Webpage";
                radioGroup.check(R.id.r_webpage);
                break;
            case 3:
                activity.selectedValue = "Bookmarks";
                radioGroup.check(R.id.r_bookmark);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = dialog.findViewById(i);
                // The label text itself becomes the saved value, so the labels must read exactly
                // Default, Blank, Webpage or Bookmarks for IncognitoHomeClickListener's switch to
                // match them.
                activity.selectedValue = radioButton.getText().toString();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves whatever selectedValue holds; with nothing preselected or picked, that is
                // the value left by an earlier dialog.
                Prefrancemanager.editor.putString("home_page", activity.selectedValue);
                Prefrancemanager.editor.commit();
                activity.homePageText.setText(activity.selectedValue);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
