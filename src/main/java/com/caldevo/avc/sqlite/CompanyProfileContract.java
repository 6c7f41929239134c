/*
 * Holds the COMPANY_PROFILES table name, its column names and the SQL the database helper uses to
 * create, drop and migrate that table. The version 5 script is several statements joined by ';'
 * and must be split before it runs: it renames the table to a _tmp copy, creates the current
 * table, copies company ID, call type name, call type ID and network participant across, then
 * drops the copy, leaving CATASTROPHE_CALL NULL for copied rows. The version 8 script only adds
 * the CATASTROPHE_CALL column.
 */
package com.caldevo.avc.sqlite;

/**
 * Contract class to store the key values for COMPANY_PROFILES table used in AVCSqlUtility.java.
 */
final class CompanyProfileContract {

    private CompanyProfileContract() {
        // Throwing means even a reflective call cannot create an instance; only the static members
        // are used.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * SQl query for creating COMPANY_PROFILES table.
     */
    static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + CompanyProfileEntry.TABLE_NAME + " ("
                    + CompanyProfileEntry.COL_COMPANY_ID + " INTEGER"
                    + " PRIMARY KEY, "
                    + CompanyProfileEntry.COL_CALL_TYPE_NAME + " TEXT, "
                    + CompanyProfileEntry.COL_CALL_TYPE_ID + " INTEGER, "
                    + CompanyProfileEntry.COL_NETWORK_PARTICIPANT + " INTEGER, "
                    + CompanyProfileEntry.COL_CATASTROPHE_CALL + " INTEGER"
                    + ");";

    /**
     * SQl query for deleting COMPANY_PROFILES table.
     */
    static final String SQL_DELETE_TABLE =
            "DROP TABLE IF EXISTS " + CompanyProfileEntry.TABLE_NAME;



    /**
     * Contract entry to store the company details.
     */
    static final class CompanyProfileEntry {

        private CompanyProfileEntry(){
            throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
        }

        static final String TABLE_NAME = "COMPANY_PROFILES";
        /**
         * Primary key of the table, so REPLACE inserts keyed on it keep one row per company.
         */
        static final String COL_COMPANY_ID = "COMPANY_ID";
        static final String COL_CATASTROPHE_CALL = "CATASTROPHE_CALL";
        static final String COL_CALL_TYPE_ID = "CALL_TYPE_ID";
        /**
         * The constant and column names differ; the stored column is CALL_TYPE, and changing this
         * string would stop queries matching tables already on devices.
         */
        static final String COL_CALL_TYPE_NAME = "CALL_TYPE";
        static final String COL_NETWORK_PARTICIPANT = "NETWORK_PARTICIPANT";
        /**
         * Present only in the version 5 schema; it is read from the old table before the rebuild,
         * and the current create statement has no such column.
         */
        static final String OLD_COL_TAC_VERSION = "TAC_VERSION";
    }

    /**
     *  SQL statements, separated by ';', that rebuild the table without the old TAC column.
     */
    static final String SQL_UPGRADE_5_TO_8 =
                    " ALTER TABLE " + CompanyProfileEntry.TABLE_NAME + " RENAME TO " + CompanyProfileEntry.TABLE_NAME + "_tmp; "
                            + CompanyProfileContract.SQL_CREATE_ENTRIES
                            + "INSERT INTO " + CompanyProfileEntry.TABLE_NAME + " (" + CompanyProfileEntry.COL_COMPANY_ID + ", "
                        + CompanyProfileEntry.COL_CALL_TYPE_NAME + ", " + CompanyProfileEntry.COL_CALL_TYPE_ID + ", "
                         + CompanyProfileEntry.COL_NETWORK_PARTICIPANT + ")"
                            + " SELECT " + CompanyProfileEntry.COL_COMPANY_ID + ", "
                        + CompanyProfileEntry.COL_CALL_TYPE_NAME + ", " + CompanyProfileEntry.COL_CALL_TYPE_ID + ", "
                         + CompanyProfileEntry.COL_NETWORK_PARTICIPANT + " FROM " + CompanyProfileEntry.TABLE_NAME + "_tmp;"
                            + " DROP TABLE " + CompanyProfileEntry.TABLE_NAME + "_tmp";

    /**
     *  SQL query to add column catastrophe.
     */
    static final String SQL_UPGRADE_8_TO_9 =
                    "ALTER TABLE " + CompanyProfileEntry.TABLE_NAME
                            + " ADD " + CompanyProfileEntry.COL_CATASTROPHE_CALL
                            + " INTEGER;";

}
