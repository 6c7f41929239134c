/*
 * Describes one service type read from JSON, where Gson maps serviceTypeName to name and
 * displayOrder to order. The nested comparator sorts a list of them by that order.
 */
package com.caldevo.avc.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ServiceType implements Serializable {

    private static final long serialVersionUID = 237985776239409872L;

    private long id;

    @SerializedName("serviceTypeName")
    private String name;

    @SerializedName("displayOrder")
    private long order;

    /**
     * Comparator for sorting list by order
     */
    public static class ServiceTypeComparator implements Comparator<ServiceType> {
        @Override
        public int compare(final ServiceType first, final ServiceType second) {
            // Long.compare avoids subtraction overflow and returns 0 on ties, so a stable sort
            // turns orders 2, 1, 2 into 1, 2, 2 with tied items kept in input order.
            return Long.compare(first.getOrder(), second.getOrder());
        }
    }
}
