/*
 * Maps a JSON token reply through Gson onto camelCase fields, with Lombok adding getters and
 * chainable setters.
 */
package com.caldevo.avc.models;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ServiceGatewayTokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * A missing expires_in key leaves this at 0.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("scope")
    private String scope;

}
