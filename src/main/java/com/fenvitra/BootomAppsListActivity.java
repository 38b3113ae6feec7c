package com.fenvitra;

import android.content.Intent;

/**
 * Chooser for a dock slot. It lists the same apps as AppsListActivity and returns 5588 with the
 * extra "index", the chosen app's place in Utilities.apps; MainActivity stores it for the slot.
 */
public class BootomAppsListActivity extends AppsListActivity {

    @Override
    protected void choose(int index) {
        // Nothing is stored here; the caller saves index for its slot.
        setResult(5588, new Intent().putExtra("index", index));
        finish();
    }
}
