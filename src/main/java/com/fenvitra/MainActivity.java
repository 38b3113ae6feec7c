/*
 * Runs a home-screen launcher with a grid of pinned apps saved in the database, a row of five dock
 * buttons, a slide-up drawer listing the scanned apps with its own search, a recent-apps row, a
 * date and weather header, and a search box fed by typing, voice or drawn gestures. onCreate wires
 * views and listeners and starts a timer that refreshes the date and weather. onStart rebuilds the
 * pinned grid and reapplies the wallpaper, gesture and quick-search settings, and onResume
 * refreshes recent apps and may show an interstitial ad. Long-press popups send choices to picker
 * screens for a result, and onActivityResult stores the chosen package, re-reads the pinned list
 * or rescans apps after an uninstall. The sorted app list in utilities.apps, the stored dock
 * packages and the gestureString buffer are shared by all these paths.
 */
package com.fenvitra;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.SearchManager;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.fenvitra.Adaptar.AllAppAdapter;
import com.fenvitra.Adaptar.CustomAdapter;
import com.fenvitra.Adaptar.RecentAppAdapter;
import com.fenvitra.Adaptar.SearchAdapter;
import com.fenvitra.Entity.AppInfo;
import com.fenvitra.Entity.RecentAppInfoNew;
import com.fenvitra.Entity.SelectedAppInfoNew;
import com.fenvitra.Utils.Constants;
import com.fenvitra.Utils.GPSTracker;
import com.fenvitra.Utils.Utilities;
import com.fenvitra.weatherApi.WeatherData;
import com.nvanbenschoten.motion.ParallaxImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements View.OnClickListener,
        GestureOverlayView.OnGesturePerformedListener {
    private static final String TAG = "DemoActivity";
    /**
     * Request codes passed to startActivityForResult, which onActivityResult matches to route each
     * result. ActRequestCall, ActRequestSMS, ActRequestBroser, ActRequestCam and ActRequestGmail
     * belong to the five dock buttons, ActRequestCode to the pinned grid and REQ_CODE_SPEECH_INPUT
     * to voice search. onActivityResult tests them in separate if blocks, so a code shared with
     * another one or with Utilities.UNINSTALL_REQUEST_CODE would run two handlers for one result.
     */
    public static final int ActRequestCall = 1111;
    final private int REQ_CODE_SPEECH_INPUT = 100;
    public static final int ActRequestSMS = 2222;
    public static final int ActRequestCam = 3333;
    public static final int ActRequestBroser = 4444;
    public static final int ActRequestCode = 5478;
    public static final int ActRequestGmail = 5555;
    Drawable searchIcon;
    /**
     * Static, so its value outlives any single instance of this activity. onResume compares it
     * with utilities.ads_counter_total and sets it back to zero once it has passed that mark.
     */
    public static int ads_counter = 0;

    /**
     * Loaded from assets in onCreate. tf styles the search box after a gesture is recognized, and
     * tf2 styles the date and temperature text. Both stay null when loading throws, because that
     * exception is only printed.
     */
    public static Typeface tf;
    public static Typeface tf2;
    /**
     * When true, onStart opens the search box with the keyboard up and hides the drawer handle.
     * Because it is static, it can be set without holding a reference to this activity.
     */
    public static boolean fast_key = false;

    ParallaxImageView main_bg;
    Drawable wallpaperDrawable;
    WallpaperManager myWallpaperManager;

    /**
     * Set only in the voice-result branch, just before the recognized text is written into the
     * search box. getFilteredList reads it to switch app matching from prefix to substring, then
     * clears it.
     */
    Boolean google_search = false;
    /**
     * onClick does nothing while this is true, and it sets it back to false after every click.
     */
    private boolean isLongPressed = false;

    private Utilities utilities;
    List<RecentAppInfoNew> recentAppList;
    List<SelectedAppInfoNew> selectedAppInfos;

    /**
     * Notes that a stroke began and keeps the gesture being drawn. Recognition happens in
     * onGesturePerformed, which receives the finished gesture as its parameter.
     */
    private GestureOverlayView.OnGestureListener mGestureListener = new GestureOverlayView.OnGestureListener() {
        public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
            mGestureDrawn = true;
        }

        public void onGesture(GestureOverlayView overlay, MotionEvent event) {
            mCurrentGesture = overlay.getGesture();
        }

        public void onGestureEnded(GestureOverlayView gestureView, MotionEvent motion) {
        }

        public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
        }
    };
    EditText search_app, search_ap;
    private GestureLibrary mLibrary;
    private Gesture mCurrentGesture;
    public boolean mGestureDrawn;

    int sdk;

    private ImageView browserBtn;
    private ImageView callBtn;
    private ImageView messageBtn;
    private ImageView cameraBtn;
    private ImageView gmailBtn;
    TextView temp_text, date_time;
    ImageView weather_icon, yoyo, search_b_line;
    LinearLayout weather_layout, micro_setting, layout_search, drawer_items, back_layr;
    ImageView google_icon, seperator;
    private ImageView selectedView;
    /**
     * Static list built in onCreate from Utilities.defualtAppsIconsAndPkgs. It is passed to every
     * adapter created in this class, next to the apps that adapter shows.
     */
    public static ArrayList<AppInfo> defaultAppsPkgs;

    /**
     * Adapter for the pinned grid. It is replaced rather than updated whenever the pinned list is
     * read again: in onStart, after the search text is cleared, after an app is moved home and
     * after an uninstall.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    CustomAdapter homeScreenAdapterTheme;
    AllAppAdapter allAppAdapter;
    public ArrayList<AppInfo> apps;
    /**
     * gestureString collects recognized gesture letters and follows the typed search text.
     * uninstallPkg holds the package last sent to the uninstaller, so deleteFromDb knows which
     * pinned rows to drop.
     */
    String gestureString = "", pkgeName, uninstallPkg;
    /**
     * tempList is made new on every search, and search_list is then pointed at it, so both name
     * the latest result list.
     */
    ArrayList<AppInfo> search_list = new ArrayList<AppInfo>(), tempList = new ArrayList<AppInfo>();
    /**
     * Created in onCreate on the main thread. It runs the 100 ms delayed rebuilds of the pinned
     * grid.
     */
    Handler handler;
    /**
     * Contact matches for the current home search, at most three, added after the app matches.
     */
    private ArrayList<AppInfo> gestureArrayContact;
    /**
     * Filled by getContactNames. It stays null until a read is allowed, and getFilteredList skips
     * contacts while it is null or empty.
     */
    private ArrayList<AppInfo> contacts;

    RecentAppAdapter recentAppAdapter;
    LinearLayout dragView;
    private SlidingUpPanelLayout mLayout;
    RecyclerView lv;
    GridView recent_gridView;
    GPSTracker gps;

    Context mContext;

    private Intent LaunchIntent;
    private Timer timer;
    /**
     * Created by the first syncData call and reused by later refreshes. onDestroy stops it.
     */
    RequestQueue requestQueue;
    Resources resources;

    /**
     * Replaced by a new instance when onResume finds the ad not loaded. loadInterstitial always
     * loads into whatever this field holds at that moment.
     */
    private InterstitialAd mInterstitialAd;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Kept as a field because the panel listener changes its alpha as the drawer slides and
        // then sets it again as the yoyo background.
        searchIcon = getResources().getDrawable(R.drawable.blue_search);

        Window window = MainActivity.this.getWindow();
        sdk = android.os.Build.VERSION.SDK_INT;

        // Lets the window lay out past the screen decor, so the wallpaper can fill the area behind
        // the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // On Lollipop and later the window draws its own system bar backgrounds, clears
        // translucency and gets a transparent status bar, so the wallpaper shows through. Each
        // step sits in its own try block, so one failure does not skip the steps after it.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        if (Constants.hasSoftKeys(window.getWindowManager(), mContext)) {
            setContentView(R.layout.activity_main);
        } else {
            setContentView(R.layout.activity_main);
        }

        // The content is laid out as if the status bar were absent, so views start at the top
        // edge, behind the transparent bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.setStatusBarColor(Color.TRANSPARENT);
        }


        mContext = this;


        // The ad object must exist before loadInterstitial runs, because that method loads into
        // this field. The listener set in newInterstitialAd loads a new ad after each close.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        handler = new Handler();
        //setts App typeFaces
        try {
            tf = Typeface.createFromAsset(getAssets(), "fonts/NokiaPureHeadline_Lt.ttf");
            tf2 = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLTPro-Tht.otf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        drawer_items = (LinearLayout) findViewById(R.id.drawer_items);
        back_layr = (LinearLayout) findViewById(R.id.back_layr);

        //utilities
        utilities = new Utilities(getApplicationContext());
        // Scans the apps into utilities.apps, which the drawer, both searches, dock picks and home
        // seeding all index into. asendingOrder then sorts that same list, and onActivityResult
        // reads the indexes returned by the pickers against this sorted order.
        utilities.GetAllApplications(getApplicationContext());

        defaultAppsPkgs = Utilities.defualtAppsIconsAndPkgs();

        utilities.asendingOrder();

        // Loads the gesture set bundled as a raw resource. Gesture search cannot recognize
        // anything without it, so the screen finishes when loading fails.
        mLibrary = GestureLibraries.fromRawResource(this, R.raw.gesture);
        if (!mLibrary.load()) {
            finish();
        }

        //wallpaper
        myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        // getwallpaper works as a one-time flag. When it is set, the bundled image becomes the
        // system wallpaper and the flag is cleared, so later launches keep whatever wallpaper is
        // set then. If setResource throws, the flag stays set and the attempt repeats on the next
        // launch.
        if (utilities.getwallpaper(mContext)) {
            try {
                myWallpaperManager.setResource(R.raw.all_main_bg);
                utilities.setwallpaper(mContext, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //Hooks
        gestures = (GestureOverlayView) findViewById(R.id.gestures);
        gestures.addOnGesturePerformedListener(this);

        // A stroke must turn through at least 100 degrees of curve before it counts as a gesture,
        // so nearly straight swipes over the home screen are not recognized as letters.
        gestures.setGestureStrokeAngleThreshold(100);
        gestures.addOnGestureListener(mGestureListener);
//        weather Layout hooks
        weather_icon = (ImageView) findViewById(R.id.weather_icon);

        weather_layout = (LinearLayout) findViewById(R.id.weather_layout);
        // Tapping the weather block hands the query "weather" to whichever app handles web search.
        weather_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                intent.putExtra(SearchManager.QUERY, "weather");
                startActivity(intent);
            }
        });

        temp_text = (TextView) findViewById(R.id.temp_text);

        date_time = (TextView) findViewById(R.id.date_time);
        date_time.setTypeface(tf2);

        micro_setting = (LinearLayout) findViewById(R.id.micro_setting);

        search_ap = (EditText) findViewById(R.id.search_ap);
        yoyo = (ImageView) findViewById(R.id.yoyo);
        search_b_line = (ImageView) findViewById(R.id.search_b_line);

        dragView = (LinearLayout) findViewById(R.id.dragView);
        main_bg = (ParallaxImageView) findViewById(R.id.main_bg);
        home_gridview = (GridView) findViewById(R.id.home_gridView);

        google_icon = (ImageView) findViewById(R.id.google_icon);
        layout_search = (LinearLayout) findViewById(R.id.layout_search);
        search_app = (EditText) findViewById(R.id.search_app);

        // The current system wallpaper backs the parallax view. onStart loads it again, so a
        // wallpaper changed elsewhere shows when the user returns.
        wallpaperDrawable = myWallpaperManager.getDrawable();
        main_bg.setImageDrawable(wallpaperDrawable);

        // Opening search swaps the search-engine icon and the weather block for the search box.
        // onBackPressed reverses all three.
        google_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_search.setVisibility(View.VISIBLE);
                google_icon.setVisibility(View.GONE);
                weather_layout.setVisibility(View.GONE);

            }
        });

        //setting Intent

        micro_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent more_option = new Intent(MainActivity.this, MoreOption.class);
                startActivity(more_option);


            }
        });


        // Loads contacts now, or asks for permission, so the first gesture or typed search can
        // match contacts.
        showContacts();

        search_app.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Whitespace-only text counts as empty. For any other text, contacts are read
                // again (or permission is asked for again) on each change, and the search results
                // then replace the pinned grid.
                if (!charSequence.toString().trim().equals("")) {

                    showContacts();
                    getFilteredList(charSequence.toString());
                    // Keeps gestureString equal to the typed text, so a gesture drawn next appends
                    // to what is shown.
                    gestureString = charSequence.toString();


                } else {

                    // Empty text brings back the pinned grid after 100 ms on the main handler and
                    // clears gestureString, so the next gesture starts a new word.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            homeScreenAdapterTheme = new CustomAdapter(mContext, selectedAppInfos, defaultAppsPkgs);
                            home_gridview.setAdapter(homeScreenAdapterTheme);
                            homeScreenAdapterTheme.notifyDataSetChanged();
                            gestureString = "";

                        }
                    }, 100);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The mic asks for speech; the words come back under REQ_CODE_SPEECH_INPUT.
        findViewById(R.id.voice_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent speech = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speech.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                startActivityForResult(speech, REQ_CODE_SPEECH_INPUT);
            }
        });

        gmailBtn = (ImageView) findViewById(R.id.gmail_btn);
        callBtn = (ImageView) findViewById(R.id.call_btn);
        messageBtn = (ImageView) findViewById(R.id.messages_btn);
        cameraBtn = (ImageView) findViewById(R.id.camera_btn);
        browserBtn = (ImageView) findViewById(R.id.browser_btn);

        // Phones fill the dock in order of preference. Each slot falls back to another Utilities
        // package constant when its preferred one is null, and the first slot tries three. The
        // stored package for each slot is written on every onCreate, so a slot chosen through the
        // long-press popup returns to these defaults the next time this activity is created.
        if (!Constants.isTablet(mContext)) {



            if (Utilities.CHROME_PACKAGE != null) {
                browserBtn.setImageDrawable(getResources().getDrawable(R.mipmap.chrome));
                utilities.setThiredPkg(mContext, utilities.CHROME_PACKAGE);
            } else {
                browserBtn.setImageDrawable(getResources().getDrawable(R.mipmap.g_drive));
                utilities.setThiredPkg(mContext, utilities.GOOGLE_DRIVE);
            }

            if (Utilities.MESSAGES_PACKAGE != null) {
                messageBtn.setImageDrawable(getResources().getDrawable(R.mipmap.messaging));
                utilities.setSecondPkg(mContext, utilities.MESSAGES_PACKAGE);
            } else {
                messageBtn.setImageDrawable(getResources().getDrawable(R.mipmap.google_plus));
                utilities.setSecondPkg(mContext, utilities.GOOGLE_PLUS);
            }

            if (Utilities.CAMERA_PACKAGE != null) {
                cameraBtn.setImageDrawable(getResources().getDrawable(R.mipmap.camera));
                utilities.setFourthPkg(mContext, utilities.CAMERA_PACKAGE);
            } else {
                cameraBtn.setImageDrawable(getResources().getDrawable(R.mipmap.youtube));
                utilities.setFourthPkg(mContext, utilities.YOUTUBE_PACKAGE);
            }

            if (Utilities.GMAIL_PACKAGE != null) {
                gmailBtn.setImageDrawable(getResources().getDrawable(R.mipmap.gmail));
                utilities.setFifthPkg(mContext, utilities.GMAIL_PACKAGE);
            } else {
                gmailBtn.setImageDrawable(getResources().getDrawable(R.mipmap.youtube));
                utilities.setFifthPkg(mContext, utilities.YOUTUBE_PACKAGE);
            }

            if (Utilities.PHONE_PACKAGE != null) {
                callBtn.setImageDrawable(getResources().getDrawable(R.mipmap.phone));
                utilities.setFirstPkg(mContext, Utilities.PHONE_PACKAGE);
            } else if (Utilities.CONTACTS_PACKAGE != null) {
                callBtn.setImageDrawable(getResources().getDrawable(R.mipmap.contacts));
                utilities.setFirstPkg(mContext, utilities.CONTACTS_PACKAGE);
            } else {
                callBtn.setImageDrawable(getResources().getDrawable(R.mipmap.maps));
                utilities.setFirstPkg(mContext, Utilities.MAPS_PACKAGE);
            }
        } else {

            // Tablets hide the five dock buttons but keep the space they take up. The listeners
            // below are still attached.
            callBtn.setVisibility(View.INVISIBLE);
            messageBtn.setVisibility(View.INVISIBLE);
            cameraBtn.setVisibility(View.INVISIBLE);
            browserBtn.setVisibility(View.INVISIBLE);
            gmailBtn.setVisibility(View.INVISIBLE);
        }
        // Short taps on the dock go to onClick in this class.
        gmailBtn.setOnClickListener(this);
        callBtn.setOnClickListener(this);
        cameraBtn.setOnClickListener(this);
        messageBtn.setOnClickListener(this);
        browserBtn.setOnClickListener(this);

        // When the demo flag is set, the Demo screen opens one second after creation, posted on
        // the main looper.
        if (Utilities.getDemo(this)) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent demo = new Intent(MainActivity.this, Demo.class);
                    startActivity(demo);
                }
            }, 1000);
        }

        // A long press stores the pressed view and opens a popup for the slot's stored package.
        // The popup is tagged with the slot's request code, so the picked replacement comes back
        // to the matching branch in onActivityResult. Returning true uses up the press, so no
        // click follows it.
        callBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                selectedView = (ImageView) v;

                BottomShowPopup(v, utilities.getFirstPkg(mContext), ActRequestCall);
                return true;

            }
        });

        messageBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                selectedView = (ImageView) v;

                BottomShowPopup(v, utilities.getSecondPkg(mContext), ActRequestSMS);
                return true;
            }
        });

        browserBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                selectedView = (ImageView) v;

                BottomShowPopup(v, utilities.getThiredPkg(mContext), ActRequestBroser);
                return true;
            }
        });

        cameraBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                selectedView = (ImageView) v;

                BottomShowPopup(v, utilities.getFourthPkg(mContext), ActRequestCam);
                return true;
            }
        });


        gmailBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                selectedView = (ImageView) v;

                BottomShowPopup(v, utilities.getFifthPkg(mContext), ActRequestGmail);
                return true;
            }
        });


        timer = new Timer();
        // Runs on the timer's own background thread, so the view updates and the weather request
        // are posted to the UI thread.
        TimerTask refreshTask = new TimerTask() {
            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The header reads as the full weekday name, a comma, the full month name
                        // and the day of the month without padding, each formatted in the device's
                        // default locale.
                        int day = Calendar.getInstance().get(Calendar.DATE);

                        SimpleDateFormat sdf = new SimpleDateFormat("MMMM");
                        String month = sdf.format(Calendar.getInstance().getTime());

                        String weekday = new SimpleDateFormat("EEEE").format(new Date());

                        date_time.setText(weekday + ", " + month + " " + String.valueOf(day));
                        weather();
                    }
                });


            }
        };

        // The first run starts immediately, then it repeats every 1000 × 60 × 90 = 5,400,000 ms,
        // which is 90 minutes. Each run refreshes both the date text and the weather, until
        // onDestroy cancels the timer.
        timer.schedule(refreshTask, 0, 1000 * 60 * 90);


        recent_gridView = (GridView) findViewById(R.id.recent_gridView);
        seperator = (ImageView) findViewById(R.id.seperator);
        // Recent apps come from the database. The row and its separator show only when at least
        // one entry is saved, and onResume repeats this check on every resume.
        recentAppList = RecentAppInfoNew.getAll();

        if (recentAppList.size() >= 1 && recentAppList != null) {
            recent_gridView.setVisibility(View.VISIBLE);
            seperator.setVisibility(View.VISIBLE);

            recentAppAdapter = new RecentAppAdapter(mContext, recentAppList, defaultAppsPkgs);
            recent_gridView.setAdapter(recentAppAdapter);
        } else {
            recent_gridView.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);

        }

        lv = (RecyclerView) findViewById(R.id.list);
        // The drawer grid has four columns.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        lv.setLayoutManager(layoutManager);
        allAppAdapter = new AllAppAdapter(mContext, utilities.apps, defaultAppsPkgs);
        lv.setAdapter(allAppAdapter);

        // Drawer search uses prefix matching only, has no cap on matches and leaves out contacts.
        // Empty or blank text shows the whole list again.
        search_ap.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (!charSequence.toString().trim().equals("")) {

                    getFilteredListALlApps(charSequence.toString());

                } else {

                    allAppAdapter = new AllAppAdapter(mContext, utilities.apps, defaultAppsPkgs);
                    lv.setAdapter(allAppAdapter);
                    allAppAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);


        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i(TAG, "onPanelSlide, offset " + slideOffset);

                // slideOffset runs from 0 when the panel is collapsed to 1 when it is expanded.
                // Past 0.1, the drawer and back-layer backgrounds, the hint colour, the search
                // icon and its underline fade in with alpha (int)(255 × offset), so 0.5 gives
                // (int) 127.5 = 127.
                if (slideOffset > 0.1) {
                    drawer_items.setVisibility(View.VISIBLE);
                    drawer_items.setBackgroundColor(Color.argb((int) (255 * slideOffset), 255, 255, 255));
                    back_layr.setVisibility(View.VISIBLE);
                    back_layr.setBackgroundColor(Color.argb((int) (255 * slideOffset), 255, 255, 255));


                    search_ap.setHintTextColor(Color.argb((int) (255 * slideOffset), 0, 150, 136));

                    searchIcon.setAlpha((int) (255 * slideOffset));
                    yoyo.setBackground(searchIcon);
                    search_b_line.setBackgroundColor(Color.argb((int) (255 * slideOffset), 0, 150, 136));
                }
                // Below 0.1 the handle area keeps a faint white at alpha 26 of 255, about one
                // tenth, and the back layer is hidden. At exactly 0.1 neither this branch nor the
                // one above runs, so the colours already set stay.
                if (slideOffset < 0.1) {
                    drawer_items.setVisibility(View.VISIBLE);
                    drawer_items.setBackgroundColor(Color.argb(26, 255, 255, 255));
                    back_layr.setVisibility(View.GONE);
                    back_layr.setBackgroundColor(Color.argb((int) (255 * slideOffset), 255, 255, 255));
                }
                // Past 0.9 the first branch has already run, and this one then hides the handle
                // area. The back layer keeps following the offset, so 0.95 gives alpha (int)
                // 242.25 = 242.
                if (slideOffset > 0.9) {
                    drawer_items.setVisibility(View.GONE);
                    drawer_items.setBackgroundColor(Color.argb(26, 255, 255, 255));
                    back_layr.setVisibility(View.VISIBLE);
                    back_layr.setBackgroundColor(Color.argb((int) (255 * slideOffset), 255, 255, 255));
                }

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i(TAG, "onPanelStateChanged " + newState);
            }
        });


        // Tapping the faded area over the content collapses the panel.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        switch (requestCode) {

            case REQ_CODE_SPEECH_INPUT: {
                // The first recognition result is searched at once. google_search is still false
                // at this point, so this first search matches by prefix.
                if (responseCode == RESULT_OK && null != intent) {
                    ArrayList<String> result = intent
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    getFilteredList(result.get(0));
                    gestureString = result.get(0);

                    if (result.size() > 0) {

                        // Setting the flag just before setText makes the text watcher's search,
                        // which runs inside setText, use substring matching. getFilteredList then
                        // clears the flag.
                        google_search = true;
                        search_app.setText(result.get(0));

                    }
                }
                break;
            }

        }


        // 5588 is the result code this screen accepts from its picker screens. After the
        // pinned-grid picker returns, the pinned list is read again.
        if (requestCode == ActRequestCode && responseCode == 5588) {

            selectedAppInfos = SelectedAppInfoNew.getAll();
            homeScreenAdapterTheme.notifyDataSetChanged();

        }

        if (requestCode == ActRequestCall && responseCode == 5588) {

            // The dock picker returns an index into utilities.apps, and that app's package is
            // stored for the call slot. A missing extra defaults to 0, which is the first app in
            // sorted order.
            int index = intent.getIntExtra("index", 0);
            utilities.setFirstPkg(mContext, utilities.apps.get(index).getPname());

            try {
                // The chosen app's icon replaces the slot's image, as onCreate set it.
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    callBtn.setImageDrawable(getPackageManager().getApplicationIcon(utilities.getFirstPkg(mContext)));
                } else {
                    callBtn.setImageDrawable(getPackageManager().getApplicationIcon(utilities.getFirstPkg(mContext)));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


        }


        // Same steps for the message button's slot, the second stored package.
        if (requestCode == ActRequestSMS && responseCode == 5588) {

            int index = intent.getIntExtra("index", 0);
            utilities.setSecondPkg(mContext, utilities.apps.get(index).getPname());

            try {
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    messageBtn.setImageDrawable(getPackageManager().getApplicationIcon(utilities.getSecondPkg(mContext)));
                } else {
                    messageBtn.setImageDrawable(getPackageManager().getApplicationIcon(utilities.getSecondPkg(mContext)));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


        }

        // Same steps for the browser button's slot, the third stored package.
        if (requestCode == ActRequestBroser && responseCode == 5588) {

            int index = intent.getIntExtra("index", 0);
            utilities.setThiredPkg(mContext, utilities.apps.get(index).getPname());

            try {
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    browserBtn.setImageDrawable(getPackageManager().getApplicationIcon(utilities.getThiredPkg(mContext)));
                } else {
                    browserBtn.setImageDrawable(getPackageManager().getApplicationIcon(utilities.getThiredPkg(mContext)));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }


        // Same steps for the camera button's slot, the fourth stored package.
        if (requestCode == ActRequestCam && responseCode == 5588) {

            int index = intent.getIntExtra("index", 0);
            utilities.setFourthPkg(mContext, utilities.apps.get(index).getPname());

            try {
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    cameraBtn.setImageDrawable(getPackageManager().getApplicationIcon(utilities.getFourthPkg(mContext)));
                } else {
                    cameraBtn.setImageDrawable(getPackageManager().getApplicationIcon(utilities.getFourthPkg(mContext)));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Same steps for the mail button's slot, the fifth stored package.
        if (requestCode == ActRequestGmail && responseCode == 5588) {

            int index = intent.getIntExtra("index", 0);
            utilities.setFifthPkg(mContext, utilities.apps.get(index).getPname());

            try {
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    gmailBtn.setImageDrawable(getPackageManager().getApplicationIcon(utilities.getFifthPkg(mContext)));
                } else {
                    gmailBtn.setImageDrawable(getPackageManager().getApplicationIcon(utilities.getFifthPkg(mContext)));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == Utilities.UNINSTALL_REQUEST_CODE) {
            if (responseCode == RESULT_OK) {
                // This local instance shares the static apps list with the field, so the rescan
                // refreshes the list that the drawer, its search and the dock read as well.
                Utilities utilities = new Utilities(getApplicationContext());
                utilities.GetAllApplications(getApplicationContext());
                utilities.asendingOrder();
                allAppAdapter = new AllAppAdapter(MainActivity.this, utilities.apps, defaultAppsPkgs);
                lv.setAdapter(allAppAdapter);
                // Also drops the uninstalled package from the pinned grid, using the uninstallPkg
                // stored when the uninstaller was started.
                deleteFromDb();
            } else if (responseCode == RESULT_CANCELED) {
                //handle cancel
                Log.d("LauncherX", "0");
            } else if (responseCode == RESULT_FIRST_USER) {
                //handle failure
                Log.d("LauncherX", "1");

            }
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

        // The 3D wallpaper setting starts or stops the parallax view's sensor listener on every
        // start.
        if (utilities.get3Dwallpaper(mContext)) {
            main_bg.registerSensorManager();
        } else {
            main_bg.unregisterSensorManager();
        }

        wallpaperDrawable = myWallpaperManager.getDrawable();
        main_bg.setImageDrawable(wallpaperDrawable);

        // Quick search opens with the focus in the search box. SHOW_FORCED keeps the keyboard up
        // until it is hidden explicitly.
        if (fast_key) {
            layout_search.setVisibility(View.VISIBLE);
            google_icon.setVisibility(View.GONE);
            dragView.setVisibility(View.GONE);
            weather_layout.setVisibility(View.GONE);
            search_app.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        } else {

            dragView.setVisibility(View.VISIBLE);
        }


        // Gesture trails are drawn only when the gesture setting is on. onGesturePerformed checks
        // the same setting before it tries to recognize anything.
        if (utilities.getgesture(mContext)) {
            gestures.setGestureVisible(true);
        } else {
            gestures.setGestureVisible(false);
        }

        selectedAppInfos = SelectedAppInfoNew.getAll();

        // With no pinned apps, the first start seeds the grid with the first twelve entries of the
        // sorted app list, copying each field into a new saved row. A list shorter than twelve is
        // seeded in full.
        if (selectedAppInfos.size() < 1) {

            for (int i = 0; i < utilities.apps.size(); i++) {

                if (i < 12) {
                    SelectedAppInfoNew selectedAppInfo = new SelectedAppInfoNew();
                    selectedAppInfo.appname = utilities.apps.get(i).getAppname();
                    selectedAppInfo.Idd = utilities.apps.get(i).getId();
                    selectedAppInfo.PhoneNo = utilities.apps.get(i).getPhoneNo();
                    selectedAppInfo.pname = utilities.apps.get(i).getPname();
                    selectedAppInfo.name = utilities.apps.get(i).getName();
                    selectedAppInfo.versionName = utilities.apps.get(i).getVersionName();
                    selectedAppInfo.versionCode = utilities.apps.get(i).getVersionCode();
                    selectedAppInfo.icon = utilities.apps.get(i).getIcon();
                    selectedAppInfo.color = utilities.apps.get(i).getColor();
                    selectedAppInfo.save();


                }


            }


            // The list read above is still empty, so it is read again to pick up the rows just
            // saved.
            if (selectedAppInfos.size() < 1) {
                selectedAppInfos = SelectedAppInfoNew.getAll();
            }

        }

        // A new adapter is made on every start, so pinned changes made on other screens show here.
        homeScreenAdapterTheme = new CustomAdapter(MainActivity.this, selectedAppInfos, defaultAppsPkgs);
        home_gridview.setAdapter(homeScreenAdapterTheme);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart registers the parallax sensor listener again when the 3D wallpaper is on.
        main_bg.unregisterSensorManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The hourly refresh and its request queue end with the screen.
        timer.cancel();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open or anchored drawer. Only when the drawer is already
        // collapsed does it close the search.
        if (mLayout != null &&
                (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {

            // Clearing the text fires the watcher, which brings back the pinned grid after 100 ms.
            layout_search.setVisibility(View.GONE);
            gestureString = "";
            search_app.setText("");
            google_icon.setVisibility(View.VISIBLE);
            weather_layout.setVisibility(View.VISIBLE);


        }
    }

    /**
     * Popup for an app in the drawer. The change-app and remove rows are hidden, which leaves app
     * info, move to home and, for an app whose launcher activity is not a system package,
     * uninstall.
     */
    public void showAllAppPopup(View v, final String pkgeName, int pos) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View popUpView = layoutInflater.inflate(R.layout.contex_popup, null, false);

        // The width is 200 dp converted to pixels for this screen's density, for example 600 px at
        // density 3.0. The popup is focusable and has a background, so it takes touches and closes
        // on a touch outside it.
        int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()));
        final PopupWindow pw = new PopupWindow(popUpView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_bg_drawable));

        popUpView.findViewById(R.id.changeApp).setVisibility(View.GONE);


        final RelativeLayout appInfoRow = (RelativeLayout) popUpView.findViewById(R.id.appInfo);
        appInfoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Constants.isPackageExisted(pkgeName, mContext)) {
                    utilities.detailActivity(mContext, pkgeName);
                } else {
                    Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                }

                pw.dismiss();

            }
        });


        final RelativeLayout moveToHomeRow = (RelativeLayout) popUpView.findViewById(R.id.movetohome);
        moveToHomeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Constants.isPackageExisted(pkgeName, mContext)) {


                    // Constants.addtoHome saves the package for position pos. The pinned list is
                    // then read again and a new adapter is bound, so the grid shows the change.
                    Constants.addtoHome(pos, pkgeName, mContext);
                    selectedAppInfos = SelectedAppInfoNew.getAll();
                    homeScreenAdapterTheme = new CustomAdapter(mContext, selectedAppInfos, defaultAppsPkgs);
                    home_gridview.setAdapter(homeScreenAdapterTheme);

                } else {
                    Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                }
                pw.dismiss();

            }
        });

        final RelativeLayout removeRow = (RelativeLayout) popUpView.findViewById(R.id.removefronlist);
        removeRow.setVisibility(View.GONE);
        final RelativeLayout uninstallRow = (RelativeLayout) popUpView.findViewById(R.id.uninstallApp);
        // isSystemApp fills launcherActivity, which the check below reads, so it has to run first.
        isSystemApp(pkgeName);
        if (launcherActivity != null) {

            if (!Constants.isSystemPackage(launcherActivity)) {

                uninstallRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Constants.isPackageExisted(pkgeName, mContext)) {
                            uninstallApps(mContext, pkgeName);
                            // uninstallPkg is read when the uninstall result arrives, after this
                            // handler has returned, so setting it after the uninstaller starts is
                            // still in time.
                            uninstallPkg = pkgeName;

                        } else {
                            Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                        }
                        pw.dismiss();

                    }
                });


            } else {
                // System packages get no uninstall row.
                popUpView.findViewById(R.id.uninstallApp).setVisibility(View.GONE);
            }
        }

        // Placed below the anchor and moved 100 dp up, so it overlaps the pressed item.
        pw.showAsDropDown(v, 0, -Constants.getPixelFromDp(mContext, 100));
    }

    /**
     * Written by isSystemApp and read straight afterwards by the popup method that called it.
     */
    ResolveInfo launcherActivity;

    /**
     * This stores the launcher activity resolved for the package in launcherActivity, and stores
     * null when the package has none.
     */
    public void isSystemApp(String packageName) {


        // system app check
        Intent intent = new Intent();
        // Limiting the intent to one package and the launcher category means only that package's
        // home-screen entry can match. Flags of 0 add no further filter.
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        launcherActivity = this.getPackageManager().resolveActivity(intent, 0);


    }

    public void uninstallApps(Context cntx, String pkgName) {

        // ACTION_UNINSTALL_PACKAGE with EXTRA_RETURN_RESULT set makes the system uninstaller
        // report back. onActivityResult then receives RESULT_OK, RESULT_CANCELED or
        // RESULT_FIRST_USER under Utilities.UNINSTALL_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        intent.setData(Uri.parse("package:" + pkgName));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResult(intent, utilities.UNINSTALL_REQUEST_CODE);


    }

    /**
     * Popup for a dock slot. Change app opens the bottom app picker for a result under the slot's
     * request code, and app info opens the details screen for the slot's current package when it
     * is still installed.
     */
    public void BottomShowPopup(View v, final String pkgeName, final int ActRequest) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View popUpView = layoutInflater.inflate(R.layout.bottom_app_popup, null, false);

        int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()));
        final PopupWindow pw = new PopupWindow(popUpView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_bg_drawable));
        popUpView.findViewById(R.id.changeApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mContext, BootomAppsListActivity.class);


                startActivityForResult(i,ActRequest);



                pw.dismiss();
            }
        });


        final RelativeLayout appInfoRow = (RelativeLayout) popUpView.findViewById(R.id.appInfo);
        appInfoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Constants.isPackageExisted(pkgeName, mContext)) {
                    utilities.detailActivity(mContext, pkgeName);
                } else {
                    Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                }

                pw.dismiss();

            }
        });





        // Placed below the anchor and moved 200 dp up.
        pw.showAsDropDown(v, 0, -Constants.getPixelFromDp(mContext, 200));

    }

    @Override
    protected void onResume() {
        super.onResume();


        // An interstitial shows only after the static counter has passed
        // utilities.ads_counter_total and an ad has finished loading, and showing it sets that
        // mark to 5. When no ad is ready, a new one is created and loaded for a later resume. In
        // both cases the counter starts again at zero, so the next chance needs the counter to
        // pass the mark again.
        if(ads_counter > utilities.ads_counter_total) {



            if(mInterstitialAd != null &&
                    mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                utilities.ads_counter_total = 5;
            } else {
                mInterstitialAd = newInterstitialAd();
                loadInterstitial();
            }

            ads_counter = 0;
        }


        // Recent apps are read again on each resume, so launches made from other screens show
        // here.
        recentAppList = RecentAppInfoNew.getAll();

        if (recentAppList.size() >= 1 && recentAppList != null) {
            recent_gridView.setVisibility(View.VISIBLE);
            seperator.setVisibility(View.VISIBLE);

            recentAppAdapter = new RecentAppAdapter(mContext, recentAppList, defaultAppsPkgs);
            recent_gridView.setAdapter(recentAppAdapter);
        } else {
            recent_gridView.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);
        }


    }


    public void onClick(View view) {


        if (!isLongPressed) {
            switch (view.getId()) {

                // The same four steps repeat for each button: look up the launch intent for the
                // slot's stored package, show a toast and stop if there is none, otherwise start
                // the app with a fade transition.
                case R.id.call_btn:
                    // Each dock button launches the package currently stored for its slot, so a
                    // long-press reassignment takes effect here; a slot whose app is gone says so.
                    LaunchIntent = this.getPackageManager().getLaunchIntentForPackage(utilities.getFirstPkg(mContext));
                    if (LaunchIntent == null) {
                        Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                        break;
                    }
                    startActivity(LaunchIntent);
                    overridePendingTransition(R.anim.fadin, R.anim.fadout);
                    break;
                case R.id.messages_btn:

                    LaunchIntent = this.getPackageManager().getLaunchIntentForPackage(utilities.getSecondPkg(mContext));
                    if (LaunchIntent == null) {
                        Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                        break;
                    }
                    startActivity(LaunchIntent);
                    overridePendingTransition(R.anim.fadin, R.anim.fadout);
                    break;
                case R.id.gmail_btn:
                    LaunchIntent = this.getPackageManager().getLaunchIntentForPackage(utilities.getFifthPkg(mContext));
                    if (LaunchIntent == null) {
                        Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                        break;
                    }
                    startActivity(LaunchIntent);
                    overridePendingTransition(R.anim.fadin, R.anim.fadout);
                    break;
                case R.id.browser_btn:
                    LaunchIntent = this.getPackageManager().getLaunchIntentForPackage(utilities.getThiredPkg(mContext));
                    if (LaunchIntent == null) {
                        Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                        break;
                    }
                    startActivity(LaunchIntent);
                    overridePendingTransition(R.anim.fadin, R.anim.fadout);
                    break;
                case R.id.camera_btn:
                    LaunchIntent = this.getPackageManager().getLaunchIntentForPackage(utilities.getFourthPkg(mContext));
                    if (LaunchIntent == null) {
                        Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                        break;
                    }
                    startActivity(LaunchIntent);
                    overridePendingTransition(R.anim.fadin, R.anim.fadout);
                    break;
                // Other views that share this listener do nothing.
                default:
                    break;
            }
        }

        isLongPressed = false;
    }


    GestureOverlayView gestures;

    /**
     * This deletes every home-grid row whose package equals uninstallPkg, the package last sent to
     * the uninstaller. It covers duplicates too.
     */
    public void deleteFromDb() {


        // The lookup can return several rows when the same package is pinned more than once, and
        // an empty result deletes nothing.
        List<SelectedAppInfoNew> appInfo = SelectedAppInfoNew.getByPkgName(uninstallPkg);

        if (appInfo.size() > 0) {
            for (int i = 0; i < appInfo.size(); i++) {

                appInfo.get(i).delete();

            }

        }

        // The pinned list is read again after the delete, and the grid is rebuilt 100 ms later on
        // the handler.
        selectedAppInfos = SelectedAppInfoNew.getAll();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                homeScreenAdapterTheme = new CustomAdapter(MainActivity.this, selectedAppInfos, defaultAppsPkgs);
                home_gridview.setAdapter(homeScreenAdapterTheme);
                homeScreenAdapterTheme.notifyDataSetChanged();


            }
        }, 100);
    }

    /**
     * Popup for a pinned app at grid position pos. Change app starts the app picker with the
     * current package and position, and its result under ActRequestCode makes onActivityResult
     * read the pinned list again. Remove deletes the entry. Move to home is hidden, since the app
     * is already pinned.
     */
    public void showPopup(View v, final String pkgeName, final int pos) {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View popUpView = layoutInflater.inflate(R.layout.contex_popup, null, false);

        int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()));
        final PopupWindow pw = new PopupWindow(popUpView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_bg_drawable));
        popUpView.findViewById(R.id.changeApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mContext, AppsListActivity.class);
                i.putExtra("pkg", pkgeName);
                i.putExtra("pos", pos);

                startActivityForResult(i, ActRequestCode);


                pw.dismiss();
            }
        });


        final RelativeLayout appInfoRow = (RelativeLayout) popUpView.findViewById(R.id.appInfo);
        appInfoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Constants.isPackageExisted(pkgeName, mContext)) {
                    utilities.detailActivity(mContext, pkgeName);
                } else {
                    Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                }

                pw.dismiss();

            }
        });


        final RelativeLayout removeRow = (RelativeLayout) popUpView.findViewById(R.id.removefronlist);
        removeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The saved row is deleted first and the list entry second, so the database and
                // the list keep the same length. pos must still point at the app the popup was
                // opened for.
                selectedAppInfos.get(pos).delete();
                selectedAppInfos.remove(pos);

                homeScreenAdapterTheme.notifyDataSetChanged();

                pw.dismiss();

            }
        });

        final RelativeLayout moveToHomeRow = (RelativeLayout) popUpView.findViewById(R.id.movetohome);
        moveToHomeRow.setVisibility(View.GONE);


        final RelativeLayout uninstallRow = (RelativeLayout) popUpView.findViewById(R.id.uninstallApp);


        isSystemApp(pkgeName);

        if (launcherActivity != null) {

            if (!Constants.isSystemPackage(launcherActivity)) {

                uninstallRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (Constants.isPackageExisted(pkgeName, mContext)) {
                            uninstallApps(mContext, pkgeName);
                            uninstallPkg = pkgeName;
                        } else {
                            Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                        }
                        pw.dismiss();

                    }
                });


            } else {
                popUpView.findViewById(R.id.uninstallApp).setVisibility(View.GONE);
            }
        }

        pw.showAsDropDown(v, 0, -Constants.getPixelFromDp(mContext, 100));
    }

    /**
     * At most three apps match, taken in list order, and matching ignores case. For example,
     * prefix "ma" over Maps, Mail, Magic and Market keeps the first three. Voice input matches
     * anywhere in the name, while typed and drawn input match only from the start.
     */
    private void getFilteredList(String s) {

        tempList = new ArrayList<AppInfo>();
        gestureArrayContact = new ArrayList<>();
        for (int i = 0; i < utilities.apps.size(); i++) {

            // google_search is a one-shot flag set for voice input, and it is cleared once this
            // search has read it for every app and contact.
            if (google_search) {
                if (utilities.apps.get(i).getAppname().toLowerCase().contains(s.toLowerCase())) {
                    if (tempList.size() < 3)
                        tempList.add(utilities.apps.get(i));
                }
            } else {

                if (utilities.apps.get(i).getAppname().toLowerCase().startsWith(s.toLowerCase())) {
                    if (tempList.size() < 3)
                        tempList.add(utilities.apps.get(i));
                }

            }


        }

        // Contacts are matched on the text in PhoneNo, which getContactNames fills with the
        // display name. Both branches match by prefix and keep at most three, copying each match
        // into a new AppInfo that holds PhoneNo, appname and Id. Apps come first and contacts
        // follow, so a search shows at most six entries.
        if (contacts != null && contacts.size() > 0) {

            for (AppInfo contact : contacts) {

                if (google_search) {

                    if (contact.PhoneNo != null && contact.PhoneNo.toLowerCase().startsWith(s.toLowerCase())) {
                        if (gestureArrayContact.size() < 3) {

                            AppInfo app = new AppInfo();
                            app.PhoneNo = contact.PhoneNo;
                            app.appname = contact.appname;
                            app.Id = contact.Id;
                            gestureArrayContact.add(app);

                        }

                    }

                } else {


                    if (contact.PhoneNo != null && contact.PhoneNo.toLowerCase().startsWith(s.toLowerCase())) {
                        if (gestureArrayContact.size() < 3) {

                            AppInfo app = new AppInfo();
                            app.PhoneNo = contact.PhoneNo;
                            app.appname = contact.appname;
                            app.Id = contact.Id;
                            gestureArrayContact.add(app);

                        }

                    }

                }

            }

            tempList.addAll(gestureArrayContact);
        }
        google_search = false;

        // search_list now refers to the same list object as tempList. Each search starts a new
        // list, so the home grid and the drawer never show each other's results.
        search_list = tempList;

        // Results take the place of the pinned grid. Clearing the text brings back the pinned
        // adapter.
        SearchAdapter adapterTheme = new SearchAdapter(MainActivity.this, search_list, defaultAppsPkgs);
        home_gridview.setAdapter(adapterTheme);
        adapterTheme.notifyDataSetChanged();

    }

    GridView home_gridview;

    private void getFilteredListALlApps(String query) {

        tempList = new ArrayList<AppInfo>();

        // The query is lowercased once, before the loop, and each name is lowercased as it is
        // compared.
        String s = query.toLowerCase();
        for (int i = 0; i < utilities.apps.size(); i++) {

            if (utilities.apps.get(i).getAppname().toLowerCase().startsWith(s)) {
                tempList.add(utilities.apps.get(i));
            }
        }

        // This points search_list at a fresh list, the same way the home search does.
        search_list = tempList;

        allAppAdapter = new AllAppAdapter(mContext, search_list, defaultAppsPkgs);
        lv.setAdapter(allAppAdapter);
        allAppAdapter.notifyDataSetChanged();

    }

    private void showContacts() {
        // Check the SDK version and whether the permission is already granted or not.
        // On API 23 and later without the permission, contacts are not loaded now, and contact
        // search has no entries until the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, Utilities.PERMISSIONS_REQUEST_READ_CONTACTS);
            //After this point you wait for callback in onRequestPermissionsResult(int, String[], int[]) overriden method
        } else {
            // Android version is lesser than 6.0 or the permission is already granted.

            getContactNames();
        }
    }

    private ArrayList<AppInfo> getContactNames() {
        contacts = new ArrayList<>();
        ContentResolver cr = getContentResolver();
        // Reads every row of the contacts table, storing the display name in PhoneNo and the
        // contact id in Id.
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);

        // An empty cursor leaves contacts empty.
        if (cur.moveToFirst()) {

            do {

                String name = cur.getString(cur.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                int idx = cur.getColumnIndex(ContactsContract.Data._ID);
                String  id = cur.getString(idx);
                AppInfo appInfo = new AppInfo();
                appInfo.PhoneNo = name;
                appInfo.Id = id;

                // Rows without a name, or with a name that contains "@", are left out.
                if (name != null && !name.contains("@"))
                    contacts.add(appInfo);
            } while (cur.moveToNext());
        }
        cur.close();

        return contacts;
    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {

        // Recognition runs only while the gesture setting is on, the same setting that controls
        // whether trails are drawn.
        if (utilities.getgesture(mContext)) {
            ArrayList<Prediction> predictions = mLibrary.recognize(gesture);
            // Only the best prediction counts, and only with a score above 1.0. Its name is added
            // to gestureString, so drawing two letters in turn, say a and then b, searches for
            // "ab".
            if (predictions.size() > 0 && predictions.get(0).score > 1.0) {

                google_icon.setVisibility(View.GONE);
                String result = predictions.get(0).name;
                gestureString = gestureString + result;
                // setText already runs the watcher's search with this text. The call below
                // searches again with the same string, after the font has been set.
                search_app.setText(gestureString);
                layout_search.setVisibility(View.VISIBLE);

                weather_layout.setVisibility(View.GONE);
                // Puts the cursor at the end, so typing continues after the drawn letters.
                search_app.setSelection(search_app.getText().length());
                search_app.setTypeface(tf);

                getFilteredList(gestureString);

            }
        }


    }


    /**
     * Turns a package broadcast into this app's own install or uninstall broadcast. Any action
     * other than added or install is treated as an uninstall.
     */
    public static void receiveBroadCast(Context c, Intent i) {
        if (i.getAction().equals(Intent.ACTION_PACKAGE_ADDED) || i.getAction().equals(Intent.ACTION_PACKAGE_INSTALL)) {

            c.sendBroadcast(new Intent(Utilities.APP_INTSTALL));

        } else {

            c.sendBroadcast(new Intent(Utilities.APP_UNINTSTALL));

        }
    }


    public void weather() {

        // A new GPSTracker is made on each refresh. With a location, the weather is fetched.
        // Without one, the tracker shows its settings prompt, which can come back on each
        // 90-minute refresh.
        gps = new GPSTracker(this);

        // Check if GPS enabled
        if (gps.canGetLocation()) {

            double lati = gps.getLatitude();
            double longi = gps.getLongitude();

            syncData(lati, longi);

        } else {


            gps.showSettingsAlert();

        }

    }


    public void syncData(double lat, double longi) {

        try {

            // One queue serves every refresh.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(mContext);
            }
            // Latitude and longitude are added to the URL in Double's default string form.
            final String url = Utilities.WEATHER_API + "/data/2.5/weather?lat=" + lat + "&lon=" + longi + "&appid=YOUR_OPENWEATHERMAP_APP_ID";

            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            try {

                                // Gson maps the response onto WeatherData. A missing field or an
                                // empty weather list throws, and the catch below prints the
                                // exception, leaving the previous temperature and icon on screen.
                                Gson gsonObj = new Gson();
                                WeatherData weatherData = gsonObj.fromJson(response.toString(), WeatherData.class);


                                // The temperature is treated as kelvin. Subtracting 273 and then
                                // casting to int truncates toward zero, so 293.6 becomes 20.6 and
                                // then 20, while 270.5 becomes −2.5 and then −2.
                                float final_temp = ((Float.parseFloat(weatherData.getMain().getTemp()) - 273));

                                temp_text.setTypeface(tf2);
                                temp_text.setText((int) final_temp + "\u00B0" + "C");

                                String icon_name = weatherData.getWeather().get(0).getIcon();

                                // Saved so that the error path can show the last good reading when
                                // a later request fails.
                                utilities.setweathertemp(mContext, (int) final_temp + "\u00B0" + "C");
                                utilities.setweathericon(mContext, icon_name);

                                // The icon code picks a drawable. A code that is not listed leaves
                                // the previous icon in place.
                                if (icon_name.equals("01d")) {
                                    // clear sky
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_sunny);
                                } else if (icon_name.equals("02d")) {
                                    // few clouds
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_partly_cloudy);
                                } else if (icon_name.equals("03d") || icon_name.equals("03n")) {
                                    // scattered clouds
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_cloudy);
                                } else if (icon_name.equals("04d") || icon_name.equals("04n")) {
                                    // broken clouds
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_smoky);
                                } else if (icon_name.equals("09d") || icon_name.equals("09n")) {
                                    // shower rain
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_showers);
                                } else if (icon_name.equals("10d")) {
                                    // rain
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_scattered_thunderstorms);
                                } else if (icon_name.equals("11d") || icon_name.equals("11n")) {
                                    // thunderstorm
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_thunderstorms);
                                } else if (icon_name.equals("13d") || icon_name.equals("13n")) {
                                    // snow
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_heavy_snow);
                                } else if (icon_name.equals("50d") || icon_name.equals("50n")) {
                                    // mist
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_windy);
                                } else if (icon_name.equals("01n")) {
                                    // clear sky night
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_partly_cloudy_night);
                                } else if (icon_name.equals("02n")) {
                                    // few clouds night
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_mostly_cloudy_night);

                                } else if (icon_name.equals("10n")) {
                                    // rain night
                                    weather_icon.setBackgroundResource(R.drawable.weather_icon_drizzle);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // On failure, the last saved temperature text and icon code are shown
                            // again, using the same icon mapping as the success path.
                            temp_text.setText(utilities.getweathertemp(mContext));

                            String icon_name = utilities.getweathericon(mContext);

                            if (icon_name.equals("01d")) {
                                // clear sky
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_sunny);
                            } else if (icon_name.equals("02d")) {
                                // few clouds
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_partly_cloudy);
                            } else if (icon_name.equals("03d") || icon_name.equals("03n")) {
                                // scattered clouds
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_cloudy);
                            } else if (icon_name.equals("04d") || icon_name.equals("04n")) {
                                // broken clouds
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_smoky);
                            } else if (icon_name.equals("09d") || icon_name.equals("09n")) {
                                // shower rain
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_showers);
                            } else if (icon_name.equals("10d")) {
                                // rain
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_scattered_thunderstorms);
                            } else if (icon_name.equals("11d") || icon_name.equals("11n")) {
                                // thunderstorm
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_thunderstorms);
                            } else if (icon_name.equals("13d") || icon_name.equals("13n")) {
                                // snow
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_heavy_snow);
                            } else if (icon_name.equals("50d") || icon_name.equals("50n")) {
                                // mist
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_windy);
                            } else if (icon_name.equals("01n")) {
                                // clear sky night
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_partly_cloudy_night);
                            } else if (icon_name.equals("02n")) {
                                // few clouds night
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_mostly_cloudy_night);

                            } else if (icon_name.equals("10n")) {
                                // rain night
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_drizzle);

                            }


                        }
                    });

            // Each attempt first waits 10 s. With two retries and a backoff multiplier of 1.0,
            // Volley doubles the timeout on each retry, so the three attempts time out at 10, 20
            // and 40 s.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1.0f));
            // Caching is off, so each refresh goes to the network and never shows a stored
            // reading.
            jsObjRequest.setShouldCache(false);
            requestQueue.add(jsObjRequest);

        } catch (Exception es) {
            es.printStackTrace();
        }
    }





    /**
     * Creates a new InterstitialAd
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // The ad unit id is read from a string resource. The listener keeps ads coming, because
        // closing one starts loading the next.
        interstitialAd.setAdUnitId(getString(R.string.nokia9_Interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {


            }

            @Override
            public void onAdClosed() {
                // Loads into the current mInterstitialAd field, so the next onResume can find a
                // loaded ad.
                loadInterstitial();
            }
        });
        return interstitialAd;
    }

    private void loadInterstitial() {
        // Each call builds a new request and loads it into whatever object mInterstitialAd holds
        // at that moment.
        AdRequest interstitialRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .addTestDevice("5B204EA68B9115FACAF2F0CDAC09B663")
                .build();
        mInterstitialAd.loadAd(interstitialRequest);
    }



}
