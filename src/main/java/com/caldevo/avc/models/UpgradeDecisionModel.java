/*
 * Carries an upgrade decision as one of three enum values. The field stays null until it is set
 * through the Lombok setter or filled during deserialization.
 */
package com.caldevo.avc.models;

import java.io.Serializable;

import lombok.Data;

@Data
public class UpgradeDecisionModel implements Serializable, DataModel {

    private static final long serialVersionUID = 6472349095434639366L;

    private UpgradeDecisionType decision;

    public enum UpgradeDecisionType {
        UpgradeSuggested("UpgradeSuggested"),
        UpgradeRequired("UpgradeRequired"),
        NoUpgradeNeeded("NoUpgradeNeeded");
        private String type;

        UpgradeDecisionType(String type) {
            this.type = type;
        }
    }

}
