/*
 * A stored preference flag decides whether the pages show at all; when the flag is false, onCreate
 * goes on at once without touching any view. The pager adapter supplies the pages. The page
 * listener, the circles and the next button all lead to showPage, which keeps currentPage and the
 * circle and button state in step. Skip and done both go through finishOnboarding, which clears
 * the flag and then calls goToNext, so the pages appear only until one of those is tapped.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.caldevo.avc.R;
import com.caldevo.avc.adapters.OnboardingPagerAdapter;
import com.caldevo.avc.utilities.AVCStorageUtility;

import javax.inject.Inject;

/**
 * Tips before the first call, one OnboardingFragment page each. Shown until the user finishes it
 * once (done or skip); afterwards it goes straight on to StartVideoActivity, which always receives
 * the reference number this screen was given.
 */
public class OnboardingActivity extends AVCActivity {
    @Inject
    AVCStorageUtility avcStorageUtility;
    @Inject
    SharedPreferences preferences;

    private ViewPager viewPager;
    private ViewGroup circles;
    private View nextButton;
    private View skipButton;
    private View doneButton;
    /**
     * True while the user drags the pager, so a page change is logged as a swipe only then.
     */
    private boolean swiping;
    /**
     * The page last passed to showPage; the next button and the swipe direction are both computed
     * from it.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);

        // The default of true means onboarding shows when the key has never been written, for
        // example on first launch.
        if (!preferences.getBoolean("SHOW_ONBOARDING_PREFERENCE_KEY", true)) {
            // Returns before any view lookup, so the view fields stay null on this path.
            goToNext();
            return;
        }

        enableUpButton();
        viewPager = findViewById(R.id.onboarding_view_pager);
        circles = findViewById(R.id.onboarding_circles);
        nextButton = findViewById(R.id.onboarding_next_button);
        skipButton = findViewById(R.id.onboarding_skip_button);
        doneButton = findViewById(R.id.onboarding_done_button);

        viewPager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // SETTLING leaves the flag unchanged, so a page selected while the pager settles
                // after a drag is still logged as a swipe.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    swiping = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    swiping = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (swiping) {
                    // This comparison runs before showPage updates currentPage; for example,
                    // currentPage 1 and position 2 logs a swipe to the next page.
                    analyticsManager.logEventWithIntParam(position > currentPage
                            ? "onboarding_swiped_next_action"
                            : "onboarding_swiped_previous_action", "screen_number", position);
                }
                showPage(position);
            }
        });

        // Child i of circles is taken to stand for page i.
        for (int i = 0; i < circles.getChildCount(); i++) {
            final int page = i;
            circles.getChildAt(i).setOnClickListener(v -> {
                analyticsManager.logEventWithIntParam("onboarding_circle_selected_action", "screen_number", page);
                // setCurrentItem fires onPageSelected, which calls showPage; swiping is false
                // here, so no swipe event is logged.
                viewPager.setCurrentItem(page);
            });
        }
        nextButton.setOnClickListener(v -> {
            analyticsManager.logEventWithIntParam("onboarding_next_button_action", "screen_number", currentPage);
            // The next button is hidden on the last page, so currentPage + 1 never passes the last
            // page index.
            viewPager.setCurrentItem(currentPage + 1);
        });
        skipButton.setOnClickListener(v -> {
            analyticsManager.logEventWithIntParam("onboarding_skipped_button_action", "screen_number", currentPage);
            finishOnboarding();
        });
        doneButton.setOnClickListener(v -> {
            analyticsManager.logEventWithIntParam("onboarding_done_button_action", "screen_number", currentPage);
            finishOnboarding();
        });

        // Needed because onPageSelected does not fire for the pager's starting page.
        showPage(viewPager.getCurrentItem());
    }

    /**
     * Marks the page's circle, and on the last page offers done instead of next and skip.
     */
    private void showPage(int position) {
        currentPage = position;
        for (int i = 0; i < circles.getChildCount(); i++) {
            circles.getChildAt(i).setSelected(i == position);
        }
        // For example, with 4 pages only position 3 counts as the last page.
        boolean lastPage = position == viewPager.getAdapter().getCount() - 1;
        nextButton.setVisibility(lastPage ? View.GONE : View.VISIBLE);
        skipButton.setVisibility(lastPage ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(lastPage ? View.VISIBLE : View.GONE);
    }

    private void finishOnboarding() {
        // apply writes the flag in the background; it is stored before goToNext leaves this
        // screen.
        preferences.edit().putBoolean("SHOW_ONBOARDING_PREFERENCE_KEY", false).apply();
        goToNext();
    }

    /**
     * Finishing removes onboarding from the back stack, so back from the start video screen
     * returns to the claim number.
     */
    private void goToNext() {
        Intent intent = new Intent(this, StartVideoActivity.class);
        // The reference number is passed through as it was received, or as null when it is absent.
        intent.putExtra("referenceNumberExtra", getIntent().getStringExtra("referenceNumberExtra"));
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onboarding;
    }
}
