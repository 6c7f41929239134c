/*
 * Each test writes an old-schema database by hand with plain SQLiteDatabase, stamps its version
 * and closes it, then opens it through AVCSqlUtility so the upgrade runs. The shared check then
 * reads the old row back and uses the schema the upgrade must have added.
 */
package com.caldevo.avc.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.caldevo.avc.models.CompanyInformation;
import com.caldevo.avc.utilities.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Databases left by older app versions are upgraded in place: the profile rows stay, and a version
 * 5 database's terms version moves into the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AVCSqlUtilityUpgradeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferencesUtils.getSharedPreferences(app);

    /** Creates AVCTest.db at the given version with one profile row for company 7. */
    private AVCSqlUtility oldDatabase(int version, String profileColumns, Object[] row) {
        // This must be the file AVCSqlUtility opens, or the upgrade would never see the row
        // written here.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("AVCTest.db"), null);
        db.execSQL("CREATE TABLE COMPANY_PROFILES (COMPANY_ID INTEGER PRIMARY KEY, CALL_TYPE TEXT, CALL_TYPE_ID INTEGER, NETWORK_PARTICIPANT INTEGER" + profileColumns + ")");
        // The placeholder count follows the row: five values, as in the version 5 row {7, "Auto",
        // 3, 1, 4}, add a fifth ? for TAC_VERSION; four values close after four.
        db.execSQL("INSERT INTO COMPANY_PROFILES VALUES (?, ?, ?, ?" + (row.length == 5 ? ", ?)" : ")"), row);
        db.setVersion(version);
        // Closed before the utility is built so that the utility opens the file itself and starts
        // from the stamped version.
        db.close();
        return new AVCSqlUtility(app, prefs, true);
    }

    private void assertUpgraded(AVCSqlUtility sql) {
        CompanyInformation kept = sql.getCompanyInformation(7);
        assertEquals("Auto", kept.getCallTypeName());
        assertEquals(Long.valueOf(3), kept.getCallTypeId());
        // The stored 1 in NETWORK_PARTICIPANT reads back as true.
        assertTrue(kept.getNetworkParticipant());
        // The catastrophe column exists now, and the tables that version lacked were created.
        sql.saveCompanyInformation(CompanyInformation.builder().companyId(8).catastropheCall(true).networkParticipant(false).callTypeId(1L).callTypeName("Boat").build());
        assertTrue(sql.getCompanyInformation(8).getCatastropheCall());
        // Each of these calls needs its table, and empty input keeps the check free of data.
        sql.saveServiceTypes(Collections.emptyList());
        assertTrue(sql.readCompanyConfigurations().isEmpty());
    }

    @Test
    public void upgradeFromVersion5MovesTermsVersionToPreferences() {
        AVCSqlUtility sql = oldDatabase(5, ", TAC_VERSION INTEGER", new Object[]{7, "Auto", 3, 1, 4});
        assertUpgraded(sql);
        // 4 is the TAC_VERSION the old row held; -1 is only the default for an absent key.
        assertEquals(4, prefs.getInt("TAC_ACCEPTED_VERSION_KEY", -1));
    }

    @Test
    public void upgradeFromVersion8AddsCatastropheColumn() {
        assertUpgraded(oldDatabase(8, "", new Object[]{7, "Auto", 3, 1}));
        // A version 8 database has no terms column, so nothing is written and the default comes
        // back.
        assertEquals(-1, prefs.getInt("TAC_ACCEPTED_VERSION_KEY", -1));
    }
}
