/*
 * Holds app-wide limits: maximum character counts for the email, full name and claim number
 * inputs, plus a tel: URI for placing a phone call.
 */
package com.caldevo.avc.helper;

public final class NumberConstants {
    private NumberConstants() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }


    public static final int MAX_EMAIL_CHARS = 100;
    public static final int MAX_FULL_NAME_CHARS = 100;
    public static final int MAX_CLAIM_NUMBER_CHARS = 100;

    public static final String CALL_ALLSTATE_NUMBER = "tel:15555550100";
}
