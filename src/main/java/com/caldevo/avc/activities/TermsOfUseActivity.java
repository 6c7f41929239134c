package com.caldevo.avc.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.caldevo.avc.R;
import com.caldevo.avc.firebase.analytics.AnalyticsEventConstants;

import java.util.Arrays;
import java.util.List;

/**
 * The options menu's terms screen: the app's terms of use (AppInfoActivity) and the code of
 * conduct and privacy statement, which open in the browser.
 */
public class TermsOfUseActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        // BaseListActivity picks TermsOfUseAdapter by this flag in its onCreate.
        isTermsOfUse = true;
        super.onCreate(savedInstanceState);
        enableUpButton();
    }

    @Override
    protected String getHintText() {
        return null;
    }

    @Override
    protected List<String> getItemList() {
        return Arrays.asList(getString(R.string.terms_of_use_item), getString(R.string.code_of_conduct_item),
                getString(R.string.privacy_statement_item));
    }

    @Override
    protected void onListItemSelected(String item) {
        if (item.equals(getString(R.string.terms_of_use_item))) {
            analyticsManager.logEvent(AnalyticsEventConstants.APP_INFO_ACTION);
            startActivity(new Intent(this, AppInfoActivity.class));
        } else if (item.equals(getString(R.string.code_of_conduct_item))) {
            openInBrowser(R.string.code_of_conduct_url);
        } else if (item.equals(getString(R.string.privacy_statement_item))) {
            openInBrowser(R.string.privacy_statement_url);
        }
    }

    private void openInBrowser(int urlId) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlId))));
    }
}
