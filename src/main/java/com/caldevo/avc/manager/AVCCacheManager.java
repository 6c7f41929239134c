/*
 * Keeps company configurations, service types and call types in memory, backed by SQLite through
 * AVCSqlUtility. AVCStorageUtility records which service type and state the cached companies were
 * fetched for, and supplies the common profile. Network responses enter through
 * storeCompaniesResponse and storeServiceTypesResponse, which replace the maps and persist the
 * lists. The load methods refill the maps from the database. Companies are returned only while the
 * recorded query matches the profile's current service type and state. The selected company id and
 * the upgrade decision are held in memory only.
 */
package com.caldevo.avc.manager;

import androidx.annotation.NonNull;

import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.models.CompaniesResponse;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.models.ServiceTypeResponse;
import com.caldevo.avc.models.UpgradeDecisionModel;
import com.caldevo.avc.sqlite.AVCSqlUtility;
import com.caldevo.avc.utilities.AVCLogger;
import com.caldevo.avc.utilities.AVCStorageUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This is a cache for information retrieved for easy or faster access.
 * The company configurations are for the last requested service type & state.
 */
@Singleton
public class AVCCacheManager {
    private static final String TAG = "AVCCacheManager";

    /**
     * hasCompanySelected treats -1 as meaning no selection, so a company with id -1 can never
     * count as selected.
     */
    public static final long NO_COMPANY_SELECTED = -1;
    /**
     * Keyed by company id; when a response holds duplicate ids, the last one wins.
     */
    private final Map<Long, CompanyConfiguration> cachedCompanyConfigurations = new HashMap<>();
    private final Map<Long, ServiceType> cachedServiceTypes = new HashMap<>();
    /**
     * Depends on the selected company: setSelectedCompany(NO_COMPANY_SELECTED) empties it, but
     * setSelectedCompanyId alone does not.
     */
    private final List<CallType> callTypesList = new ArrayList<>();
    private final AVCSqlUtility avcSqlUtility;
    private final AVCStorageUtility avcStorageUtility;

    /**
     * Null until set; not persisted.
     */
    private UpgradeDecisionModel.UpgradeDecisionType upgradeDecisionType;

    @Inject
    public AVCCacheManager(AVCSqlUtility avcSqlUtility, AVCStorageUtility avcStorageUtility) {
        this.avcSqlUtility = avcSqlUtility;
        this.avcStorageUtility = avcStorageUtility;
    }

    public void setUpgradeDecisionType(UpgradeDecisionModel.UpgradeDecisionType upgradeDecisionType){
        this.upgradeDecisionType = upgradeDecisionType;
    }
    public UpgradeDecisionModel.UpgradeDecisionType getUpgradeDecisionType() {
        return upgradeDecisionType;
    }

    private long selectedCompanyId = NO_COMPANY_SELECTED;

    /**
     * Only stores the id. Use setSelectedCompany to also log the change and clear call types when
     * the selection is cleared.
     */
    public void setSelectedCompanyId(long selectedCompanyId){
        this.selectedCompanyId = selectedCompanyId;
    }
    public long getSelectedCompanyId(){
        return selectedCompanyId;
    }
    private boolean hasCompanySelected() {
        return getSelectedCompanyId() != NO_COMPANY_SELECTED;
    }

    // Company Configurations

    public void setSelectedCompany(long companyId) {
        if (companyId == NO_COMPANY_SELECTED) {
            AVCLogger.logInfo(TAG, "Company selection cleared.");

            // Clear call types that depend on company.
            callTypesList.clear();
        } else {
            // A company the cache doesn't hold is logged by its id; getSelectedCompany then gives null.
            CompanyConfiguration company = cachedCompanyConfigurations.get(companyId);
            AVCLogger.logInfo(TAG, "Selected company: " + (company != null ? company.getCompanyName() : companyId));
        }

        setSelectedCompanyId(companyId);
    }
    public CompanyConfiguration getSelectedCompany(){
        // Null when nothing is selected, and also when the selected id is no longer in the map,
        // for example after a new response has replaced it.
        return hasCompanySelected() ? cachedCompanyConfigurations.get(getSelectedCompanyId()) : null;
    }
    /**
     * @param serviceType - Service type Id that matches the current companies.
     * @param state       - State that matches the current companies.
     * @return True if the companies in the cache are for the last requested service type & state.
     */

    public boolean hasCompanyConfigurations(long serviceType, String state) {
        // Both checks must pass. For example, companies loaded from the database at startup give a
        // non-empty map, yet this returns false if the stored query was for a different state.
        return !cachedCompanyConfigurations.isEmpty() && avcStorageUtility.hasCompaniesResponseForCurrentQuery(serviceType, state);
    }
    public List<CompanyConfiguration> getCompanyConfigurations() {
        CommonProfile commonProfile = avcStorageUtility.getCommonProfile();
        // Compares against the profile's current service type and state; on a mismatch the caller
        // gets an empty list rather than companies from another query.
        if (hasCompanyConfigurations(commonProfile.getServiceType(), commonProfile.getState())) {
            List<CompanyConfiguration> companyConfigurationsList = new ArrayList<>(cachedCompanyConfigurations.values());
            // Sorts a fresh copy on each call, so sorting or editing the result leaves the map
            // untouched.
            Collections.sort(companyConfigurationsList, new CompanyConfiguration.CompanyConfigurationComparator());
            return companyConfigurationsList;
        }

        // Collections.emptyList is immutable, so callers must not add to the result.
        return Collections.emptyList();
    }
    private void storeCompaniesResponse(@NonNull CompaniesResponse companiesResponse) {
        List<CompanyConfiguration> companyList = companiesResponse.getCompanyList();
        // The map is cleared before the null check, so a response with a null list empties the
        // memory cache but leaves the database unchanged.
        cachedCompanyConfigurations.clear();

        if (companyList == null) return;

        AVCLogger.logInfo(TAG, "Storing " + companyList.size() + " companies.");

        for (CompanyConfiguration companyConfiguration : companyList) {
            cachedCompanyConfigurations.put(companyConfiguration.getId(), companyConfiguration);
        }

        //Store in sql db
        persistCompanyConfigurations(companyList);
    }

    public void storeCompaniesResponse(@NonNull CompaniesResponse companiesResponse, long serviceTypeId, String state) {
        storeCompaniesResponse(companiesResponse);

        // The query is recorded after the companies are stored, so hasCompanyConfigurations sees
        // the new companies together with their query. With a null company list the map is empty,
        // so it still returns false.
        avcStorageUtility.saveCompaniesResponseQuery(serviceTypeId, state);
    }

    private void persistCompanyConfigurations(@NonNull List<CompanyConfiguration> companyConfigurations) {
        avcSqlUtility.saveCompanyConfigurations(companyConfigurations);
    }
    public boolean loadCompanyConfigurationsCache() {
        List<CompanyConfiguration> companyConfigurationList = avcSqlUtility.readCompanyConfigurations();
        // An empty database leaves the current map as it is and returns false, telling the caller
        // nothing was loaded.
        if (companyConfigurationList.isEmpty()) return false;

        // Replaces the map contents instead of merging, so companies missing from the database
        // drop out.
        cachedCompanyConfigurations.clear();
        for (CompanyConfiguration companyConfiguration : companyConfigurationList) {
            cachedCompanyConfigurations.put(companyConfiguration.getId(), companyConfiguration);
        }

        return true;
    }


    public boolean hasCallTypes() {
        return !callTypesList.isEmpty();
    }
    /**
     * Copies the elements into the field's own list, so later changes to the argument list do not
     * reach the cache.
     */
    public void cacheCallTypes(@NonNull List<CallType> callTypes) {
        callTypesList.clear();
        callTypesList.addAll(callTypes);
    }
    /**
     * Returns the internal list itself, so any change a caller makes alters the cache.
     */
    public List<CallType> getCallTypes() {
        return callTypesList;
    }



    // Service Types

    public void storeServiceTypesResponse(@NonNull ServiceTypeResponse serviceTypeResponse) {
        List<ServiceType> serviceTypeList = serviceTypeResponse.getServiceTypeList();

        // Unlike storeCompaniesResponse, a null list returns before clearing, so the previous
        // service types remain cached.
        if (serviceTypeList == null) return;

        cachedServiceTypes.clear();
        for(ServiceType serviceType:serviceTypeList){
            cachedServiceTypes.put(serviceType.getId(),serviceType);
        }

        persistServiceTypes(serviceTypeList);
    }

    private void persistServiceTypes(@NonNull List<ServiceType> serviceTypes) {
        avcSqlUtility.saveServiceTypes(serviceTypes);
    }
    public List<ServiceType> getServiceTypes(){
        // No query check here, unlike getCompanyConfigurations; the result is a sorted copy, and
        // an empty cache gives an immutable empty list.
        if(!cachedServiceTypes.isEmpty()){
            List<ServiceType> serviceTypeList = new ArrayList<>(cachedServiceTypes.values());
            Collections.sort(serviceTypeList, new ServiceType.ServiceTypeComparator());
            return serviceTypeList;
        }

        return Collections.emptyList();
    }
    public boolean loadServiceTypesFromCache() {
        List<ServiceType> serviceTypes = this.avcSqlUtility.readServiceTypes();
        if(serviceTypes.isEmpty()) return false;

        cachedServiceTypes.clear();
        for(ServiceType serviceType:serviceTypes){
            cachedServiceTypes.put(serviceType.getId(),serviceType);
        }
        return true;
    }

    // Common Profile

    public long getServiceType(){
        // Read from storage on each call rather than cached here.
        CommonProfile commonProfile = avcStorageUtility.getCommonProfile();
        return commonProfile.getServiceType();
    }

    /**
     * Whether anything is written is decided by AVCStorageUtility.
     */
    public void saveProfileIfNeeded(CallerProfile callerProfile) {
        avcStorageUtility.saveCallerProfileIfNeeded(callerProfile);
    }
}
