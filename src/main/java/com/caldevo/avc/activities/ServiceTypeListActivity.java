/*
 * Shows the names of the service types held by apiService as a selectable list. It hands the
 * chosen name back to the caller as a RESULT_OK result under the "SERVICE_TYPE" extra, then
 * finishes. A name passed in under that same extra is preselected.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.os.Bundle;

import com.caldevo.avc.R;
import com.caldevo.avc.models.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeListActivity extends BaseListActivity {

    @Override
    protected String getHintText() {
        return getString(R.string.select_service_type_hint);
    }

    @Override
    protected List<String> getItemList() {
        // Builds a new list on each call, in the order apiService returns the types; an empty
        // service-type list yields an empty list.
        List<String> returnList = new ArrayList<>();
        for (ServiceType serviceType : apiService.getServiceTypes()) {
            returnList.add(serviceType.getName());
        }

        return returnList;
    }

    @Override
    protected void onListItemSelected(String item) {
        analyticsManager.logEvent("service_type_selected_action");
        Intent intentData = new Intent();
        // The result extra uses the same "SERVICE_TYPE" key that onCreate reads, so a caller can
        // pass back the previous answer to preselect it.
        intentData.putExtra("SERVICE_TYPE", item);

        setResult(RESULT_OK, intentData);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are already set when
        // the base class's onCreate code runs.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);

        String passedServiceType = getIntent().getStringExtra("SERVICE_TYPE");
        // Without the extra, nothing is preselected.
        if (passedServiceType != null) {
            setSelectedItem(passedServiceType);
        }

        enableUpButton();
    }

    @Override
    protected String getScreenName() {
        return "ServiceTypeSelectionScreen";
    }
}
