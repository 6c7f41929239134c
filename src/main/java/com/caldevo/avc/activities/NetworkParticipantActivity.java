// SKELETON: placeholder so the Dagger component compiles; replaced by the real screen.
package com.caldevo.avc.activities;

import android.os.Bundle;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NetworkParticipantActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getHintText() {
        return null;
    }

    @Override
    protected List<String> getItemList() {
        return new ArrayList<>();
    }

    @Override
    protected void onListItemSelected(String item) {
    }
}
