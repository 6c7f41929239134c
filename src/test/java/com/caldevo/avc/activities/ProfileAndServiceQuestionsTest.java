/*
 * Covers the set-up chain from the upgrade decision through get started, the profile and the
 * service questions. For each screen it checks which screen it starts and what it saves to
 * preferences, read back through prefs(). upgradeScreen has TestBackend answer with chosen minimum
 * and latest versions and waits until the decision is ready before opening
 * UpgradeDecisionActivity. The profile is typed one character at a time so the phone formatting
 * reacts to each key. The service questions need the service types loaded through await before the
 * screen starts.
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
import android.widget.EditText;

import com.caldevo.avc.R;
import com.caldevo.avc.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

/**
 * The set-up screens: get started, the upgrade prompt, the profile and the service questions.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndServiceQuestionsTest extends ScreenDriver {

    @Test
    public void getStartedShowsOnce() throws IOException {
        // No upgrade needed on a fresh install: the upgrade screen passes straight to get started.
        GetStartedActivity getStarted = follow(upgradeScreen("3.0.0", "3.6.20", new Intent()), GetStartedActivity.class);
        click(getStarted, R.id.get_started_button);
        started(getStarted, TermsAndConditionsActivity.class);
        assertTrue(getStarted.isFinishing());

        // Once the button has been pressed, a new get-started screen goes straight on to the terms
        // screen and finishes.
        GetStartedActivity again = start(GetStartedActivity.class);
        started(again, TermsAndConditionsActivity.class);
        assertTrue(again.isFinishing());
    }

    /**
     * Opens the upgrade screen as the launch screens do, after asking a back end whose data names
     * the given minimum and latest versions (the app is 3.6.20).
     */
    private UpgradeDecisionActivity upgradeScreen(String minimum, String latest, Intent intent) throws IOException {
        // The chosen versions apply only inside withBackend, so the decision is requested and
        // awaited there; the screen is started afterwards.
        TestBackend.withBackend(TestBackend.versions(minimum, latest), () -> {
            AVCActivity app = app();
            app.apiService.requestUpgradeDecision();
            // getUpgradeDecisionType stays null until the reply has been handled.
            TestBackend.waitUntil(() -> app.apiService.getUpgradeDecisionType() != null);
        });
        return start(UpgradeDecisionActivity.class, intent);
    }

    @Test
    public void requiredUpgradeHidesSkipAndSendsToTheStore() throws IOException {
        // A minimum above the app's version makes the upgrade required, which hides the skip link.
        UpgradeDecisionActivity upgrade = upgradeScreen("4.0.0", "4.0.0", new Intent());
        assertEquals(View.INVISIBLE, upgrade.skipLink.getVisibility());
        assertEquals(upgrade.getString(R.string.upgrade_decision_heading_required), upgrade.heading.getText().toString());
        click(upgrade, R.id.update_button);
        ShadowActivity.IntentForResult store = shadowOf(upgrade).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        assertEquals("market://details?id=com.caldevo.avc", store.intent.getDataString());
        // The store is opened for a result under request code 16.
        assertEquals(16, store.requestCode);
        // Back does not get past a required upgrade: it leaves the flow.
        shadowOf(upgrade).clearNextStartedActivities();
        upgrade.onBackPressed();
        assertNull(shadowOf(upgrade).getNextStartedActivity());
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void suggestedUpgradeCanBeSkippedAlsoWithBack() throws IOException {
        // A minimum below the app's version and a latest above it give a suggested upgrade with
        // skip shown.
        UpgradeDecisionActivity upgrade = upgradeScreen("3.0.0", "3.7.0", new Intent());
        assertEquals(View.VISIBLE, upgrade.skipLink.getVisibility());
        click(upgrade, R.id.skip_link);
        started(upgrade, GetStartedActivity.class);

        UpgradeDecisionActivity again = start(UpgradeDecisionActivity.class);
        // Back on a suggested upgrade acts like skip: it starts get started and finishes.
        again.onBackPressed();
        started(again, GetStartedActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void cancelledStoreVisitDropsThePreservedDeepLink() throws IOException {
        String link = "http://127.0.0.1/companies/2/8d2f4a61-3c7e-4b9a-9f10-2e5b7c1d0a42";
        UpgradeDecisionActivity upgrade = upgradeScreen("3.0.0", "3.7.0",
                new Intent().putExtra(AVCActivity.DEEP_LINK_URI_KEY, link));
        click(upgrade, R.id.update_button);
        // Pressing update copies the deep link from the intent into preferences so it outlasts the
        // store visit.
        assertEquals(link, prefs().getString("PRESERVED_DEEP_LINK_KEY", null));
        Intent store = shadowOf(upgrade).getNextStartedActivityForResult().intent;
        // A cancelled result for that store intent removes the saved link.
        shadowOf(upgrade).receiveResult(store, Activity.RESULT_CANCELED, null);
        assertFalse(prefs().contains("PRESERVED_DEEP_LINK_KEY"));
    }

    private static void type(EditText field, String text) {
        // Appending one character at a time fires the text watchers once per keystroke, as typing
        // would; setText would deliver the whole string at once.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    @Test
    public void profileFormatsThePhoneSavesAndGoesOn() {
        ProfileActivity profile = start(ProfileActivity.class, new Intent().putExtra("isSettingUpFlowExtra", true));
        type(profile.fullNameText, " Ann O'Neil ");
        type(profile.emailText, "ann@example.com");
        type(profile.phoneNumberText, "3125550100");
        // The ten digits show formatted while typed but are stored as bare digits, and the name is
        // stored without its surrounding spaces.
        assertEquals("(312) 555-0100", profile.phoneNumberText.getText().toString());
        click(profile, R.id.save_info_button);
        started(profile, ServiceQuestionsActivity.class);
        assertTrue(profile.isFinishing());
        assertEquals("Ann O'Neil", prefs().getString("FULL_NAME_PREFERENCE_KEY", null));
        assertEquals("3125550100", prefs().getString("PHONE_NUMBER_PREFERENCE_KEY", null));
        assertEquals("ann@example.com", prefs().getString("EMAIL_PREFERENCE_KEY", null));
    }

    @Test
    public void profileRefusesEmptyAndBadlyFormedFieldsEachWithItsOwnMessage() {
        ProfileActivity profile = start(ProfileActivity.class, new Intent().putExtra("isSettingUpFlowExtra", true));
        click(profile, R.id.save_info_button);
        assertEquals(profile.getString(R.string.full_name_missing), profile.fullNameLayout.getError());
        assertEquals(profile.getString(R.string.email_missing), profile.emailLayout.getError());
        assertEquals(profile.getString(R.string.phone_number_missing), profile.phoneNumberLayout.getError());

        type(profile.fullNameText, "Ann!");
        type(profile.emailText, "ann@example");
        // A seven-digit number starting with 1 is refused as invalid.
        type(profile.phoneNumberText, "1312555");
        click(profile, R.id.save_info_button);
        assertEquals(profile.getString(R.string.full_name_invalid_characters), profile.fullNameLayout.getError());
        assertEquals(profile.getString(R.string.email_invalid_format), profile.emailLayout.getError());
        assertEquals(profile.getString(R.string.phone_number_invalid), profile.phoneNumberLayout.getError());
        assertNull(shadowOf(profile).getNextStartedActivity());
        // When any field is refused, no field is saved.
        assertFalse(prefs().contains("FULL_NAME_PREFERENCE_KEY"));
    }

    @Test
    public void profileOpenedFromTheMenuEditsAndReturns() {
        chooseCompany("IL", 1, 1);
        ServiceQuestionsActivity questions = start(ServiceQuestionsActivity.class, new Intent().putExtra("editExtra", true));
        assertTrue(shadowOf(questions).clickMenuItem(R.id.action_profile));
        ProfileActivity profile = follow(questions, ProfileActivity.class);
        assertEquals("Ann Lee", profile.fullNameText.getText().toString());
        profile.fullNameText.setText("Ann Lee-Park");
        click(profile, R.id.save_info_button);
        // Opened from the menu, saving starts no screen: the profile finishes with RESULT_OK for
        // the questions screen.
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        assertEquals("Ann Lee-Park", prefs().getString("FULL_NAME_PREFERENCE_KEY", null));
        // The state chosen during set-up is kept through the profile save.
        assertEquals("IL", prefs().getString("STATE_PREFERENCE_KEY", null));
    }

    @Test
    public void serviceQuestionsPickersFillTheFieldsAndTheAnswersAreStoredAsAbbreviationAndId() {
        AVCActivity app = app();
        // Service types are requested and awaited through onServiceTypesReady before the screen
        // starts, so the service-type picker has its list.
        await(app, "onServiceTypesReady", app.apiService::requestServiceTypes);
        ServiceQuestionsActivity questions = start(ServiceQuestionsActivity.class);
        click(questions, R.id.service_questions_state_selection_edit_text);
        // The state picker replies under request code 20 with the full state name in STATE.
        reply(questions, StateListActivity.class, 20, new Intent().putExtra("STATE", "Illinois"));
        assertEquals("Illinois", questions.stateEditText.getText().toString());
        click(questions, R.id.service_questions_service_type_edit_text);
        answer(questions, ServiceTypeListActivity.class, "Property claims");
        assertEquals("Property claims", questions.serviceTypeEditText.getText().toString());

        click(questions, R.id.service_questions_next_button);
        // The state is saved as its abbreviation (Illinois becomes IL) and the service type as its
        // id, 2 for Property claims.
        assertEquals("IL", prefs().getString("STATE_PREFERENCE_KEY", null));
        assertEquals(2L, prefs().getLong("SERVICE_TYPE_PREFERENCE_KEY", -1));
        started(questions, MultiCompanyActivity.class);
        assertTrue(questions.isFinishing());
    }

    @Test
    public void serviceQuestionsShowErrorsForMissingAnswersAndAreSkippedWhenBothAreSet() {
        AVCActivity app = app();
        await(app, "onServiceTypesReady", app.apiService::requestServiceTypes);
        ServiceQuestionsActivity questions = start(ServiceQuestionsActivity.class);
        click(questions, R.id.service_questions_next_button);
        String error = questions.getString(R.string.generic_selection_error);
        assertEquals(error, questions.stateLayout.getError());
        assertEquals(error, questions.serviceTypeLayout.getError());
        // The service-type hint is GONE while its field shows an error.
        assertEquals(View.GONE, questions.serviceTypeHint.getVisibility());
        assertNull(shadowOf(questions).getNextStartedActivity());

        // commit writes synchronously, so the next screen sees both answers. With both set, it
        // starts the company list and finishes.
        prefs().edit().putString("STATE_PREFERENCE_KEY", "TX").putLong("SERVICE_TYPE_PREFERENCE_KEY", 3).commit();
        ServiceQuestionsActivity again = start(ServiceQuestionsActivity.class);
        started(again, MultiCompanyActivity.class);
        assertTrue(again.isFinishing());
    }
}
