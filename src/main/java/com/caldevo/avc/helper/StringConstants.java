/*
 * Holds the fixed list of state names that StateListActivity shows in this order and returns by
 * name, alongside the two-letter codes the profile stores. Both lists hold 51 entries: 50 states
 * plus the District of Columbia.
 */
package com.caldevo.avc.helper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * US states (and the District of Columbia) by full name and by two-letter abbreviation. The two
 * lists are index-aligned: the abbreviation of STATES_LIST.get(i) is STATE_ABBREVIATIONS_LIST.get(i).
 */
public final class StringConstants {

    /**
     * Throwing here also stops creation through reflection, not just through the private access.
     */
    private StringConstants() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Unmodifiable, so add or set throws UnsupportedOperationException; reordering it changes both
     * the on-screen order and the pairing with the codes below.
     */
    public static final List<String> STATES_LIST = Collections.unmodifiableList(Arrays.asList(
            "Alabama", "Alaska", "Arizona", "Arkansas", "California", "Colorado", "Connecticut",
            "Delaware", "District of Columbia", "Florida", "Georgia", "Hawaii", "Idaho", "Illinois",
            "Indiana", "Iowa", "Kansas", "Kentucky", "Louisiana", "Maine", "Maryland",
            "Massachusetts", "Michigan", "Minnesota", "Mississippi", "Missouri", "Montana",
            "Nebraska", "Nevada", "New Hampshire", "New Jersey", "New Mexico", "New York",
            "North Carolina", "North Dakota", "Ohio", "Oklahoma", "Oregon", "Pennsylvania",
            "Rhode Island", "South Carolina", "South Dakota", "Tennessee", "Texas", "Utah",
            "Vermont", "Virginia", "Washington", "West Virginia", "Wisconsin", "Wyoming"));

    /**
     * Example of the pairing: "District of Columbia" is index 8 above and "DC" is index 8 here. A
     * new entry must go in at the same index in both lists.
     */
    public static final List<String> STATE_ABBREVIATIONS_LIST = Collections.unmodifiableList(Arrays.asList(
            "AL", "AK", "AZ", "AR", "CA", "CO", "CT",
            "DE", "DC", "FL", "GA", "HI", "ID", "IL",
            "IN", "IA", "KS", "KY", "LA", "ME", "MD",
            "MA", "MI", "MN", "MS", "MO", "MT",
            "NE", "NV", "NH", "NJ", "NM", "NY",
            "NC", "ND", "OH", "OK", "OR", "PA",
            "RI", "SC", "SD", "TN", "TX", "UT",
            "VT", "VA", "WA", "WV", "WI", "WY"));
}
