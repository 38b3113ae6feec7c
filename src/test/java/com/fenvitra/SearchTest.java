/*
 * Checks the home screen's search: typed text, contacts behind a permission, drawn letters and
 * spoken words all reach the search box, and the grid shows matching apps followed by matching
 * contacts. startHome installs the apps and six contacts through Phone before it builds
 * MainActivity, so each test starts with the same data and with READ_CONTACTS granted. results()
 * reads what the grid shows by building each cell through the adapter.
 */
package com.fenvitra;

import android.Manifest;
import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fenvitra.Adaptar.CustomAdapter;
import com.fenvitra.Utils.Utilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * startHome sets these three fields again before each test, and the permission test rebuilds
     * all of them itself.
     */
    private MainActivity home;
    private EditText box;
    private GridView grid;

    @Before
    public void startHome() {
        Phone.installApps();
        // The contacts get ids 1 to 6 in this order, so Carla is 4. "c" matches four of the names
        // and "al" matches only Alan.
        Phone.addContacts("Ada", "Alan", "Calvin", "Carla", "Cat", "Cora");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        box = (EditText) home.findViewById(R.id.search_app);
        grid = (GridView) home.findViewById(R.id.home_gridView);
    }

    // What the grid shows: app labels, contact names.
    private List<String> results() {
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built fresh with a null convertView, so the label comes from the
            // adapter's binding and not from any view on screen. A cell without an app_label
            // TextView would throw here.
            View item = grid.getAdapter().getView(i, null, grid);
            shown.add(((TextView) item.findViewById(R.id.app_label)).getText().toString());
        }
        return shown;
    }

    @Test
    public void typingShowsThreeAppsThenThreeContactsAndAnEmptyBoxBringsTheHomeGridBack() {
        home.findViewById(R.id.google_icon).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_search).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.weather_layout).getVisibility());

        box.setText("c");
        // With "c", the grid is expected to hold the first three matching apps in APPS order and
        // then the first three matching contacts. Chrome, Clock, Contacts and Cora match but are
        // left out.
        assertEquals(Arrays.asList("Calculator", "Calendar", "Camera", "Calvin", "Carla", "Cat"), results());

        // Position 1 is Calendar, so its click launches that package. Position 4 is Carla, the
        // fourth contact inserted, which gives contacts/4 in the VIEW intent.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("com.google.android.calendar", shadowOf(home).getNextStartedActivity().getPackage());
        grid.getAdapter().getView(4, null, grid).performClick();
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals("content://com.android.contacts/contacts/4", contact.getDataString());

        box.setText("");
        // Clearing the box leaves the search adapter in place at first. The home grid's
        // CustomAdapter, with 12 items, returns only after the main looper runs posted work, so
        // 100 ms of idle time comes before that check.
        assertTrue(grid.getAdapter() instanceof com.fenvitra.Adaptar.SearchAdapter);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(grid.getAdapter() instanceof CustomAdapter);
        assertEquals(12, grid.getAdapter().getCount());
    }

    @Test
    public void contactsAreAskedForAndComeFromTheContactsProviderOnceGranted() {
        // The permission that addContacts granted is denied, and then a new activity is built so
        // that its start sees the denial and asks for READ_CONTACTS.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        box = (EditText) home.findViewById(R.id.search_app);
        grid = (GridView) home.findViewById(R.id.home_gridView);
        box.setText("a");
        // Ada and Alan exist, yet the list is empty: contacts stay hidden while the permission is
        // denied, and no app matches "a".
        assertEquals(Arrays.asList(), results());

        // Granting the permission takes effect on the next text change, without a restart.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        box.setText("al");
        assertEquals(Arrays.asList("Alan"), results());

        new Utilities(home).getContacts(home);
        // getContacts is expected to show one toast per contact, so six toasts. The last toast is
        // Cora, at index 5, with 555-0105.
        assertEquals("Name: Cora, Phone No: 555-0105", ShadowToast.getTextOfLatestToast());
        assertEquals(6, ShadowToast.shownToastCount());
    }

    @Test
    public void drawnLettersSpellTheQueryWhileGestureSearchIsOn() {
        // load() must succeed before getGestures can be used, and get(0) takes the first stored
        // sample of each letter.
        GestureLibrary letters = GestureLibraries.fromRawResource(home, R.raw.gesture);
        assertTrue(letters.load());
        GestureOverlayView overlay = (GestureOverlayView) home.findViewById(R.id.gestures);

        // Each recognised letter is added to the box and opens the search layout. "c" then "l"
        // leaves "cl", which matches only Clock.
        home.onGesturePerformed(overlay, letters.getGestures("c").get(0));
        home.onGesturePerformed(overlay, letters.getGestures("l").get(0));
        assertEquals("cl", box.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_search).getVisibility());
        assertEquals(Arrays.asList("Clock"), results());

        // With the gesture setting off, a recognised letter no longer changes the box.
        Utilities.setgesture(home, false);
        home.onGesturePerformed(overlay, letters.getGestures("o").get(0));
        assertEquals("cl", box.getText().toString());
    }

    @Test
    public void theMicAsksForSpeechAndTheWordsFillTheBoxAndTheResults() {
        home.findViewById(R.id.voice_search).performClick();
        // The mic starts speech recognition for a result. Passing that same intent back with an
        // EXTRA_RESULTS list sends the words to the activity's result handling.
        ShadowActivity.IntentForResult speech = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());

        Intent words = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("Ca")));
        shadowOf(home).receiveResult(speech.intent, MainActivity.RESULT_OK, words);

        assertEquals("Ca", box.getText().toString());
        // "Ca" is expected to give the same six results that "c" gave earlier.
        assertEquals(Arrays.asList("Calculator", "Calendar", "Camera", "Calvin", "Carla", "Cat"), results());
    }
}
