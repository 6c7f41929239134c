/*
 * Supplies four onboarding pages to a ViewPager, each an OnboardingFragment built for its position
 * from 0 to 3; FragmentPagerAdapter calls getItem only when it does not already hold that page's
 * fragment.
 */
package com.caldevo.avc.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldevo.avc.fragments.OnboardingFragment;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {

    public OnboardingPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(final int pos) {
        return OnboardingFragment.newInstance(pos);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
