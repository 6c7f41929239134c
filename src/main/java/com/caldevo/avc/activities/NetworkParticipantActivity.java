package com.caldevo.avc.activities;

import android.content.Intent;
import android.os.Bundle;

import com.caldevo.avc.R;

import java.util.Arrays;
import java.util.List;

/**
 * Yes/no picker for the network-participant question of the selected company. The question is
 * the hint passed in "HINT_EXTRA"; the chosen label goes back under "GHRN_EXTRA".
 */
public class NetworkParticipantActivity extends BaseListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (checkSelectedCompanyExists()) {
            return;
        }
        String preSelectedAnswer = getIntent().getStringExtra(CompanyInformationActivity.GHRN_EXTRA);
        if (preSelectedAnswer != null) {
            setSelectedItem(preSelectedAnswer);
        }
        enableUpButton();
    }

    @Override
    protected String getHintText() {
        return getIntent().getStringExtra("HINT_EXTRA");
    }

    @Override
    protected List<String> getItemList() {
        // CompanyInformationActivity compares the answer with network_participant_yes.
        return Arrays.asList(getString(R.string.network_participant_yes), getString(R.string.network_participant_no));
    }

    @Override
    protected void onListItemSelected(String item) {
        analyticsManager.logEvent("network_participant_selected_action");
        setResult(RESULT_OK, new Intent().putExtra(CompanyInformationActivity.GHRN_EXTRA, item));
        finish();
    }

    @Override
    protected String getScreenName() {
        return "NetworkParticipantSelectionScreen";
    }
}
