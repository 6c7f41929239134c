/*
 * Checks the direct-connect screen, whose grid lists the companies requested by companies("IL",
 * 1). Tapping a tile selects that company by id, and a code entered with enterCode is sent with
 * the start button. The cases cover an accepted code reaching the permission screen with a
 * session, a short code refused on the spot, an expired code leading to the error screen, and the
 * screen surviving recreation. companyNames reads the grid's adapter, and pickCompany turns a name
 * into the on-screen child to tap.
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
import android.widget.GridView;
import android.widget.TextView;

import com.caldevo.avc.R;
import com.caldevo.avc.enums.ErrorType;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.VideoCallInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DirectConnectActivity (opened from the company list when direct connect is on) with its
 * DirectConnectFragment: a company from the grid and a code from the representative.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectConnectTest extends ScreenDriver {

    private static DirectConnectActivity directConnect() {
        // Companies for state IL and service type 1 are requested before the screen starts,
        // because its grid is filled from them.
        companies("IL", 1);
        return start(DirectConnectActivity.class);
    }

    private static List<String> companyNames(DirectConnectActivity screen) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items rather than the grid's children, so tiles off screen are
        // included and the order is the adapter's.
        for (int i = 0; i < screen.companyGridView.getAdapter().getCount(); i++) {
            names.add(((CompanyConfiguration) screen.companyGridView.getAdapter().getItem(i)).getCompanyName());
        }
        return names;
    }

    /** Taps the company's tile as laid out on the screen (Robolectric's default 320x470 dp). */
    private static void pickCompany(DirectConnectActivity screen, String name) {
        GridView grid = screen.companyGridView;
        // Child views are numbered from the first visible position, so the adapter index is
        // shifted by getFirstVisiblePosition. A name not in the list gives indexOf -1 and no child
        // to tap.
        grid.getChildAt(companyNames(screen).indexOf(name) - grid.getFirstVisiblePosition()).performClick();
    }

    @Test
    public void gridShowsTheCachedCompaniesAndAFiveCharacterCodeReconnects() {
        DirectConnectActivity screen = directConnect();
        assertEquals(Arrays.asList("Harbor Mutual", "Allstate", "Prairie Insurance", "Summit Casualty"), companyNames(screen));

        pickCompany(screen, "Allstate");
        // Tapping the tile selected the company with id 1.
        assertEquals(1, screen.apiService.getSelectedCompany().getId());
        enterCode(screen, "24680", R.id.start_video_button_direct_connect);
        Intent call = awaitStarted(screen);
        assertEquals(PermissionActivity.class.getName(), call.getComponent().getClassName());
        VideoCallInfo info = (VideoCallInfo) call.getSerializableExtra("videoCallInfoExtra");
        // A session id in the passed VideoCallInfo shows the code was accepted.
        assertNotNull(info.getSessionId());
        // Back on the code screen, the loading dialog is gone.
        idle();
        // The loading dialog shown while the code was checked must be dismissed once the call
        // screen starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRecreatedScreenKeepsItsOneCodePartAndBackLeavesIt() {
        companies("IL", 1);
        ActivityController<DirectConnectActivity> controller = Robolectric.buildActivity(DirectConnectActivity.class).setup();
        // Recreation restores the code fragment; exactly one fragment afterwards shows it was not
        // added a second time.
        controller.recreate();
        DirectConnectActivity screen = controller.get();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());

        pickCompany(screen, "Allstate");
        enterCode(screen, "24680", R.id.start_video_button_direct_connect);
        assertEquals(PermissionActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
        click(screen, R.id.status_back_button);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nextWithoutACompanyShowsTheErrorAndAShortCodeIsRefused() {
        DirectConnectActivity screen = directConnect();
        View companyError = screen.findViewById(R.id.company_selection_error_message);
        click(screen, R.id.start_video_button_direct_connect);
        assertEquals(View.VISIBLE, companyError.getVisibility());

        pickCompany(screen, "Allstate");
        // Choosing a company hides the error as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, companyError.getVisibility());
        // Three digits of the five needed: the code is refused on the spot with the invalid
        // message and nothing starts.
        enterCode(screen, "246", R.id.start_video_button_direct_connect);
        TextView feedback = screen.findViewById(R.id.passcode_feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        assertEquals(screen.getString(R.string.initiate_call_direct_code_invalid), feedback.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anExpiredCodeShowsTheLinkExpiredScreenWhichLeadsToTheCompanyList() {
        DirectConnectActivity screen = directConnect();
        pickCompany(screen, "Allstate");
        // This code is answered as expired, which gives the LINK_EXPIRED error screen with the
        // loading dialog closed.
        enterCode(screen, "13579", R.id.start_video_button_direct_connect);
        Intent error = awaitStarted(screen);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ErrorType.LINK_EXPIRED, error.getSerializableExtra("errorTypeExtra"));
        ErrorActivity expired = start(ErrorActivity.class, error);
        // The expired screen's button carries the link text and opens the company list instead of
        // just closing.
        assertEquals(expired.getString(R.string.call_ended_activity_link_button_text), expired.button.getText().toString());
        click(expired, R.id.base_info_button);
        started(expired, MultiCompanyActivity.class);
    }
}
