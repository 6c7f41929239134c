package com.caldevo.avc.utilities;

import android.content.res.Resources;

import com.caldevo.avc.BuildConfig;
import com.caldevo.avc.R;

import javax.inject.Inject;

/**
 * Build settings behind an injectable object.
 */
public class BuildConfigUtility {

    /**
     * System property that points the app at another configurator base URL (such as a local
     * back-end stand-in) instead of BuildConfig.API_BASE_ENDPOINT.
     */
    public static final String API_BASE_URL_PROPERTY = "avc.apiBaseUrl";

    @Inject
    public BuildConfigUtility() {
    }

    public String getApiBaseUrl() {
        return System.getProperty(API_BASE_URL_PROPERTY, BuildConfig.API_BASE_ENDPOINT);
    }

    public String getAppVersionString() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * The name the build flavour gives the number a caller quotes: the shop build asks for a
     * reference number, the others for a claim number.
     */
    public String getReferenceNumberString(Resources resources) {
        return resources.getString("shop".equals(BuildConfig.FLAVOR)
                ? R.string.reference_number_label : R.string.claim_number_label);
    }

    public boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }
}
