/*
 * Opens a dialog for picking one of four search engines. The stored engine name becomes an index
 * that preselects its radio button and seeds activity.selectedValue; each radio change replaces
 * selectedValue with the button's label, and OK writes it to "search_engine" and shows it in
 * searchEngineText. selectedValue is the same activity field the home-page dialog uses.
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

public class SearchEngineDialogClickListener implements View.OnClickListener {

    public final General_Activity activity;

    public SearchEngineDialogClickListener(General_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity ,R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_serachengine);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
        Button ok = dialog.findViewById(R.id.ok);
        // Stays -1 for an unknown stored name, leaving nothing checked and selectedValue as the
        // last dialog left it, which may be a home-page mode.
        int engineIndex=-1;
        switch (Prefrancemanager.getSearchEngine()){
            case "Google":
                engineIndex = 0;
                break;
            case "Bing":
                engineIndex = 1;
                break;
            case "Yahoo":
                engineIndex = 2;
                break;
            case "Ask":
                engineIndex = 3;
                break;
        }
        switch (engineIndex){
            case 0:
                activity.selectedValue = "Google";
                radioGroup.check(R.id.r_google);
                break;
            case 1:
                activity.selectedValue = "Bing";
                radioGroup.check(R.id.r_bing);
                break;
            case 2:
                activity.selectedValue = "Yahoo";
                radioGroup.check(R.id.r_yahoo);
                break;
            case 3:
                activity.selectedValue = "Ask";
                radioGroup.check(R.id.r_ask);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = dialog.findViewById(i);
                // The label text is saved as is, so labels must match the four names in the first
                // switch for the next opening to preselect them.
                activity.selectedValue = radioButton.getText().toString();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only OK saves; closing the dialog any other way keeps the old preference,
                // although selectedValue has already changed.
                Prefrancemanager.editor.putString("search_engine", activity.selectedValue);
                Prefrancemanager.editor.commit();
                activity.searchEngineText.setText(activity.selectedValue);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
