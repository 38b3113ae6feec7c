/*
 * Query and insert choose between the two in-memory lists by whether the URI path begins with the
 * phone content path; any other URI is treated as the contacts table.
 */
package com.fenvitra.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's contacts provider, which Robolectric does not have; runs and tests
 * register it under ContactsContract.AUTHORITY. It holds what is inserted into it: contacts
 * (Contacts.CONTENT_URI, with a display name) and phone numbers (Phone.CONTENT_URI, with the
 * contact id and the number). A contact's has-phone-number follows from its numbers. Phone
 * queries may select one contact's numbers with "contact_id = ?".
 */
public class ContactsProvider extends ContentProvider {
    private final List<ContentValues> contacts = new ArrayList<ContentValues>();
    private final List<ContentValues> phones = new ArrayList<ContentValues>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isPhones(uri)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.NUMBER});
            for (ContentValues phone : phones) {
                if (selection == null || phone.getAsString(Phone.CONTACT_ID).equals(selectionArgs[0])) {
                    cursor.addRow(new Object[]{phone.getAsString(Phone.CONTACT_ID), phone.getAsString(Phone.NUMBER)});
                }
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
        for (ContentValues contact : contacts) {
            String id = contact.getAsString(Contacts._ID);
            int hasPhoneNumber = 0;
            for (ContentValues phone : phones) {
                if (phone.getAsString(Phone.CONTACT_ID).equals(id)) {
                    hasPhoneNumber = 1;
                }
            }
            cursor.addRow(new Object[]{id, contact.getAsString(Contacts.DISPLAY_NAME), hasPhoneNumber});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (isPhones(uri)) {
            phones.add(row);
            return ContentUris.withAppendedId(uri, phones.size());
        }
        row.put(Contacts._ID, contacts.size() + 1);
        contacts.add(row);
        return ContentUris.withAppendedId(Contacts.CONTENT_URI, contacts.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Delete and update here change nothing and always return 0, while the platform's contacts
     * provider removes or changes the matching rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private static boolean isPhones(Uri uri) {
        return uri.getPath().startsWith(Phone.CONTENT_URI.getPath());
    }
}
