/*
 * Serializable record of one weekday's opening window, with Lombok accessors and builder.
 */
package com.caldevo.avc.models;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Operating hours for one day of the week.
 */
@Data @Builder @NoArgsConstructor @AllArgsConstructor
public class OperatingHour implements Serializable {
    private long id;
    /**
     * Numeric day key paired with its description; nothing here keeps the two consistent.
     */
    private int dayOfWeekID;
    private String dayOfWeekDescription;
    private Date startTime;
    private Date endTime;
}
