/*
 * Shows a full-width dialog with radio buttons for choosing how materials are searched, and saves
 * the choice as a string under the key isMaterialSearchMode through the utils helper. When the
 * dialog is created it reads that same key back to tick the matching button, and it reads bukrs to
 * decide whether the attribute-search option is shown. Picking a button writes the new mode and
 * closes the dialog straight away.
 */
package zalravo.zenscale.zensalesorder.material;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class dialog_search_settings extends Dialog {
    private static final String TAG = "dialog_search_settings";
    /**
     * Every read and write of the stored settings goes through this helper; the dialog keeps no
     * copy of the mode of its own.
     */
    utils u=new utils();
    Context c;
    RadioGroup radioGroup;
    RadioButton radio_button_multiple, radio_button_barcode,radio_button_manual;

    dialog_material_list dialogMaterialList;
    /**
     * Only keeps the context and the material list dialog; the widget fields stay null until
     * onCreate runs on first show.
     */
    public dialog_search_settings(Context context,dialog_material_list dialogMaterialList) {
        super(context);
        this.c=context;
        this.dialogMaterialList = dialogMaterialList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_material_search);

        // Copying the window's current attributes first means only width and height change when
        // setAttributes applies the object, so the dialog spans the screen width and is as tall as
        // its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);



        // These lookups rely on setContentView above having run first, or they find nothing and
        // the fields stay null.
        radioGroup = findViewById(R.id.radioGroup);
        radio_button_multiple = findViewById(R.id.radio_button_multiple);
        radio_button_barcode = findViewById(R.id.radio_button_barcode);
        radio_button_manual = findViewById(R.id.radio_button_manual);


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to one stored value: manual to isSingleSearch, barcode to
                // isBarcodeScan and multiple to isAttributeSearch; the switch further down reads
                // these same strings back.
                switch (checkedId){
                    case R.id.radio_button_manual:
                        u.setString("isMaterialSearchMode","isSingleSearch");
                        break;
                    case R.id.radio_button_barcode:
                        u.setString("isMaterialSearchMode","isBarcodeScan");
                        break;
                    case R.id.radio_button_multiple:
                        u.setString("isMaterialSearchMode","isAttributeSearch");
                        break;
                }

                // The dialog closes on any change of selection, including an id that matches none
                // of the cases above.
                dialog_search_settings.this.dismiss();
            }
        });

        //attribute search is only offered for company code 5333
        if (u.getString("bukrs","").equals("5333")){
            radio_button_multiple.setVisibility(View.VISIBLE);
        }else {
            radio_button_multiple.setVisibility(View.GONE);
        }

        //default search mode is manual if it is empty
        String searchMode=u.getString("isMaterialSearchMode","");
        // Reverses the listener's mapping, so isSingleSearch also ticks manual; a stored value
        // that matches no case leaves every button unticked.
        switch (searchMode){
            case "isAttributeSearch":
                radio_button_multiple.setChecked(true);
                break;
            case "isBarcodeScan":
                radio_button_barcode.setChecked(true);
                break;
            case "":
                radio_button_manual.setChecked(true);
                break;
            case "isSingleSearch":
                radio_button_manual.setChecked(true);
                break;
        }
    }
}
