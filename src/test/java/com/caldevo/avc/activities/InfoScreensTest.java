package com.caldevo.avc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.caldevo.avc.R;
import com.caldevo.avc.enums.ErrorType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The options menu every set-up screen shares, the app info screen it leads to, and the error
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends ScreenDriver {

    @Test
    public void menuOpensTheProfileForEditingAndTheTermsOfUse() {
        chooseCompany("IL", 1, 2);
        CompanyInformationActivity form = start(CompanyInformationActivity.class);
        assertTrue(shadowOf(form).clickMenuItem(R.id.action_terms));
        started(form, TermsOfUseActivity.class);
        assertTrue(shadowOf(form).clickMenuItem(R.id.action_profile));
        ProfileActivity profile = follow(form, ProfileActivity.class);
        assertEquals("Ann Lee", profile.fullNameText.getText().toString());
        click(profile, R.id.save_info_button);
        assertTrue(profile.isFinishing());
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    @Test
    public void appInfoShowsTheVersionStringAndTheTerms() {
        chooseCompany("IL", 1, 2);
        AppInfoActivity info = start(AppInfoActivity.class);
        assertEquals("AVC version 3.6.20", info.version.getText().toString());
        assertEquals("file:///android_asset/TermsAndConditions.html", shadowOf(info.termsWebView).getLastLoadedUrl());
    }

    private static ErrorActivity error(ErrorType type) {
        return start(ErrorActivity.class, new Intent().putExtra("errorTypeExtra", type));
    }

    @Test
    public void eachErrorTypeShowsItsScreenAndItsButtonCloses() {
        int[] headers = {R.string.connection_issue, R.string.call_ended_activity_status_no_connection,
                R.string.call_ended_activity_call_ended_maintenance, R.string.call_ended_activity_app_crashed_header,
                R.string.call_ended_activity_service_unavailable_header, R.string.call_ended_activity_link_expired_header};
        for (ErrorType type : ErrorType.values()) {
            ErrorActivity screen = error(type);
            assertEquals(type.name(), screen.getString(headers[type.ordinal()]), screen.header.getText().toString());
            if (type != ErrorType.LINK_EXPIRED) {
                click(screen, R.id.base_info_button);
                assertTrue(screen.isFinishing());
                assertNull(shadowOf(screen).getNextStartedActivity());
            }
        }
        assertEquals("Video calls with your insurance company are not available right now. Please try again later.",
                error(ErrorType.SERVICE_UNAVAILABLE).description.getText().toString());
        ErrorActivity named = start(ErrorActivity.class, new Intent()
                .putExtra("errorTypeExtra", ErrorType.SERVICE_UNAVAILABLE).putExtra("companyNameExtra", "Allstate"));
        assertTrue(named.description.getText().toString().startsWith("Video calls with Allstate are"));
        assertTrue(start(ErrorActivity.class).isFinishing());
    }

    @Test
    public void withoutANetworkTheNoConnectionScreenShows() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AVCActivity screen = start(ServiceQuestionsActivity.class);
        assertFalse(screen.checkAndHandleNoNetworkAvailable());
        Intent noNetwork = started(screen, ErrorActivity.class);
        assertEquals(ErrorType.NO_CONNECTION_ISSUE, noNetwork.getSerializableExtra("errorTypeExtra"));

        ErrorActivity connectionIssue = error(ErrorType.CONNECTION_ISSUE);
        assertEquals(screen.getString(R.string.call_ended_activity_status_no_connection), connectionIssue.header.getText().toString());
    }
}
