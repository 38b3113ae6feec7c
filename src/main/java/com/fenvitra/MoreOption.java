/*
 * Shows three switches and writes each change as soon as it happens. The wallpaper and gesture
 * choices go through Utilities' setters. Quick search is written only to the static
 * MainActivity.fast_key. Every switch starts from the value currently read back, so the screen
 * never shows a stale state.
 */
package com.fenvitra;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.fenvitra.Utils.Utilities;

/**
 * The settings screen: the 3D wallpaper, gesture search and quick search on start. Each switch
 * shows the value in force; MainActivity.onStart applies them when the home screen comes back.
 */
public class MoreOption extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_option);

        Switch wallpaperSwitch = (Switch) findViewById(R.id.wallpaper_switch);
        Switch gestureSwitch = (Switch) findViewById(R.id.gesture_switch);
        Switch quickSearchSwitch = (Switch) findViewById(R.id.quick_search_switch);
        // The checked states are set before any listener is attached, so loading them writes
        // nothing back.
        wallpaperSwitch.setChecked(Utilities.get3Dwallpaper(this));
        gestureSwitch.setChecked(Utilities.getgesture(this));
        quickSearchSwitch.setChecked(MainActivity.fast_key);

        // One listener serves all three switches and tells them apart by view id. A view with any
        // other id is ignored.
        CompoundButton.OnCheckedChangeListener store = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (buttonView.getId()) {
                    case R.id.wallpaper_switch:
                        Utilities.set3Dwallpaper(MoreOption.this, isChecked);
                        break;
                    case R.id.gesture_switch:
                        Utilities.setgesture(MoreOption.this, isChecked);
                        break;
                    case R.id.quick_search_switch:
                        // The quick search value is held only in the static field. MainActivity
                        // reads it from there when the home screen starts again.
                        MainActivity.fast_key = isChecked;
                        break;
                }
            }
        };
        wallpaperSwitch.setOnCheckedChangeListener(store);
        gestureSwitch.setOnCheckedChangeListener(store);
        quickSearchSwitch.setOnCheckedChangeListener(store);
    }
}
