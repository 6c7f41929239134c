package com.caldevo.avc.helper;

/**
 * Stored values are looked up by these strings, so renaming a value loses whatever was saved under
 * the old one.
 */
public final class SharedPreferencesKeys {
    private SharedPreferencesKeys(){
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    // Keys used for storing the showing of the get started page.
    public static final String SHOW_GET_STARTED_PREFERENCE_KEY = "SHOW_GET_STARTED_PREFERENCE_KEY";

    // Keys used for storing the showing of the post upgrade screen.
    public static final String SHOW_POST_UPGRADE_PREFERENCE_KEY = "SHOW_POST_UPGRADE_PREFERENCE_KEY";

    // Keys used for storing the showing of onboarding
    public static final String SHOW_ONBOARDING_PREFERENCE_KEY = "SHOW_ONBOARDING_PREFERENCE_KEY";


    // Keys used for storing the current accepted version of the Term and Conditions.
    public static final String TAC_ACCEPTED_VERSION_KEY = "TAC_ACCEPTED_VERSION_KEY";

    public static final String FULL_NAME_PREFERENCE_KEY = "FULL_NAME_PREFERENCE_KEY";
    public static final String EMAIL_PREFERENCE_KEY = "EMAIL_PREFERENCE_KEY";
    public static final String PHONE_NUMBER_PREFERENCE_KEY = "PHONE_NUMBER_PREFERENCE_KEY";
    public static final String STATE_PREFERENCE_KEY = "STATE_PREFERENCE_KEY";
    public static final String SERVICE_TYPE_PREFERENCE_KEY = "SERVICE_TYPE_PREFERENCE_KEY";

    public static final String PRESERVED_DEEP_LINK_KEY = "PRESERVED_DEEP_LINK_KEY";

    public static final String COMPANIES_SERVICE_TYPE_ID_KEY = "COMPANIES_SERVICE_TYPE_ID_KEY";
    public static final String COMPANIES_STATE_KEY = "COMPANIES_STATE_KEY";

    /**
     * The constant name and its stored string differ. Keep the string so existing saved data still
     * matches.
     */
    public static final String ORGANIZATION_NAME_PREFERENCE_KEY = "COMPANY_NAME_PREFERENCE_KEY";
    public static final String CALLS_PLACED_COUNT_KEY = "CALLS_PLACED_COUNT_KEY";
}
