package com.caldevo.avc.models;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.helper.SharedPreferencesKeys;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.utilities.StringUtility;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * The user's profile, kept in SharedPreferences under the keys in SharedPreferencesKeys. Name,
 * organization, phone and email come from ProfileActivity; state and service type from
 * ServiceQuestionsActivity (or a deep link's CallerProfile).
 */
@Data
@Builder
@AllArgsConstructor
public class CommonProfile {
    /** Service type id meaning none is stored (the default AVCApplication reads with too). */
    public static final long NO_SERVICE_TYPE = -1L;

    private String fullName;
    private String organizationName;
    private String phoneNumber;
    private String email;
    /** Two-letter state abbreviation. */
    private String state;
    @Builder.Default
    private long serviceType = NO_SERVICE_TYPE;

    public CommonProfile(SharedPreferences preferences) {
        fullName = preferences.getString(SharedPreferencesKeys.FULL_NAME_PREFERENCE_KEY, "");
        organizationName = preferences.getString(SharedPreferencesKeys.ORGANIZATION_NAME_PREFERENCE_KEY, "");
        phoneNumber = preferences.getString(SharedPreferencesKeys.PHONE_NUMBER_PREFERENCE_KEY, "");
        email = preferences.getString(SharedPreferencesKeys.EMAIL_PREFERENCE_KEY, "");
        state = preferences.getString(SharedPreferencesKeys.STATE_PREFERENCE_KEY, "");
        serviceType = preferences.getLong(SharedPreferencesKeys.SERVICE_TYPE_PREFERENCE_KEY, NO_SERVICE_TYPE);
    }

    /**
     * Stores name, organization, phone and email. State and service type are stored only when this
     * profile holds them, so saving the profile screen's fields keeps the saved state and service
     * type; each stored one also updates its analytics user property.
     */
    public void saveProfile(SharedPreferences preferences, AnalyticsManager analyticsManager) {
        SharedPreferences.Editor editor = preferences.edit()
                .putString(SharedPreferencesKeys.FULL_NAME_PREFERENCE_KEY, fullName)
                .putString(SharedPreferencesKeys.ORGANIZATION_NAME_PREFERENCE_KEY, organizationName)
                .putString(SharedPreferencesKeys.PHONE_NUMBER_PREFERENCE_KEY, phoneNumber)
                .putString(SharedPreferencesKeys.EMAIL_PREFERENCE_KEY, email);
        if (!TextUtils.isEmpty(state)) {
            editor.putString(SharedPreferencesKeys.STATE_PREFERENCE_KEY, state);
            analyticsManager.setProperty("state", state);
        }
        if (serviceType != NO_SERVICE_TYPE) {
            editor.putLong(SharedPreferencesKeys.SERVICE_TYPE_PREFERENCE_KEY, serviceType);
            analyticsManager.setProperty("service_type", serviceType);
        }
        editor.apply();
    }

    /**
     * True when the fields ProfileActivity requires (name, phone, email) are filled in; the
     * organization is optional.
     */
    public boolean isProfileSet() {
        return !TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(email);
    }

    /**
     * The stored service type's name among the service types apiService has loaded; "" when it is
     * not among them.
     */
    public String getServiceTypeName(APIService apiService) {
        return StringUtility.getServiceTypeString(apiService.getServiceTypes(), serviceType);
    }
}
