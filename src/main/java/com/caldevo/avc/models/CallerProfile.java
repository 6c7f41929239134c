/*
 * Describes one caller's profile, with contact details, call type and owning company. Lombok
 * @Builder gives fluent construction alongside the no-arg and all-args constructors.
 */
package com.caldevo.avc.models;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CallerProfile implements Serializable {

    private long id;
    private String callerId;
    private String referenceNumber;
    private String fullName;
    private String phoneNumber;
    private String passcode;
    private String email;
    private String state;
    private CallType callType;
    private String createdBy;
    private Date createdTime;
    private Company company;
    /**
     * Lombok capitalises the first letter, so the accessors are getQLink and setQLink.
     */
    private String qLink;
    /**
     * Primitive flags default to false and get is-prefixed getters.
     */
    private boolean networkParticipant;
    private boolean catastropheCall;
}
