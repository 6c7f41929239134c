/*
 * Exercises InitiateCallActivity's two tabs, claim number and direct-connect code, against
 * TestBackend. The private start first writes the profile and service answers into preferences,
 * then requests companies for state IL and service type 1. It waits until COMPANIES_STATE_KEY
 * exists, selects a company, and only then builds the activity, so the screen finds a selected
 * company when it is created. Cases the server judges wait with TestBackend.waitUntil or
 * awaitStarted because replies arrive asynchronously; refusals made on the spot are asserted at
 * once.
 */
package com.caldevo.avc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.R;
import com.caldevo.avc.TestBackend;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.utilities.PreferencesUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * The claim number and direct-connect code tabs against the back-end stand-in: Allstate (id 1)
 * validates claim numbers and knows code 24680; Harbor Mutual (id 2) does not validate claims.
 */
@RunWith(RobolectricTestRunner.class)
public class InitiateCallActivityTest extends ScreenDriver {


    /** The state the profile, service questions and company list leave: the company selected. */
    private InitiateCallActivity start(long companyId, Intent intent) {
        AVCApplication app = (AVCApplication) RuntimeEnvironment.getApplication();
        PreferencesUtils.getSharedPreferences(app).edit().putString("FULL_NAME_PREFERENCE_KEY", "Ann Lee")
                .putString("PHONE_NUMBER_PREFERENCE_KEY", "3125550100").putString("EMAIL_PREFERENCE_KEY", "ann@example.com")
                .putString("STATE_PREFERENCE_KEY", "IL").putLong("SERVICE_TYPE_PREFERENCE_KEY", 1).apply();
        APIService apiService = app.getAvcApplicationComponent().apiService();
        apiService.requestCompanies(1, "IL");
        // setSelectedCompany runs only after the company reply has been stored under
        // COMPANIES_STATE_KEY.
        TestBackend.waitUntil(() -> PreferencesUtils.getSharedPreferences(app).contains("COMPANIES_STATE_KEY"));
        apiService.setSelectedCompany(companyId);
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        return Robolectric.buildActivity(InitiateCallActivity.class, intent).setup().get();
    }

    private static void typeClaimNumber(InitiateCallActivity activity, String number) {
        ((EditText) activity.findViewById(R.id.claim_number_edit_text)).setText(number);
        click(activity, R.id.initiate_call_next_button);
    }

    private static CharSequence claimError(InitiateCallActivity activity) {
        return ((TextInputLayout) activity.findViewById(R.id.claim_number_layout)).getError();
    }

    @Test
    public void allstateClaimNumberIsCheckedByTheServer() {
        InitiateCallActivity activity = start(1, new Intent());
        assertTrue(activity.findViewById(R.id.claim_number_edit_text).isShown());

        typeClaimNumber(activity, "0999999999");
        // The error comes from the server's reply, so the test polls until it appears.
        TestBackend.waitUntil(() -> claimError(activity) != null);
        assertEquals(activity.getString(R.string.enter_valid_claim_number), claimError(activity).toString());
        // A rejected claim also shows the panel telling the user to call the company.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_call_allstate_upon_claim_no_error).getVisibility());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // Surrounding spaces are trimmed: the extra carries the ten digits without them.
        typeClaimNumber(activity, " 0417283956 ");
        Intent next = awaitStarted(activity);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0417283956", next.getStringExtra("referenceNumberExtra"));
        // A successful check clears the earlier error.
        assertNull(claimError(activity));
    }

    @Test
    public void otherCompanyNumberGoesStraightOnAndAnEmptyOneIsRefused() {
        InitiateCallActivity activity = start(2, new Intent());

        // Blank input is refused on the spot; the message is built from reference_number_label and
        // no screen starts.
        typeClaimNumber(activity, "  ");
        assertEquals(activity.getString(R.string.claim_number_missing, activity.getString(R.string.reference_number_label)),
                claimError(activity).toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // For id 2 the next screen is already started when checked, with no wait for a server
        // reply.
        typeClaimNumber(activity, "HM-20417");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HM-20417", next.getStringExtra("referenceNumberExtra"));
    }

    @Test
    public void holdTheLineOpensOnTheCodeAndTheServerJudgesIt() {
        // goToPasscode opens the screen on the code tab with the claim field hidden.
        InitiateCallActivity activity = start(1, new Intent().putExtra("goToPasscode", true));
        assertTrue(activity.findViewById(R.id.code1).isShown());
        assertFalse(activity.findViewById(R.id.claim_number_edit_text).isShown());

        enterCode(activity, "11111", R.id.initiate_call_next_button);
        View feedback = activity.findViewById(R.id.passcode_feedback);
        TestBackend.waitUntil(() -> feedback.getVisibility() == View.VISIBLE);
        // After a rejected code the boxes are cleared, shown here by code3 being empty.
        assertEquals("", ((EditText) activity.findViewById(R.id.code3)).getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        enterCode(activity, "24680", R.id.initiate_call_next_button);
        Intent next = awaitStarted(activity);
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        VideoCallInfo videoCallInfo = (VideoCallInfo) next.getSerializableExtra("videoCallInfoExtra");
        assertNotNull(videoCallInfo.getSessionId());
    }

    @Test
    public void codeTabSwitchesTheFragmentTheNextButtonDrives() {
        InitiateCallActivity activity = start(2, new Intent());
        ((TabLayout) activity.findViewById(R.id.initiate_call_tabs)).getTabAt(1).select();
        // The tab selection's fragment switch runs as pending main-looper work, which idle runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.code1).isShown());

        // Two digits are refused on the spot by the code fragment that the next button now drives.
        enterCode(activity, "12", R.id.initiate_call_next_button);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.passcode_feedback).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
