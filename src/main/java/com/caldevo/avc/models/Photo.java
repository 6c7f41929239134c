/*
 * Holds a photo string and its owner's userId, with Lombok builder.
 */
package com.caldevo.avc.models;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class Photo {

    private Long id;
    private String photo;
    private Long userId;
}
