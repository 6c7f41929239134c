/*
 * Shows the end-of-call screen for the reason passed in the "callEndedReason" intent extra.
 * updateLayout logs that reason to analytics and then picks the image, header, description and
 * button text for it. goToNext reads the same extra again to choose the next screen:
 * InitiateCallActivity's passcode step for HOLD_THE_LINE, otherwise the company list unless the
 * deep-link flow is active. A missing bundle or reason logs a NullPointerException and closes the
 * screen. For out-of-hours calls, getCallEndedDescription builds a seven-line weekly schedule and
 * stores the time formatter in a field that getLineForDay then reads.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import com.caldevo.avc.R;
import com.caldevo.avc.enums.CallEndedReason;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.models.OperatingHour;
import com.caldevo.avc.utilities.ViewUtility;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CallEndedActivity extends BaseInfoActivity {

    /**
     * Sets how many day IDs are printed (1 through 7) and the starting capacity of the day map.
     */
    private static final int DAYS_IN_WEEK = 7;

    /**
     * Assigned only in getCallEndedDescription, which sets it before it calls getLineForDay;
     * getLineForDay has no formatter of its own, so it must not run first.
     */
    private SimpleDateFormat simpleDateFormat;

    /**
     * goToNext reaches analytics through this overridable accessor, while updateLayout uses the
     * field directly, so an override changes only the navigation event.
     */
    protected AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that analyticsManager and the other injected
        // fields are already set when anything in setup or updateLayout uses them.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        updateLayout();
    }

    protected void updateLayout() {
        // A null bundle or a missing reason ends the screen early, with no analytics event and no
        // view change.
        Bundle contents = getIntent().getExtras();
        if (contents == null) {
            logNullPointerAndFinish("Call Ended Screen popped with null extras");
            return;
        }

        CallEndedReason callEndedReason = (CallEndedReason) contents.get("callEndedReason");
        if (callEndedReason == null) {
            logNullPointerAndFinish("Call Ended Screen popped with a null CallEndedReason");
            return;
        }

        // The outcome parameter is the enum constant name in lower case, whatever the device's
        // language, so renaming a constant changes the reported analytics value.
        analyticsManager.logEventWithStringParam("call_ended_event", "outcome", callEndedReason.name()
            .toLowerCase(Locale.ROOT));

        showCorrectViewForCallEndedReason(contents, callEndedReason);
    }

    /**
     * Any reason without its own case falls to the success view. OUT_OF_WORKING_HOURS also expects
     * an "outOfOperatingHours" list of OperatingHour entries in the bundle.
     */
    private void showCorrectViewForCallEndedReason(final Bundle contents, final CallEndedReason callEndedReason) {
        logInfo("Ended a call with result: " + callEndedReason.name());
        switch (callEndedReason) {
            case NO_SERVICE_REPS_ONLINE:
                showNoServiceRepsOnlineView();
                break;
            case CALL_DROPPED:
                showCallDroppedView();
                break;
            case HOLD_THE_LINE:
                showHoldTheLineView();
                break;
            case OUT_OF_WORKING_HOURS:
                List<OperatingHour> outOfOperatingHours = (List<OperatingHour>) contents.getSerializable("outOfOperatingHours");
                showOutOfWorkingHoursView(outOfOperatingHours);
                break;
            case CALLBACK_ALREADY_EXISTS:
                showCallbackView();
                break;
            default:
                showSuccessView();
                break;
        }
    }

    @Override
    protected void goToNext() {
        getAnalyticsManager().logEvent("post_call_information_action");

        // The reason is read from the intent again rather than kept from updateLayout, so if it is
        // missing here the screen closes without navigating.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            logNullPointerAndFinish("CallEnded triggered with null bundle");
            return;
        }

        CallEndedReason callEndedReason = (CallEndedReason) extras.get("callEndedReason");
        if (callEndedReason == null) {
            logNullPointerAndFinish("CallEnded triggered with null CallEndedReason");
            return;
        }

        Intent multiCompanyIntent = new Intent(this, MultiCompanyActivity.class);
        switch (callEndedReason) {
            // Sends the user back to InitiateCallActivity with goToPasscode set, which matches the
            // input_code button label shown for this reason.
            case HOLD_THE_LINE:
                Intent intent = new Intent(this, InitiateCallActivity.class);
                intent.putExtra("goToPasscode", true);
                startActivity(intent);
                finish();
                break;

            // Every other reason opens MultiCompanyActivity, except in the deep-link flow, where
            // the screen just closes; the analytics event above is logged in both cases.
            default:
                if (!isDeepLinkFlow()) {
                    startActivity(multiCompanyIntent);
                }
                finish();
                break;
        }
    }

    /**
     * The NullPointerException is only handed to logException to carry the message and is never
     * thrown, so callers must return right after this call.
     */
    void logNullPointerAndFinish(String message) {
        logException(new NullPointerException(message));
        finish();
    }

    private void showHoldTheLineView() {
        image.setImageResource(R.mipmap.ic_finished_checkmark);

        // The header resource is filled with the full-name and phone-number extras, in that order;
        // a missing extra is passed to the format as null.
        String headerString = getString(R.string.call_ended_activity_hold_the_line_header, getIntent().
            getStringExtra("FULL_NAME_EXTRA"),
            getIntent().getStringExtra("PHONE_NUMBER_EXTRA"));
        header.setText(headerString);
        ViewUtility.setHtmlText(description, getString(R.string.call_ended_activity_hold_the_line_description));
        button.setText(R.string.input_code);
    }

    /**
     * Uses the same image, header and description as the hold-the-line view; only the button label
     * differs.
     */
    private void showCallbackView() {
        image.setImageResource(R.mipmap.ic_finished_checkmark);
        String headerString = getString(R.string.call_ended_activity_hold_the_line_header, getIntent().
            getStringExtra("FULL_NAME_EXTRA"),
            getIntent().getStringExtra("PHONE_NUMBER_EXTRA"));
        header.setText(headerString);
        ViewUtility.setHtmlText(description, getString(R.string.call_ended_activity_hold_the_line_description));
        button.setText(R.string.callback_thankyou_button);
    }

    private void showNoServiceRepsOnlineView() {
        image.setImageResource(R.mipmap.ic_dropped_ex);
        header.setText(R.string.representatives_are_offline);
        description.setText(R.string.representatives_offline_body);
    }

    private void showSuccessView() {
        image.setImageResource(R.mipmap.ic_finished_checkmark);
        header.setText(R.string.call_ended_activity_call_ended_successfully_header);
        description.setText(R.string.call_ended_activity_call_ended_successfully_description);
    }

    private void showCallDroppedView() {
        image.setImageResource(R.mipmap.ic_dropped_ex);
        header.setText(R.string.call_ended_activity_call_dropped_header);
        description.setText(R.string.call_ended_activity_call_dropped_content);
    }

    /**
     * This is the only view that sets the footer text.
     */
    private void showOutOfWorkingHoursView(final List<OperatingHour> outOfOperatingHours) {
        image.setImageResource(R.mipmap.ic_dropped_ex);
        header.setText(getString(R.string.call_ended_activity_out_of_hours_header));
        description.setText(getCallEndedDescription(outOfOperatingHours));

        footer.setText(getString(R.string.call_ended_activity_out_of_hours_footer));
    }

    private String getCallEndedDescription(final List<OperatingHour> outOfOperatingHours) {
        // Keyed by day ID, so when two entries share a day the later one wins, and IDs outside 1–7
        // are stored but never printed.
        Map<Integer, OperatingHour> operatingHours = new ArrayMap<>(DAYS_IN_WEEK);

        // Times print as hour, minute and AM/PM in UTC with US symbols, so an instant at 13:30 UTC
        // shows as "1:30PM" whatever the device's zone or language.
        simpleDateFormat = new SimpleDateFormat("h:mma", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder body = new StringBuilder(getString(R.string.call_ended_activity_out_of_hours_description_header));

        for (OperatingHour operatingHour : outOfOperatingHours) {
            operatingHours.put(operatingHour.getDayOfWeekID(), operatingHour);
        }

        // Walks days 1 to 7 in order, so each day gets exactly one line: its hours if present,
        // otherwise the closed text. An empty list yields the header plus seven closed lines.
        for (int i = 1; i <= DAYS_IN_WEEK; i++) {
            if (operatingHours.containsKey(i)) {
                body.append(getLineForDay(i, operatingHours));
            } else {
                body.append(getClosedTextForDay(i));
            }
        }

        return body.toString();
    }

    private String getLineForDay(final int dayOfWeekID, final Map<Integer, OperatingHour> operatingHours) {
        OperatingHour currentDay = operatingHours.get(dayOfWeekID);
        // Each line starts with a newline so it sits below the header or the previous day; for
        // example, "Monday" with times of 9:00 and 17:00 UTC gives "Monday: 9:00AM - 5:00PM".
        return "\n" + currentDay.getDayOfWeekDescription()
            + ": " + simpleDateFormat.format(currentDay.getStartTime())
            + " - " + simpleDateFormat.format(currentDay.getEndTime());
    }

    private String getClosedTextForDay(final int dayOfWeekID) {
        // Day IDs start at 1 and the array starts at 0, so day 1 takes the first abbreviation; the
        // array needs at least seven entries.
        String dayOfWeek = getResources().getStringArray(R.array.weekday_abbreviations)[dayOfWeekID - 1];
        return "\n" + dayOfWeek + getString(R.string.call_ended_activity_out_of_hours_closed_suffix);
    }
}
