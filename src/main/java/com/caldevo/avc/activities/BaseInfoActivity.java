/*
 * Abstract screen with a fixed layout of image, header, description, button and footer. Subclasses
 * fill the views and define goToNext, which runs on a button tap.
 */
package com.caldevo.avc.activities;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldevo.avc.R;

public abstract class BaseInfoActivity extends AVCActivity {

    @BindView(R.id.base_info_image)
    protected ImageView image;
    @BindView(R.id.base_info_header)
    protected TextView header;
    @BindView(R.id.base_info_description)
    protected TextView description;
    @BindView(R.id.base_info_button)
    protected Button button;
    @BindView(R.id.base_info_footer)
    protected TextView footer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_info;
    }

    /**
     * The annotation on an abstract method binds the tap; each subclass supplies the body.
     */
    @OnClick(R.id.base_info_button)
    protected abstract void goToNext();

}
