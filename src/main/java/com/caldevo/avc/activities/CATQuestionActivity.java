/*
 * Yes-or-no list screen for the CAT question. It preselects the answer passed in by the caller. On
 * a tap it logs an analytics event and returns the chosen string to the caller as an activity
 * result, then finishes.
 */
package com.caldevo.avc.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caldevo.avc.R;

import java.util.Arrays;
import java.util.List;

public class CATQuestionActivity extends BaseListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // When this check returns true, setup stops before preselection and up navigation.
        if (checkSelectedCompanyExists()) {
            return;
        }
        // Same key as the result extra, so a caller can pass the last answer back in. isTermsOfUse
        // stays false here, so setSelectedItem has the standard adapter.
        String preSelectedOption = getIntent().getStringExtra("CAT_QUESTION_EXTRA");
        if (preSelectedOption != null) {
            setSelectedItem(preSelectedOption);
        }
        enableUpButton();
    }

    @Override
    protected String getHintText() {
        return getString(R.string.select_cat_question_hint);
    }

    @Override
    protected List<String> getItemList() {
        return Arrays.asList(getString(R.string.cat_question_yes), getString(R.string.cat_question_no));
    }

    @Override
    protected void onListItemSelected(String item) {
        analyticsManager.logEvent("cat_question_selected_action");
        Intent intent = new Intent();
        intent.putExtra("CAT_QUESTION_EXTRA", item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected String getScreenName() {
        return "CATQuestionSelectionScreen";
    }
}
