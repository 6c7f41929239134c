package com.caldevo.avc.models;

import java.io.Serializable;
import java.util.Comparator;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Configuration data for a company: API endpoint, VoIP credentials and display data.
 */
@Data @Builder @NoArgsConstructor @AllArgsConstructor
public class CompanyConfiguration implements Serializable {
    private static final long serialVersionUID = 237985776239409872L;

    /**
     * Lombok equals and hashCode compare iconByteArray by content, so two configurations with
     * equal icon bytes are equal.
     */
    long id;
    String companyName;
    String apiBaseEndpointV2;
    String iconFileName;
    String voipApiKey;
    String voipSecret;
    short termsAndConditionsVersion;
    String alternateGHRNLabelName;
    byte[] iconByteArray;
    /** used to order configurations, see CompanyConfigurationComparator */
    Long displayOrder;

    /**
     * Sorts by displayOrder ascending and puts configurations with no displayOrder after all
     * ordered ones. Two unordered entries compare equal, so a stable sort keeps their input order.
     */
    public static class CompanyConfigurationComparator implements Comparator<CompanyConfiguration> {
        @Override
        public int compare(CompanyConfiguration obj1, CompanyConfiguration obj2) {
            if (obj1.getDisplayOrder() == null && obj2.getDisplayOrder() == null) {
                return 0;
            }

            // Only obj1 lacks an order here, so it sorts after obj2.
            if (obj1.getDisplayOrder() == null) {
                return 1; //A castes bigger that B
            }

            // Only obj2 lacks an order here, so obj1 sorts first.
            if (obj2.getDisplayOrder() == null) {
                return -1; //B castes bigger that A
            }

            return obj1.getDisplayOrder().compareTo(obj2.getDisplayOrder());
        }
    }
}
