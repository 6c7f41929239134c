/*
 * Holds one company's call attributes, with private fields and Lombok-generated accessors,
 * equality and builder.
 */
package com.caldevo.avc.models;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * Model to hold information about a company.
 */
@Data @Builder
@FieldDefaults(level= AccessLevel.PRIVATE)
public class CompanyInformation {
    long companyId;
    /**
     * Boxed flags may be null.
     */
    Boolean catastropheCall;
    Boolean networkParticipant;
    Long callTypeId;
    String callTypeName;
}
