/*
 * Holds a company's id and name for a deep link's CallerProfile; Lombok generates the accessors,
 * builder and both constructors.
 */
package com.caldevo.avc.models;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The company a deep link's CallerProfile belongs to.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Company implements Serializable {
    private static final long serialVersionUID = 237985776239409872L;

    private long id;
    private String companyName;
}
