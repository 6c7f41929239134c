/*
 * Answers a claim number validity check by pairing the number with its verdict.
 */
package com.caldevo.avc.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ClaimNumberValidityResponse implements Serializable, DataModel {
    private static final long serialVersionUID = -5038185609248658128L;

    @Expose
    @SerializedName("claimNumber")
    private String claimNumber;
    @Expose
    @SerializedName("isValid")
    private Boolean isValid;
}
