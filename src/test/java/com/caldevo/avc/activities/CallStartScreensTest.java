package com.caldevo.avc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caldevo.avc.R;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.utilities.PreferencesUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * From the claim number to the call: onboarding (shown until finished once), start video and the
 * permission screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CallStartScreensTest {
    /**
     * Camera and microphone are what the call needs; phone state is also requested, but the call
     * opens with it denied.
     */
    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Permissions granted or denied through this shadow are what the app's permission checks see.
     */
    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * Every screen here is expected to pass this reference number on unchanged to the screen it
     * starts.
     */
    private static Intent withReference() {
        return new Intent().putExtra("referenceNumberExtra", "HM-20417");
    }

    @Test
    public void onboardingPagesThroughToDoneOnceThenIsSkipped() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, withReference()).setup().get();
        ViewPager pager = activity.findViewById(R.id.onboarding_view_pager);
        ViewGroup circles = activity.findViewById(R.id.onboarding_circles);
        // Four pages, with one selectable circle per page marking the current one.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(circles.getChildAt(0).isSelected());

        click(activity, R.id.onboarding_next_button);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(circles.getChildAt(1).isSelected());
        assertFalse(circles.getChildAt(0).isSelected());

        // Tapping a circle jumps straight to that page; on the last page the next and skip buttons
        // are hidden.
        circles.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.onboarding_next_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.onboarding_skip_button).getVisibility());
        // Reaching the last page starts nothing; only the done button leaves onboarding.
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity, R.id.onboarding_done_button);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertStarted(StartVideoActivity.class, next);
        assertEquals("HM-20417", next.getStringExtra("referenceNumberExtra"));
        assertTrue(activity.isFinishing());

        // Robolectric gives each test fresh preferences, so onboarding showed above; this second
        // launch, after done was pressed, forwards to start video at once and finishes.
        OnboardingActivity again = Robolectric.buildActivity(OnboardingActivity.class, withReference()).setup().get();
        next = shadowOf(again).getNextStartedActivity();
        assertStarted(StartVideoActivity.class, next);
        assertEquals("HM-20417", next.getStringExtra("referenceNumberExtra"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void skippingOnboardingAlsoFinishesIt() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, withReference()).setup().get();
        click(activity, R.id.onboarding_skip_button);
        assertStarted(StartVideoActivity.class, shadowOf(activity).getNextStartedActivity());
        // Reading with a default of true means the assertion fails if skip left no value stored.
        assertFalse(PreferencesUtils.getSharedPreferences(activity).getBoolean("SHOW_ONBOARDING_PREFERENCE_KEY", true));
    }

    @Test
    public void startVideoAsksForPermissionsUntilTheyAreGranted() {
        // The defaults the splash screen sets before fetching.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        StartVideoActivity activity = Robolectric.buildActivity(StartVideoActivity.class, withReference()).setup().get();
        // This notice text comes from the remote-config defaults set above.
        assertEquals("Video calls may be recorded for quality and training purposes.",
                ((TextView) activity.findViewById(R.id.record_video_notice)).getText().toString());

        // With neither permission granted, the button opens the permission screen rather than the
        // call.
        click(activity, R.id.start_video_button);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertStarted(PermissionActivity.class, next);
        assertEquals("HM-20417", next.getStringExtra("referenceNumberExtra"));

        application.grantPermissions(CALL_PERMISSIONS);
        click(activity, R.id.start_video_button);
        next = shadowOf(activity).getNextStartedActivity();
        assertStarted(CallActivity.class, next);
        assertEquals("HM-20417", next.getStringExtra("referenceNumberExtra"));
    }

    /**
     * All three permissions are requested together in this order, phone state included.
     */
    private static PermissionActivity requestPermissions(VideoCallInfo videoCallInfo) {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class,
                new Intent().putExtra("videoCallInfoExtra", videoCallInfo)).setup().get();
        click(activity, R.id.give_permissions_button);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
        // The system's permission dialog.
        shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    /**
     * Every requested permission gets the same result, returned under the request code the
     * activity used.
     */
    private static void answer(PermissionActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void grantedPermissionsOpenTheCallWithTheGivenExtras() {
        VideoCallInfo videoCallInfo = new VideoCallInfo();
        videoCallInfo.setSessionId("session-1");
        PermissionActivity activity = requestPermissions(videoCallInfo);

        application.grantPermissions(CALL_PERMISSIONS);
        // The answer below reports all three as granted, yet the log has phone_state=false, so the
        // logged values follow the application's grant state, not the results array.
        application.denyPermissions(Manifest.permission.READ_PHONE_STATE);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertStarted(CallActivity.class, next);
        assertEquals("session-1", ((VideoCallInfo) next.getSerializableExtra("videoCallInfoExtra")).getSessionId());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("permissions_granted")
                && log.msg.contains("camera=true") && log.msg.contains("microphone=true") && log.msg.contains("phone_state=false")));
    }

    @Test
    public void refusedPermissionsOfferSettingsOnlyWhenRefusedForGood() {
        PermissionActivity activity = requestPermissions(new VideoCallInfo());
        View settings = activity.findViewById(R.id.permission_settings_layout);

        // A rationale for each denied permission means the user can still be asked again, so no
        // settings link is shown.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(View.GONE, settings.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the camera refused without a rationale, it counts as refused for good and the
        // settings link appears.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(View.VISIBLE, settings.getVisibility());

        click(activity, R.id.go_to_settings_button);
        ShadowActivity.IntentForResult forSettings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, forSettings.intent.getAction());
        // The settings screen is opened for a result under request code 23.
        assertEquals(23, forSettings.requestCode);

        application.grantPermissions(CALL_PERMISSIONS);
        // Even a cancelled result opens the call, because both permissions are granted by the time
        // it returns.
        shadowOf(activity).receiveResult(forSettings.intent, Activity.RESULT_CANCELED, null);
        assertStarted(CallActivity.class, shadowOf(activity).getNextStartedActivity());
    }
}
