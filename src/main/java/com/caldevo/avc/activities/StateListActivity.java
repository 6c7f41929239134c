package com.caldevo.avc.activities;

import android.content.Intent;
import android.os.Bundle;

import com.caldevo.avc.R;
import com.caldevo.avc.helper.StringConstants;

import java.util.List;

/**
 * Lists the states by full name. The chosen name goes back to the caller as a RESULT_OK result
 * under the "STATE" extra; a name passed in under that extra is preselected.
 */
public class StateListActivity extends BaseListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);

        String passedState = getIntent().getStringExtra(ServiceQuestionsActivity.STATE_EXTRA);
        if (passedState != null) {
            setSelectedItem(passedState);
        }

        enableUpButton();
    }

    @Override
    protected String getHintText() {
        return getString(R.string.select_state_hint);
    }

    @Override
    protected List<String> getItemList() {
        return StringConstants.STATES_LIST;
    }

    @Override
    protected void onListItemSelected(String item) {
        analyticsManager.logEvent("state_selected_action");
        setResult(RESULT_OK, new Intent().putExtra(ServiceQuestionsActivity.STATE_EXTRA, item));
        finish();
    }

    @Override
    protected String getScreenName() {
        return "StateSelectionScreen";
    }
}
