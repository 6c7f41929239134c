/*
 * Keeps a local SQLite database of three tables: one company profile row per company ID, a list of
 * company configurations and a list of service types. Each public method opens the database, does
 * its work and closes it, so no connection is held between calls. Configuration and service type
 * lists are replaced as a whole: the old rows are deleted and the new ones inserted inside one
 * transaction. Schema versions 5 and 8 are migrated in place, with the version 5 terms version
 * moved into shared preferences, while any other older or newer version has its tables dropped and
 * recreated empty.
 */
package com.caldevo.avc.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.CompanyInformation;
import com.caldevo.avc.models.CompanyInformation.CompanyInformationBuilder;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.sqlite.CompanyConfigurationContract.CompanyConfigurationEntry;
import com.caldevo.avc.sqlite.CompanyProfileContract.CompanyProfileEntry;
import com.caldevo.avc.sqlite.ServiceTypeContract.ServiceTypesEntry;
import com.caldevo.avc.utilities.AVCLogger;
import com.caldevo.avc.utilities.AVCStorageUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to handle AVC SQLite operations.
 */
public class AVCSqlUtility extends SQLiteOpenHelper {

    private static final String TAG = "AVCSqlUtility";

    /**
     * Raising this number makes the helper call onUpgrade on the next open, with the stored
     * version as from; only from values 5 and 8 keep data, so any new migration step needs its own
     * branch in onUpgrade.
     */
    private static final int VERSION = 9;

    private static final String DB_NAME = "AVC.db";
    /**
     * A separate file for test runs, so they never touch rows kept in AVC.db.
     */
    private static final String TEST_DB_NAME = "AVCTest.db";

    /**
     * Read only during the version 5 migration, where the old terms version is written into it.
     */
    private SharedPreferences sharedPreferences;

    public AVCSqlUtility(Context context, SharedPreferences sharedPreferences,
                         boolean isTest) {
        // The database file is not opened here; it is created or upgraded on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, isTest ? TEST_DB_NAME : DB_NAME, null, VERSION);
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        // Every statement is CREATE TABLE IF NOT EXISTS, so the migration paths can call this
        // after their own changes and only the missing tables get created.
        executeSQLQueries(sqLiteDatabase, CompanyProfileContract.SQL_CREATE_ENTRIES, CompanyConfigurationContract.SQL_CREATE_ENTRIES, ServiceTypeContract.SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int from, final int to) {
        // Example: a version 5 database opened with VERSION 9 arrives with from 5 and takes the
        // rebuild path; the return skips the drop below, which would discard all saved rows.
        if (from == 5) {
            handleUpgrade5(sqLiteDatabase);
            return;
        }
        if (from == 8) {
            handleUpgrade8(sqLiteDatabase);
            return;
        }
        // Any other from value, such as 7, drops all three tables and recreates them empty, so
        // cached data must be fetched again.
        executeSQLQueries(sqLiteDatabase, CompanyProfileContract.SQL_DELETE_TABLE, CompanyConfigurationContract.SQL_DELETE_TABLE,
                ServiceTypeContract.SQL_DELETE_TABLE);
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int from, final int to) {
        // Here from is larger than to, and since versions above 9 match neither 5 nor 8, a
        // downgrade always ends in the drop-and-recreate path.
        onUpgrade(db, from, to);
    }

    /**
     * Saves company information into company table.
     *
     * @param companyInformation  The company information to be saved.
     */
    public void saveCompanyInformation(final CompanyInformation companyInformation) {
        AVCLogger.logInfo(TAG, "Saving company information: " + companyInformation.toString());

        final SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        final ContentValues companyInfoContent = new ContentValues();
        companyInfoContent.put(CompanyProfileEntry.COL_COMPANY_ID, companyInformation.getCompanyId());
        companyInfoContent.put(CompanyProfileEntry.COL_NETWORK_PARTICIPANT, companyInformation.getNetworkParticipant());
        companyInfoContent.put(CompanyProfileEntry.COL_CATASTROPHE_CALL,companyInformation.getCatastropheCall());
        companyInfoContent.put(CompanyProfileEntry.COL_CALL_TYPE_ID, companyInformation.getCallTypeId());
        companyInfoContent.put(CompanyProfileEntry.COL_CALL_TYPE_NAME, companyInformation.getCallTypeName());
        // CONFLICT_REPLACE makes saving a company ID that already exists overwrite that row
        // instead of failing, so one row per company ID is kept.
        sqLiteDatabase.insertWithOnConflict(CompanyProfileEntry.TABLE_NAME, null, companyInfoContent, SQLiteDatabase.CONFLICT_REPLACE);
        sqLiteDatabase.close();
    }

    /**
     *  Get company information from the company profiles table.
     *
     * @param companyId The company ID to fetch the company information for.
     * @return The company information.
     */
    public CompanyInformation getCompanyInformation(final long companyId){
        final SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        final String[] companyInfoColumnNames = {
                CompanyProfileEntry.COL_NETWORK_PARTICIPANT, CompanyProfileEntry.COL_CATASTROPHE_CALL,
                CompanyProfileEntry.COL_CALL_TYPE_ID, CompanyProfileEntry.COL_CALL_TYPE_NAME
        };
        // The ? placeholder is bound to the company ID given as text in the selection arguments
        // below.
        final String COMPANY_ID_EQ_SELECTION = CompanyProfileEntry.COL_COMPANY_ID + " = ?";

        final String[]companyInfoSelectionArgs = {String.valueOf(companyId)};
        final Cursor companyInfoCursor = sqLiteDatabase.query(CompanyProfileEntry.TABLE_NAME, companyInfoColumnNames,
                COMPANY_ID_EQ_SELECTION, companyInfoSelectionArgs, null, null, null);
        final CompanyInformationBuilder companyInformationBuilder = CompanyInformation.builder();
        // With no row for the ID the builder is built untouched, so the result carries the
        // builder's defaults and not the requested companyId.
        if(companyInfoCursor.moveToFirst()) {
            // Flags are stored as integers; only a stored 1 reads as true, so 0 gives false.
            final boolean networkParticipant = companyInfoCursor.getInt(companyInfoCursor.getColumnIndex(CompanyProfileEntry.COL_NETWORK_PARTICIPANT)) == 1;
            final boolean catastrophe =companyInfoCursor.getInt(companyInfoCursor.getColumnIndex(CompanyProfileEntry.COL_CATASTROPHE_CALL)) == 1;
            final long callTypeId = companyInfoCursor.getLong(companyInfoCursor.getColumnIndex(CompanyProfileEntry.COL_CALL_TYPE_ID));
            final String callTypeName = companyInfoCursor.getString(companyInfoCursor.getColumnIndex(CompanyProfileEntry.COL_CALL_TYPE_NAME));
            companyInformationBuilder
                    .networkParticipant(networkParticipant)
                    .catastropheCall(catastrophe)
                    .callTypeId(callTypeId)
                    .callTypeName(callTypeName)
                    .companyId(companyId);
        }

        companyInfoCursor.close();
        sqLiteDatabase.close();
        return companyInformationBuilder.build();
    }

    /**
     *  Delete all records from COMPANY_PROFILES table.
     */
    public void clearCompanyProfiles(){
        //delete already existing data from table
        final SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // A null where clause removes every row but keeps the table itself.
        sqLiteDatabase.delete(CompanyProfileEntry.TABLE_NAME, null, null);
        sqLiteDatabase.close();
    }

    /**
     * Saves company configurations into company configuration table.
     *
     * @param companyConfigurationList list of company configurations to be saved.
     */
    public void saveCompanyConfigurations(final List<CompanyConfiguration> companyConfigurationList) {
        final SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The delete and all inserts commit together at endTransaction because
        // setTransactionSuccessful is called first; an empty list leaves the table empty.
        sqLiteDatabase.beginTransaction();
        //delete already existing data from table
        sqLiteDatabase.delete(CompanyConfigurationContract.CompanyConfigurationEntry.TABLE_NAME, null, null);
        for (final CompanyConfiguration companyConfiguration : companyConfigurationList) {
            saveCompanyConfiguration(sqLiteDatabase, companyConfiguration);
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();
    }

    /**
     * Save each company configuration to the company configuration table.
     *
     * @param sqLiteDatabase database
     * @param companyConfiguration  company configuration record
     */
    private void saveCompanyConfiguration(final SQLiteDatabase sqLiteDatabase, final CompanyConfiguration companyConfiguration) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(CompanyConfigurationEntry.COL_ID, companyConfiguration.getId());
        contentValues.put(CompanyConfigurationEntry.COL_COMPANY_NAME, companyConfiguration.getCompanyName());
        contentValues.put(CompanyConfigurationEntry.COL_API_BASE_ENDPOINT, companyConfiguration.getApiBaseEndpointV2());
        contentValues.put(CompanyConfigurationEntry.COL_ICON_FILE_NAME, companyConfiguration.getIconFileName());
        contentValues.put(CompanyConfigurationEntry.COL_ICON_BYTE_ARRAY, companyConfiguration.getIconByteArray());
        contentValues.put(CompanyConfigurationEntry.COL_TERMS_VERSION, companyConfiguration.getTermsAndConditionsVersion());
        contentValues.put(CompanyConfigurationEntry.COL_ALTERNATE_GHRN_LABEL_NAME, companyConfiguration.getAlternateGHRNLabelName());
        contentValues.put(CompanyConfigurationEntry.COL_CC_DISPLAY_ORDER, companyConfiguration.getDisplayOrder());
        // Plain insert reports a primary key conflict by returning -1 instead of throwing, so if
        // two items in the list share an ID only the first is stored.
        sqLiteDatabase.insert(CompanyConfigurationEntry.TABLE_NAME, null, contentValues);
    }

    /**
     * Get company configurations from company configurations table.
     *
     * @return company configurations
     */
    public List<CompanyConfiguration> readCompanyConfigurations() {
        final SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        final List<CompanyConfiguration> companyConfigurations = new ArrayList<>();
        final String[] columns = {
                CompanyConfigurationEntry.COL_ID, CompanyConfigurationEntry.COL_COMPANY_NAME, CompanyConfigurationEntry.COL_API_BASE_ENDPOINT,
                CompanyConfigurationEntry.COL_ICON_FILE_NAME, CompanyConfigurationEntry.COL_ICON_BYTE_ARRAY,
                CompanyConfigurationEntry.COL_TERMS_VERSION, CompanyConfigurationEntry.COL_ALTERNATE_GHRN_LABEL_NAME, CompanyConfigurationEntry.COL_CC_DISPLAY_ORDER};
        // No orderBy is given, so rows come back in SQLite's order and callers that need
        // DISPLAY_ORDER must sort the list themselves.
        final Cursor cursor = sqLiteDatabase.query(CompanyConfigurationEntry.TABLE_NAME, columns, null, null, null, null, null);
        // moveToNext starts before the first row, so an empty table gives an empty list.
        while (cursor.moveToNext()) {
            companyConfigurations.add(CompanyConfiguration.builder()
                    .id(cursor.getLong(cursor.getColumnIndex(CompanyConfigurationEntry.COL_ID)))
                    .companyName(cursor.getString(cursor.getColumnIndex(CompanyConfigurationEntry.COL_COMPANY_NAME)))
                    .apiBaseEndpointV2(cursor.getString(cursor.getColumnIndex(CompanyConfigurationEntry.COL_API_BASE_ENDPOINT)))
                    .iconFileName(cursor.getString(cursor.getColumnIndex(CompanyConfigurationEntry.COL_ICON_FILE_NAME)))
                    .iconByteArray(cursor.getBlob(cursor.getColumnIndex(CompanyConfigurationEntry.COL_ICON_BYTE_ARRAY)))
                    .termsAndConditionsVersion(cursor.getShort(cursor.getColumnIndex(CompanyConfigurationEntry.COL_TERMS_VERSION)))
                    .alternateGHRNLabelName(cursor.getString(cursor.getColumnIndex(CompanyConfigurationEntry.COL_ALTERNATE_GHRN_LABEL_NAME)))
                    .displayOrder(cursor.getLong(cursor.getColumnIndex(CompanyConfigurationEntry.COL_CC_DISPLAY_ORDER)))
                    .build());
        }
        cursor.close();
        sqLiteDatabase.close();
        return companyConfigurations;
    }

    /**
     * Saves service types into service type table.
     *
     * @param serviceTypes list of service types to be saved.
     */
    public void saveServiceTypes(final List<ServiceType> serviceTypes) {
        final SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        //delete already existing data from table
        sqLiteDatabase.delete(ServiceTypesEntry.TABLE_NAME, null, null);
        // As with configurations, items sharing an ID keep only the first one, since later inserts
        // hit the primary key.
        for (final ServiceType serviceType : serviceTypes) {
            saveServiceType(sqLiteDatabase, serviceType);
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();
    }

    /**
     * Save each service type to the service type table.
     *
     * @param sqLiteDatabase database
     * @param serviceType  service type record
     */
    private void saveServiceType(final SQLiteDatabase sqLiteDatabase, final ServiceType serviceType) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(ServiceTypesEntry.COL_ID, serviceType.getId());
        contentValues.put(ServiceTypesEntry.COL_SERVICE_NAME, serviceType.getName());
        contentValues.put(ServiceTypesEntry.COL_DISPLAY_ORDER, serviceType.getOrder());
        sqLiteDatabase.insert(ServiceTypesEntry.TABLE_NAME, null, contentValues);
    }

    /**
     * Get service types from service type table.
     *
     * @return service types
     */
    public List<ServiceType> readServiceTypes() {
        final SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        final List<ServiceType> serviceTypes = new ArrayList<>();
        final String[] columns = { ServiceTypesEntry.COL_ID, ServiceTypesEntry.COL_SERVICE_NAME, ServiceTypesEntry.COL_DISPLAY_ORDER };
        // No ordering is requested here either; DISPLAY_ORDER is only returned as a field.
        final Cursor cursor = sqLiteDatabase.query(ServiceTypesEntry.TABLE_NAME, columns, null, null, null, null, null);
        while (cursor.moveToNext()) {
            serviceTypes.add(ServiceType.builder()
                    .id(cursor.getLong(cursor.getColumnIndex(ServiceTypesEntry.COL_ID)))
                    .name(cursor.getString(cursor.getColumnIndex(ServiceTypesEntry.COL_SERVICE_NAME)))
                    .order(cursor.getLong(cursor.getColumnIndex(ServiceTypesEntry.COL_DISPLAY_ORDER)))
                    .build());
        }
        cursor.close();
        sqLiteDatabase.close();
        return serviceTypes;
    }

    /**
     * Retrieve the terms and conditions (TAC) version from table - COMPANY_PROFILES.
     * Used only when migrating a version 5 database, whose COMPANY_PROFILES table still has this column.
     */
    private Integer getOldTermsVersion(final SQLiteDatabase sqLiteDatabase) {
        // Stays null when the table has no rows, and the caller then saves nothing to preferences.
        Integer oldTermsVersion = null;
        final String[] columns = { CompanyProfileEntry.OLD_COL_TAC_VERSION };
        final Cursor cursor = sqLiteDatabase.query(CompanyProfileEntry.TABLE_NAME, columns, null, null, null, null, null);
        // Only the first row's value is read, even if several companies are stored.
        if (cursor.moveToFirst()) {
            oldTermsVersion = cursor.getInt(cursor.getColumnIndex(CompanyProfileEntry.OLD_COL_TAC_VERSION));
        }
        cursor.close();
        return oldTermsVersion;
    }

    /**
     * Upgrade database from 5 to 9.
     * field changes in company profile table ie remove tac_version and add catastrophe_call.
     */
    private void handleUpgrade5(final SQLiteDatabase sqLiteDatabase) {
        //get the tac_version data from company profile table
        final Integer oldTermsVersion = getOldTermsVersion(sqLiteDatabase);
        //store the tac version in sharedpreferences
        if (oldTermsVersion != null) {
            // Reading the value must happen before the rebuild below, because the rebuilt
            // COMPANY_PROFILES table has no TAC_VERSION column and the old one is dropped.
            AVCStorageUtility.saveTermsVersion(sharedPreferences, oldTermsVersion);
        }

        sqLiteDatabase.beginTransaction();
        // execSQL runs a single statement, so the script is split on ';'. Example:
        // SQL_UPGRADE_5_TO_8 gives four statements in order: rename to COMPANY_PROFILES_tmp,
        // create the new table, copy the four kept columns, drop the _tmp table.
        executeSQLQueries(sqLiteDatabase, CompanyProfileContract.SQL_UPGRADE_5_TO_8.split(";"));
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        // Creates the configuration and service type tables if the old database lacked them; the
        // profile table exists already and is left as it is.
        onCreate(sqLiteDatabase);
    }

    /**
     * Upgrade database from 8 to 9.
     * adding a new field Catastrophe_call in company profile table
     */
    private void handleUpgrade8(final SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.beginTransaction();
        // SQL_UPGRADE_8_TO_9 ends with ';' and String.split drops the trailing empty piece, so
        // exactly one ALTER TABLE runs; existing rows get NULL in CATASTROPHE_CALL.
        executeSQLQueries(sqLiteDatabase, CompanyProfileContract.SQL_UPGRADE_8_TO_9.split(";"));
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        onCreate(sqLiteDatabase);
    }

    private void executeSQLQueries(final SQLiteDatabase sqLiteDatabase,
                                   final String... sqlQueries) {
        // Statements run in array order, which the rename, create, copy and drop sequence depends
        // on.
        for (final String sqlQuery : sqlQueries) {
            sqLiteDatabase.execSQL(sqlQuery);
        }
    }
}
