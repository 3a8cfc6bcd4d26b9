/**
 * Stand-in for dmcBig MediaPicker (com.dmcbig.mediapicker.PickerActivity), which the registry does not serve: the picker screen opened with startActivityForResult; no media can be browsed here, so it closes at once with RESULT_CANCELED and no "select_result".
 */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.os.Bundle;

public class PickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
