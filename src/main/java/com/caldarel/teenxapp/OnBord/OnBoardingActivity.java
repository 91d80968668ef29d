/*
 * Attaches a two-page adapter to the ViewPager2 when the activity is created. The adapter is a
 * FragmentStateAdapter tied to this activity, which keeps the page fragments' state across
 * recreation.
 */
package com.caldarel.teenxapp.OnBord;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.caldarel.teenxapp.R;

/**
 * Hosts the two onboarding pages in the ViewPager2 ViewPageId, which StepOneFragment looks up to
 * move to the second page.
 */
public class OnBoardingActivity extends AppCompatActivity {
    ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        viewPager = findViewById(R.id.ViewPageId);
        viewPager.setAdapter(new OnBoardingAdapter(this));
    }

    /**
     * Static, so it holds no reference to the enclosing activity apart from the one passed to its
     * constructor.
     */
    private static class OnBoardingAdapter extends FragmentStateAdapter {
        OnBoardingAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 is the first step; any other position gets the second step.
            if (position == 0) {
                return new StepOneFragment();
            }
            return new StepTwoFragment();
        }

        @Override
        public int getItemCount() {
            // Fixes the page count at two; a third page needs both this count and the branch above
            // to change.
            return 2;
        }
    }
}
