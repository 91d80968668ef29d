/*
 * Robolectric tests check the blog page and the profile page of the main screen, each selected
 * through the bottom navigation of a fresh MainActivity. The data comes from blog.json,
 * missing.json and bullying.json in the per-test directory from TestSupport.freshApp. A test may
 * edit those files before or during a run, then polls with idleUntil or advances the main looper
 * with settle. Only after that does it inspect fragments, list rows, tabs and started intents. The
 * find helper picks the fragment of a type that currently has a view, and row scrolls a list so
 * the wanted holder exists before it is read. Signed-in and signed-out cases are set up through
 * TestSupport.signedInUser or by leaving it out.
 */
package com.caldarel.teenxapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.teenxapp.Activitys.ConditionActivity;
import com.caldarel.teenxapp.Activitys.EditProfileActivity;
import com.caldarel.teenxapp.Activitys.SettingActivity;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingRepository;
import com.caldarel.teenxapp.Contact.MissingChildren.ViewMissingActivity;
import com.caldarel.teenxapp.Fragments.BlogFragment;
import com.caldarel.teenxapp.Fragments.BlogRepository;
import com.caldarel.teenxapp.Fragments.ProfileChailFragment.AboutFragment;
import com.caldarel.teenxapp.Fragments.ProfileChailFragment.AccountChildFragment;
import com.caldarel.teenxapp.Fragments.ProfileChailFragment.ReportStatusFragment;
import com.caldarel.teenxapp.Fragments.ProfileFragment;
import com.caldarel.teenxapp.Fragments.ProfileFragmentRepository;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.caldarel.teenxapp.Registration.TermsConditionActivity;
import com.caldarel.teenxapp.Utils.LocationModle;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/** The blog and the profile pages of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileBlogTest {
    /**
     * Reassigned in setUp, so each test edits its own copy of the JSON files.
     */
    Path data;

    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshApp();
    }

    @Test
    public void blogListsTheFourKindsOfPostAndRefreshes() throws Exception {
        // The seeded blog.json gives four rows: video, text with image, image only, and text only.
        MainActivity main = mainOn(R.id.blog);
        View blog = find(main.getSupportFragmentManager(), BlogFragment.class).requireView();
        RecyclerView list = blog.findViewById(R.id.ContactRv);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());

        View video = row(list, 0);
        assertEquals("Speaking up about bullying", text(video, R.id.tvTitle));
        // The video row starts with its player hidden; clicking play swaps the thumbnail for the
        // player.
        assertEquals(View.GONE, video.findViewById(R.id.youtubePlayerView).getVisibility());
        video.findViewById(R.id.playButton).performClick();
        assertEquals(View.GONE, video.findViewById(R.id.videoThumbnail).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.youtubePlayerView).getVisibility());

        View both = row(list, 1);
        assertEquals("Staying safe online", text(both, R.id.tvTitle));
        assertTrue(text(both, R.id.tvDes).startsWith("Keep accounts private"));
        // The image loads asynchronously, so this waits for a drawable instead of checking right
        // after binding.
        TestSupport.idleUntil(() -> ((ImageView) both.findViewById(R.id.postImg)).getDrawable() != null);
        assertNotNull(((ImageView) both.findViewById(R.id.postImg)).getDrawable());

        View image = row(list, 2);
        assertEquals("Know your trusted adults", text(image, R.id.tvTitle));
        // An image-only post hides the description view.
        assertEquals(View.GONE, image.findViewById(R.id.tvDes).getVisibility());
        assertNotNull(image.findViewById(R.id.postImg));

        View textOnly = row(list, 3);
        assertEquals("Pick a meeting point before you go out", text(textOnly, R.id.tvTitle));
        assertTrue(text(textOnly, R.id.tvDes).startsWith("Agree on a family meeting point"));
        // A text-only row uses a layout with no postImg view at all, so findViewById returns null
        // rather than a hidden view.
        assertNull(textOnly.findViewById(R.id.postImg));

        // The added post has the latest created_at, so after the refresh it lands at row 0 and the
        // count goes from 4 to 5.
        add("blog.json", new JSONObject().put("post_id", "5").put("created_at", "2025-04-01 09:00:00").put("post_type", "text")
                .put("blog_image", "").put("blog_text", "Holidays are coming.").put("blog_post_item", "Safe holidays"));
        // SwipeRefreshLayout only starts a refresh when its child can't scroll up, so the list is
        // brought back to the top first.
        list.scrollToPosition(0);
        settle();
        TestSupport.pullToRefresh(blog.findViewById(R.id.showReload));
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        // After the new data arrives, the spinner must be turned off again.
        assertFalse(((SwipeRefreshLayout) blog.findViewById(R.id.showReload)).isRefreshing());
        assertEquals("Safe holidays", text(row(list, 0), R.id.tvTitle));
    }

    @Test
    public void blogWithoutPostsKeepsTheListHidden() throws Exception {
        // An empty array is a valid answer with no posts, unlike the bad-data cases in the next
        // test.
        Files.writeString(data.resolve("blog.json"), "[]");
        MainActivity main = mainOn(R.id.blog);
        View blog = find(main.getSupportFragmentManager(), BlogFragment.class).requireView();
        TestSupport.idleUntil(() -> blog.findViewById(R.id.ContactRv).getVisibility() == View.GONE);
        assertEquals(View.GONE, blog.findViewById(R.id.ContactRv).getVisibility());
        // With no posts the shimmer stays visible, whereas a bad post ends with the shimmer gone.
        assertEquals(View.VISIBLE, blog.findViewById(R.id.ReportShimmer).getVisibility());
    }

    @Test
    public void blogOutlivesARecreatedViewAFailedRefreshAndABadPost() throws Exception {
        BlogFragment blog = find(mainOn(R.id.blog).getSupportFragmentManager(), BlogFragment.class);
        TestSupport.idleUntil(() -> MainHomeTest.count(blog.requireView().findViewById(R.id.ContactRv)) == 4);
        // The four rows must still be there right after the fragment gets a new view, with no wait
        // in between.
        TestSupport.recreateView(blog);
        assertEquals(4, MainHomeTest.count(blog.requireView().findViewById(R.id.ContactRv)));

        // A second, separate main screen is used, so the failed refresh doesn't depend on the
        // recreated view above.
        View page = find(mainOn(R.id.blog).getSupportFragmentManager(), BlogFragment.class).requireView();
        SwipeRefreshLayout swipe = page.findViewById(R.id.showReload);
        TestSupport.idleUntil(() -> MainHomeTest.count(page.findViewById(R.id.ContactRv)) == 4);
        // Invalid JSON makes the refresh fail; the only requirement is that the spinner stops.
        Files.writeString(data.resolve("blog.json"), "not json");
        TestSupport.pullToRefresh(swipe);
        TestSupport.idleUntil(() -> !swipe.isRefreshing());
        assertFalse(swipe.isRefreshing());

        // A post without blog_text, blog_image or blog_post_item ends loading with the list hidden
        // and the shimmer gone.
        Files.writeString(data.resolve("blog.json"), new JSONArray().put(new JSONObject().put("post_id", "5")
                .put("created_at", "2025-04-01 09:00:00").put("post_type", "text")).toString());
        TestSupport.pullToRefresh(swipe);
        TestSupport.idleUntil(() -> page.findViewById(R.id.ReportShimmer).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.ContactRv).getVisibility());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void leavingTheMainScreenBeforeItsAnswersComeIsSafe() throws Exception {
        TestSupport.signedInUser(data, "profUser0004", "Rina Das");
        Context app = RuntimeEnvironment.getApplication();
        // The builder opens the blog and then the profile, so all three repositories have loads
        // pending when TestSupport.leaveBeforeTheAnswers receives them.
        TestSupport.leaveBeforeTheAnswers(() -> {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            mainOn(screen.get(), R.id.blog);
            mainOn(screen.get(), R.id.profile);
            return screen;
        }, MissingRepository.getInstance(app), ProfileFragmentRepository.getInstance(app), BlogRepository.getInstance(app));
    }

    @Test
    public void anotherAccountOnTheDeviceSeesItsOwnProfileAndReports() throws Exception {
        TestSupport.signedInUser(data, "profUser0005", "Omar Ali");
        ProfileFragment first = find(mainOn(R.id.profile).getSupportFragmentManager(), ProfileFragment.class);
        // Polled because the profile name arrives asynchronously after the fragment is shown.
        TestSupport.idleUntil(() -> "Omar Ali".equals(text(first.requireView(), R.id.tvName)));
        tab(first, 1);
        View none = find(first.getChildFragmentManager(), ReportStatusFragment.class).requireView();
        // The first account has no reports, so the status tab shows its empty-state animation.
        TestSupport.idleUntil(() -> none.findViewById(R.id.AnimLayout).getVisibility() == View.VISIBLE);

        // Signing in a second account and opening a new main screen must show that account's name
        // and only its one report.
        TestSupport.signedInUser(data, "seedUser0003", "Nora Grant");
        ProfileFragment second = find(mainOn(R.id.profile).getSupportFragmentManager(), ProfileFragment.class);
        TestSupport.idleUntil(() -> "Nora Grant".equals(text(second.requireView(), R.id.tvName)));
        assertEquals("Nora Grant", text(second.requireView(), R.id.tvName));
        tab(second, 1);
        RecyclerView reports = find(second.getChildFragmentManager(), ReportStatusFragment.class).requireView().findViewById(R.id.rvComplain);
        TestSupport.idleUntil(() -> reports.getAdapter() != null);
        assertEquals(1, reports.getAdapter().getItemCount());
        assertEquals("Noah Grant", text(row(reports, 0), R.id.tvName));
    }

    @Test
    public void signedInProfileShowsTheUserAndOwnReports() throws Exception {
        TestSupport.signedInUser(data, "profUser0001", "Rina Das");
        // The new missing report is pending and created later than the bullying report added next,
        // which sets their order in the status list.
        add("missing.json", new JSONObject().put("LossId", "1750000000000").put("user_id", "profUser0001")
                .put("yourLocation", "Lake Road").put("LossEge", "8").put("LossDateTime", "01/04/2025 10:00 AM")
                .put("lossLastSeenLocation", "City market").put("LossMultipleContact", "+1-555-0199")
                .put("LossDescription", "Girl in a green dress.").put("LostImage", "1750000000000.png")
                .put("status", "pending").put("created_at", "2025-04-02 10:00:00").put("LossName", "Mira Das")
                .put("loss_status", "Missing"));
        add("bullying.json", new JSONObject().put("bullyingId", "1750000000001").put("user_id", "profUser0001")
                .put("yourLocation", "Lake Road").put("bullyingTitle", "Mean comments").put("selectedPlatform", "Facebook")
                .put("bullyingTime", "01/04/2025 09:00 AM").put("bullyingDescription", "Posts mocking my brother.")
                .put("status", "pending").put("created_at", "2025-04-01 10:00:00"));
        // The About tab's location line reads the LocationModle address.
        LocationModle.getInstance().setAddress("Lake Road, Dhaka");

        MainActivity main = mainOn(R.id.profile);
        ProfileFragment profile = find(main.getSupportFragmentManager(), ProfileFragment.class);
        TestSupport.idleUntil(() -> "Rina Das".equals(text(profile.requireView(), R.id.tvName)));
        assertEquals("Rina Das", text(profile.requireView(), R.id.tvName));

        View about = find(profile.getChildFragmentManager(), AboutFragment.class).requireView();
        TestSupport.idleUntil(() -> about.findViewById(R.id.informationLayout).getVisibility() == View.VISIBLE);
        assertEquals("Email: profUser0001@mail.example", text(about, R.id.tvEmail));
        assertEquals("Joing Date: 2026-01-02", text(about, R.id.tvJoinDate));
        assertEquals("Hello I'm Rina Das", text(about, R.id.tvAbout));
        assertEquals("Your Location: Lake Road, Dhaka", text(about, R.id.tvLocation));

        tab(profile, 1);
        RecyclerView reports = find(profile.getChildFragmentManager(), ReportStatusFragment.class).requireView().findViewById(R.id.rvComplain);
        TestSupport.idleUntil(() -> reports.getAdapter() != null);
        // Both added reports appear; the later-created missing report comes first at row 0, and
        // the bullying report is at row 1.
        assertEquals(2, reports.getAdapter().getItemCount());
        View bullying = row(reports, 1);
        assertEquals("Mean comments", text(bullying, R.id.tvName));
        // For a bullying report, the platform fills the short-description field.
        assertEquals("Facebook", text(bullying, R.id.tvShortDescription));
        View missing = row(reports, 0);
        assertEquals("Mira Das", text(missing, R.id.tvName));
        // The missingBtn badge shows the review status, not the loss status.
        assertEquals("pending", text(missing, R.id.missingBtn));

        // Clicking one's own report opens the report screen in ComplainModelx mode.
        missing.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewMissingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ComplainModelx", open.getStringExtra("ActivityTestId"));
        ViewMissingActivity post = Robolectric.buildActivity(ViewMissingActivity.class, open).setup().get();
        // The text helper takes a View, so the activity's decor view is passed as the root.
        assertEquals("Mira Das", text(post.getWindow().getDecorView(), R.id.tvName));
        assertEquals("Found", text(post.getWindow().getDecorView(), R.id.cardText));
    }

    @Test
    public void accountTabAndSettingsIconOpenTheirScreens() throws Exception {
        TestSupport.signedInUser(data, "profUser0002", "Omar Ali");
        MainActivity main = mainOn(R.id.profile);
        ProfileFragment profile = find(main.getSupportFragmentManager(), ProfileFragment.class);
        tab(profile, 2);
        View account = find(profile.getChildFragmentManager(), AccountChildFragment.class).requireView();
        // Signed in, cardView8 is hidden on the Account tab.
        assertEquals(View.GONE, account.findViewById(R.id.cardView8).getVisibility());

        assertOpens(main, account.findViewById(R.id.editProfile), EditProfileActivity.class);
        assertOpens(main, account.findViewById(R.id.privacyPolicy), TermsConditionActivity.class);
        assertOpens(main, account.findViewById(R.id.profileId), ConditionActivity.class);
        assertOpens(main, profile.requireView().findViewById(R.id.setting), SettingActivity.class);
    }

    @Test
    public void signedOutProfileShowsThePlaceholderAndLoginPrompts() {
        MainActivity main = mainOn(R.id.profile);
        ProfileFragment profile = find(main.getSupportFragmentManager(), ProfileFragment.class);
        // Signed out, the name field shows its placeholder text.
        assertEquals("Example -> Sam12323", text(profile.requireView(), R.id.tvName));

        View about = find(profile.getChildFragmentManager(), AboutFragment.class).requireView();
        assertEquals(View.VISIBLE, about.findViewById(R.id.errorLayout).getVisibility());
        assertOpens(main, about.findViewById(R.id.reloadBtn), LoginActivity.class);

        tab(profile, 1);
        View status = find(profile.getChildFragmentManager(), ReportStatusFragment.class).requireView();
        assertEquals(View.VISIBLE, status.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.dataLayout).getVisibility());
        // Both the About and Status tabs offer a reload button that leads to login when signed
        // out.
        assertOpens(main, status.findViewById(R.id.reloadBtn), LoginActivity.class);

        tab(profile, 2);
        View account = find(profile.getChildFragmentManager(), AccountChildFragment.class).requireView();
        // Signed out, the Account tab hides cardEdit and offers login or sign-up instead.
        assertEquals(View.GONE, account.findViewById(R.id.cardEdit).getVisibility());
        assertOpens(main, account.findViewById(R.id.loginOrSignup), LoginActivity.class);
    }

    static MainActivity mainOn(int item) {
        return mainOn(Robolectric.buildActivity(MainActivity.class).setup().get(), item);
    }

    static MainActivity mainOn(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        // Selecting the item only queues the fragment change; settle lets it run so the fragment
        // has a view afterwards.
        settle();
        return main;
    }

    static void settle() {
        // Advances the main looper clock by a fixed 500 ms and runs whatever falls due in that
        // span, without waiting for any condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // Fragments without a view, such as tab pages not on screen, are skipped, so a hidden
            // instance of the type is never returned.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        // Fails the test instead of returning null when no fragment of the type is on screen.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void assertOpens(MainActivity main, View view, Class<?> target) {
        view.performClick();
        // getNextStartedActivity consumes the recorded intent, so each call checks only the start
        // caused by its own click.
        assertEquals(target.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only for a laid-out row, so the list scrolls and settles before
        // findViewHolderForAdapterPosition.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tab(ProfileFragment profile, int position) {
        ((TabLayout) profile.requireView().findViewById(R.id.tabLayout)).getTabAt(position).select();
        settle();
    }

    private void add(String file, JSONObject entry) throws Exception {
        JSONArray list = new JSONArray(Files.readString(data.resolve(file)));
        // The entry goes to the end of the file; its place in a shown list comes from the app's
        // ordering, not from file order.
        list.put(entry);
        Files.writeString(data.resolve(file), list.toString());
    }
}
