package com.caldevo.avc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.R;
import com.caldevo.avc.TestBackend;
import com.caldevo.avc.enums.CallEndedReason;
import com.caldevo.avc.enums.CallStatus;
import com.caldevo.avc.fragments.BeforeCallFragment;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.CleanupService;
import com.caldevo.avc.services.opentok.OpenTokVideoCallManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.opentok.android.BaseVideoCapturer;
import com.opentok.android.Connection;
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
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * The video call in the app: CallActivity with its fragments and dialogs, the app's
 * OpenTokVideoCallManager on the OpenTok stand-in, and the back-end stand-in. The representative's
 * side is played by calling the session listener (the manager) as the video service would.
 */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest extends TestBackend {
    /**
     * Static so it keeps counting across the tests of this class; setUp raises it before
     * formatting, so the first test calls from 3125550101 and the third from 3125550103.
     */
    private static int callers;

    /**
     * The Robolectric application of the running test, whose component supplies the singletons
     * that CallActivity itself gets injected.
     */
    private final AVCApplication app = (AVCApplication) RuntimeEnvironment.getApplication();
    /** Holds the app's own singletons, injected by its component. */
    private final CallActivity deps = new CallActivity();
    /** The requests the back-end stand-in answered, as it prints them. */
    private final List<String> backendLog = new CopyOnWriteArrayList<>();
    /**
     * The System.out that recordPrinted replaced; tearDown restores it so later tests stop adding
     * to this test's list.
     */
    private PrintStream out;
    private String phoneNumber;
    private CleanupService cleanupService;
    /**
     * Both hold the screen most recently built by start; nextScreen tears that controller down,
     * and the next start overwrites both.
     */
    private ActivityController<CallActivity> controller;
    private CallActivity activity;


    @Before
    public void setUp() {
        out = recordPrinted(backendLog);
        // Filling deps from the same component means the tests and CallActivity share one
        // apiService, storage, notifier and video call manager.
        app.getAvcApplicationComponent().inject(deps);
        // Camera ids 0 (rear) and 1 (front) must both exist; the flip test moves to the rear one
        // and turns on its flashlight.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Each test calls from its own number, so no call is a duplicate of another test's.
        phoneNumber = String.format("31255501%02d", ++callers);
        // What Android does when CallActivity binds the service; the local service connects before
        // the server answers.
        cleanupService = Robolectric.setupService(CleanupService.class);
        // Any bindService for CleanupService gets the binder of the instance created above, so the
        // test holds the same service the activity is bound to.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CleanupService.class), cleanupService.onBind(null));
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        // What SplashActivity's RemoteConfigInitializer sets at launch.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    /**
     * Registers the camera with ShadowCamera so the app's camera lookups can find it under that
     * id.
     */
    public static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** What the profile, service and company screens leave stored, with the company picked from the stand-in's list. */
    private void selectCompany(long companyId) {
        // The stored name and phone number reappear in the hold-the-line header that the callback
        // and duplicate tests check.
        CommonProfile.builder().fullName("Ann Lee").phoneNumber(phoneNumber).email("ann@example.com")
                .state("IL").serviceType(1).build().saveProfile(deps.preferences, deps.analyticsManager);
        // Both requests answer asynchronously on the main looper; waitUntil idles it until the
        // service types and the company list for service type 1 in IL are stored.
        deps.apiService.requestServiceTypes();
        deps.apiService.requestCompanies(1, "IL");
        TestBackend.waitUntil(() -> !deps.apiService.getServiceTypes().isEmpty()
                && deps.avcStorageUtility.hasCompaniesResponseForCurrentQuery(1, "IL"));
        deps.apiService.setSelectedCompany(companyId);
        deps.avcStorageUtility.saveCompanyInformation(companyId, false, false, 11, "Auto");
    }

    /** CallActivity as StartVideoActivity starts it. */
    private CallActivity startCall(long companyId) {
        selectCompany(companyId);
        // This reference number is what the start-video screen passes on; startCall always picks
        // the company first, because the call screen reads it from storage.
        return start(new Intent(app, CallActivity.class).putExtra("referenceNumberExtra", "0417283956"));
    }

    private CallActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume, so its call starts
        // connecting straight away.
        controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    private void startPublishedCall() {
        startCall(1);
        // Capture starting is the sign that the session connected and the publisher is sending;
        // until then publisher() may return null.
        TestBackend.waitUntil(() -> publisher() != null && publisher().getCapturer().isCaptureStarted());
    }

    private void representativeJoins() {
        // The stream id must match the one later passed to onStreamDropped, which stands for the
        // same representative leaving.
        manager().onStreamReceived(session(), new Stream("representative-stream"));
        idle();
    }

    private OpenTokVideoCallManager manager() {
        return (OpenTokVideoCallManager) deps.videoCallManager;
    }

    /** The manager keeps the session and publisher to itself; the video service knows them. */
    public static Object field(Object owner, String name) {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so the
        // field must be declared there; any reflection failure becomes an AssertionError and fails
        // the test.
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Session session() {
        return (Session) field(manager(), "session");
    }

    private Publisher publisher() {
        return (Publisher) field(manager(), "publisher");
    }

    /**
     * The capturer's currentCamera field is the camera it has open; the flashlight and photo tests
     * act on it.
     */
    private Camera camera() {
        return (Camera) field(publisher().getCapturer(), "currentCamera");
    }

    /**
     * idle runs every task already due on the main looper without moving the clock, unlike
     * idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets the handler's posted UI changes land before the test asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null once the waiting view has been removed, which is how the tests tell that the
     * call screen reached its on-call state.
     */
    private Object beforeCallFragment() {
        return activity.getSupportFragmentManager().findFragmentByTag("BeforeCallFragment");
    }

    /**
     * The fragment must already be shown under that tag; if it is absent, the cast succeeds on
     * null and getDialog throws.
     */
    private Dialog dialog(String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private void waitForBackend(String request) {
        TestBackend.waitUntil(() -> backendLog.contains("backend: " + request));
    }

    private String eventsOfThisCall() {
        // Company 1 is written in, so it is right only for calls started with company 1; after a
        // transfer to call 2002, for example, it yields POST /companies/1/api/v1/calls/2002/events
        // -> 204.
        return "POST /companies/1/api/v1/calls/" + manager().getVideoCallInfo().getCallId() + "/events -> 204";
    }

    private static boolean sessionLogged(String message) {
        // Signals the session sends are logged under the tag Session; a prefix match lets callers
        // ignore the tail of the message.
        return ShadowLog.getLogsForTag("Session").stream().anyMatch(log -> log.msg.startsWith(message));
    }

    /** The screen the call ended on, started from the intent CallActivity sent; the call screen is destroyed. */
    private <T extends Activity> T nextScreen(Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The finished call screen is taken through its remaining lifecycle so its teardown runs
        // before the next screen is built.
        controller.pause().stop().destroy();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String header(BaseInfoActivity screen) {
        return screen.header.getText().toString();
    }

    @Test
    public void publishedCallConnectsShowsTheControlsWhenTheRepresentativeJoinsAndEndsWhenSheLeaves() {
        startPublishedCall();
        assertEquals(CallStatus.WAITING, activity.getCallStatus());
        // While waiting, the user's own video fills the large layout; after the representative
        // joins, it moves to the small one.
        assertSame(publisher().getView(), activity.onCallFragment.largeVideoLayout.getChildAt(0));

        representativeJoins();
        assertEquals(CallStatus.ON_CALL, activity.getCallStatus());
        assertNull(beforeCallFragment());
        assertSame(publisher().getView(), activity.onCallFragment.smallVideoLayout.getChildAt(0));
        assertTrue(activity.findViewById(R.id.mute_audio).isShown());

        // The representative hangs up.
        manager().onStreamDropped(session(), new Stream("representative-stream"));
        idle();
        // Capture stopping shows the call was torn down when the only representative's stream
        // dropped.
        assertFalse(publisher().getCapturer().isCaptureStarted());
        assertEquals(app.getString(R.string.call_ended_activity_call_ended_successfully_header),
                header(nextScreen(CallEndedActivity.class)));
    }

    @Test
    public void rotatingKeepsTheCall() {
        startPublishedCall();
        representativeJoins();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        idle();

        // Getting the same instance back means the activity handled the orientation change itself
        // instead of being destroyed and rebuilt, so the call survives.
        assertSame(activity, controller.get());
        assertEquals(CallStatus.ON_CALL, activity.getCallStatus());
        assertTrue(publisher().getCapturer().isCaptureStarted());
        assertSame(publisher().getView(), activity.onCallFragment.smallVideoLayout.getChildAt(0));
    }

    @Test
    public void aRecreatedCallScreenKeepsOneWaitingView() {
        startPublishedCall();
        // recreate destroys the activity and builds a new one from its saved state, restored
        // fragments included.
        controller.recreate();
        activity = controller.get();
        idle();
        // The count of exactly one catches a waiting view that is both restored and added again.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BeforeCallFragment).count());
    }

    @Test
    public void controlsActOnThePublisherAndCapturer() {
        startPublishedCall();
        representativeJoins();

        click(R.id.mute_audio);
        assertFalse(publisher().getPublishAudio());
        assertTrue(activity.findViewById(R.id.mute_audio).isSelected());
        click(R.id.hide_video);
        assertFalse(publisher().getPublishVideo());
        // Hiding the video also hides the publisher's own view locally.
        assertEquals(View.GONE, publisher().getView().getVisibility());

        // Flipping to the rear camera puts its view large and offers the flashlight.
        click(R.id.flip_camera);
        assertTrue(manager().isFlipped());
        assertSame(publisher().getView(), activity.onCallFragment.largeVideoLayout.getChildAt(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flashlight).getVisibility());
        click(R.id.flashlight);
        // The torch setting is read from the parameters of the camera the capturer has open after
        // the flip.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera().getParameters().getFlashMode());

        // A second click on each control toggles it back, restoring both audio and video
        // publishing.
        click(R.id.mute_audio);
        click(R.id.hide_video);
        assertTrue(publisher().getPublishAudio());
        assertTrue(publisher().getPublishVideo());
    }

    @Test
    public void transferAnswersReadyAndTheFollowingDisconnectShowsTheTransfer() {
        startPublishedCall();
        representativeJoins();

        // The transferCall signal carries the new call id; the app answers with a readyForTransfer
        // signal to the sender, which the Session log records.
        manager().onSignalReceived(session(), "transferCall", "2002", new Connection("representative"));
        assertTrue(sessionLogged("Signal readyForTransfer to representative"));
        // The first representative leaves.
        manager().onStreamDropped(session(), new Stream("representative-stream"));
        idle();
        // Unlike the first test, a stream dropping after a transfer keeps the screen open and
        // waits for the next representative under call 2002.
        assertEquals(CallStatus.TRANSFERRING, activity.getCallStatus());
        assertEquals(2002, manager().getVideoCallInfo().getCallId());
        assertEquals(app.getString(R.string.call_activity_transfer_header), text(R.id.header));
        assertFalse(activity.isFinishing());

        representativeJoins();
        assertEquals(CallStatus.ON_CALL, activity.getCallStatus());
        assertNull(beforeCallFragment());
    }

    @Test
    public void aTransferWhileWaitingRestartsTheLongWait() {
        startPublishedCall();
        // Integer division: a long wait of 60 gives a half of 30 ms, and 61 gives 30 as well.
        Duration half = Duration.ofMillis(manager().getVideoCallInfo().getLongWaitTimeInSeconds() / 2);
        shadowOf(Looper.getMainLooper()).idleFor(half);
        // A representative transfers the queued call before the app took her stream.
        manager().onSignalReceived(session(), "transferCall", "2002", new Connection("representative"));
        manager().onStreamDropped(session(), new Stream("representative-stream"));
        idle();
        assertEquals(app.getString(R.string.call_activity_transfer_header), text(R.id.header));

        // Half plus one passes the full wait counted from the start of the call, so still being
        // TRANSFERRING shows the transfer restarted the timer.
        shadowOf(Looper.getMainLooper()).idleFor(half.plusMillis(1));
        assertEquals(CallStatus.TRANSFERRING, activity.getCallStatus());
        // Counted from the transfer, two halves plus one reach at least the whole wait even when
        // it is odd (61 = 30 + 1 + 30), so the timer fires.
        shadowOf(Looper.getMainLooper()).idleFor(half);
        assertEquals(CallStatus.LONG_WAITING, activity.getCallStatus());
    }

    @Test
    public void directConnectCallReconnectsAndComesBack() {
        selectCompany(1);
        VideoCallInfo[] joined = new VideoCallInfo[1];
        // The notifier reports the reconnected call's info to its listener; this stub only keeps
        // it for the next screen.
        deps.avcServiceNotifier.setListener(new AVCActivityStub() {
            @Override
            public void onCallReconnected(VideoCallInfo videoCallInfo) {
                joined[0] = videoCallInfo;
            }
        });
        deps.apiService.reconnectCall("24680", deps.avcStorageUtility.loadCallRequest(deps.apiService, deps.networkManager));
        TestBackend.waitUntil(() -> joined[0] != null);
        // A reconnected call starts from videoCallInfoExtra instead of a reference number, as a
        // direct-connect call would.
        start(new Intent(app, CallActivity.class).putExtra("videoCallInfoExtra", joined[0]));
        idle();
        assertTrue(publisher().getCapturer().isCaptureStarted());
        representativeJoins();

        // onReconnecting hides the call controls and shows the reconnecting header; onReconnected
        // brings back the on-call view.
        manager().onReconnecting(session());
        idle();
        assertEquals(CallStatus.RECONNECTING, activity.getCallStatus());
        assertEquals(app.getString(R.string.reconnecting_call), text(R.id.header));
        assertFalse(activity.findViewById(R.id.mute_audio).isShown());

        manager().onReconnected(session());
        idle();
        assertNull(beforeCallFragment());
        assertTrue(activity.findViewById(R.id.mute_audio).isShown());
    }

    @Test
    public void longWaitOffersACallbackThatEndsOnHoldTheLine() {
        startPublishedCall();
        // Under this test class the long wait's seconds are read as milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(manager().getVideoCallInfo().getLongWaitTimeInSeconds()));
        assertEquals(CallStatus.LONG_WAITING, activity.getCallStatus());
        assertEquals(app.getString(R.string.call_activity_long_wait), text(R.id.header));

        click(R.id.call_me_back_button);
        Dialog dialog = dialog("CONFIRM_NUMBER_TAG");
        TextView fullName = dialog.findViewById(R.id.full_name);
        // An empty name must leave an error on its field and start no screen; only a non-empty
        // name lets the request go.
        fullName.setText("");
        dialog.findViewById(R.id.confirm_button).performClick();
        assertNotNull(((TextInputLayout) dialog.findViewById(R.id.full_name_layout)).getError());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        fullName.setText("Ann B Lee");
        idle();
        dialog.findViewById(R.id.confirm_button).performClick();
        waitForBackend("POST /companies/1/api/v1/directCalls -> 204");
        CallEndedActivity ended = nextScreen(CallEndedActivity.class);
        // The screen shows the number formatted: the digits after the first six, so 3125550107
        // becomes (312) 555-0107.
        assertEquals(app.getString(R.string.call_ended_activity_hold_the_line_header, "Ann B Lee", "(312) 555-" + phoneNumber.substring(6)),
                header(ended));
        // Its button opens the code the representative gives when calling back.
        ended.button.performClick();
        idle();
        Intent initiate = shadowOf(ended).getNextStartedActivity();
        assertEquals(InitiateCallActivity.class.getName(), initiate.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(InitiateCallActivity.class, initiate).setup().get().findViewById(R.id.code1).isShown());
    }

    @Test
    public void connectingTimeoutSendsItsEventAndShowsTheConnectionError() {
        startPublishedCall();
        // As BeforeCallFragment's connecting timer calls it when the session has not published in time.
        activity.connectingTimeout();
        waitForBackend(eventsOfThisCall());
        assertEquals(app.getString(R.string.connection_issue), header(nextScreen(ErrorActivity.class)));
    }

    @Test
    public void endingAQueuedCallSendsTheEndTime() {
        startPublishedCall();
        click(R.id.before_call_end_call_button);
        // The end button only opens a confirmation; the call ends when its positive button is
        // pressed.
        AlertDialog confirm = (AlertDialog) dialog(CallActivity.END_CALL_TAG);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        waitForBackend(eventsOfThisCall());
        CallEndedActivity ended = nextScreen(CallEndedActivity.class);
        assertEquals(CallEndedReason.SUCCESS, ended.getIntent().getSerializableExtra("callEndedReason"));
        assertEquals(app.getString(R.string.call_ended_activity_call_ended_successfully_header), header(ended));
        ended.button.performClick();
        idle();
        // After a successful call, the ended screen's button returns to company selection.
        assertEquals(MultiCompanyActivity.class.getName(), shadowOf(ended).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpublishedOutcomesEndOnTheirScreens() {
        // Summit Casualty keeps no hours, Prairie Insurance has no representative on duty.
        startCall(4);
        TestBackend.waitUntil(() -> activity.isFinishing());
        CallEndedActivity closed = nextScreen(CallEndedActivity.class);
        assertEquals(app.getString(R.string.call_ended_activity_out_of_hours_header), header(closed));
        // The out-of-hours description runs to eight lines.
        assertEquals(8, closed.description.getText().toString().split("\n").length);

        startCall(3);
        TestBackend.waitUntil(() -> activity.isFinishing());
        assertEquals(app.getString(R.string.representatives_are_offline), header(nextScreen(CallEndedActivity.class)));

        // A second call while the first is still open is a duplicate.
        startPublishedCall();
        controller.pause().stop().destroy();
        startCall(1);
        // The duplicate is reported asynchronously, so the test waits for its modal before
        // pressing its button.
        TestBackend.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DUPLICATE_CALL_MODAL") != null);
        dialog("DUPLICATE_CALL_MODAL").findViewById(R.id.duplicate_call_btn).performClick();
        CallEndedActivity duplicate = nextScreen(CallEndedActivity.class);
        assertEquals(CallEndedReason.CALLBACK_ALREADY_EXISTS, duplicate.getIntent().getSerializableExtra("callEndedReason"));
        // Here the header shows the number exactly as stored, with no formatting.
        assertEquals(app.getString(R.string.call_ended_activity_hold_the_line_header, "Ann Lee", phoneNumber), header(duplicate));
    }

    @Test
    public void takePhotoSavesTheLatestFrameAndSignalsItsId() {
        startPublishedCall();
        representativeJoins();
        BaseVideoCapturer.CaptureSettings settings = publisher().getCapturer().getCaptureSettings();
        // The preview frame is sized as a 12-bit-per-pixel YUV 4:2:0 image (width × height × 3 /
        // 2), so a 640×480 setting would give 460800 bytes; it becomes the capturer's latest
        // frame.
        shadowOf(camera()).invokePreviewCallback(new byte[settings.width * settings.height * 3 / 2]);

        manager().onSignalReceived(session(), "takePhoto", "{\"key\": 7}", new Connection("representative"));
        waitForBackend("POST /companies/1/api/v1/savePhoto -> 200");
        JsonObject saved = (JsonObject) ((Map<?, ?>) field(server, "photos")).get(1L);
        assertFalse(saved.get("photo").getAsString().isEmpty());
        // Waiting on the prefix first lets the next line assert the whole message without racing
        // the upload.
        TestBackend.waitUntil(() -> sessionLogged("Signal photoSaved to everyone: {\"photoId\": "));
        assertTrue(sessionLogged("Signal photoSaved to everyone: {\"photoId\": 1, \"key\": 7 }"));
    }

    @Test
    public void removingTheTaskDuringACallSendsTheAbandonedEvent() {
        startPublishedCall();
        // onTaskRemoved is what the system calls when the user removes the app's task; the bound
        // CleanupService then reports the call abandoned.
        cleanupService.onTaskRemoved(null);
        waitForBackend(eventsOfThisCall());
        Object call = ((Map<?, ?>) field(server, "calls")).get(manager().getVideoCallInfo().getCallId());
        List<?> events = (List<?>) field(call, "events");
        assertEquals("Call Abandoned", ((JsonObject) events.get(0)).get("callEvent").getAsString());
    }

    @Test
    public void aPhoneCallMutesTheCallAndItsEndUnmutesIt() {
        startPublishedCall();
        representativeJoins();
        Intent phoneState = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);

        // The same intent is sent twice; the second putExtra replaces the state, so off-hook mutes
        // the call and idle unmutes it.
        app.sendBroadcast(phoneState.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        idle();
        assertFalse(publisher().getPublishAudio());
        app.sendBroadcast(phoneState.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        idle();
        assertTrue(publisher().getPublishAudio());
    }
}
