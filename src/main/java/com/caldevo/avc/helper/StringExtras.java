/*
 * Keys for values passed between screens as intent extras. Sender and receiver match on the string
 * value, not the constant's name, so changing a value breaks both ends unless both use the
 * constant.
 */
package com.caldevo.avc.helper;

/**
 * A static class for common strings used with extras
 */
public final class StringExtras {
    private StringExtras() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static final String CALLER_PROFILE_EXTRA = "callerProfileExtra";
    public static final String ERROR_TYPE_EXTRA = "errorTypeExtra";
    /**
     * The value lacks the "Extra" suffix that most others carry; renaming the constant leaves the
     * key unchanged.
     */
    public static final String OUT_OF_OPERATING_HOURS_EXTRA = "outOfOperatingHours";
    public static final String COMPANY_NAME_EXTRA = "companyNameExtra";
    public static final String REFERENCE_NUMBER_EXTRA = "referenceNumberExtra";
    public static final String EDIT_EXTRA = "editExtra";
    public static final String IS_SETTING_UP_FLOW_EXTRA = "isSettingUpFlowExtra";
    public static final String VIDEO_CALL_INFO_EXTRA = "videoCallInfoExtra";
    public static final String CALL_ENDED_REASON_EXTRA = "callEndedReason";
    /**
     * Upper-case value unlike the rest; code that reads this extra must look up exactly this
     * string.
     */
    public static final String APP_CRASHED_EXTRA = "CRASHED";
    public static final String GO_TO_PASSCODE_EXTRA = "goToPasscode";

}
