/*
 * Holds RequestType, which tags each kind of server request so that handleError can report which
 * one failed. Each constant carries a readable name returned by getRequestName; for example,
 * INITIATE_CALL gives "Initiate Call".
 */
package com.caldevo.avc.services;

/**
 * A collection of enums used in {@link APIService} & {@link APIServiceListener}
 */
public class ServiceEnums {

    public enum RequestType {
        UPGRADE_DECISION("Upgrade Decision"),
        INITIATE_CALL("Initiate Call"),
        CALL_EVENT("Call Event"),
        RECONNECT_CALL("Reconnect Call"),
        REQUEST_COMPANIES("Request Companies"),
        CALL_TYPES("Call Types"),
        CALLBACK_CALL("Callback Call"),
        SERVICE_TYPES("Request Service Types"),
        CALLER_PROFILE("Request Caller Profile"),
        CLAIM_NUMBER_VALIDITY("Claim Number Validity");

        /**
         * Set once by the constructor, with no setter.
         */
        private String requestName;

        RequestType(String requestName) {
            this.requestName = requestName;
        }

        public String getRequestName() {
            return this.requestName;
        }

    }

}
