/*
 * Groups the inputs needed to create a callback, with Lombok @Data accessors.
 */
package com.caldevo.avc.models;

import java.io.Serializable;

import lombok.Data;

@Data
public class CallbackCreateParameters implements Serializable {
    /**
     * This is a primitive long, so an unset call id reads as 0 rather than null.
     */
    private long callId;
    private String phoneNumber;
    private String callMethodType;
    private String fullName;
}
