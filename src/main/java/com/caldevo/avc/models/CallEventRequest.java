package com.caldevo.avc.models;

import com.caldevo.avc.enums.CallEventType;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An event of a call sent to the company; Gson writes callEvent as its @SerializedName text.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CallEventRequest implements Serializable {
    private String sessionId;
    private long callId;
    private CallEventType callEvent;
}
