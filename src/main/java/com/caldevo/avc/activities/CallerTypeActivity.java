/*
 * Offers the customer and repair-facility labels from string resources as the only two choices.
 * The pick goes back to the caller as the "CALLER_TYPE_EXTRA" result, and the earlier choice,
 * passed in under the same key, is preselected.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.os.Bundle;

import com.caldevo.avc.R;

import java.util.Arrays;
import java.util.List;

/**
 * Provides the list of caller types for the user to choose from.
 */
public class CallerTypeActivity extends BaseListActivity {
    @Override
    protected String getHintText() {
        return getString(R.string.allstate_information_caller_type_hint);
    }

    @Override
    protected List<String> getItemList() {
        // The items are localized resource strings, so the value returned to the caller is label
        // text in the device's language, not a fixed code.
        return Arrays.asList(
                getString(R.string.allstate_information_caller_type_customer),
                getString(R.string.allstate_information_caller_type_repair_facility));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A true result from checkSelectedCompanyExists ends setup before the earlier choice is
        // preselected and before the up button is enabled.
        if (checkSelectedCompanyExists()) return;
        String selectedCallerType = getIntent().getStringExtra("CALLER_TYPE_EXTRA");
        if (selectedCallerType != null) {
            setSelectedItem(selectedCallerType);
        }
        enableUpButton();
    }

    @Override
    protected void onListItemSelected(String item) {
        Intent intent = new Intent();
        intent.putExtra("CALLER_TYPE_EXTRA", item);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected String getScreenName() {
        return "CallerTypeSelectionScreen";
    }
}
