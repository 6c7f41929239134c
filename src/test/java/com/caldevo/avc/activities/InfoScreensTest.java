/*
 * Opens ErrorActivity for each ErrorType and checks its header, its button and its description,
 * including the variant that names a company when companyNameExtra is given.
 */
package com.caldevo.avc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caldevo.avc.R;
import com.caldevo.avc.enums.ErrorType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The error screens.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends ScreenDriver {

    private static ErrorActivity error(ErrorType type) {
        return start(ErrorActivity.class, new Intent().putExtra("errorTypeExtra", type));
    }

    @Test
    public void eachErrorTypeShowsItsScreenAndItsButtonCloses() {
        // Headers are listed in ErrorType declaration order so that headers[type.ordinal()] pairs
        // each type with its header; adding or reordering a type means changing this array too.
        int[] headers = {R.string.connection_issue, R.string.call_ended_activity_status_no_connection,
                R.string.call_ended_activity_call_ended_maintenance, R.string.call_ended_activity_app_crashed_header,
                R.string.call_ended_activity_service_unavailable_header, R.string.call_ended_activity_link_expired_header};
        for (ErrorType type : ErrorType.values()) {
            ErrorActivity screen = error(type);
            assertEquals(type.name(), screen.getString(headers[type.ordinal()]), screen.header.getText().toString());
            // LINK_EXPIRED is left out because its button opens the company list rather than only
            // closing.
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
        // Without an errorTypeExtra the screen finishes as soon as it starts.
        assertTrue(start(ErrorActivity.class).isFinishing());
    }
}
