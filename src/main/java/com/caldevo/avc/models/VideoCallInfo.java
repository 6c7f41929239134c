/*
 * Bundles a video call's session credentials, identifiers, timeouts, operating hours and request
 * outcome into one serializable value, built through Lombok's builder or its setters.
 */
package com.caldevo.avc.models;

import com.caldevo.avc.enums.CallRequestOutcome;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class VideoCallInfo implements Serializable {

    private static final long serialVersionUID = 6472349094434608466L;

    private String apiKey;

    private String sessionToken;

    private String sessionId;

    /**
     * Durations are whole seconds in long fields, and any the builder leaves unset are 0.
     */
    private long longWaitTimeInSeconds;

    private long callId;

    private long callTimeOutInSeconds;

    private long callSessionTimeoutInSeconds;

    private List<OperatingHour> operatingHours;

    private CallRequestOutcome callRequestOutcome;
}
