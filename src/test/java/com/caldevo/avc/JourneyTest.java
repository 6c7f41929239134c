/*
 * Drives the whole app under Robolectric through two journeys, a fresh install that fills in every
 * form and a deep-link launch, each ending in a connected call against the test back end server.
 * Screens come up one at a time: next waits for the front activity to start another, go builds
 * that one and pauses, stops and, if finished, destroys the one behind, and pick handles list
 * screens that return a result. The field front carries the current screen between these helpers,
 * so they must be called in the order the app itself moves. Assertions check intent extras, the
 * request lines the back end printed and the call request it recorded.
 */
package com.caldevo.avc;

import static com.caldevo.avc.activities.CallActivityTest.addCamera;
import static com.caldevo.avc.activities.CallActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caldevo.avc.activities.*;
import com.caldevo.avc.enums.CallStatus;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.services.CleanupService;
import com.caldevo.avc.services.opentok.OpenTokVideoCallManager;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * The app as one whole, as a user runs it: from the launcher through every screen to a connected
 * call, against the back-end stand-in. Each screen starts from the intent the one before sent;
 * the screens behind pause, stop and, once finished, are destroyed as Android does it.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest extends TestBackend {

    /**
     * The Robolectric application whose package manager and shadow supply the launch intent, the
     * bound service and the permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The requests the back-end stand-in answered, as it prints them. */
    private final List<String> printed = new CopyOnWriteArrayList<>();
    /**
     * Keeps the stream recordPrinted returns so tearDown can set it back as System.out after each
     * test.
     */
    private PrintStream out;
    /**
     * The controller of the screen currently in front; go replaces it, and pick puts the form
     * screen back into it.
     */
    private ActivityController<? extends Activity> front;


    @Before
    public void setUp() {
        out = recordPrinted(printed);
        // Registers a back camera as id 0 and a front camera as id 1 for the call screen's camera
        // code.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // What Android does when CallActivity binds the app's own CleanupService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CleanupService.class),
                Robolectric.setupService(CleanupService.class).onBind(null));
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    @Test
    public void freshInstallSetsUpThenCallsHarborMutualUntilTheRepresentativeHangsUp() {
        // A null link launches without data, as when the app is opened from the home screen.
        launch(null);
        next(OSSupportNoticeActivity.class);
        click(next(GetStartedActivity.class), R.id.get_started_button);
        click(next(TermsAndConditionsActivity.class), R.id.terms_and_conditions_accept_button);

        ProfileActivity profile = next(ProfileActivity.class);
        type(profile, R.id.full_name, "Ann Lee");
        type(profile, R.id.email, "ann@example.com");
        type(profile, R.id.phone_number, "3125550199");
        click(profile, R.id.save_info_button);

        ServiceQuestionsActivity questions = next(ServiceQuestionsActivity.class);
        click(questions, R.id.service_questions_state_selection_edit_text);
        // pick returns the chosen state to ServiceQuestionsActivity as an activity result, in the
        // same way as the service type below.
        pick(StateListActivity.class, "Illinois");
        click(questions, R.id.service_questions_service_type_edit_text);
        pick(ServiceTypeListActivity.class, "Auto claims");
        click(questions, R.id.service_questions_next_button);

        MultiCompanyActivity companies = next(MultiCompanyActivity.class);
        AbsListView grid = companies.findViewById(R.id.company_grid_view);
        // Companies load from the back end asynchronously, so the grid is read only once its
        // adapter has at least one row.
        TestBackend.waitUntil(() -> grid.getAdapter().getCount() > 0);
        click(grid.getAdapter().getView(position(grid.getAdapter(), "Harbor Mutual"), null, grid));
        // Runs the click's posted work so the inquiry banner dialog is in the fragment manager
        // before it is looked up by tag.
        idle();
        click(((DialogFragment) companies.getSupportFragmentManager().findFragmentByTag("INQUIRY_BANNER_DIALOG"))
                .getDialog().findViewById(R.id.inquiry_banner_continue_btn));

        CompanyInformationActivity information = next(CompanyInformationActivity.class);
        click(information, R.id.company_information_call_type_edit_text);
        pick(CallTypeListActivity.class, "Auto");
        click(information, R.id.company_information_ghrn_edit_text);
        // The network participant list shows the localized yes string, so the text is read from
        // resources instead of typed out.
        pick(NetworkParticipantActivity.class, app.getString(R.string.network_participant_yes));
        click(information, R.id.company_information_next_button);

        InitiateCallActivity initiate = next(InitiateCallActivity.class);
        type(initiate, R.id.claim_number_edit_text, "HM-31007");
        click(initiate, R.id.initiate_call_next_button);
        click(next(OnboardingActivity.class), R.id.onboarding_skip_button);
        click(next(StartVideoActivity.class), R.id.start_video_button);
        CallActivity call = grantPermissions();
        // The number typed on InitiateCallActivity must reach CallActivity under
        // referenceNumberExtra after passing the onboarding, start video and permission screens.
        assertEquals("HM-31007", call.getIntent().getStringExtra("referenceNumberExtra"));

        OpenTokVideoCallManager manager = connected(call);
        // The exact line the back end printed for creating the call; a different path, API version
        // or status fails the test.
        assertTrue(printed.contains("backend: POST /companies/2/api/v3/calls -> 200"));
        Object requested = requested(manager);
        assertEquals("3125550199", field(requested, "phoneNumber"));
        // Matches the company id in the request path checked above.
        assertEquals(2L, field(requested, "companyId"));

        // The representative joins, then hangs up.
        Session session = (Session) field(manager, "session");
        Stream representative = new Stream("representative-stream");
        // A stream arriving and then dropping acts as the representative joining and leaving;
        // idling after each lets the work the callbacks post change the call status.
        manager.onStreamReceived(session, representative);
        idle();
        assertEquals(CallStatus.ON_CALL, call.getCallStatus());
        manager.onStreamDropped(session, representative);
        idle();
        // Losing the representative's stream ends the call and starts CallEndedActivity.
        next(CallEndedActivity.class);
    }

    @Test
    public void deepLinkWithAPasscodeReconnectsToTheRepresentativesCall() {
        // Points the link at the test server so resolving it reaches the same back end as the rest
        // of the test.
        String link = server.baseUrl() + "companies/2/c41e9b07-5a2d-4f83-b6e1-7d09a3f2c858";
        launch(link);
        next(OSSupportNoticeActivity.class);
        // No get-started screen or profile form on this path: after the terms the deep link goes
        // straight to onboarding, which go asserts.
        click(next(TermsAndConditionsActivity.class), R.id.terms_and_conditions_accept_button);
        OnboardingActivity onboarding = next(OnboardingActivity.class);
        assertEquals(link, onboarding.getIntent().getStringExtra("DEEP_LINK_URI_KEY"));
        // Nothing was typed on this path, so this number must come from the app's handling of the
        // link.
        assertEquals("HM-20588", onboarding.getIntent().getStringExtra("referenceNumberExtra"));
        click(onboarding, R.id.onboarding_skip_button);
        click(next(StartVideoActivity.class), R.id.start_video_button);
        CallActivity call = grantPermissions();

        OpenTokVideoCallManager manager = connected(call);
        // A deep link uses the direct-call endpoint with a passcode rather than the calls endpoint
        // of the first journey.
        assertTrue(printed.contains("backend: POST /companies/2/api/v1/directCalls/call?passcode=73914 -> 200"));
        // No profile form was filled in here, so this phone number can only have reached the
        // request from the link's caller profile.
        assertEquals("4155550178", field(requested(manager), "phoneNumber"));
    }

    /** Starts the app as the launcher does, opened from the link when one is given. */
    private void launch(String link) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (link != null) {
            // Setting data on the launcher intent opens the app as a tapped link would.
            intent.setData(Uri.parse(link));
        }
        go(intent, SplashActivity.class);
    }

    /** Brings up the screen the intent names over the front one, as Android does. */
    private <T extends Activity> T go(Intent intent, Class<T> screen) {
        // Fails at once when the app started a different screen than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> behind = front;
        if (behind != null) {
            // Mirrors Android's order: the old screen pauses before the new one is created,
            // started and resumed, and stops only afterwards.
            behind.pause();
        }
        front = Robolectric.buildActivity(screen, intent).setup();
        if (behind != null) {
            behind.stop();
            // Only finished screens are destroyed; the others stay stopped behind the new one.
            if (behind.get().isFinishing()) {
                behind.destroy();
            }
        }
        return screen.cast(front.get());
    }

    /** Waits until the front screen starts the next one (asserting which) and brings it up. */
    private <T extends Activity> T next(Class<T> screen) {
        Activity current = front.get();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; getNextStartedActivity
        // removes what it returns, so it is polled until a start appears.
        TestBackend.waitUntil(() -> (started[0] = shadowOf(current).getNextStartedActivity()) != null);
        return go(started[0], screen);
    }

    /** Opens the picker the front screen asked for, taps the item and returns its answer. */
    private void pick(Class<? extends Activity> picker, String item) {
        ActivityController<? extends Activity> form = front;
        // Pickers are started for a result, which Robolectric also records as a plain start, so
        // that start is drained too and later next calls don't see it.
        ShadowActivity.IntentForResult request = shadowOf(form.get()).getNextStartedActivityForResult();
        shadowOf(form.get()).getNextStartedActivity();
        Activity list = go(request.intent, picker);
        AbsListView rows = list.findViewById(R.id.list_activity_list);
        // Tapping a row makes the picker set its result and finish, which the assertion below
        // checks.
        click(rows.getAdapter().getView(position(rows.getAdapter(), item), null, rows));
        assertTrue(list.isFinishing());
        // Returning follows Android's order: the picker pauses, the form restarts, receives the
        // result and resumes, and only then is the picker stopped and destroyed.
        front.pause();
        form.restart();
        shadowOf(form.get()).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        form.resume();
        front.stop().destroy();
        // The form is in front again, so the following click and next calls act on it.
        front = form;
    }

    /** PermissionActivity asks; the user grants the camera and microphone in the system's dialog. */
    private CallActivity grantPermissions() {
        PermissionActivity permission = next(PermissionActivity.class);
        click(permission, R.id.give_permissions_button);
        // Robolectric records the permission request instead of showing the system dialog, so the
        // test grants the permissions and reports the answer itself.
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // Drains anything the button started so next below sees only the start of CallActivity.
        shadowOf(permission).getNextStartedActivityForResult();
        shadowOf(permission).getNextStartedActivity();
        // Granting on the application first makes later checkSelfPermission calls succeed, such as
        // the one in AVCPermissionsUtility.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return next(CallActivity.class);
    }

    /** Waits until the call is published and its session connected: the publisher captures. */
    private static OpenTokVideoCallManager connected(CallActivity call) {
        OpenTokVideoCallManager manager = (OpenTokVideoCallManager) field(call, "videoCallManager");
        // A publisher whose capturer has started is taken as the sign that the session connected
        // and publishing began.
        TestBackend.waitUntil(() -> field(manager, "publisher") != null
                && ((Publisher) field(manager, "publisher")).getCapturer().isCaptureStarted());
        // Until a remote stream arrives, the call waits for the representative.
        assertEquals(CallStatus.WAITING, call.getCallStatus());
        return manager;
    }

    /** The call as the back-end stand-in recorded the request for it. */
    private static Object requested(OpenTokVideoCallManager manager) {
        // Looks up the back end's recorded calls by the call id the app received, so the checked
        // fields are what the server got.
        return ((Map<?, ?>) field(server, "calls")).get(manager.getVideoCallInfo().getCallId());
    }

    private static int position(ListAdapter adapter, String item) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            // Company rows hold CompanyConfiguration objects and match by company name; rows of
            // other lists are compared to the text directly.
            if (item.equals(row instanceof CompanyConfiguration ? ((CompanyConfiguration) row).getCompanyName() : row)) {
                return i;
            }
        }
        // An absent item fails the test by name instead of clicking a wrong row.
        throw new AssertionError(item + " not listed");
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void click(View view) {
        // Each click is followed by draining the main looper so its posted effects have run before
        // the next step.
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
