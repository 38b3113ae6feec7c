/*
 * Robolectric tests that drive MainActivity through its real views. Each test installs the apps in
 * Phone.APPS plus one system app, builds the home screen, and then taps, long presses and picks
 * menu rows. The tests check the intents that get started, the grid labels, the stored slots, the
 * ad counter and the toasts. Helpers read labels from the adapters' items, bind drawer rows by
 * hand, fetch the newest popup window and replay a chooser activity's result back into home. After
 * stored data changes, home is moved through lifecycle steps so that it shows the new state.
 */
package com.fenvitra;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenvitra.Entity.SelectedAppInfoNew;
import com.fenvitra.Utils.Utilities;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Kept so the tests can pause, stop, restart and resume home after changing stored data or
     * finishing a chooser.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;

    @Before
    public void startHome() {
        // ads_counter is static and would carry over between tests. Resetting it makes the launch
        // test's count of 6 exact.
        MainActivity.ads_counter = 0;
        Phone.installApps();
        // The third argument is true here and false for the user app added in another test. The
        // uninstall test depends on this one being a system app.
        Phone.installApp("System UI", "com.android.systemui", true);
        // setup runs create, start, post-create, resume and visible, so the grids are filled
        // before any assertion.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
    }

    private GridView grid(int id) {
        return (GridView) home.findViewById(id);
    }

    /**
     * Home cells hold SelectedAppInfoNew items; any other item is treated as a RecentAppInfoNew
     * from the recent row.
     */
    private List<String> labels(GridView grid) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            labels.add(item instanceof SelectedAppInfoNew ? ((SelectedAppInfoNew) item).appname
                    : ((com.fenvitra.Entity.RecentAppInfoNew) item).appname);
        }
        return labels;
    }

    private View homeItem(int position) {
        // A new view is built each time (convertView null), so the listeners belong to the
        // requested position.
        return grid(R.id.home_gridView).getAdapter().getView(position, null, grid(R.id.home_gridView));
    }

    private View drawerItem(int position) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list);
        // Creating and binding a holder directly yields the row for any position, whether or not
        // it is on screen. The adapter has only one view type, so 0 is used.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private View popupRow(int id) {
        // Menus open as popup windows, so the newest one is the menu from the last long press.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * Utilities.apps has the order the choosers list. The tests also use these indices as drawer
     * positions. An unknown label fails the test.
     */
    private int appIndex(String label) {
        for (int i = 0; i < Utilities.apps.size(); i++) {
            if (Utilities.apps.get(i).getAppname().equals(label)) {
                return i;
            }
        }
        throw new AssertionError(label);
    }

    // Runs a chooser on the intent home started, picks the app and hands its result back to home.
    private void choose(Class<? extends Activity> chooserClass, String label) {
        // Takes home's pending request, so the chooser starts with home's own intent and its pkg
        // and pos extras.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(chooserClass.getName(), request.intent.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(chooserClass, request.intent).setup().get();
        ListView list = (ListView) chooser.findViewById(R.id.apps_list);
        // Position and id are both the app index, since ArrayAdapter uses the position as the id.
        list.performItemClick(null, appIndex(label), appIndex(label));
        assertEquals(5588, shadowOf(chooser).getResultCode());
        // Home goes through pause and stop as if covered by the chooser, then restarts. Android
        // delivers onActivityResult before onResume, so the result is handed over before resume.
        controller.pause().stop().restart();
        shadowOf(home).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        controller.resume();
    }

    @Test
    public void startFillsTheHomeGridWithTheFirstTwelveSortedAppsAndTheDockWithTheDetectedOnes() {
        // The expected grid is every installed label sorted, including the system app and the
        // launcher itself, cut to the first 12 because a fresh home fills 12 slots.
        List<String> expected = new ArrayList<String>();
        for (String[] app : Phone.APPS) {
            expected.add(app[0]);
        }
        expected.add("System UI");
        expected.add(home.getString(R.string.app_name));
        Collections.sort(expected);
        assertEquals(expected.subList(0, 12), labels(grid(R.id.home_gridView)));

        // The five dock slots are set from the packages found for each role.
        assertEquals("com.google.android.dialer", Utilities.getFirstPkg(home));
        assertEquals("com.google.android.apps.messaging", Utilities.getSecondPkg(home));
        assertEquals("com.android.chrome", Utilities.getThiredPkg(home));
        assertEquals("com.android.camera2", Utilities.getFourthPkg(home));
        assertEquals("com.google.android.gm", Utilities.getFifthPkg(home));
    }

    @Test
    public void anSmsAppLabelledMessengerIsDrawnWithTheMessagingIconAndFillsTheSecondSlot() {
        // With the stock messaging package gone, an app with a messaging label must be recognised
        // by its label. It gets the built-in messaging icon and takes dock slot two.
        Phone.uninstallApp("com.google.android.apps.messaging");
        Phone.installApp("Messenger", "com.example.sms", false);
        // A new home is built because the first one scanned the apps before the change.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();

        ImageView icon = (ImageView) drawerItem(appIndex("Messenger")).findViewById(R.id.app_icon);
        assertEquals(R.mipmap.messaging, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("com.example.sms", Utilities.getSecondPkg(home));
    }

    /**
     * The large qualifier makes isTablet true, since large and bigger screens count as tablets.
     * INVISIBLE rather than GONE keeps the dock's space in the layout.
     */
    @Test
    @Config(qualifiers = "large")
    public void onATabletTheDockIsKeptInLayoutButHidden() {
        for (int id : new int[]{R.id.call_btn, R.id.messages_btn, R.id.camera_btn, R.id.browser_btn, R.id.gmail_btn}) {
            assertEquals(View.INVISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aTapLaunchesTheAppCountsItAndTheRecentRowKeepsTheFourNewestOnce() {
        // Before any launch, the recent row and its separator are GONE.
        assertEquals(View.GONE, grid(R.id.recent_gridView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.seperator).getVisibility());

        homeItem(0).performClick();
        assertEquals("com.google.android.calculator", shadowOf(home).getNextStartedActivity().getPackage());
        // One label is tapped twice. The recent table keeps one row per package, and a repeat
        // moves that package to the front. With the home tap first there are six launches but five
        // packages. Newest first, the row shows the last app, the repeated one, then the two in
        // between in reverse order; the home slot's app drops past the limit of four.
        for (int position : new int[]{appIndex("Maps"), appIndex("Gmail"), appIndex("Chrome"), appIndex("Maps"), appIndex("YouTube")}) {
            drawerItem(position).performClick();
        }
        // Six launches, one per tap: one from the home grid and five from the drawer.
        assertEquals(6, MainActivity.ads_counter);
        // Pausing and resuming is enough for home to reload the recent row.
        controller.pause().resume();

        assertEquals(View.VISIBLE, grid(R.id.recent_gridView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.seperator).getVisibility());
        assertEquals(java.util.Arrays.asList("YouTube", "Maps", "Chrome", "Gmail"), labels(grid(R.id.recent_gridView)));
        // Position 1 is the repeated app, which is relaunched from the recent row.
        grid(R.id.recent_gridView).getAdapter().getView(1, null, grid(R.id.recent_gridView)).performClick();
        assertEquals("com.google.android.apps.maps", shadowOf(home).getNextStartedActivity().getPackage());
    }

    @Test
    public void changeAppOnTheHomeGridWritesTheChosenAppIntoThatSlot() {
        // Slot 2 holds the camera app in the sorted start grid. changeApp passes that package and
        // the slot index to the chooser.
        homeItem(2).performLongClick();
        popupRow(R.id.changeApp).performClick();
        assertEquals(2, shadowOf(home).peekNextStartedActivityForResult().intent.getIntExtra("pos", -1));
        assertEquals("com.android.camera2", shadowOf(home).peekNextStartedActivityForResult().intent.getStringExtra("pkg"));

        choose(AppsListActivity.class, "YouTube");

        assertEquals("YouTube", labels(grid(R.id.home_gridView)).get(2));
        // Still 12 slots, because the chosen app overwrote slot 2 in place instead of being
        // appended.
        assertEquals(12, grid(R.id.home_gridView).getAdapter().getCount());
    }

    @Test
    public void appInfoOpensTheDetailsScreenAndSaysWhenTheAppIsGone() {
        homeItem(1).performLongClick();
        popupRow(R.id.appInfo).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.google.android.calendar", details.getDataString());

        // A saved slot whose package is not installed. It lands at index 12, after the 12 start
        // slots.
        SelectedAppInfoNew gone = new SelectedAppInfoNew();
        gone.pname = "com.example.gone";
        gone.appname = "Gone";
        gone.save();
        controller.pause().stop().restart().resume();
        // Drops the intents started earlier, so the null check below sees only what the app info
        // tap started.
        Phone.forgetStartedActivities(home);
        homeItem(12).performLongClick();
        popupRow(R.id.appInfo).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // For a missing package, app info starts nothing and shows the not-installed toast.
        assertEquals("App Not Installed", ShadowToast.getTextOfLatestToast());

        // Without a details screen, the apps list opens, even from a context that is no activity.
        Application application = RuntimeEnvironment.getApplication();
        // checkActivities makes startActivity fail for intents that no activity resolves. The
        // details screen is not registered, so the fallback path runs.
        shadowOf(application).checkActivities(true);
        ComponentName apps = new ComponentName("com.android.settings", "com.android.settings.Apps");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(apps);
        IntentFilter appsList = new IntentFilter(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        appsList.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(apps, appsList);
        new Utilities(application).detailActivity(application, "com.google.android.calendar");
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(application).getNextStartedActivity().getAction());
    }

    @Test
    public void removeFromListDeletesThatSlot() {
        homeItem(0).performLongClick();
        // Removing slot 0 deletes its row, so Calendar moves up from index 1.
        popupRow(R.id.removefronlist).performClick();

        assertEquals("Calendar", labels(grid(R.id.home_gridView)).get(0));
        assertEquals(11, SelectedAppInfoNew.getAll().size());
    }

    @Test
    public void uninstallIsOfferedForUserAppsOnlyAndClearsTheAppFromDrawerAndHome() {
        // The system app's drawer menu hides uninstall.
        drawerItem(appIndex("System UI")).performLongClick();
        assertEquals(View.GONE, popupRow(R.id.uninstallApp).getVisibility());

        homeItem(1).performLongClick();
        assertEquals(View.VISIBLE, popupRow(R.id.uninstallApp).getVisibility());
        popupRow(R.id.uninstallApp).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.intent.getAction());
        assertEquals("package:com.google.android.calendar", request.intent.getDataString());

        // The package is removed before the result arrives, as a finished uninstall would leave
        // it.
        Phone.uninstallApp("com.google.android.calendar");
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Advances the main looper's clock by 100 ms so that work home posted after the result
        // runs.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        // The drawer held APPS plus the system app and the launcher (APPS.length + 2). With
        // Calendar gone it holds one fewer.
        assertEquals(Phone.APPS.length + 1, ((RecyclerView) home.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(11, grid(R.id.home_gridView).getAdapter().getCount());
        // Calendar's slot is deleted, so Calculator stays at 0 and Camera moves from 2 to 1.
        assertEquals("Calculator", labels(grid(R.id.home_gridView)).get(0));
        assertEquals("Camera", labels(grid(R.id.home_gridView)).get(1));
    }

    @Test
    public void theDrawerFiltersByPrefixMovesAnAppHomeAndCollapsesOnBack() {
        SlidingUpPanelLayout panel = (SlidingUpPanelLayout) home.findViewById(R.id.sliding_layout);
        panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list);
        android.widget.EditText search = (android.widget.EditText) home.findViewById(R.id.search_ap);

        // The prefix filter matches 3 labels, and clearing the text restores the full list of APPS
        // plus two.
        search.setText("ca");
        assertEquals(3, list.getAdapter().getItemCount());
        search.setText("");
        assertEquals(Phone.APPS.length + 2, list.getAdapter().getItemCount());

        drawerItem(appIndex("YouTube")).performLongClick();
        // The drawer menu hides changeApp; only grid and dock slots offer it.
        assertEquals(View.GONE, popupRow(R.id.changeApp).getVisibility());
        popupRow(R.id.movetohome).performClick();
        // Moving an app home appends it at index 12, after the 12 start slots.
        assertEquals("YouTube", labels(grid(R.id.home_gridView)).get(12));

        // Back with the drawer expanded collapses it.
        home.onBackPressed();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
    }

    @Test
    public void theDockLaunchesItsSlotsAndChangeAppRefillsEvenTheFifthSlot() {
        home.findViewById(R.id.call_btn).performClick();
        assertEquals("com.google.android.dialer", shadowOf(home).getNextStartedActivity().getPackage());

        home.findViewById(R.id.gmail_btn).performLongClick();
        popupRow(R.id.changeApp).performClick();
        // The request code of the fifth dock slot tells home which slot the result belongs to.
        assertEquals(MainActivity.ActRequestGmail, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        Drawable whatsAppIcon = new ColorDrawable(Color.GREEN);
        // A distinct drawable lets assertSame prove that the slot shows the icon from the package
        // manager.
        shadowOf(home.getPackageManager()).setApplicationIcon("com.whatsapp", whatsAppIcon);
        choose(BootomAppsListActivity.class, "WhatsApp");

        assertEquals("com.whatsapp", Utilities.getFifthPkg(home));
        ImageView slot = (ImageView) home.findViewById(R.id.gmail_btn);
        assertSame(whatsAppIcon, slot.getDrawable());
        // The slot's background is cleared once a chosen app's icon is shown.
        assertNull(slot.getBackground());
        home.findViewById(R.id.gmail_btn).performClick();
        assertEquals("com.whatsapp", shadowOf(home).getNextStartedActivity().getPackage());

        // After the uninstall the slot still holds the package. A tap then finds no launch intent,
        // starts nothing and shows the toast.
        Phone.uninstallApp("com.whatsapp");
        Phone.forgetStartedActivities(home);
        home.findViewById(R.id.gmail_btn).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("App Not Installed", ShadowToast.getTextOfLatestToast());
    }
}
