/*
 * Drives the per-company forms through their picker screens and checks what each one stores. Each
 * test selects a company with chooseCompany and starts the form. It answers each picker through
 * answer or reply on the screen that the click launched, presses next, and reads the saved
 * CompanyInformation back through assertAnswers. The form for id 1 has extra questions.
 * allstateForm answers them in a fixed order because the estimation platform question becomes
 * visible only once the caller type is the repair-facility answer. estimateShareDialog looks up
 * the dialog that can stand between next and the call screen.
 */
package com.caldevo.avc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.caldevo.avc.R;
import com.caldevo.avc.models.CompanyInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The per-company forms that come after the company list: CompanyInformationActivity and, for
 * Allstate, AllstateInformationActivity, with their pickers and the estimate-share dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyFormsTest extends ScreenDriver {
    /**
     * Company ids as passed to chooseCompany and getCompanyInformation; the stored answers are
     * keyed by these ids.
     */
    private static final long HARBOR_MUTUAL = 2;
    private static final long ALLSTATE = 1;
    /**
     * The caller-type answer that reveals the estimation platform question; allstateForm compares
     * the requested caller against it.
     */
    private static final String REPAIR_FACILITY = "I am a Repair Facility";

    @Test
    public void companyInformationPickersFillTheFormAndChangedAnswersAreSavedAndReadBack() {
        chooseCompany("IL", 1, HARBOR_MUTUAL);
        CompanyInformationActivity form = start(CompanyInformationActivity.class);
        assertEquals("Repair network number", form.ghrnLayout.getHint().toString());
        click(form, R.id.company_information_call_type_edit_text);
        Intent callTypes = shadowOf(form).peekNextStartedActivityForResult().intent;
        // The call-type list opened from this form does not offer the entry that the id-1 tests
        // use as a platform answer and later see stored as the call type.
        assertFalse(start(CallTypeListActivity.class, callTypes).getItemList().contains("Mitchell"));
        answer(form, CallTypeListActivity.class, "Truck");
        click(form, R.id.company_information_ghrn_edit_text);
        Intent ghrn = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals("Repair network number", ghrn.getStringExtra("HINT_EXTRA"));
        // 19 is passed to reply as the result's request code. The network answer comes back as a
        // Yes/No string in GHRN_EXTRA and is stored as a boolean, with Yes giving true.
        reply(form, NetworkParticipantActivity.class, 19, new Intent().putExtra("GHRN_EXTRA", "Yes"));
        assertEquals("Truck", form.callTypeEditText.getText().toString());
        assertEquals("Yes", form.ghrnEditText.getText().toString());
        click(form, R.id.company_information_next_button);
        started(form, InitiateCallActivity.class);
        assertTrue(form.isFinishing());
        // Stored values: call type id 12 named Truck, network participant true from the Yes
        // answer, and catastrophe false.
        assertAnswers(form.avcStorageUtility.getCompanyInformation(HARBOR_MUTUAL), 12, "Truck", true, false);

        // Next time the stored answers are the baseline; a changed one is saved over them.
        CompanyInformationActivity again = start(CompanyInformationActivity.class);
        click(again, R.id.company_information_call_type_edit_text);
        answer(again, CallTypeListActivity.class, "Truck");
        click(again, R.id.company_information_ghrn_edit_text);
        // Only the network answer changes, from Yes to No, so the record now reads false where it
        // read true and the call type is unchanged.
        reply(again, NetworkParticipantActivity.class, 19, new Intent().putExtra("GHRN_EXTRA", "No"));
        click(again, R.id.company_information_next_button);
        assertAnswers(again.avcStorageUtility.getCompanyInformation(HARBOR_MUTUAL), 12, "Truck", false, false);
    }

    @Test
    public void companyInformationEmptyFormShowsErrorsAndBackInSetUpClearsTheCompany() {
        chooseCompany("IL", 1, HARBOR_MUTUAL);
        CompanyInformationActivity form = start(CompanyInformationActivity.class);
        click(form, R.id.company_information_next_button);
        String error = form.getString(R.string.generic_selection_error);
        assertEquals(error, form.callTypeLayout.getError());
        assertEquals(error, form.ghrnLayout.getError());
        // With both fields in error, next starts no screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        // A second form opened with editExtra: its back press leaves the selected company in
        // place, unlike back on the form opened during set-up.
        CompanyInformationActivity editing = start(CompanyInformationActivity.class, new Intent().putExtra("editExtra", true));
        editing.onBackPressed();
        assertNotNull(form.apiService.getSelectedCompany());
        form.onBackPressed();
        assertTrue(form.isFinishing());
        assertNull(form.apiService.getSelectedCompany());
    }

    /**
     * Fills the Allstate form through its pickers; null leaves the platform unanswered. A platform
     * is answered as a repair facility, and another caller type given with it is chosen after.
     */
    private AllstateInformationActivity allstateForm(String vehicle, String cat, String caller, String platform) {
        chooseCompany("IL", 1, ALLSTATE);
        AllstateInformationActivity form = start(AllstateInformationActivity.class);
        assertEquals(View.GONE, form.estimationPlatformQuestionLayout.getVisibility());
        click(form, R.id.allstate_information_vehicle_type_edit_text);
        answer(form, CallTypeListActivity.class, vehicle);
        click(form, R.id.allstate_information_cat_question_edit_text);
        answer(form, CATQuestionActivity.class, cat);
        // With a platform given, the caller is first answered as a repair facility so the platform
        // question shows and can be answered. For a customer caller the picker then runs again and
        // switches the caller.
        if (platform != null) {
            click(form, R.id.allstate_information_caller_type_question_edit_text);
            answer(form, CallerTypeActivity.class, REPAIR_FACILITY);
            assertEquals(View.VISIBLE, form.estimationPlatformQuestionLayout.getVisibility());
            click(form, R.id.allstate_estimation_platform_question_edit_text);
            answer(form, EstimationPlatformActivity.class, platform);
        }
        // The caller picker runs here unless it was already answered as the requested repair
        // facility; with no platform, this is the only caller answer.
        if (platform == null || !caller.equals(REPAIR_FACILITY)) {
            click(form, R.id.allstate_information_caller_type_question_edit_text);
            answer(form, CallerTypeActivity.class, caller);
        }
        // Next is pressed inside the helper, so each caller sees either the share dialog or a
        // started call screen.
        click(form, R.id.company_information_next_button);
        return form;
    }

    @Test
    public void allstateRepairFacilityAnswersTheEstimationPlatformAndMitchellIsSavedAsTheVehicleType() {
        // Repair facility with a platform: no share dialog appears, and the platform answer rather
        // than the vehicle becomes the stored call type, id 15.
        AllstateInformationActivity form = allstateForm("Auto", "No", REPAIR_FACILITY, "Mitchell");
        assertNull(estimateShareDialog(form));
        started(form, InitiateCallActivity.class);
        assertAnswers(form.avcStorageUtility.getCompanyInformation(ALLSTATE), 15, "Mitchell", false, false);
    }

    @Test
    public void allstateCustomerHasNoPlatformQuestionAndGoesToTheCall() {
        // A Mitchell answer given as a repair facility is dropped when the caller becomes a customer.
        AllstateInformationActivity form = allstateForm("Auto", "Yes", "I am a Customer", "Mitchell");
        assertEquals(View.GONE, form.estimationPlatformQuestionLayout.getVisibility());
        started(form, InitiateCallActivity.class);
        // Stored as call type id 11 named Auto from the vehicle answer, network false, and
        // catastrophe true from the Yes answer to the cat question.
        assertAnswers(form.avcStorageUtility.getCompanyInformation(ALLSTATE), 11, "Auto", false, true);
    }

    @Test
    public void estimateShareDialogAppearsForItsCombinationOnlyAndItsButtonsContinueOrOpenTheAddress() {
        // Truck with the same caller and platform skips the dialog, so whether the dialog appears
        // depends on the vehicle answer too.
        AllstateInformationActivity truck = allstateForm("Truck", "No", REPAIR_FACILITY, "CCC");
        assertNull(estimateShareDialog(truck));
        started(truck, InitiateCallActivity.class);

        AllstateInformationActivity form = allstateForm("Auto", "No", REPAIR_FACILITY, "CCC");
        DialogFragment dialog = estimateShareDialog(form);
        assertNotNull(dialog);
        // While the dialog shows, no screen has been started yet.
        assertNull(shadowOf(form).getNextStartedActivity());
        // The share button starts a view intent for the web page and leaves the form open, so the
        // dialog is still there afterwards.
        dialog.getDialog().findViewById(R.id.estimate_share_ccc_button).performClick();
        Intent share = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals("https://www.example.com/estimate-share", share.getDataString());
        assertFalse(form.isFinishing());
        dialog.getDialog().findViewById(R.id.estimate_share_continue_with_va_button).performClick();
        started(form, InitiateCallActivity.class);
        assertTrue(form.isFinishing());
    }

    private static DialogFragment estimateShareDialog(AllstateInformationActivity form) {
        // A shown DialogFragment is added through a fragment transaction that runs on the main
        // looper, so pending work is run before looking it up by tag.
        idle();
        return (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("ESTIMATE_SHARE_MODAL");
    }

    private static void assertAnswers(CompanyInformation stored, long callTypeId, String callTypeName,
                                      boolean networkParticipant, boolean catastrophe) {
        // getCallTypeId returns a Long, so the expected id is boxed for equals to match.
        assertEquals(Long.valueOf(callTypeId), stored.getCallTypeId());
        assertEquals(callTypeName, stored.getCallTypeName());
        assertEquals(networkParticipant, stored.getNetworkParticipant());
        assertEquals(catastrophe, stored.getCatastropheCall());
    }
}
