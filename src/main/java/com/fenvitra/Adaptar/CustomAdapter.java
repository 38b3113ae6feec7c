/*
 * Shows the saved home slots, one SelectedAppInfoNew per cell, drawn by showApp and launched by
 * launch. A long press hands the package and the cell's position to MainActivity.showPopup, so the
 * context must be that activity and the position is the slot index the menu acts on.
 */
package com.fenvitra.Adaptar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvitra.Entity.AppInfo;
import com.fenvitra.Entity.SelectedAppInfoNew;
import com.fenvitra.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home grid: the saved home apps. A tap launches the app and a long press opens the home
 * grid's menu for its slot.
 */
public class CustomAdapter extends AppGridAdapter<SelectedAppInfoNew> {

    public CustomAdapter(Context context, List<SelectedAppInfoNew> apps, ArrayList<AppInfo> defaultApps) {
        super(context, apps, defaultApps);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SelectedAppInfoNew app = items.get(position);
        // The grid may pass a recycled view; the listeners below are set again on every call, so a
        // reused view never keeps another slot's app.
        View view = showApp(mContext, convertView, parent, app.pname, app.appname, app.name, defaultApps);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(mContext, app.pname, app.appname, app.name);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((MainActivity) mContext).showPopup(v, app.pname, position);
                return true;
            }
        });
        return view;
    }
}
