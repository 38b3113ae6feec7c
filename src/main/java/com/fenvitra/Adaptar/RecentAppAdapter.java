/*
 * Draws the recent entries with the shared showApp helper and relaunches one on tap. The launch
 * saves the entry again, which moves it to the front of the stored history. No long press is set,
 * so recent items have no menu.
 */
package com.fenvitra.Adaptar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvitra.Entity.AppInfo;
import com.fenvitra.Entity.RecentAppInfoNew;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent row: the apps launched last, newest first. A tap launches the app again.
 */
public class RecentAppAdapter extends AppGridAdapter<RecentAppInfoNew> {

    public RecentAppAdapter(Context context, List<RecentAppInfoNew> apps, ArrayList<AppInfo> defaultApps) {
        super(context, apps, defaultApps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RecentAppInfoNew app = items.get(position);
        View view = showApp(mContext, convertView, parent, app.pname, app.appname, app.name, defaultApps);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts towards the ad counter like any other launch.
                launch(mContext, app.pname, app.appname, app.name);
            }
        });
        return view;
    }
}
