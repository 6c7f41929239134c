/*
 * Wraps a single claim number to be checked for validity, and can be built with Lombok's builder
 * or constructors.
 */
package com.caldevo.avc.models;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ClaimNumberValidityRequest implements Serializable, DataModel {
    private static final long serialVersionUID = 237985776239409872L;

    private String claimNumber;
}
