/*
 * Lets the user pick one of two estimation platforms from a list and returns the choice to the
 * caller as an activity result. The same extra key brings a previous choice in, which is then
 * preselected, and carries the new choice back out.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.os.Bundle;

import com.caldevo.avc.R;

import java.util.Arrays;
import java.util.List;

public class EstimationPlatformActivity extends BaseListActivity {

    @Override
    protected String getHintText() {
        return getString(R.string.select_estimation_platform_question_hint);
    }

    @Override
    protected List<String> getItemList() {
        return Arrays.asList(getString(R.string.estimation_platform_ccc),
                getString(R.string.estimation_platform_mitchell));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // When checkSelectedCompanyExists returns true, preselection and the up button are both
        // skipped.
        if (checkSelectedCompanyExists()) return;

        String selectedPlatform = getIntent().getStringExtra("ESTIMATION_PLATFORM_EXTRA");
        if (selectedPlatform != null) {
            setSelectedItem(selectedPlatform);
        }
        enableUpButton();
    }

    @Override
    protected void onListItemSelected(String item) {
        Intent returnIntent = new Intent();
        // Uses the same key that onCreate reads, so passing this result back in when the screen is
        // reopened preselects it.
        returnIntent.putExtra("ESTIMATION_PLATFORM_EXTRA", item);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected String getScreenName() {
        return "EstimationPlatformSelectionScreen";
    }
}
