package com.caldevo.avc.sqlite;

/**
 * Contract class to store the key values for COMPANY_CONFIGURATION table used in AVCSqlUtility.java.
 */
final class CompanyConfigurationContract {

    private CompanyConfigurationContract() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Column type followed by the separator for the next column; the last column must not use it.
     */
    private static final String TEXT_STRING_WITH_A_COMMA = " TEXT, ";

    /**
     * SQll create table query for company configuration table.
     */
    static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + CompanyConfigurationEntry.TABLE_NAME + " ("
                    + CompanyConfigurationEntry.COL_ID + " INTEGER" + " PRIMARY KEY, "
                    + CompanyConfigurationEntry.COL_COMPANY_NAME + TEXT_STRING_WITH_A_COMMA
                    + CompanyConfigurationEntry.COL_API_BASE_ENDPOINT + TEXT_STRING_WITH_A_COMMA
                    + CompanyConfigurationEntry.COL_ICON_FILE_NAME + TEXT_STRING_WITH_A_COMMA
                    + CompanyConfigurationEntry.COL_ICON_BYTE_ARRAY + " BLOB, " //store icon file byte array
                    + CompanyConfigurationEntry.COL_TERMS_VERSION + " INTEGER, " // T&C version number in a company
                    + CompanyConfigurationEntry.COL_ALTERNATE_GHRN_LABEL_NAME + TEXT_STRING_WITH_A_COMMA // store alternate GHRN label if exists
                    + CompanyConfigurationEntry.COL_CC_DISPLAY_ORDER + " INTEGER" // sorting order for configuration
                    + "); ";

    /**
     * Contract entry to store the company details.
     */
    static final class CompanyConfigurationEntry {

        private CompanyConfigurationEntry() {
            throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
        }

        //company configuration table and column contracts
        static final String TABLE_NAME = "COMPANY_CONFIGURATION";
        static final String COL_ID =  "ID";
        static final String COL_COMPANY_NAME = "COMPANY_NAME";
        static final String COL_API_BASE_ENDPOINT = "API_BASE_ENDPOINT";
        static final String COL_ICON_FILE_NAME = "ICON_FILE_NAME";
        static final String COL_ICON_BYTE_ARRAY = "ICON_BYTE_ARRAY";
        static final String COL_TERMS_VERSION = "TERMS_VERSION";
        static final String COL_ALTERNATE_GHRN_LABEL_NAME = "ALTERNATE_GHRN_LABEL_NAME";
        /**
         * Same column name as in SERVICE_TYPE; the two tables are separate, so the names do not
         * clash.
         */
        static final String COL_CC_DISPLAY_ORDER = "DISPLAY_ORDER";
    }

    /**
     * SQL delete predefined.
     */
    static final String SQL_DELETE_TABLE =
            "DROP TABLE IF EXISTS " + CompanyConfigurationEntry.TABLE_NAME;

}
