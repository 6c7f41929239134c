package com.caldevo.avc.models;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A kind of call a company takes (for a deep link's CallerProfile, the call type it was made for).
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CallType implements Serializable {
    private static final long serialVersionUID = 237985776239409872L;

    private long id;
    private String name;
}
