/*
 * Tests the two start paths through WellcomeActivity against a freshly reset app. On a first
 * start, onboarding must show up, and agreeing on both pages must open MainActivity and store
 * "EndTrack" under "OnBoard". On a later start, with that marker and a dark theme already saved,
 * the launcher must go straight to MainActivity with night mode on. Each activity is built from
 * the intent its predecessor started, and page() is shared with StartApp.
 */
package com.caldarel.teenxapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.caldarel.teenxapp.OnBord.OnBoardingActivity;
import com.caldarel.teenxapp.OnBord.StepOneFragment;
import com.caldarel.teenxapp.OnBord.StepTwoFragment;
import com.caldarel.teenxapp.Utils.ThemeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher, onboarding, and the saved theme. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Application context, fetched in setUp after freshApp has reset the app's state.
     */
    Context app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstStartGoesThroughOnboardingToTheMainScreen() {
        WellcomeActivity launcher = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // The launcher must finish itself, so it does not stay under onboarding.
        assertTrue(launcher.isFinishing());

        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        ViewPager2 pager = onboarding.findViewById(R.id.ViewPageId);
        assertEquals(0, pager.getCurrentItem());
        page(onboarding, StepOneFragment.class).findViewById(R.id.btnAgree).performClick();
        // Two seconds of looper time let the pager's move to page index 1 complete before the
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pager.getCurrentItem());

        page(onboarding, StepTwoFragment.class).findViewById(R.id.btnAgree).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        // The marker must be written here, because the second test's launcher reads this same key
        // and value to skip onboarding.
        assertEquals("EndTrack", app.getSharedPreferences("OnBoard", Context.MODE_PRIVATE).getString("OnBoard", ""));
    }

    @Test
    public void laterStartOpensTheMainScreenInTheSavedTheme() {
        // Seeds the marker the onboarding path writes, so this launcher skips onboarding.
        app.getSharedPreferences("OnBoard", Context.MODE_PRIVATE).edit().putString("OnBoard", "EndTrack").commit();
        ThemeManager.saveTheme(app, true);
        WellcomeActivity launcher = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Only holds if the launcher applies the saved theme; freshApp reset the night mode to
        // unspecified.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * Returns the view of the first fragment of the given class in the activity's fragment
     * manager. requireView throws if that fragment has no view yet, and an AssertionError names
     * the class when no such fragment is attached.
     */
    static View page(OnBoardingActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
