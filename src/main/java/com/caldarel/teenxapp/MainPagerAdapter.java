/*
 * Builds a new fragment for each of four fixed positions in the main ViewPager2. The adapter keeps
 * no list of pages, so the page set changes only by editing both the switch and the count.
 */
package com.caldarel.teenxapp;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.caldarel.teenxapp.Fragments.BlogFragment;
import com.caldarel.teenxapp.Fragments.HomeUpdateFragment;
import com.caldarel.teenxapp.Fragments.MessageFragment;
import com.caldarel.teenxapp.Fragments.ProfileFragment;

/**
 * The main screen's four pages; positions 0 to 3 are home, messageBtn, blog and profile, the
 * order MainActivity's listeners map to the bottom bar.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new MessageFragment();
            case 2:
                return new BlogFragment();
            case 3:
                return new ProfileFragment();
            // Covers position 0 and any other value outside 1 to 3, so the method never returns
            // null.
            default:
                return new HomeUpdateFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay one more than the highest case; returning 3 would leave the profile page
        // unreachable.
        return 4;
    }
}
