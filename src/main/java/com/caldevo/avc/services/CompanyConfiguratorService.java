/*
 * Retrofit interface for the configurator server. It lists service types, lists the companies for
 * a given service type and state, and asks for an upgrade decision for an Android app version.
 * Each method returns an unexecuted Call, whose relative path is resolved against the base URL
 * given when the service was built.
 */
package com.caldevo.avc.services;

import com.caldevo.avc.models.CompaniesResponse;
import com.caldevo.avc.models.ServiceTypeResponse;
import com.caldevo.avc.models.UpgradeDecisionModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Service to communicate with the Company Configurator to get a company URL
 */
public interface CompanyConfiguratorService {

    @GET("api/v1/companies/{serviceTypeId}/{state}")
    Call<CompaniesResponse> requestCompanies(@Path("serviceTypeId") long serviceTypeId, @Path("state") String state);

    @GET("api/v1/serviceTypes")
    Call<ServiceTypeResponse> requestServiceTypes();

    @GET("api/v1/upgradeDecisions/Android/{currentVersion}")
    Call<UpgradeDecisionModel> requestUpgradeDecision(@Path("currentVersion") String currentVersion);
}
