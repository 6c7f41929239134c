/*
 * Holds the list of call types that Gson reads from the JSON key callTypes. Lombok generates the
 * accessors, equals, hashCode, toString and both constructors.
 */
package com.caldevo.avc.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CallTypeResponse implements Serializable, DataModel {
    private static final long serialVersionUID = 237985776239409872L;

    @SerializedName("callTypes")
    private List<CallType> callTypes;
}
