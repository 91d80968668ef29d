/*
 * Walks a new user through a first start under Robolectric, after TestSupport.freshApp resets the
 * app, and prints each screen instead of asserting anything. Each activity is built by hand from
 * the intent its predecessor started: the launcher leads to onboarding, a click on each onboarding
 * page's agree button leads to the main activity, and the test then waits for the list with id
 * ViewRv to fill. After each step, the visible texts of that screen's view tree go to standard
 * output.
 */
package com.caldarel.teenxapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.teenxapp.OnBord.OnBoardingActivity;
import com.caldarel.teenxapp.OnBord.StepOneFragment;
import com.caldarel.teenxapp.OnBord.StepTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start example (README): runs the app from its launcher as a new user would, with the backend
 * stand-in and its sample data, and prints what each screen shows. Kept out of the ordinary test
 * run; start it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.freshApp();
        WellcomeActivity launcher = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        print("Launcher", launcher);

        // Robolectric does not start the next activity, so the launcher's started intent is read
        // from its shadow and passed to buildActivity.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        print("Onboarding, step one", StartTest.page(onboarding, StepOneFragment.class));
        StartTest.page(onboarding, StepOneFragment.class).findViewById(R.id.btnAgree).performClick();
        // Two seconds of looper time let the pager settle on page two; without this, page() may
        // not yet find StepTwoFragment and throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print("Onboarding, step two", StartTest.page(onboarding, StepTwoFragment.class));
        StartTest.page(onboarding, StepTwoFragment.class).findViewById(R.id.btnAgree).performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(onboarding).getNextStartedActivity()).setup().get();
        RecyclerView reports = main.findViewById(R.id.ViewRv);
        // Waits up to 20 s of real time, idling the main looper, until the adapter exists and
        // holds at least one item.
        TestSupport.idleUntil(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() > 0);
        // Lets delayed main-looper tasks run before the screen is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print("Main screen (home)", main);
    }

    /**
     * Prints through the decor view, so texts from anywhere in the window are included.
     */
    private static void print(String title, Activity activity) {
        print(title, activity.getWindow().getDecorView());
    }

    /**
     * Only visible, non-blank TextView texts appear, one per line, under a banner, and a blank
     * line closes each screen.
     */
    private static void print(String title, View root) {
        System.out.println("==== " + title + " ====");
        System.out.print(TestSupport.visibleTexts(root));
        System.out.println();
    }
}
