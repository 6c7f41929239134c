/*
 * Tests the launch path from the launcher intent through SplashActivity and the screens it chains
 * to, under Robolectric with the test back end. Most tests build a screen, use awaitStarted to
 * wait for the intent of the next screen, and then build that screen from the intent after
 * checking its component. What each launch does depends on state set up first: shared preferences
 * written by the test, the faked SDK level, granted permissions, the connectivity shadow, or
 * back-end data swapped in by withBackend. Analytics events are checked in Robolectric's log
 * buffer under the FirebaseAnalytics tag.
 */
package com.caldevo.avc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.widget.ListView;

import com.caldevo.avc.R;
import com.caldevo.avc.enums.ErrorType;
import com.caldevo.avc.firebase.analytics.AnalyticsEventConstants;
import com.caldevo.avc.helper.SharedPreferencesKeys;
import com.caldevo.avc.helper.StringExtras;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.utilities.PreferencesUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;


/**
 * The start of the app from its launcher, against the back-end stand-in: the OS support notice,
 * the upgrade, post-upgrade, get-started and terms screens, the deep link, the crash relaunch and
 * no network; and the terms-of-use list of the options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends ScreenDriver {
    /**
     * The caller id forms the last segment of the deep-link path used below.
     */
    private static final String CALLER_ID = "8d2f4a61-3c7e-4b9a-9f10-2e5b7c1d0a42";

    /**
     * Robolectric makes a new application for each test, so these fields and the stored
     * preferences start empty every time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferencesUtils.getSharedPreferences(app);


    private Intent launcherIntent() {
        // The package manager builds the launcher intent from the manifest, the same one a
        // device's launcher sends.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the splash as Android does and returns the screen it opens once the data is in. */
    private static Intent launch(Intent intent) {
        // setup runs create, start and resume; the splash starts the next screen only after its
        // back-end data is in.
        return awaitStarted(Robolectric.buildActivity(SplashActivity.class, intent).setup().get());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // open refuses an intent aimed at another screen before building the screen from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertOpens(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static void assertLogged(String event) {
        // Each check matches a log line that begins with the event name, so a name that is the
        // prefix of another name also passes.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("Logging event: " + event)));
    }

    private void saveProfile() {
        // A stored name, phone and email are what the launch treats as an existing profile.
        prefs.edit().putString(SharedPreferencesKeys.FULL_NAME_PREFERENCE_KEY, "Dana Whitfield")
                .putString(SharedPreferencesKeys.PHONE_NUMBER_PREFERENCE_KEY, "3125550142")
                .putString(SharedPreferencesKeys.EMAIL_PREFERENCE_KEY, "dana@example.com").apply();
    }

    @Test
    public void freshInstallGoesThroughGetStartedAndTermsToProfileSetUp_andASecondLaunchSkipsThem() {
        // No click is needed on the notice: on the default test SDK it moves on to get started by
        // itself.
        GetStartedActivity getStarted = open(GetStartedActivity.class, awaitStarted(open(OSSupportNoticeActivity.class, launch(launcherIntent()))));
        getStarted.findViewById(R.id.get_started_button).performClick();
        TermsAndConditionsActivity terms = open(TermsAndConditionsActivity.class, awaitStarted(getStarted));
        assertEquals("file:///android_asset/TermsAndConditions.html",
                shadowOf((WebView) terms.findViewById(R.id.terms_and_conditions_web_view)).getLastLoadedUrl());

        terms.findViewById(R.id.terms_and_conditions_accept_button).performClick();
        Intent profile = awaitStarted(terms);
        assertOpens(ProfileActivity.class, profile);
        assertTrue(profile.getBooleanExtra(StringExtras.IS_SETTING_UP_FLOW_EXTRA, false));
        // Accepting stores TERMS_VERSION; 0 is the default when nothing was accepted.
        assertEquals(TermsAndConditionsActivity.TERMS_VERSION, prefs.getInt(SharedPreferencesKeys.TAC_ACCEPTED_VERSION_KEY, 0));
        assertLogged(AnalyticsEventConstants.ACCEPT_TAC_ACTION);

        // The profile made after this install is no upgrade: no post-upgrade screen, terms skipped.
        saveProfile();
        // On the second launch the notice leads straight to the terms, and the terms finish
        // themselves because the accepted version is stored.
        Intent toTerms = awaitStarted(open(OSSupportNoticeActivity.class, launch(launcherIntent())));
        TermsAndConditionsActivity skipped = open(TermsAndConditionsActivity.class, toTerms);
        assertTrue(skipped.isFinishing());
        assertOpens(ProfileActivity.class, awaitStarted(skipped));
    }

    /**
     * Robolectric grants no permission by itself, not even one the app declares; a device grants
     * at install each signature permission that the manifest both declares and requests.
     */
    private void grantOwnSignaturePermissions() throws PackageManager.NameNotFoundException {
        // GET_PERMISSIONS fills both the requested list and the declared permissions that are
        // checked against it.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        List<String> requested = Arrays.asList(info.requestedPermissions);
        for (PermissionInfo permission : info.permissions) {
            // Only permissions that are both declared and requested with signature protection are
            // granted, as a device would at install.
            if (permission.getProtection() == PermissionInfo.PROTECTION_SIGNATURE && requested.contains(permission.name)) {
                shadowOf(app).grantPermissions(permission.name);
            }
        }
    }

    @Test
    public void anOldDeviceLaunchedFromTheLauncherSeesTheNoticeForItsVersion_andANewOneSkipsIt() throws Exception {
        // remote_config_defaults.xml: support ended up to SDK 20, early notice up to 22. The whole
        // launch runs on the played device, so androidx.core registers NetworkManagerImpl's
        // receiver through the app's DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION below SDK 33.
        int[] sdkLevels = {20, 22, 28};
        // The rows of texts and events line up with the first two SDK levels; the third level, 28,
        // falls past both, so i equal to texts.length marks the device that sees no notice.
        int[][] texts = {{R.string.os_support_ended_header, R.string.os_support_ended_description},
                {R.string.os_support_soon_header, R.string.os_support_soon_description}};
        String[] events = {AnalyticsEventConstants.OS_VERSION_NOT_SUPPORTED_ACTION,
                AnalyticsEventConstants.OS_VERSION_NOT_SUPPORTED_SOON_ACTION};
        grantOwnSignaturePermissions();
        // The real SDK level is saved and restored in finally, so a failed check does not leave a
        // faked level for later tests.
        int sdk = Build.VERSION.SDK_INT;
        for (int i = 0; i < sdkLevels.length; i++) {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkLevels[i]);
            try {
                OSSupportNoticeActivity notice = open(OSSupportNoticeActivity.class, launch(launcherIntent()));
                // At SDK 28 the notice finishes itself without showing anything.
                if (i == texts.length) {
                    assertTrue(notice.isFinishing());
                } else {
                    assertFalse(notice.isFinishing());
                    assertEquals(app.getString(texts[i][0]), notice.header.getText().toString());
                    assertEquals(app.getString(texts[i][1], "December 31, 2026", "Android 8.0"), notice.description.getText().toString());
                    assertLogged(events[i]);
                    // Dismissing the notice is what moves a device at SDK 20 or 22 on to get
                    // started.
                    notice.button.performClick();
                }
                assertOpens(GetStartedActivity.class, awaitStarted(notice));
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            }
        }
    }

    @Test
    public void aSuggestedUpgradeGoesToTheUpgradeScreen() throws Exception {
        // The versions the back end serves here make the launch suggest an upgrade, so the notice
        // leads to the upgrade decision screen.
        withBackend(versions("3.0.0", "3.7.0"), () -> assertOpens(UpgradeDecisionActivity.class,
                awaitStarted(open(OSSupportNoticeActivity.class, launch(launcherIntent())))));
    }

    @Test
    public void aReturningUserWithAProfileSeesThePostUpgradeScreenOnce() {
        saveProfile();
        // A profile together with get-started turned off is what the launch treats as a returning
        // user.
        prefs.edit().putBoolean(SharedPreferencesKeys.SHOW_GET_STARTED_PREFERENCE_KEY, false).apply();
        PostUpgradeActivity postUpgrade = open(PostUpgradeActivity.class, awaitStarted(open(OSSupportNoticeActivity.class, launch(launcherIntent()))));
        postUpgrade.button.performClick();
        assertOpens(TermsAndConditionsActivity.class, awaitStarted(postUpgrade));
        assertLogged(AnalyticsEventConstants.RELEVANT_UPGRADE_ACKNOWLEDGED_ACTION);

        // On the next launch the post-upgrade screen is skipped and the notice leads straight to
        // the terms.
        assertOpens(TermsAndConditionsActivity.class, awaitStarted(open(OSSupportNoticeActivity.class, launch(launcherIntent()))));
    }

    @Test
    public void theTermsOfUseListOpensAppInfoAndTheBrowser() {
        ServiceQuestionsActivity serviceQuestions = Robolectric.buildActivity(ServiceQuestionsActivity.class).setup().get();
        // The terms item in the options menu opens the terms-of-use list.
        shadowOf(serviceQuestions).clickMenuItem(R.id.action_terms);
        TermsOfUseActivity termsOfUse = open(TermsOfUseActivity.class, awaitStarted(serviceQuestions));
        ListView list = termsOfUse.listView;
        // The list has three rows; row 0 opens app info and row 2 opens the privacy statement.
        assertEquals(3, list.getAdapter().getCount());

        list.getAdapter().getView(0, null, list).performClick();
        assertLogged(AnalyticsEventConstants.APP_INFO_ACTION);
        AppInfoActivity appInfo = open(AppInfoActivity.class, awaitStarted(termsOfUse));
        assertFalse(appInfo.isFinishing());
        assertEquals("AVC version 3.6.20", appInfo.version.getText().toString());
        assertEquals("file:///android_asset/TermsAndConditions.html", shadowOf(appInfo.termsWebView).getLastLoadedUrl());

        list.getAdapter().getView(2, null, list).performClick();
        Intent browser = awaitStarted(termsOfUse);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The privacy statement opens in a browser as a view intent for the URL stored in
        // resources.
        assertEquals(app.getString(R.string.privacy_statement_url), browser.getDataString());
    }

    @Test
    public void aDeepLinkKeptForTheStoreDuringAnUpgradeIsUsedOnTheNextLaunch() {
        // What UpgradeDecisionActivity's update button keeps when the app was opened from a link.
        String link = server.baseUrl() + "companies/2/" + CALLER_ID;
        // The link is saved under the key the upgrade screen uses before a launch that carries no
        // link of its own.
        prefs.edit().putString(SharedPreferencesKeys.PRESERVED_DEEP_LINK_KEY, link).apply();

        Intent toNotice = launch(launcherIntent());
        assertOpens(OSSupportNoticeActivity.class, toNotice);
        // The launch passes the stored link on as an extra and deletes the key, so it is used for
        // one launch only.
        assertEquals(link, toNotice.getStringExtra("DEEP_LINK_URI_KEY"));
        // The caller profile in the extra comes from the back end's answer for the caller id in
        // the link.
        assertEquals("Dana Whitfield", ((CallerProfile) toNotice.getSerializableExtra(StringExtras.CALLER_PROFILE_EXTRA)).getFullName());
        assertFalse(prefs.contains(SharedPreferencesKeys.PRESERVED_DEEP_LINK_KEY));
    }

    @Test
    public void anUnknownCallerIdShowsTheErrorScreenAndAsksAgainOnceDismissed() {
        // The link names a caller the back end does not know.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                launcherIntent().setData(Uri.parse(server.baseUrl() + "companies/2/no-such-caller"))).setup().get();
        Intent error = awaitStarted(splash);
        assertOpens(ErrorActivity.class, error);
        assertEquals(ErrorType.SERVICE_UNAVAILABLE, error.getSerializableExtra(StringExtras.ERROR_TYPE_EXTRA));

        // A canceled error screen makes the splash ask again, and the same error opens again.
        shadowOf(splash).receiveResult(error, Activity.RESULT_CANCELED, null);
        assertOpens(ErrorActivity.class, awaitStarted(splash));
    }

    @Test
    public void aCrashedLaunchShowsTheAppCrashedErrorThenGoesOn() {
        // The crashed flag on the launch intent makes the splash open the app-crashed error first.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                launcherIntent().putExtra(StringExtras.APP_CRASHED_EXTRA, true)).setup();
        Intent error = awaitStarted(splash.get());
        assertEquals(ErrorType.APP_CRASHED, error.getSerializableExtra(StringExtras.ERROR_TYPE_EXTRA));

        // Pausing and resuming the splash, as returning from the error screen does, lets the
        // launch go on to the notice.
        splash.pause().resume();
        assertOpens(OSSupportNoticeActivity.class, awaitStarted(splash.get()));
    }

    @Test
    public void withNoNetworkTheSplashShowsTheNoConnectionError() {
        // A null active network is how the connectivity shadow reports that there is no
        // connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent error = launch(launcherIntent());
        assertOpens(ErrorActivity.class, error);
        assertEquals(ErrorType.NO_CONNECTION_ISSUE, error.getSerializableExtra(StringExtras.ERROR_TYPE_EXTRA));
    }
}
