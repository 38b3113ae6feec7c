package com.fenvitra.Adaptar;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvitra.Entity.AppInfo;
import com.fenvitra.Entity.RecentAppInfoNew;
import com.fenvitra.MainActivity;
import com.fenvitra.R;
import com.fenvitra.Utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * What the launcher's app lists share: items drawn as an icon over a label, and the launch of an
 * item's app.
 */
abstract class AppGridAdapter<T> extends BaseAdapter {
    final Context mContext;
    final List<T> items;
    final ArrayList<AppInfo> defaultApps;

    AppGridAdapter(Context context, List<T> items, ArrayList<AppInfo> defaultApps) {
        this.mContext = context;
        this.items = items;
        this.defaultApps = defaultApps;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    /**
     * Fills an app item (convertView, or a new one) with the app's label and icon: the built-in
     * icon for a known package, else the icon found by the last scan.
     */
    static View showApp(Context context, View convertView, ViewGroup parent, String pname, String appname,
                        String name, ArrayList<AppInfo> defaultApps) {
        // convertView is reused when given, and parent is used only to inflate a new item, which
        // is not attached to it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.app_item, parent, false);
        ImageView icon = (ImageView) view.findViewById(R.id.app_icon);
        // A result of 0 means defaultApps has no built-in icon for this package and label.
        int drawable = Utilities.searchPkg(defaultApps, pname, appname);
        if (drawable != 0) {
            icon.setImageResource(drawable);
        } else {
            // The cache key is name and appname joined with nothing between them, e.g. "ab" + "cd"
            // gives "abcd", so both must match what the scan stored.
            icon.setImageDrawable(Utilities.appIcons.get(name + appname));
        }
        ((TextView) view.findViewById(R.id.app_label)).setText(appname);
        return view;
    }

    /**
     * Starts the app, counts the launch towards the next interstitial and puts the app at the
     * front of the recent row.
     */
    static void launch(Context context, String pname, String appname, String name) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pname);
        // null when the package is not installed or has no launcher activity; then nothing is
        // counted or recorded.
        if (launchIntent == null) {
            Toast.makeText(context, "App Not Installed", Toast.LENGTH_LONG).show();
            return;
        }
        context.startActivity(launchIntent);
        // The launch is counted only after startActivity returns.
        MainActivity.ads_counter++;

        // Every launch saves a row, and save() first drops the package's older row.
        RecentAppInfoNew recent = new RecentAppInfoNew();
        recent.pname = pname;
        recent.appname = appname;
        recent.name = name;
        recent.save();
    }
}
