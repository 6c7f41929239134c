package com.caldevo.avc.models;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CompaniesResponse implements Serializable, DataModel {

    private static final long serialVersionUID = 237985776239409872L;

    /**
     * May be null after Gson parsing when the key is absent; AVCCacheManager then stores nothing.
     */
    private List<CompanyConfiguration> companyList;
}
