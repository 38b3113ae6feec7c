/*
 * Binds each drawer app to an app_item row and reuses AppGridAdapter's static helpers for the
 * icon, the label and the launch, so drawer rows look and launch like grid cells. A tap goes
 * through AppGridAdapter.launch, which starts the app, counts the launch and stores it in the
 * recent history. A long press passes the package and the row's position to the hosting
 * MainActivity. The adapter keeps the app list it was given, so changes to that list only show
 * after the adapter is notified of them.
 */
package com.fenvitra.Adaptar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvitra.Entity.AppInfo;
import com.fenvitra.MainActivity;
import com.fenvitra.R;

import java.util.ArrayList;

/**
 * The drawer's list of all apps. A tap launches the app and a long press opens the drawer's menu.
 */
public class AllAppAdapter extends RecyclerView.Adapter<AllAppAdapter.AppHolder> {
    /**
     * Must be the MainActivity itself, because the long press casts it to that class.
     */
    private final Context mContext;
    private final ArrayList<AppInfo> apps;
    /**
     * Built-in icon table for showApp, which uses a built-in icon before a scanned one.
     */
    private final ArrayList<AppInfo> defaultApps;

    public AllAppAdapter(Context context, ArrayList<AppInfo> apps, ArrayList<AppInfo> defaultApps) {
        this.mContext = context;
        this.apps = apps;
        this.defaultApps = defaultApps;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(mContext).inflate(R.layout.app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, final int position) {
        final AppInfo app = apps.get(position);
        // The holder's view is passed as convertView, so showApp fills it in place and never needs
        // the null parent to inflate.
        AppGridAdapter.showApp(mContext, holder.itemView, null, app.pname, app.appname, app.name, defaultApps);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppGridAdapter.launch(mContext, app.pname, app.appname, app.name);
            }
        });
        // The position is captured when the row is bound, so the list must be rebound after it
        // changes for the menu to act on the right app. Returning true consumes the press, so no
        // tap follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((MainActivity) mContext).showAllAppPopup(v, app.pname, position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class AppHolder extends RecyclerView.ViewHolder {
        AppHolder(View itemView) {
            super(itemView);
        }
    }
}
