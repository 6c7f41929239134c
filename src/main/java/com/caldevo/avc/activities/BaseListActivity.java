/*
 * Abstract single-choice list screen. In onCreate it shows the subclass hint text, or hides the
 * hint view when that text is null or empty. It then builds one of two adapters over getItemList
 * and sets it on the list view; either adapter routes a chosen string back to onListItemSelected.
 * Subclasses provide the hint, the items and the selection handler.
 */
package com.caldevo.avc.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldevo.avc.R;
import com.caldevo.avc.adapters.AVCListAdapter;
import com.caldevo.avc.adapters.TermsOfUseAdapter;

import java.util.List;

public abstract class BaseListActivity extends AVCActivity {

    @BindView(R.id.list_activity_list)
    protected ListView listView;
    @BindView(R.id.list_activity_hint)
    protected TextView hintTextView;
    private AVCListAdapter listAdapter;
    private TermsOfUseAdapter termsOfUseAdapter;
    /**
     * Read once in onCreate to choose the adapter, so a subclass must set it before super.onCreate
     * runs.
     */
    protected boolean isTermsOfUse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getHintText() != null && !getHintText().isEmpty()) {
            hintTextView.setText(getHintText());
        } else {
            hintTextView.setVisibility(View.GONE);
        }
        if (isTermsOfUse){
            termsOfUseAdapter = new TermsOfUseAdapter(BaseListActivity.this, getItemList()) {
                @Override
                public void onItemSelected(String selectedItem) {
                    BaseListActivity.this.onListItemSelected(selectedItem);
                }
            };
            listView.setAdapter(termsOfUseAdapter);
        }
        else{
            listAdapter = new AVCListAdapter(BaseListActivity.this, getItemList()) {
                @Override
                public void onItemSelected(String selectedItem) {
                    BaseListActivity.this.onListItemSelected(selectedItem);
                }
            };
            listView.setAdapter(listAdapter);
        }
    }

    /**
     * Uses the standard adapter, which onCreate creates only when isTermsOfUse is false, so on
     * such screens this call must follow onCreate.
     */
    protected void setSelectedItem(String selectedItem) {
        listAdapter.setSelectedItem(selectedItem);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    protected abstract String getHintText();

    protected abstract List<String> getItemList();

    protected abstract void onListItemSelected(String item);
}
