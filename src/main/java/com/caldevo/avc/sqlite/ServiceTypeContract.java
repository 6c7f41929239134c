package com.caldevo.avc.sqlite;

/**
 * Contract class to store the key values for SERVICE_TYPE table used in AVCSqlUtility.java.
 */
final class ServiceTypeContract {

    private ServiceTypeContract() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * SQll create table query for service type table.
     */
    static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + ServiceTypesEntry.TABLE_NAME + " ("
                    + ServiceTypesEntry.COL_ID + " INTEGER" + " PRIMARY KEY, "
                    + ServiceTypesEntry.COL_SERVICE_NAME + " TEXT, "
                    + ServiceTypesEntry.COL_DISPLAY_ORDER + " INTEGER" // sorting order
                    + ")";

    /**
     * Contract entry to store the service type details.
     */
    static final class ServiceTypesEntry {
        private ServiceTypesEntry() {
            throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
        }
        static final String TABLE_NAME = "SERVICE_TYPE";
        static final String COL_ID = "ID";
        static final String COL_SERVICE_NAME = "SERVICE_NAME";
        static final String COL_DISPLAY_ORDER = "DISPLAY_ORDER";
    }

    /**
     * SQl delete table query.
     */
    static final String SQL_DELETE_TABLE =
            "DROP TABLE IF EXISTS " + ServiceTypesEntry.TABLE_NAME;

}
