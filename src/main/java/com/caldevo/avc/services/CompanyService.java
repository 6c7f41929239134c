/*
 * Retrofit interface for a single company's server, whose base URL is supplied per company when
 * the service is built. It starts and reconnects video calls, fetches call types, posts call
 * events and callback requests, and loads caller profiles. It also saves photos and validates
 * claim numbers. The methods returning Call<Void> expect no response body.
 */
package com.caldevo.avc.services;

import com.caldevo.avc.models.CallEventRequest;
import com.caldevo.avc.models.CallRequest;
import com.caldevo.avc.models.CallTypeResponse;
import com.caldevo.avc.models.CallbackCreateParameters;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.ClaimNumberValidityRequest;
import com.caldevo.avc.models.ClaimNumberValidityResponse;
import com.caldevo.avc.models.Photo;
import com.caldevo.avc.models.VideoCallInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CompanyService {

    @POST("api/v3/calls")
    Call<VideoCallInfo> initiateCall(@Body CallRequest request);

    /**
     * Sends the passcode as a query parameter along with the same CallRequest body used to start a
     * call. The request goes to the direct-calls endpoint rather than the v3 calls endpoint.
     */
    @POST("api/v1/directCalls/call")
    Call<VideoCallInfo> reconnectCall(@Query("passcode") String passcode, @Body CallRequest request);

    @GET("api/v1/callTypes/{serviceTypeId}")
    Call<CallTypeResponse> requestCallTypes(@Path("serviceTypeId") long serviceTypeId);

    /**
     * The call id goes in the path, and the event details go in the JSON body.
     */
    @POST("api/v1/calls/{callId}/events")
    Call<Void> sendCallEvent(@Path("callId") long callId, @Body CallEventRequest request);

    @POST("api/v1/directCalls")
    Call<Void> requestCallBackCall(@Body CallbackCreateParameters callbackCreateParameters);

    @GET("api/v1/callerProfile/{callerId}")
    Call<CallerProfile> requestCallerProfile(@Path("callerId") String callerId);

    @POST("api/v1/savePhoto")
    Call<Photo> savePhotoToDb(@Body Photo photo);

    @POST("api/v1/validate/claim")
    Call<ClaimNumberValidityResponse> validateClaimNumber(@Body ClaimNumberValidityRequest validityRequest);


}
