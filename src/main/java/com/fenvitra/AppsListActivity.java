package com.fenvitra;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvitra.Entity.AppInfo;
import com.fenvitra.Utils.Constants;
import com.fenvitra.Utils.Utilities;

import java.util.ArrayList;

/**
 * Chooser for a home grid slot, opened with the extras "pkg" (the app in the slot now) and "pos"
 * (the slot). The chosen app is written into the slot and the result is 5588.
 */
public class AppsListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_list);

        // Labels are listed in Utilities.apps order, so a list position is also an index into
        // Utilities.apps.
        ArrayList<String> names = new ArrayList<String>();
        for (AppInfo app : Utilities.apps) {
            names.add(app.getAppname());
        }
        ListView list = (ListView) findViewById(R.id.apps_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
    }

    // index is the chosen app's place in Utilities.apps.
    protected void choose(int index) {
        // A missing "pos" means slot 0. addtoHome appends when pos is past the end and does
        // nothing for an unscanned package.
        Constants.addtoHome(getIntent().getIntExtra("pos", 0), Utilities.apps.get(index).getPname(), this);
        // No result data is needed, because the slot is already saved.
        setResult(5588);
        finish();
    }
}
