package com.fenvitra.Adaptar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvitra.Entity.AppInfo;
import com.fenvitra.R;

import java.util.ArrayList;

/**
 * Search results in the home grid: apps, then contacts. A contact has no package; its PhoneNo
 * holds the name and Id the contact id. A tap launches the app or opens the contact.
 */
public class SearchAdapter extends AppGridAdapter<AppInfo> {

    public SearchAdapter(Context context, ArrayList<AppInfo> results, ArrayList<AppInfo> defaultApps) {
        super(context, results, defaultApps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AppInfo result = items.get(position);
        // Contacts go through showApp too, and their icon and label are overwritten below.
        View view = showApp(mContext, convertView, parent, result.pname, result.appname, result.name, defaultApps);
        // A null pname marks a contact; its label is the name held in PhoneNo.
        if (result.pname == null) {
            ((ImageView) view.findViewById(R.id.app_icon)).setImageResource(R.mipmap.contacts);
            ((TextView) view.findViewById(R.id.app_label)).setText(result.PhoneNo);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contact by appending Id to the contacts content URI, e.g. Id "42"
                // gives .../contacts/42. Contacts are neither counted nor recorded as recent.
                if (result.pname == null) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, result.Id)));
                } else {
                    launch(mContext, result.pname, result.appname, result.name);
                }
            }
        });
        return view;
    }
}
