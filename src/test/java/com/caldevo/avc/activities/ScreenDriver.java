package com.caldevo.avc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.caldevo.avc.R;
import com.caldevo.avc.TestBackend;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.services.APIServiceListener;
import com.caldevo.avc.utilities.PreferencesUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * Runs the app's screens as a user does, under Robolectric, against the back-end stand-in: starts
 * them with the app's own component, clicks, answers pickers, and follows the screens they open.
 */
abstract class ScreenDriver extends TestBackend {


    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /**
     * The app's singletons (APIService, notifier, storage) without a screen of its own, with the
     * remote config defaults SplashActivity sets before any other screen shows.
     */
    static AVCActivity app() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        return Robolectric.buildActivity(AVCActivityStub.class).create().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        idle();
    }

    /** Waits until the screen starts the next one (an answer from the back end) and takes its intent. */
    static Intent awaitStarted(Activity screen) {
        TestBackend.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Types a direct-connect code into DirectConnectFragment's boxes and taps the screen's next button. */
    static void enterCode(Activity screen, String code, int nextButton) {
        int[] boxes = {R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5};
        for (int i = 0; i < code.length(); i++) {
            ((TextView) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        click(screen, nextButton);
    }

    /** The intent the screen started last, asserting its target. */
    static Intent started(Activity screen, Class<? extends Activity> expected) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T follow(Activity screen, Class<T> next) {
        return start(next, started(screen, next));
    }

    /** Taps the row of a list screen that shows the given text. */
    static void pick(BaseListActivity list, String item) {
        ListAdapter adapter = list.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(adapter.getItem(i))) {
                adapter.getView(i, null, list.listView).performClick();
                return;
            }
        }
        throw new AssertionError(item + " not in " + list.getClass().getSimpleName());
    }

    /** The picker the form started last for a result (asserting which), taken off both queues. */
    static ShadowActivity.IntentForResult request(Activity form, Class<? extends Activity> picker) {
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(picker.getName(), request.intent.getComponent().getClassName());
        shadowOf(form).getNextStartedActivity();
        return request;
    }

    /** Opens the picker the form asked for, taps the item, and hands the picker's answer back. */
    static void answer(Activity form, Class<? extends BaseListActivity> picker, String item) {
        ShadowActivity.IntentForResult request = request(form, picker);
        BaseListActivity list = start(picker, request.intent);
        pick(list, item);
        shadowOf(form).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Answers a picker another screen owns: asserts the form asked it with the code, returns data. */
    static void reply(Activity form, Class<? extends Activity> picker, int requestCode, Intent data) {
        ShadowActivity.IntentForResult request = request(form, picker);
        assertEquals(requestCode, request.requestCode);
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /** Runs an APIService request and waits until the app's notifier passes on the callback named. */
    static void await(AVCActivity app, String callback, Runnable request) {
        List<String> calls = new CopyOnWriteArrayList<>();
        app.avcServiceNotifier.setListener((APIServiceListener) Proxy.newProxyInstance(
                APIServiceListener.class.getClassLoader(), new Class<?>[]{APIServiceListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        request.run();
        TestBackend.waitUntil(() -> calls.contains(callback));
        app.avcServiceNotifier.setListener(null);
    }

    /**
     * What the screens before the company list leave behind: a profile in the state and service
     * type given, and the service types and that query's companies from the back end.
     */
    static AVCActivity companies(String state, long serviceType) {
        AVCActivity app = app();
        CommonProfile.builder().fullName("Ann Lee").phoneNumber("3125550100").email("ann@example.com")
                .state(state).serviceType(serviceType).build().saveProfile(prefs(), app.analyticsManager);
        await(app, "onServiceTypesReady", app.apiService::requestServiceTypes);
        await(app, "onCompaniesDataReady", () -> app.apiService.requestCompanies(serviceType, state));
        return app;
    }

    /** Then the company chosen from the list, as MultiCompanyActivity does, with its call types. */
    static AVCActivity chooseCompany(String state, long serviceType, long companyId) {
        AVCActivity app = companies(state, serviceType);
        await(app, "onCallTypesResponse", () -> app.apiService.setSelectedCompany(companyId));
        return app;
    }

    static SharedPreferences prefs() {
        return PreferencesUtils.getSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
