/*
 * Tests the set-up screens by building each screen under Robolectric and checking what it shows,
 * which screen it starts and what it hands back. Each test first writes a state and a service type
 * to the app's shared preferences, because the company list reads them when it is built. Data
 * comes from the test back end asynchronously, so the helpers poll the company grid's adapter
 * until rows appear. They then tap grid cells and reach the buttons inside the inquiry banner
 * through the fragment manager. Pickers get their answers by hand: the test builds the picker from
 * the request's intent and feeds its result code and intent back with receiveResult.
 */
package com.caldevo.avc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.R;
import com.caldevo.avc.TestBackend;
import com.caldevo.avc.dagger.DirectConnectFlagModule;
import com.caldevo.avc.enums.ErrorType;
import com.caldevo.avc.fragments.InquiryBannerDialog;
import com.caldevo.avc.fragments.LoadingCompanyDialog;
import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.utilities.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * The set-up screens as the app joins them: the state picker, the company list with its inquiry
 * banner, and the network-participant picker, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpScreensTest extends ScreenDriver {


    @Test
    public void statePickerReturnsTheChosenStateIntoServiceQuestions() {
        // The form is built with an empty intent; tapping the state field is what starts the state
        // picker for a result.
        ServiceQuestionsActivity questions = Robolectric.buildActivity(ServiceQuestionsActivity.class).setup().get();
        questions.stateEditText.setText("Texas");
        questions.stateEditText.performClick();
        // This takes the request off the for-result queue, so its intent and request code, 20, can
        // be checked and reused.
        ShadowActivity.IntentForResult request = shadowOf(questions).getNextStartedActivityForResult();
        assertEquals(StateListActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(20, request.requestCode);

        // The picker is built from the request's own intent, so it sees exactly the extras the
        // form sent.
        StateListActivity states = Robolectric.buildActivity(StateListActivity.class, request.intent).setup().get();
        assertEquals(questions.getString(R.string.select_state_hint), states.hintTextView.getText().toString());
        // StateListActivity is passed as a BaseListActivity here, so this resolves to the shared
        // list overload, not the grid helper further down.
        pick(states, "Ohio");
        assertTrue(states.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(states).getResultCode());

        // Robolectric does not route a finished screen's result back to its caller, so the
        // picker's code and intent are handed to the form here.
        shadowOf(questions).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(states).getResultIntent());
        assertEquals("Ohio", questions.stateEditText.getText().toString());
    }

    @Test
    public void companiesAreListedInDisplayOrderAndAllstateLeadsThroughTheBannerToItsScreen() {
        // IL and service type 1 must be saved before the list is built; the header then shows the
        // state's full name.
        saveStateAndServiceType("IL", 1);
        MultiCompanyActivity companies = Robolectric.buildActivity(MultiCompanyActivity.class).setup().get();
        assertEquals("Insurance companies in Illinois", textOf(companies, R.id.multiple_company_header_text));
        // Companies arrive asynchronously, so the grid is empty until the back end answers.
        waitForCompanies(companies);
        // The order here is neither alphabetical nor by name, so this checks the display order the
        // list applies.
        assertEquals(Arrays.asList("Harbor Mutual", "Allstate", "Prairie Insurance", "Summit Casualty"), names(companies));
        // hasFragment idles the looper first, so a loading dialog that is still being removed does
        // not count.
        assertFalse(hasFragment(companies, LoadingCompanyDialog.class));

        // Back closes the banner and goes nowhere.
        pick(companies, "Allstate");
        // bannerView finds the banner among the shown fragments; picking this company is what
        // opened it.
        bannerView(companies, R.id.inquiry_banner_back_btn).performClick();
        assertFalse(hasFragment(companies, InquiryBannerDialog.class));
        // Closing the banner must leave no company selected in the shared APIService.
        assertNull(companies.apiService.getSelectedCompany());

        // The number opens the dialer; continue selects the company and waits for its call types.
        pick(companies, "Allstate");
        bannerView(companies, R.id.inquiry_banner_number).performClick();
        // The dial intent is popped from the started queue here; otherwise awaitStarted below
        // would return it instead of the next screen.
        Intent dial = shadowOf(companies).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + companies.getString(R.string.inquiry_banner_phone_number), dial.getDataString());
        bannerView(companies, R.id.inquiry_banner_continue_btn).performClick();
        // Continue selects the company and asks for its call types; the next screen starts only
        // once they arrive.
        Intent next = awaitStarted(companies);
        assertEquals(AllstateInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Allstate", companies.apiService.getSelectedCompany().getCompanyName());
        // These are the call types the back end returns for this company under service type 1.
        assertEquals(Arrays.asList("Auto", "Truck", "Motorcycle", "RV", "Mitchell"), callTypeNames(companies));
        assertFalse(hasFragment(companies, InquiryBannerDialog.class));
        assertFalse(hasFragment(companies, LoadingCompanyDialog.class));
    }

    @Test
    public void aSecondCompanyPickedWithAnotherClaimTypeGetsItsOwnCallTypes() {
        // The first pass selects a company under auto claims (type 1), so that the second pass
        // shows the call types are not kept from it.
        saveStateAndServiceType("IL", 1);
        MultiCompanyActivity companies = Robolectric.buildActivity(MultiCompanyActivity.class).setup().get();
        waitForCompanies(companies);
        continueWith(companies, "Harbor Mutual");

        // Back on the list with property claims instead of auto claims, another company is picked.
        saveStateAndServiceType("IL", 2);
        MultiCompanyActivity again = Robolectric.buildActivity(MultiCompanyActivity.class).setup().get();
        // This waits for a company the second list must contain, not just for any rows, before
        // tapping it.
        TestBackend.waitUntil(() -> names(again).contains("Prairie Insurance"));
        List<String> printed = new ArrayList<>();
        // recordPrinted sends System.out into the list and returns the previous stream, which the
        // finally block restores so later output is printed normally again.
        PrintStream out = TestBackend.recordPrinted(printed);
        try {
            assertEquals(CompanyInformationActivity.class.getName(), continueWith(again, "Prairie Insurance").getComponent().getClassName());
        } finally {
            System.setOut(out);
        }
        // The back end prints one line per request; this path holds the picked company's id and
        // service type 2, proving the call types were fetched again for the new pick.
        assertTrue(printed.contains("backend: GET /companies/3/api/v1/callTypes/2 -> 200"));
        assertEquals(Arrays.asList("Home", "Condominium", "Renters"), callTypeNames(again));
    }

    @Test
    public void networkParticipantPickerShowsItsHintAndAnswersIntoCompanyInformation() {
        saveStateAndServiceType("IL", 1);
        MultiCompanyActivity companies = Robolectric.buildActivity(MultiCompanyActivity.class).setup().get();
        waitForCompanies(companies);
        // A company with no screen of its own leads to the generic company information screen.
        Intent next = continueWith(companies, "Harbor Mutual");
        assertEquals(CompanyInformationActivity.class.getName(), next.getComponent().getClassName());

        CompanyInformationActivity information = Robolectric.buildActivity(CompanyInformationActivity.class, next).setup().get();
        // Tapping the repair-network field starts the participant picker for a result.
        information.ghrnEditText.performClick();
        ShadowActivity.IntentForResult request = shadowOf(information).getNextStartedActivityForResult();
        NetworkParticipantActivity participant = Robolectric.buildActivity(NetworkParticipantActivity.class, request.intent).setup().get();
        assertEquals("Repair network number", participant.hintTextView.getText().toString());
        // The yes answer is read from resources, so the test matches whatever text the list rows
        // show.
        String yes = information.getString(R.string.network_participant_yes);
        pick(participant, yes);
        assertEquals(Activity.RESULT_OK, shadowOf(participant).getResultCode());

        shadowOf(information).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(participant).getResultIntent());
        // getGHRNAnswer shows that the picker's result reached the form's field.
        assertEquals(yes, information.getGHRNAnswer());
    }

    @Test
    public void directConnectEntryAppearsOnlyWithTheFlagOn() {
        saveStateAndServiceType("IL", 1);
        AVCApplication application = (AVCApplication) RuntimeEnvironment.getApplication();
        // The flag is installed before each screen is built, and a new screen is built after each
        // change, so each one is created under the flag just set.
        DirectConnectFlagModule.install(application, false);
        MultiCompanyActivity companies = Robolectric.buildActivity(MultiCompanyActivity.class).setup().get();
        assertEquals(View.GONE, companies.findViewById(R.id.multiple_company_direct_connect_button).getVisibility());

        DirectConnectFlagModule.install(application, true);
        companies = Robolectric.buildActivity(MultiCompanyActivity.class).setup().get();
        View directConnect = companies.findViewById(R.id.multiple_company_direct_connect_button);
        assertEquals(View.VISIBLE, directConnect.getVisibility());
        // The button starts the direct-connect screen straight away, not for a result.
        directConnect.performClick();
        assertEquals(DirectConnectActivity.class.getName(),
                shadowOf(companies).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingTheStateRequestsTheCompaniesAgain() {
        saveStateAndServiceType("IL", 1);
        // The controller is kept so the list's lifecycle can be stepped the way Android steps it
        // around the edit screen.
        ActivityController<MultiCompanyActivity> controller = Robolectric.buildActivity(MultiCompanyActivity.class).setup();
        MultiCompanyActivity companies = controller.get();
        // Service types are requested and awaited before the questions screen opens, so it is
        // built while they are loaded.
        companies.apiService.requestServiceTypes();
        waitForCompanies(companies);
        TestBackend.waitUntil(() -> !companies.apiService.getServiceTypes().isEmpty());

        companies.findViewById(R.id.multiple_company_edit_button).performClick();
        // The edit button opens the service questions for a result.
        ShadowActivity.IntentForResult request = shadowOf(companies).getNextStartedActivityForResult();
        // Android pauses and stops a screen that another screen covers.
        controller.pause().stop();
        ServiceQuestionsActivity questions = Robolectric.buildActivity(ServiceQuestionsActivity.class, request.intent).setup().get();
        assertFalse(questions.isFinishing());
        questions.stateEditText.setText("California");
        // Next saves the new state and finishes the questions screen.
        questions.findViewById(R.id.service_questions_next_button).performClick();
        assertTrue(questions.isFinishing());

        // Android delivers a result after restart and before resume. The result here is a cancel
        // with no data, so the reload must come from the saved state, not from the result.
        controller.restart();
        shadowOf(companies).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertEquals("Insurance companies in California", textOf(companies, R.id.multiple_company_header_text));
        // The four Illinois rows stay in the adapter until the new answer arrives, so waiting for
        // non-empty would pass too early; the California list has three.
        TestBackend.waitUntil(() -> names(companies).size() == 3);
        assertEquals(Arrays.asList("Harbor Mutual", "Allstate", "Summit Casualty"), names(companies));
    }

    @Test
    public void aFailedCompaniesRequestOpensTheErrorScreen() throws IOException {
        saveStateAndServiceType("IL", 1);
        // withBackend switches the back end's data to maintenance only for the code that runs
        // inside.
        withBackend(data -> data.addProperty("maintenance", true), () -> {
            MultiCompanyActivity companies = Robolectric.buildActivity(MultiCompanyActivity.class).setup().get();
            Intent error = awaitStarted(companies);
            assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
            // The error type travels as a serializable extra under this literal key.
            assertEquals(ErrorType.MAINTENANCE, error.getSerializableExtra("errorTypeExtra"));
            assertFalse(hasFragment(companies, LoadingCompanyDialog.class));
        });
    }

    /**
     * commit writes synchronously, so a screen built on the next line already reads both values;
     * these literal keys are the ones the screens read.
     */
    private static void saveStateAndServiceType(String state, long serviceType) {
        PreferencesUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("STATE_PREFERENCE_KEY", state)
                .putLong("SERVICE_TYPE_PREFERENCE_KEY", serviceType)
                .commit();
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static GridView grid(MultiCompanyActivity activity) {
        return activity.findViewById(R.id.company_grid_view);
    }

    /**
     * Each grid item is a CompanyConfiguration, so the names come out in the adapter's order.
     */
    private static List<String> names(MultiCompanyActivity activity) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = grid(activity).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((CompanyConfiguration) adapter.getItem(i)).getCompanyName());
        }
        return names;
    }

    private static List<String> callTypeNames(AVCActivity activity) {
        List<String> callTypes = new ArrayList<>();
        for (CallType callType : activity.apiService.getCallTypes()) {
            callTypes.add(callType.getName());
        }
        return callTypes;
    }

    private static void waitForCompanies(MultiCompanyActivity activity) {
        TestBackend.waitUntil(() -> !names(activity).isEmpty());
    }

    private static void pick(MultiCompanyActivity activity, String company) {
        GridView grid = grid(activity);
        // indexOf maps the name to its grid position, and the cell for that position is the view
        // that gets clicked.
        grid.getAdapter().getView(names(activity).indexOf(company), null, grid).performClick();
        // Idling runs the work the click posts, such as showing the inquiry banner.
        idle();
    }

    /** Picks the company and continues past the inquiry banner; returns the screen that opens. */
    private static Intent continueWith(MultiCompanyActivity companies, String company) {
        pick(companies, company);
        // This assumes pick has just shown the banner.
        bannerView(companies, R.id.inquiry_banner_continue_btn).performClick();
        // The intent returned is whatever the list starts after the back end answers the
        // selection.
        return awaitStarted(companies);
    }

    private static boolean hasFragment(MultiCompanyActivity activity, Class<?> type) {
        idle();
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance);
    }

    private static View bannerView(MultiCompanyActivity activity, int id) {
        // findFirst().get() throws when no banner is shown, so callers must pick a company first;
        // the button lives in the dialog's view, not the activity's.
        InquiryBannerDialog banner = (InquiryBannerDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(InquiryBannerDialog.class::isInstance).findFirst().get();
        return banner.getDialog().findViewById(id);
    }
}
