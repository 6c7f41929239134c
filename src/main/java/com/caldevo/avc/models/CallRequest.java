package com.caldevo.avc.models;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What a company needs to queue a call: the caller, the company and its answers, and the device.
 * Built by AVCStorageUtility from the stored profile or from a deep link's CallerProfile.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CallRequest implements Serializable {
    private String fullName;
    private String phoneNumber;
    private String email;
    private String organizationName;
    /** Two-letter abbreviation, as stored under STATE_PREFERENCE_KEY. */
    private String state;
    private long companyId;
    private long serviceTypeId;
    private String serviceTypeName;
    /**
     * Boxed so that unanswered questions stay null, as in CompanyInformation.
     */
    private Long callTypeId;
    private String callTypeName;
    private Boolean catastropheCall;
    private Boolean networkParticipant;
    private String referenceNumber;
    /** Set only for a deep link: the caller profile's id. */
    private String callerId;
    private String networkType;
    private String appVersion;
    private String platform;
    private int osVersion;
}
