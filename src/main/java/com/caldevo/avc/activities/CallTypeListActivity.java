/*
 * Lists the call types from apiService so the user can pick one, then returns the chosen name to
 * the calling screen as the "CALL_TYPE_EXTRA" result.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.os.Bundle;

import com.caldevo.avc.models.CallType;

import java.util.ArrayList;
import java.util.List;

public class CallTypeListActivity extends BaseListActivity {
    @Override
    protected List<String> getItemList() {
        List<String> callTypeList = new ArrayList<>();
        for (CallType call : apiService.getCallTypes()) {
            // Names exactly equal to "Mitchell" (a case-sensitive match) are left out; the rest
            // keep the order that getCallTypes returns.
            if (!call.getName().equals("Mitchell")) {
                callTypeList.add(call.getName());
            }
        }
        return callTypeList;
    }

    @Override
    protected void onListItemSelected(String name) {
        analyticsManager.logEvent("call_type_selected_action");
        // Uses the same "CALL_TYPE_EXTRA" key that the caller uses to pass in the current choice.
        setResult(RESULT_OK, new Intent().putExtra("CALL_TYPE_EXTRA", name));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A true result from checkSelectedCompanyExists skips the rest of setup, so there is no
        // preselection and no up button.
        if (checkSelectedCompanyExists()) return;
        // The previously chosen call type is preselected in the list.
        String selectedCallType = getIntent().getStringExtra("CALL_TYPE_EXTRA");
        if (selectedCallType != null) {
            setSelectedItem(selectedCallType);
        }
        enableUpButton();
    }

    @Override
    protected String getHintText() {
        return null;
    }

    @Override
    protected String getScreenName() {
        return "CallTypeSelectionScreen";
    }
}
