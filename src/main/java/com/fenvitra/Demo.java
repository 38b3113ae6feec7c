package com.fenvitra;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fenvitra.Utils.Utilities;

/**
 * The first-run screen: how to open all apps, search by drawing and change an icon. Its button
 * marks the demo as seen, so later starts of the home screen skip it.
 */
public class Demo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        findViewById(R.id.demo_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The demo is marked as seen only by this button, and before the screen closes;
                // leaving with Back stores nothing.
                Utilities.setDemo(Demo.this, false);
                finish();
            }
        });
    }
}
