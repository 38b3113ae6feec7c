/*
 * Collects the device's launcher apps into a shared static list and icon cache, spots well-known
 * apps by their lowercased label to fill static package fields, and offers small helpers around
 * that data. GetAllApplications drives the scan and calls addInArrayList once per launcher
 * activity; asendingOrder then sorts the list, and defualtAppsIconsAndPkgs turns whichever package
 * fields were filled into AppInfo entries placed ahead of a fixed list. The list, the icon map and
 * the package fields are static, so every instance and caller shares one copy, and each field
 * stays null until a scan matches it. The remaining methods open the system settings for a
 * package, show contact phone numbers as toasts, and read or write string and boolean values in
 * the default SharedPreferences under the key constants declared here.
 */
package com.fenvitra.Utils;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.fenvitra.Entity.AppInfo;
import com.fenvitra.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Holds one instance field next to mostly static state; the static helpers need no instance, while
 * scanning, sorting, the settings shortcut and the contacts walk are instance methods that still
 * take their own Context argument.
 */
public class Utilities {
    /**
     * Set by the constructor; every method shown works from the Context passed to it instead of
     * this field.
     */
    Context context;
    /**
     * Package names and labels in this block that the label switch in addInArrayList assigns stay
     * null until a scan finds a launcher label that matches, and keep their last value across
     * later scans because GetAllApplications never resets them.
     */
    public static String EMAIL_PKG;
    public static String browser_name;
    public static String message_name;
    public static String clock_name;
    public static String gallery_name;
    public static String emial_name;
    public static String SETTINGS_PKG;
    public static String GALLERY_PKG;
    public static String CLOCK_PKG;
    public static String PHOTO_PACKAGE;
    public static String CONTACTS_PACKAGE;
    public static int ads_counter_total=2;
    public static String CAMERA_PACKAGE;
    public static String BROWSER_PACKAGE;
    public static String PHONE_PACKAGE;
    public static String CALENDER;
    public static String DOWNLOADS;
    public static String CALCULATOR;
    public static String MAPS_PACKAGE;
    public static String YOUTUBE_PACKAGE;
    public static String GOOGLE_PLUS;
    public static String MESSAGES_PACKAGE;
    public static String GMAIL_PACKAGE;
    /**
     * Key strings for the default SharedPreferences; each one is shared by exactly one getter and
     * setter pair below, so renaming a value orphans whatever was saved under the old key.
     */
    public static final String FIRST_PKG = "FIRST_PKG";
    public static final String SECOND_PKG = "SECOND_PKG";
    public static final String THIRED_PKG = "THIRED_PKG";
    public static final String FOURTH_PKG = "FOURTH_PKG";
    public static final String FIFTH_PKG = "FIFTH_PKG";
    public static final String WEATHER_ICON = "WEATHER_ICON";
    public static final String WEATHER_TEMP = "WEATHER_TEMP";
    public static final String PACKAGE_NAME = "PACKAGE_NAME";
    public static final String DEMO = "DEMO";
    public static final String DEFAULT_WALLPAPER = "DEFAULT_WALLPAPER";
    public static final String THREE_D = "THREE_D";
    public static final String GESTURE = "GESTURE";

    /**
     * Also filled by the label switch, from the labels "google drive" and "chrome".
     */
    public static String GOOGLE_DRIVE;
    public static String CHROME_PACKAGE;



    /**
     * Opens the system App Info screen for pkgname, and falls back to the general list of
     * installed apps when no activity on the device handles the detail screen.
     */
    public void detailActivity(Context cntx, String pkgname) {

        try { //Open the specific App Info page:

            // The detail action reads the target package from the data URI set on the next line,
            // not from an extra.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The URI must use the "package:" scheme followed by the bare package name, for
            // example "package:com.example.app"; a name with extra characters points the screen at
            // a package that does not exist.
            intent.setData(Uri.parse("package:" + pkgname));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when cntx is an application or
            // service context rather than an Activity, which Android otherwise rejects.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cntx.startActivity(intent);
        } catch ( ActivityNotFoundException e ) { //Open the generic Apps page:

            // Only ActivityNotFoundException leads here; this second startActivity has no catch of
            // its own, so an exception from it reaches the caller.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cntx.startActivity(intent);
        }
    }

    /**
     * Each entry is a package-style name with the text "SOH" and a run of digits appended
     * directly, for example "com.bbmSOH27428"; it equals a bare package name only after everything
     * from "SOH" on is cut off, so comparing it straight against AppInfo.pname finds nothing.
     */
    public static String[] packages =
            {

                              "com.facebook.katanaSOH330456",
                              "com.whatsappSOH271359",
                              "com.android.chromeSOH220594",
                              "com.android.contactsSOH106203",
                              "com.instagram.androidSOH84827",
                              "com.android.mmsSOH84553",
                              "com.google.android.gmSOH83918",
                              "com.android.vendingSOH80420",
                              "com.google.android.talkSOH77464",
                              "com.twitter.androidSOH60780",
                              "com.android.settingsSOH54712",
                              "com.google.android.youtubeSOH46347",
                              "com.google.android.dialerSOH37392",
                              "com.snapchat.androidSOH34861",
                              "com.android.dialerSOH34507",
                              "com.facebook.orcaSOH32015",
                              "com.android.emailSOH31126",
                              "com.sec.android.gallery3dSOH30755",
                              "com.bbmSOH27428",
                              "com.supercell.clashofclansSOH26937",
                              "com.google.android.apps.mapsSOH26138",
                              "com.sec.android.app.sbrowserSOH25362",
                              "com.google.android.musicSOH24966",
                              "com.sec.android.app.cameraSOH24641",
                              "com.google.android.googlequicksearchboxSOH23809",
                              "com.google.android.apps.plusSOH21708",
                              "com.android.browserSOH20887",
                              "com.chrome.betaSOH19355",
                              "com.spotify.musicSOH19347",
                              "jp.naver.line.androidSOH18975",
                              "com.tencent.mmSOH18546",
                              "com.viber.voipSOH17942",
                              "com.htc.contactsSOH17512",
                              "com.google.android.GoogleCameraSOH17360",
                              "org.mozilla.firefoxSOH16849",
                              "com.sonyericsson.android.socialphonebookSOH16228",
                              "flipboard.appSOH15932",
                              "com.devhd.feedlySOH14857",
                              "com.katecca.screenofflockSOH14158",
                              "com.motorola.MotGallery2SOH12984",
                              "com.google.android.gallery3dSOH12036",
                              "com.tinderSOH11256",
                              "com.nianticproject.ingressSOH10338",
                              "com.opera.mini.androidSOH10334",
                              "com.htc.sense.mmsSOH10248",
                              "com.android.calendarSOH10188",
                              "com.sec.android.app.clockpackageSOH10144",
                              "com.google.android.emailSOH9747",
                              "com.android.gallery3dSOH9489",
                              "com.google.android.keepSOH9362",
                              "com.android.calculator2SOH9110",
                              "com.sec.android.app.musicSOH9030",
                              "com.skype.raiderSOH8859",
                              "com.estrongs.android.popSOH8511",
                              "com.king.candycrushsagaSOH8216",
                              "com.andrewshu.android.redditSOH7990",
                              "com.sonyericsson.conversationsSOH7895",
                              "mobi.mgeek.TunnyBrowserSOH7756",
                              "com.htc.android.mailSOH7741",
                              "com.textraSOH7414",
                              "kik.androidSOH6937",
                              "com.opera.browserSOH6791",
                              "com.sec.android.app.popupcalculatorSOH6746",
                              "com.sonyericsson.albumSOH6611",
                              "com.htc.albumSOH6604",
                              "com.google.android.apps.magazinesSOH6420",
                              "com.hellotext.helloSOH6398",
                              "com.google.android.calendarSOH6370",
                              "com.supercell.boombeachSOH5859",
                              "com.ninegag.android.appSOH5833",
                              "com.sec.android.app.myfilesSOH5710",
                              "com.outlook.Z7SOH5411",
                              "com.vkontakte.androidSOH5316",
                              "com.cleanmaster.mguardSOH5284",
                              "com.netflix.mediaclientSOH5239",
                              "com.UCMobile.intlSOH4999",
                              "com.htc.cameraSOH4967",
                              "com.ebay.mobileSOH4947",
                              "com.sonyericsson.musicSOH4918",
                              "com.oasisfeng.greenifySOH4910",
                              "com.klinker.android.twitterSOH4888",
                              "com.mxtech.videoplayer.adSOH4884",
                              "com.mobile.ignSOH4855",
                              "com.wazeSOH4839",
                              "com.jb.gosmsSOH4633",
                              "org.telegram.messengerSOH4584",
                              "com.ksmobile.cbSOH4536",
                              "com.motorola.cameraSOH4533",
                              "com.tumblrSOH4473",
                              "com.okcupid.okcupidSOH4461",
                              "com.alensw.PicFolderSOH4417",
                              "it.mvilla.android.fenixSOH4380",
                              "com.sonyericsson.android.cameraSOH4376",
                              "com.android.providers.downloads.uiSOH4299",
                              "com.htc.sense.browserSOH4208",
                              "com.levelup.touiteurSOH4165",
                              "com.grindrapp.androidSOH4152",
                              "com.google.android.apps.docsSOH4069",
                              "com.klinker.android.evolve_smsSOH4049",
                              "com.maxmpz.audioplayerSOH3956",
                              "com.yahoo.mobile.client.android.mailSOH3935",
                              "au.com.shiftyjelly.pocketcastsSOH3856",
                              "com.foursquare.robinSOH3848",
                              "com.amazon.mShop.androidSOH3821",
                              "com.google.android.deskclockSOH3792",
                              "com.cloudmagic.mailSOH3781",
                              "com.modoohut.dialerSOH3744",
                              "com.evernoteSOH3744",
                              "com.zing.zaloSOH3721",
                              "ch.bitspin.timelySOH3581",
                              "com.amazon.veneziaSOH3463",
                              "com.android.htccontactsSOH3418",
                              "com.onelouder.baconreaderSOH3360",
                              "com.google.android.apps.genie.geniewidgetSOH3271",
                              "com.google.android.apps.translateSOH3182",
                              "com.dropbox.androidSOH3170",
                              "com.mailboxappSOH3160",
                              "com.yahoo.mobile.client.android.fantasyfootballSOH3104",
                              "com.fsck.k9SOH2952",
                              "com.linkedin.androidSOH2899",
                              "com.amazon.kindleSOH2858",
                              "com.pathSOH2818",
                              "com.aol.mobile.engadgetSOH2790",
                              "tv.twitch.android.viewerSOH2625",
                              "com.flipkart.androidSOH2593",
                              "com.contapps.androidSOH2540",
                              "org.zwanoo.android.speedtestSOH2531",
                              "com.lge.cameraSOH2527",
                              "com.kakao.talkSOH2477",
                              "com.soundcloud.androidSOH2476",
                              "org.mozilla.firefox_betaSOH2471",
                              "com.pandora.androidSOH2468",
                              "com.htc.musicSOH2467",
                              "com.andrewshu.android.redditdonationSOH2454",
                              "com.groupme.androidSOH2451",
                              "bbc.mobile.news.ukSOH2446",
                              "com.bsb.hikeSOH2404",
                              "com.espn.fantasy.lm.footballSOH2353",
                              "com.quoord.tapatalkpro.activitySOH2320",
                              "com.espn.score_centerSOH2295",
                              "com.uc.browser.enSOH2288",
                              "com.kiloo.subwaysurfSOH2273",
                              "com.samsung.everglades.videoSOH2268",
                              "com.lge.emailSOH2228",
                              "com.estoty.game2048SOH2180",
                              "com.surpax.ledflashlight.panelSOH2149",
                              "com.tencent.mobileqqSOH2148",
                              "com.tinyco.familyguySOH2147",
                              "com.here.app.mapsSOH2140",
                              "com.mobilesrepublic.appygeekSOH2038",
                              "com.androidcentral.appSOH2033",
                              "com.google.android.apps.authenticator2SOH2030",
                              "com.devuni.flashlightSOH2025",
                              "mobi.beyondpodSOH2013",
                              "com.mobage.ww.a953.Fuzion_AndroidSOH1980",
                              "com.yahoo.mobile.client.android.weatherSOH1965",
                              "nl.sanomamedia.android.nuSOH1929",
                              "com.htc.android.worldclockSOH1917",
                              "com.sonyericsson.organizerSOH1904",
                              "deezer.android.appSOH1897",
                              "com.imdb.mobileSOH1895",
                              "com.shazam.androidSOH1836",
                              "com.google.android.launcherSOH1804",
                              "tunein.playerSOH1731",
                              "com.good.android.gfeSOH1709",
                              "com.sina.weiboSOH1701",
                              "nl.nos.appSOH1700",
                              "org.videolan.vlc.betav7neonSOH1696",
                              "com.ready.androidSOH1685",
                              "com.scee.psxandroidSOH1672",
                              "com.laurencedawson.reddit_syncSOH1669",
                              "com.android.deskclockSOH1663",
                              "com.drippler.android.updatesSOH1659",
                              "com.verizon.messaging.vzmsgsSOH1630",
                              "com.musixmatch.android.lyrifySOH1621",
                              "com.google.android.apps.googlevoiceSOH1619",
                              "com.thechiveSOH1589",
                              "com.tdo.showboxSOH1585",
                              "org.kman.AquaMailSOH1581",
                              "devian.tubemate.homeSOH1577",
                              "com.ampparit.androidSOH1575",
                              "com.supercell.haydaySOH1567",
                              "com.com2us.smon.normal.freefull.google.kr.android.commonSOH1539",
                              "com.pinterestSOH1525",
                              "de.robv.android.xposed.installerSOH1503",
                              "jp.gungho.padSOH1497",
                              "am.sunrise.android.calendarSOH1496",
                              "com.alphonso.pulseSOH1490",
                              "com.digiplex.gameSOH1485",
                              "cn.ibuka.manga.uiSOH1477",
                              "com.imgur.mobileSOH1434",
                              "com.july.cricinfoSOH1395",
                              "com.mobisystems.filemanSOH1386",
                              "com.htc.calendarSOH1376",
                              "com.mobilesrepublic.appySOH1369",
                              "com.microsoft.skydriveSOH1361",
                              "com.google.android.apps.booksSOH1339",
                              "com.wolandsoft.wtnSOH1338",
                              "com.badoo.mobileSOH1326",
                              "com.bungieinc.bungiemobileSOH1324",
                              "com.quoord.tapatalkHDSOH1318",
                              "com.infonow.bofaSOH1315",
                              "com.toi.reader.activitiesSOH1312",
                              "net.zedge.androidSOH1309",
                              "bbc.mobile.news.wwSOH1305",
                              "com.lotus.sync.travelerSOH1290",
                              "com.htc.calculatorSOH1286",
                              "com.adobe.readerSOH1281",
                              "com.pof.androidSOH1275",
                              "com.jv.falcon.proSOH1269",
                              "com.nfl.fantasy.core.androidSOH1265",
                              "com.SlackSOH1265",
                              "com.zynga.wordsSOH1265",
                              "com.android.cameraSOH1262",
                              "com.gameloft.android.ANMP.GloftA8HMSOH1259",
                              "com.teslacoilsw.launcherSOH1253",
                              "com.handmark.tweetcaster.premiumSOH1251",
                              "ru.mail.games.android.JungleHeatSOH1241",
                              "com.appspot.scruffappSOH1232",
                              "com.myfitnesspal.androidSOH1224",
                              "com.eurosportSOH1214",
                              "uk.amazon.mShop.androidSOH1198",
                              "com.mxtech.videoplayer.proSOH1193",
                              "com.ea.game.simpsons4_rowSOH1179",
                              "com.sonelli.juicesshSOH1162",
                              "com.lge.clockSOH1160",
                              "com.untappdllc.appSOH1153",
                              "com.ludia.dragonsSOH1152",
                              "org.wikipediaSOH1135",
                              "com.htc.flashlightSOH1123",
                              "com.bleacherreport.android.teamstreamSOH1120",
                              "com.cricbuzz.androidSOH1114",
                              "com.vonage.MobileExtensionSOH1102",
                              "com.google.android.apps.inboxSOH1090",
                              "com.facebook.pages.appSOH1081",
                              "com.handcent.nextsmsSOH1080",
                              "com.deeptrouble.yaarredditSOH1078",
                              "com.linecorp.LGGRTHNSOH1076",
                              "com.ilotustek.lock.screen.screenlockSOH1074",
                              "com.google.android.apps.chromecast.appSOH1072",
                              "com.kongregate.mobile.lionhearttactics.googleSOH1044",
                              "com.midasplayer.apps.bubblewitchsaga2SOH1034",
                              "com.taptu.streamsSOH1032",
                              "com.king.farmheroessagaSOH1025",
                              "com.ideashower.readitlater.proSOH1019",
                              "sg.gumi.bravefrontierSOH1015",
                              "com.noinnion.android.greader.readerproSOH1009",
                              "com.doubleTwist.androidPlayerSOH1004",
                              "net.metaquotes.metatrader4SOH989",
                              "com.chase.sig.androidSOH983",
                              "org.detikcom.rssSOH972",
                              "net.weedtime.screenoffSOH970",
                              "com.nextmediaSOH968",
                              "com.ijinshan.kbatterydoctor_enSOH967",
                              "com.laurencedawson.reddit_sync.proSOH967",
                              "com.anydoSOH964",
                              "com.sec.android.app.shealthSOH960",
                              "com.sec.android.app.samsungappsSOH957",
                              "com.gameloft.android.ANMP.GloftSIHMSOH956",
                              "com.p1.chompsmsSOH956",
                              "com.starbucks.mobilecardSOH950",
                              "com.keramidas.TitaniumBackupSOH948",
                              "com.urbandroid.sleepSOH945",
                              "com.google.android.gmsSOH933",
                              "fi.hs.androidSOH924",
                              "de.spiegel.android.app.sponSOH922",
                              "com.dotsandlines.carbonSOH918",
                              "com.socialnmobile.dictapps.notepad.color.noteSOH917",
                              "mobi.ifunnySOH916",
                              "radiotime.playerSOH915",
                              "com.lastpass.lpandroidSOH911",
                              "com.truecallerSOH910",
                              "com.microsoft.office.onenoteSOH907",
                              "com.ing.mobileSOH904",
                              "com.vkontakte.litevkegSOH900",
                              "com.teamviewer.teamviewer.market.mobileSOH892",
                              "com.metago.astroSOH891",
                              "cm.aptoide.ptSOH889",
                              "com.ninja.sms.promoSOH882",
                              "com.trtf.blueSOH882",
                              "com.asus.contactsSOH879",
                              "es.socialpoint.MonsterLegendsSOH866",
                              "com.utorrent.clientSOH860",
                              "com.snoggdoggler.android.applications.doggcatcher.v1_0SOH860",
                              "com.fatsecret.androidSOH860",
                              "com.mediatek.filemanagerSOH859",
                              "com.fitbit.FitbitMobileSOH854",
                              "com.google.android.apps.financeSOH841",
                              "com.lge.musicSOH835",
                              "jp.konami.pesmSOH832",
                              "com.ea.game.pvz2_rowSOH826",
                              "com.nooslab.sheepfarm4kakaoSOH823",
                              "com.nitrodesk.droid20.nitroidSOH820",
                              "com.opera.browser.betaSOH818",
                              "com.hbwares.wordfeud.freeSOH816",
                              "com.android.musicSOH806",
                              "com.audible.applicationSOH803",
                              "com.my.mailSOH799",
                              "com.sirma.mobile.bible.androidSOH799",
                              "com.ubercabSOH797",
                              "wq.lockscreenSOH796",
                              "com.accuweather.androidSOH791",
                              "jp.r246.twiccaSOH791",
                              "com.weather.WeatherSOH786",
                              "com.huffingtonpost.androidSOH782",
                              "com.stealthstudios.vannedSOH778",
                              "com.google.android.apps.giantSOH777",
                              "com.mojang.minecraftpeSOH776",
                              "com.miui.playerSOH775",
                              "com.glidetalk.glideappSOH773",
                              "com.owlogue.mandrakegirls2SOH771",
                              "fi.yle.uutisvahtiSOH771",
                              "com.amazon.mp3SOH770",
                              "com.beatsmusic.android.clientSOH769",
                              "com.thecarousell.CarousellSOH765",
                              "com.dotgears.swingSOH763",
                              "com.twentyfivesquares.pressSOH762",
                              "com.madhead.tos.zh.exSOH760",
                              "com.syntomo.emailSOH759",
                              "com.tul.aviateSOH758",
                              "com.gotv.nflgamecenter.us.liteSOH756",
                              "com.sec.android.widgetapp.diotek.smemoSOH746",
                              "vStudio.Android.Camera360SOH743",
                              "org.leetzone.android.yatsewidgetfreeSOH743",
                              "com.anydo.calSOH742",
                              "tv.marinelli.android.TurnOffSOH741",
                              "com.verge.androidSOH741",
                              "com.handlerexploit.tweedleSOH737",
                              "sh.whisperSOH736",
                              "com.dsemu.drasticSOH735",
                              "com.gumieurope.bravefrontierSOH728",
                              "org.mozilla.fennecSOH727",
                              "com.lenovo.scgSOH727",
                              "com.linecorp.LGRGSSOH723",
                              "com.mobilefootie.wc2010SOH722",
                              "com.askfmSOH721",
                              "com.perm.kate.proSOH706",
                              "com.dailymail.onlineSOH703",
                              "com.android.camera2SOH702",
                              "com.ogqcorp.bghSOH693",
                              "com.ogwhatsappSOH693",
                              "com.grouponSOH692",
                              "net.nurik.roman.muzeiSOH687",
                              "com.microsoft.exchange.mowaSOH686",
                              "com.bamnetworks.mobile.android.gameday.atbatSOH685",
                              "com.nitrodesk.honey.nitroidSOH681",
                              "com.dwdesign.tweetingsSOH676",
                              "com.autosport.appSOH675",
                              "com.miui.gallerySOH674",
                              "com.plexapp.androidSOH673",
                              "com.google.android.apps.walletnfcrelSOH673",
                              "com.maildroid.proSOH668",
                              "net.daum.android.solmailSOH668",
                              "com.imangi.templerun2SOH666",
                              "pl.mobileexperts.securemailSOH664",
                              "com.joshua.jpttSOH664",
                              "org.softeg.slartus.forpdaplusSOH662",
                              "com.sds.android.ttpodSOH658",
                              "com.rhmsoft.fmSOH657",
                              "com.sand.airdroidSOH655",
                              "com.etermax.preguntados.liteSOH655",
                              "com.barclays.android.barclaysmobilebankingSOH654",
                              "com.nubelacorp.javelinSOH652",
                              "com.danvelazco.fbwrapperSOH650",
                              "com.coinbase.androidSOH650",
                              "nl.rabomobielSOH647",
                              "ly.secret.androidSOH645",
                              "com.yelp.androidSOH644",
                              "com.bambuna.podcastaddictSOH642",
                              "livio.pack.lang.en_USSOH641",
                              "com.usaa.mobile.android.usaaSOH639",
                              "com.joelapenna.foursquaredSOH638",
                              "com.miniclip.eightballpoolSOH638",
                              "com.opera.browser.classicSOH637",
                              "com.vsco.camSOH635",
                              "com.bt.bmsSOH629",
                              "com.yik.yakSOH627",
                              "com.wunderkinder.wunderlistandroidSOH626",
                              "jp.j_o_e.PigFarmCntSOH621",
                              "com.speedsoftware.rootexplorerSOH621",
                              "com.jawbone.upSOH618",
                              "com.ninefolders.hd3SOH616",
                              "com.sonyericsson.updatecenterSOH613",
                              "com.thinkleft.eightyeightsms.mmsSOH613",
                              "free.reddit.newsSOH610",
                              "net.dinglisch.android.taskermSOH606",
                              "com.google.android.play.gamesSOH605",
                              "com.itunestoppodcastplayer.appSOH600",
                              "ak.alizandro.smartaudiobookplayerSOH600",
                              "com.yahoo.mobile.client.android.atomSOH599",
                              "com.android.stkSOH598",
                              "com.nerdyoctopus.gamedotsSOH596",
                              "com.farproc.wifi.analyzerSOH594",
                              "com.rovio.goldSOH594",
                              "com.phonegap.tagesanzeigerSOH593",
                              "com.tence01.mmSOH592",
                              "com.ziteSOH592",
                              "com.noinnion.android.greader.readerSOH589",
                              "com.tbig.playerproSOH588",
                              "com.wpcentral.appSOH586",
                              "com.mintSOH580",
                              "com.microsoft.xboxone.smartglassSOH580",
                              "com.getpebble.androidSOH579",
                              "co.vine.androidSOH578",
                              "com.manuelmaly.hnSOH578",
                              "com.fingersoft.hillclimbSOH575",
                              "com.sgiggle.productionSOH572",
                              "com.google.chromeremotedesktopSOH571",
                              "com.sonyericsson.videoSOH571",
                              "com.mediatek.FMRadioSOH571",
                              "com.ea.games.r3_rowSOH569",
                              "com.umonistudio.tileSOH569",
                              "com.samsung.android.snoteSOH568",
                              "com.intsig.camscannerSOH567",
                              "com.dotgears.flappybirdSOH567",
                              "com.jiubang.browserSOH566",
                              "com.gabrielecirulli.app2048SOH565",
                              "com.boxer.emailSOH564",
                              "org.woltage.irssiconnectbotSOH562",
                              "finarea.ActionVoipSOH561",
                              "de.hafas.android.dbSOH560",
                              "com.plexapp.plexSOH559",
                              "com.livescoreSOH556",
                              "com.dexetra.dialerSOH555",
                              "net.lovoo.androidSOH554",
                              "tv.peel.smartremoteSOH554",
                              "com.motorola.contextual.smartrules2SOH553",
                              "com.lonelycatgames.XploreSOH553",
                              "com.gameloft.android.ANMP.GloftDMHMSOH550",
                              "mikado.bizcalproSOH548",
                              "com.rookiestudio.perfectviewerSOH547",
                              "com.july.ndtvSOH543",
                              "com.lge.filemanagerSOH541",
                              "com.achep.acdisplaySOH541",
                              "com.google.android.wearable.appSOH538",
                              "com.simplecity.amp_proSOH537",
                              "org.blackmart.marketSOH537",
                              "com.bskyb.fbscoreSOH535",
                              "com.nytimes.androidSOH531",
                              "com.jiepang.androidSOH528",
                              "com.sonos.acrSOH525",
                              "com.jrtstudio.AnotherMusicPlayerSOH523",
                              "craigs.pro.plusSOH520",
                              "com.smartanuj.hideitproSOH519",
                              "com.playtika.wsop.gpSOH519",
                              "net.flixster.androidSOH514",
                              "com.wf.wellsfargomobileSOH514",
                              "eu.nordeus.topeleven.androidSOH513",
                              "com.d3p.mpqSOH509",
                              "com.freerange360.mpp.GOALSOH508",
                              "mobi.baonetSOH508",
                              "org.geometerplus.zlibrary.ui.androidSOH507",
                              "nl.marktplaats.androidSOH506",
                              "nl.gamer.android.appSOH505",
                              "com.gmail.kurobuchimgn.akbSOH504",
                              "lequipe.frSOH500",
                              "ch.threema.appSOH500",
                              "com.wb.goog.injusticeSOH491",
                              "com.cb.volumePlusSOH491",
                              "com.ninegag.android.xSOH490",
                              "com.rechild.advancedtaskkillerSOH487",
                              "com.fivemobile.thescoreSOH486",
                              "com.androidauthoritySOH486",
                              "com.kaskus.androidSOH485",
                              "com.flyersoft.moonreaderpSOH485",
                              "com.pushbullet.androidSOH484",
                              "com.tenthbit.julietSOH483",
                              "com.asus.filemanagerSOH481",
                              "com.ea.BejeweledBlitz_naSOH479",
                              "com.onelouder.baconreader.premiumSOH478",
                              "com.asus.cameraSOH478",
                              "com.smartdevapps.lockscreenSOH477",
                              "com.spaceapegames.samuraisiegeSOH475",
                              "com.igg.castleclashSOH474",
                              "com.disaSOH474",
                              "com.venticake.retricaSOH472",
                              "com.htc.WeatherSOH471",
                              "com.quickoffice.androidSOH470",
                              "com.katecca.screenofflockdonateSOH468",
                              "com.battlelancer.seriesguideSOH468",
                              "com.ea.game.fifa14_rowSOH468",
                              "tv.peel.samsung.appSOH468",
                              "com.eternoSOH467",
                              "pl.solidexplorerSOH463",
                              "com.sec.android.app.snotebookSOH461",
                              "com.piriform.ccleanerSOH461",
                              "com.hulu.plusSOH459",
                              "com.ketchapp.donttouchthespikesSOH459",
                              "uk.co.nickfines.RealCalcSOH459",
                              "com.motorola.fmplayerSOH457",
                              "hotspotshield.android.vpnSOH455",
                              "com.nimbuzzSOH455",
                              "com.bskyb.sportnewsSOH454",
                              "br.com.bb.androidSOH450",
                              "com.gogii.textplusSOH450",
                              "com.alarmclock.xtremeSOH449",
                              "com.htc.videohub.uiSOH448",
                              "com.sec.chatonSOH448",
                              "cgeo.geocachingSOH445",
                              "com.frandroid.appSOH443",
            };

    /**
     * Runs from Monday at index 0 to Sunday at index 6, which differs from
     * java.util.Calendar.DAY_OF_WEEK where Sunday is 1 and Saturday is 7, so a Calendar value must
     * be remapped before indexing here.
     */
    public static String[] days = {"Monday", "Tuesday", "Wednessday", "Thursday", "Friday", "Satureday", "Sunday"};
    /**
     * January sits at index 0 and December at 11, the same zero-based order as
     * java.util.Calendar.MONTH, so that value can index this array directly.
     */
    public static String[] Months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public static String APP_INTSTALL = "com.wp.app.install.receiver";
    public static String APP_UNINTSTALL = "com.wp.app.uninstall.receiver";
    // The weather service's address; runs and tests point it at a server on this machine.
    public static String WEATHER_API = "https://api.openweathermap.org";

    /**
     * Shared result of the last GetAllApplications run; null until the first run, after which the
     * same list object is cleared and refilled rather than replaced.
     */
    public static ArrayList<AppInfo> apps;
    // Memory Cache for Application Icons
    public static HashMap<String, Drawable> appIcons = new HashMap<String, Drawable>();
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    public static String PREFS_APPS = "SIX_APPS";
    public static String PREF_KEY = "PREF_KEY";
    public static String pkgPrefrence = "";
    public static int UNINSTALL_REQUEST_CODE = 23123;

    /**
     * Only stores the context; nothing is scanned or loaded until GetAllApplications is called.
     */
    public Utilities(Context c) {
        context = c;
    }


    /**
     * Rebuilds the shared apps list and icon cache from every activity that declares the launcher
     * category, one AppInfo per activity, in the order the package manager returns them; call
     * asendingOrder afterwards for alphabetical order.
     */
    public void GetAllApplications(Context cntx) {
        // Clearing first drops icons of apps removed since the last scan; the cache is refilled
        // entry by entry in addInArrayList.
        appIcons.clear();
        try { // Get All Applications With Package Manager

            PackageManager manager = cntx.getPackageManager();
            // Reusing the existing list keeps any reference another part of the app holds to
            // Utilities.apps pointing at the refreshed contents.
            if (apps != null) {
                apps.clear();

            } else {
                apps = new ArrayList<AppInfo>();
            }

            // ACTION_MAIN with CATEGORY_LAUNCHER is the pair a home screen uses, so the query
            // returns exactly the activities that show an icon in an app drawer.
            Intent i = new Intent(Intent.ACTION_MAIN, null);
            i.addCategory(Intent.CATEGORY_LAUNCHER);

            // Every activity that shows up in the launcher
            List<ResolveInfo> availableActivities = manager.queryIntentActivities(i, 0);
            // An app that exposes two launcher activities contributes two entries here, both with
            // the same pname but a different name.
            for (ResolveInfo ri : availableActivities) {
                addInArrayList(cntx, ri, manager);
            }
            // Logged at error level so the count is visible even with verbose logging filtered
            // out.
            Log.e("App \u2116........... ", "" + apps.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the shared list in place by label; it must run after GetAllApplications has created
     * the list, because apps is null before the first scan.
     */
    public void asendingOrder() {
        Collections.sort(apps, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo o1, AppInfo o2) {
                // String.compareTo orders by character code, so capitals come before lower case:
                // "Zoom" sorts ahead of "apple", and "Camera" ahead of "calendar".
                return o1.appname.compareTo(o2.appname);
            }
        });
        // Logs the size after sorting, which equals the size before since the sort neither adds
        // nor removes entries.
        Log.e("", "" + apps.size());
    }

    // For Package Name And App Name
    private void addInArrayList(Context cntx, ResolveInfo ri, PackageManager manager) {
        // Builds one AppInfo from a resolved launcher activity, caches its icon, appends it to
        // apps and, when the label is a known one, records its package in the matching static
        // field; the try makes a failing entry skip itself without stopping the scan.
        try {
            AppInfo newInfo = new AppInfo();
            // loadLabel gives the user-visible label, which follows the device language, so the
            // label switch below matches only labels shown in English.
            newInfo.appname = ri.loadLabel(manager).toString();
            // The owning package name, the value the static package fields receive and the value
            // searchPkg matches against.
            newInfo.pname = ri.activityInfo.packageName;
            // Stores the icon resource id inside that package, not a Drawable; the Drawable itself
            // is loaded into appIcons below.
            newInfo.icon = ri.activityInfo.icon;


            // Falls back to the package name so name is never left unset when the activity reports
            // no class name.
            if (ri.activityInfo.name != null) {
                newInfo.name = ri.activityInfo.name;
            } else
                newInfo.name = ri.activityInfo.packageName;
            // Loading the Drawable here makes every scan decode the icon of every launcher app up
            // front, so the scan time grows with the number of installed apps.
            appIcons.put(ri.activityInfo.name + newInfo.appname, ri.activityInfo.loadIcon(manager));

            // Version data is not read from the package manager; every entry gets an empty name
            // and code 0.
            newInfo.versionName = "";
            newInfo.versionCode = 0;
            // The entry is added before the switch, so apps holds every launcher activity whether
            // or not its label matches a case.
            apps.add(newInfo);
            // Remember the package of well-known apps by their label

            switch (newInfo.appname.toLowerCase()) {
                // Matching is exact on the whole lowercased label through String.equals, so
                // "Phone" matches "phone" but "Phone app" matches nothing; when two apps hit the
                // same field, the one resolved later overwrites the earlier.
                case "phone":
                    PHONE_PACKAGE = newInfo.pname;
                    Log.e("PHONE_PACKAGE ", PHONE_PACKAGE);
                    break;
                case "call":
                    PHONE_PACKAGE = newInfo.pname;
                    Log.e("PHONE_PACKAGE ", PHONE_PACKAGE);
                    break;
                case "dialer":
                    PHONE_PACKAGE = newInfo.pname;
                    Log.e("PHONE_PACKAGE ", PHONE_PACKAGE);
                    break;
                case "calendar":
                    CALENDER = newInfo.pname;
                    Log.e("CALENDER ", CALENDER);
                    break;
                case "downloads":
                    DOWNLOADS = newInfo.pname;
                    Log.e("DOWNLOADS ", DOWNLOADS);

                    break;
                case "calculator":
                    CALCULATOR = newInfo.pname;
                    Log.e("CALCULATOR ", CALCULATOR);

                    break;
                case "google drive":
                    GOOGLE_DRIVE = newInfo.pname;
                    break;
                // Both "camera" and "photos" write CAMERA_PACKAGE, so with both present the field
                // ends up with whichever of the two the scan reached last.
                case "camera":
                    CAMERA_PACKAGE = newInfo.pname;
                    Log.e("CAMERA_PACKAGE ", CAMERA_PACKAGE);

                    break;
                // "google plus" and "google+" are two spellings of one label and both fill
                // GOOGLE_PLUS.
                case "google plus":
                    GOOGLE_PLUS = newInfo.pname;
                    Log.e("GOOGLE_PLUS ", GOOGLE_PLUS);
                    break;
                case "google+":
                    GOOGLE_PLUS = newInfo.pname;
                    Log.e("GOOGLE_PLUS ", GOOGLE_PLUS);
                    break;
                case "photos":
                    CAMERA_PACKAGE = newInfo.pname;
                    Log.e("Photos PACKAGE  ", CAMERA_PACKAGE);
                    break;
                case "youtube":
                    YOUTUBE_PACKAGE = newInfo.pname;
                    Log.e("YOUTUBE_PACKAGE ", YOUTUBE_PACKAGE);
                    break;
                // The three messaging labels set package and label together, so MESSAGES_PACKAGE
                // and message_name are always assigned as a pair.
                case "messaging":
                    MESSAGES_PACKAGE = newInfo.pname;
                    message_name = newInfo.appname;
                    break;

                case "messages":
                    MESSAGES_PACKAGE = newInfo.pname;
                    message_name = newInfo.appname;
                    break;
                case "messenger":
                    // The one hard-coded package is skipped, so a messenger app with that package
                    // never becomes MESSAGES_PACKAGE even when its label is "messenger".
                    if (!newInfo.pname.equalsIgnoreCase("com.facebook.orca")) {
                        MESSAGES_PACKAGE = newInfo.pname;
                        message_name = newInfo.appname;
                        Log.e("MESSAGES_PACKAGE ", MESSAGES_PACKAGE);
                    }

                    break;

                case "maps":
                    MAPS_PACKAGE = newInfo.pname;
                    break;
                case "gmail":
                    GMAIL_PACKAGE = newInfo.pname;
                    break;
                case "chrome":
                    CHROME_PACKAGE = newInfo.pname;
                    break;
                // The device label is kept alongside the package so defualtAppsIconsAndPkgs can
                // show the label the device uses instead of a fixed word.
                case "browser":
                    BROWSER_PACKAGE = newInfo.pname;
                    browser_name = newInfo.appname;
                    break;
                case "contacts":
                    CONTACTS_PACKAGE = newInfo.pname;
                    break;
                case "email":
                    EMAIL_PKG = newInfo.pname;
                    emial_name = newInfo.appname;
                    break;
                case "settings":
                    SETTINGS_PKG = newInfo.pname;
                    break;
                case "gallery":
                    GALLERY_PKG = newInfo.pname;
                    gallery_name = newInfo.appname;
                    break;
                case "clock":
                    CLOCK_PKG = newInfo.pname;
                    clock_name = newInfo.appname;
                    break;
            }
            // Logs every scanned label, matched or not, once per launcher activity.
            Log.e("App \u2116........... ", newInfo.appname);
        } catch (Exception e) {
            // Reached when loading the label, the icon or the lowercasing fails; the entry is then
            // missing from apps, or present without a switch match if the failure came after the
            // add.
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list each call: one fixed first entry, then up to thirteen entries for the
     * package fields a scan has filled, in a fixed order, then twenty-one fixed entries, giving
     * between 22 and 35 items.
     */
    public static ArrayList<AppInfo> defualtAppsIconsAndPkgs() {
        ArrayList<AppInfo> obj = new ArrayList<AppInfo>();

        // This entry is added unconditionally and ahead of all others, whatever the scan found.
        AppInfo appInfo = new AppInfo("com.google.android.youtube", R.mipmap.youtube, "YouTube");
        obj.add(appInfo);
        // Each check below adds an entry only when the scan set that field; before any scan every
        // check fails and only the fixed entries remain.
        if (BROWSER_PACKAGE != null) {
            // browser_name is set in the same switch case as BROWSER_PACKAGE, so it is non-null
            // whenever this branch runs; the message, email, gallery and clock branches rely on
            // the same pairing.
            obj.add(new AppInfo(BROWSER_PACKAGE, R.mipmap.browser, browser_name));
        }
        if (PHONE_PACKAGE != null) {
            // Phone, Calendar, Downloads, Calculator, Camera, Contacts, Chrome and Settings get a
            // fixed English label here even when the device label differs in case.
            obj.add(new AppInfo(PHONE_PACKAGE, R.mipmap.phone, "Phone"));
        }
        if (CALENDER != null) {
            obj.add(new AppInfo(CALENDER, R.mipmap.calendar, "Calendar"));
        }
        if (DOWNLOADS != null) {
            obj.add(new AppInfo(DOWNLOADS, R.mipmap.downloads, "Downloads"));
        }
        if (CALCULATOR != null) {
            obj.add(new AppInfo(CALCULATOR, R.mipmap.calculator, "Calculator"));
        }

        if (CAMERA_PACKAGE != null) {
            obj.add(new AppInfo(CAMERA_PACKAGE, R.mipmap.camera, "Camera"));
        }
        if (MESSAGES_PACKAGE != null) {
            obj.add(new AppInfo(MESSAGES_PACKAGE, R.mipmap.messaging, message_name));
        }

        if (CONTACTS_PACKAGE != null) {
            obj.add(new AppInfo(CONTACTS_PACKAGE, R.mipmap.contacts, "Contacts"));
        }


        if (CHROME_PACKAGE != null) {
            obj.add(new AppInfo(CHROME_PACKAGE, R.mipmap.chrome, "Chrome"));
        }
        if (EMAIL_PKG != null) {
            obj.add(new AppInfo(EMAIL_PKG, R.mipmap.email, emial_name));
        }
        if (SETTINGS_PKG != null) {
            obj.add(new AppInfo(SETTINGS_PKG, R.mipmap.settings, "Settings"));
        }
        if (GALLERY_PKG != null) {
            obj.add(new AppInfo(GALLERY_PKG, R.mipmap.gallery, gallery_name));
        }
        if (CLOCK_PKG != null) {
            obj.add(new AppInfo(CLOCK_PKG, R.mipmap.clock, clock_name));
        }

                /*for default apps*/

        obj.add(new AppInfo("com.google.android.calculator", R.mipmap.calculator, "Calculator"));
        // The fixed tail does not check what is installed and can repeat a package already added
        // from a scan, for example a detected calculator plus this calculator entry, so the list
        // may hold duplicates.
        obj.add(new AppInfo("com.google.android.calendar", R.mipmap.calendar, "Calendar"));
        obj.add(new AppInfo("com.google.android.deskclock", R.mipmap.clock, "Clock"));
        obj.add(new AppInfo("com.google.android.apps.docs.editors.docs", R.mipmap.docs, "Docs"));
        obj.add(new AppInfo("com.google.android.apps.docs", R.mipmap.g_drive, "Drive"));
        obj.add(new AppInfo("com.facebook.katana", R.mipmap.facebook, "Facebook"));
        obj.add(new AppInfo("com.google.android.gm", R.mipmap.gmail, "Gmail"));
        obj.add(new AppInfo("com.google.android.apps.plus", R.mipmap.google_plus, "Google+"));
        obj.add(new AppInfo("com.skype.raider", R.mipmap.skype, "Skype"));
        obj.add(new AppInfo("com.instagram.android", R.mipmap.instagram, "Instagram"));
        obj.add(new AppInfo("com.google.android.apps.photos", R.mipmap.go_photos, "Photos"));
        obj.add(new AppInfo("com.android.vending", R.mipmap.market, "Play Store"));
        obj.add(new AppInfo("com.google.android.googlequicksearchbox", R.mipmap.google, "Google"));
        obj.add(new AppInfo("com.google.android.apps.maps", R.mipmap.maps, "Maps"));
        obj.add(new AppInfo("com.google.android.talk", R.mipmap.hangouts, "Hangouts"));

        // Each fixed entry pairs a package name with a bundled mipmap resource and a display
        // label, the same three-argument form as the scan-based entries.
        obj.add(new AppInfo("com.launcher.nokia9.icon.pack", R.mipmap.ic_launcher, "Launcher for Nokia 9"));
        obj.add(new AppInfo("com.google.android.music", R.mipmap.play_music, "Play Music"));
        obj.add(new AppInfo("com.facebook.orca", R.mipmap.facebook_messenger, "Messenger"));
        obj.add(new AppInfo("com.snapchat.android", R.mipmap.snapchat, "Snapchat"));
        obj.add(new AppInfo("com.twitter.android", R.mipmap.twitter, "Twitter"));
        obj.add(new AppInfo("com.whatsapp", R.mipmap.whatsapp, "WhatsApp"));


        // The caller owns the returned list; changing it touches neither apps nor the static
        // fields.
        return obj;
    }

    /**
     * Returns getmDrawable() of the first entry whose package contains pkgName and whose label
     * contains name, both as case-sensitive substrings, or 0 when either argument is null or
     * nothing matches.
     */
    public static int searchPkg(ArrayList<AppInfo> app, String pkgName, String name) {
        // Zero is the no-match result, and it is never a valid Android resource id, so callers can
        // test for it.
        int drawable = 0;
        for (AppInfo appInfo : app) {
            // Substring matching lets a short key hit longer names: pkgName "calendar" with name
            // "Cal" matches the entry for package "com.google.android.calendar" labelled
            // "Calendar", but name "cal" does not, because the label test is case-sensitive.
            if (pkgName != null && name != null && appInfo.getPname() != null && appInfo.getPname().contains(pkgName) && appInfo.getAppname().contains(name)) {
                drawable = appInfo.getmDrawable();
                // Stopping at the first hit means list order decides the result when several
                // entries match, so in defualtAppsIconsAndPkgs output a scanned entry wins over a
                // fixed one for the same package.
                break;
            }
        }
        return drawable;
    }


    /**
     * Walks every contact, and for each one that has a phone number runs a second query for its
     * numbers and shows one short toast per number as "Name: ..., Phone No: ..."; reading these
     * providers needs the READ_CONTACTS permission, and toasts need a thread with a Looper.
     */
    public void getContacts(Context cntx) {
        ContentResolver cr = cntx.getContentResolver();
        // Null projection, selection and sort order return all columns of every contact in the
        // provider's default order.
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // With no contacts the loop is skipped, and the cursor is still closed below.
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                // The contact _ID is the key the phone table uses in CONTACT_ID, so it feeds the
                // second query.
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // HAS_PHONE_NUMBER is stored as 0 or 1, so the second query runs only for contacts
                // that have at least one number.
                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    // The "= ?" placeholder is bound from the array argument, so the id is passed
                    // as a parameter rather than joined into the SQL text.
                    Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    // A contact with several numbers yields one row, and so one toast, per number.
                    while (pCur.moveToNext()) {
                        String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Toasts of LENGTH_SHORT queue and show one after another, so a large
                        // address book keeps them on screen for a long time.
                        Toast.makeText(cntx, "Name: " + name + ", Phone No: " + phoneNo, Toast.LENGTH_SHORT).show();
                    }
                    // Each per-contact cursor is closed before the next contact, so at most two
                    // cursors are open at any moment.
                    pCur.close();
                }
            }
        }
        cur.close();
    }

    //    get pkg from shared Prefrence
    public static String getPkgName(Context c) {
        // Reads PACKAGE_NAME from the app-wide default preferences, returning the empty default
        // until setPkgName has stored a value.
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        return pkgDefault.getString(PACKAGE_NAME, "");
    }

    //    set pkg to Shared Prefrence
    public static void setPkgName(Context c, String pkg) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getPkgName call right after this already sees the new value.
        pkgDefault.edit().putString(PACKAGE_NAME, pkg).apply();

    }

    // cheek demo in Shared Prefrence
    public static SharedPreferences setDemo(Context c, boolean b) {

        // Stores the DEMO flag; the preferences object is returned so a caller can read other
        // values from it without fetching it again.
        SharedPreferences demo = PreferenceManager.getDefaultSharedPreferences(c);
        demo.edit().putBoolean(DEMO, b).apply();
        return demo;
    }

    // get demo from shared prefRence
    public static boolean getDemo(Context c) {
        SharedPreferences demo = PreferenceManager.getDefaultSharedPreferences(c);
        // Defaults to true, so the demo counts as pending on a fresh install until setDemo(c,
        // false) is called.
        return demo.getBoolean(DEMO, true);
    }

    // cheek wallpaper in Shared Prefrence
    public static SharedPreferences setwallpaper(Context c, boolean b) {

        // Same pattern as setDemo, under the DEFAULT_WALLPAPER key.
        SharedPreferences wallpaper = PreferenceManager.getDefaultSharedPreferences(c);
        wallpaper.edit().putBoolean(DEFAULT_WALLPAPER, b).apply();
        return wallpaper;
    }

    // get wallpaper from shared prefRence
    public static boolean getwallpaper(Context c) {
        SharedPreferences wallpaper = PreferenceManager.getDefaultSharedPreferences(c);
        // true until a false is saved, so a new install reports the default wallpaper as active.
        return wallpaper.getBoolean(DEFAULT_WALLPAPER, true);
    }

    //set threed_wallpaper
    public static SharedPreferences set3Dwallpaper(Context c, boolean b) {

        // Same pattern under THREE_D; the returned preferences are the shared default file, not a
        // separate one per setting.
        SharedPreferences threed_wallpaper = PreferenceManager.getDefaultSharedPreferences(c);
        threed_wallpaper.edit().putBoolean(THREE_D, b).apply();
        return threed_wallpaper;
    }

    //get threed_wallpaper
    public static boolean get3Dwallpaper(Context c) {
        SharedPreferences threed_wallpaper = PreferenceManager.getDefaultSharedPreferences(c);
        // Also defaults to true, so the 3D setting reads as on until set to false.
        return threed_wallpaper.getBoolean(THREE_D, true);
    }


    // set gesture in Shared Prefrence
    public static SharedPreferences setgesture(Context c, boolean b) {

        // Stores GESTURE with apply(), so the change is visible to getgesture at once even before
        // the disk write completes.
        SharedPreferences gesture = PreferenceManager.getDefaultSharedPreferences(c);
        gesture.edit().putBoolean(GESTURE, b).apply();
        return gesture;
    }

    // get gesture from shared prefRence
    public static boolean getgesture(Context c) {
        SharedPreferences gesture = PreferenceManager.getDefaultSharedPreferences(c);
        // Defaults to true like the other boolean flags here, meaning gestures read as on until
        // turned off.
        return gesture.getBoolean(GESTURE, true);
    }


    //    get pkg from shared Prefrence
    public static String getFirstPkg(Context c) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // The five slot keys FIRST_PKG through FIFTH_PKG each hold one package name; an unset slot
        // returns the empty default, which a caller must handle before launching anything.
        return pkgDefault.getString(FIRST_PKG, "");
    }

    //    set pkg to Shared Prefrence
    public static void setFirstPkg(Context c, String pkg) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // Writing the same package into two slots is not prevented; each setter overwrites only
        // its own key.
        pkgDefault.edit().putString(FIRST_PKG, pkg).apply();

    }

    //    get pkg from shared Prefrence
    public static String getSecondPkg(Context c) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // Second slot, read the same way as the first.
        return pkgDefault.getString(SECOND_PKG, "");
    }

    //    set pkg to Shared Prefrence
    public static void setSecondPkg(Context c, String pkg) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // Overwrites only SECOND_PKG; the other four slots are untouched.
        pkgDefault.edit().putString(SECOND_PKG, pkg).apply();

    }

    //    get pkg from shared Prefrence
    public static String getThiredPkg(Context c) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // The third slot's key string is spelled THIRED_PKG, so stored data lives under that exact
        // spelling.
        return pkgDefault.getString(THIRED_PKG, "");
    }

    //    set pkg to Shared Prefrence
    public static void setThiredPkg(Context c, String pkg) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // Changing the THIRED_PKG string would leave values saved under the old key unread.
        pkgDefault.edit().putString(THIRED_PKG, pkg).apply();

    }

    //    get pkg from shared Prefrence
    public static String getFourthPkg(Context c) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // Fourth slot, empty until setFourthPkg runs.
        return pkgDefault.getString(FOURTH_PKG, "");
    }

    //    set pkg to Shared Prefrence
    public static void setFourthPkg(Context c, String pkg) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // Same apply() behaviour as the other slot setters.
        pkgDefault.edit().putString(FOURTH_PKG, pkg).apply();

    }

    //    get pkg from shared Prefrence
    public static String getFifthPkg(Context c) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // Fifth and last slot; no sixth key exists among the constants.
        return pkgDefault.getString(FIFTH_PKG, "");
    }

    //    set pkg to Shared Prefrence
    public static void setFifthPkg(Context c, String pkg) {
        SharedPreferences pkgDefault = PreferenceManager.getDefaultSharedPreferences(c);
        // Overwrites FIFTH_PKG only.
        pkgDefault.edit().putString(FIFTH_PKG, pkg).apply();

    }

    //    get weather icon from shared Prefrence
    public static String getweathericon(Context c) {
        SharedPreferences weather = PreferenceManager.getDefaultSharedPreferences(c);
        // Returns the last stored weather icon string, or the empty default when no weather data
        // was ever saved.
        return weather.getString(WEATHER_ICON, "");
    }

    //    set weather icon to Shared Prefrence
    public static void setweathericon(Context c, String icon) {
        SharedPreferences weather = PreferenceManager.getDefaultSharedPreferences(c);
        // The icon and the temperature are saved under separate keys by separate calls, so a
        // reader between the two calls can see a new icon with an old temperature.
        weather.edit().putString(WEATHER_ICON, icon).apply();

    }

    //    get weather temperature from shared Prefrence
    public static String getweathertemp(Context c) {
        SharedPreferences weather = PreferenceManager.getDefaultSharedPreferences(c);
        // Temperature is kept as text, so any unit or formatting is whatever the caller passed to
        // setweathertemp.
        return weather.getString(WEATHER_TEMP, "");
    }

    //    set weather temperature to Shared Prefrence
    public static void setweathertemp(Context c, String temp) {
        SharedPreferences weather = PreferenceManager.getDefaultSharedPreferences(c);
        // Stored as given with apply(); no parsing or range check happens here.
        weather.edit().putString(WEATHER_TEMP, temp).apply();

    }

}
