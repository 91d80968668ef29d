/*
 * Checks the main screen under Robolectric: the bottom bar moving a ViewPager2 across four pages,
 * and the home page's welcome name, tiles, two report lists and address line. It also covers
 * pull-to-refresh, the exit dialog, and how location updates follow sign-in and the activity's
 * lifecycle. Reports come from missing.json in the data directory, which tests rewrite to change
 * which entries are accepted or to make the read fail. Geocoder is shadowed by AnsweringGeocoder,
 * so every address lookup returns the static answer list that setUp clears and tests fill. The
 * helpers settle(), count() and rows() let tests wait for the pager and read list contents without
 * relying on what is laid out on screen.
 */
package com.caldarel.teenxapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.caldarel.teenxapp.Activitys.ChatActivity;
import com.caldarel.teenxapp.Contact.ContactActivity;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingReportFragment;
import com.caldarel.teenxapp.Contact.NoticeFragment;
import com.caldarel.teenxapp.Contact.ViewAlertsFragment;
import com.caldarel.teenxapp.Fragments.BlogFragment;
import com.caldarel.teenxapp.Fragments.HomeUpdateFragment;
import com.caldarel.teenxapp.Fragments.MessageFragment;
import com.caldarel.teenxapp.Fragments.ProfileFragment;
import com.caldarel.teenxapp.Utils.LocationModle;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The main screen's pages and the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainHomeTest.AnsweringGeocoder.class)
public class MainHomeTest {
    /**
     * Data directory from TestSupport.freshApp(), where tests rewrite missing.json.
     */
    Path data;
    Context app;

    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
        // Clears the static answer so an address added by one test cannot reach the next; an empty
        // list means no address is found.
        AnsweringGeocoder.answer = new ArrayList<>();
    }

    @Test
    public void bottomBarSwitchesThePagesAndNotificationsAreAsked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting the screen requests POST_NOTIFICATIONS first.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        // The pager builds its pages through posted work, so the looper must run before the shown
        // page is checked.
        settle();
        assertTrue(shownPage(main) instanceof HomeUpdateFragment);

        // These three arrays are read in parallel: the n-th bar item must move the pager to the
        // n-th index and show the n-th fragment type, so R.id.profile gives page 3 and a
        // ProfileFragment, while the message tab is page 1 and the blog page 2.
        int[] items = {R.id.blog, R.id.profile, R.id.messageBtn, R.id.home};
        int[] pages = {2, 3, 1, 0};
        Class<?>[] types = {BlogFragment.class, ProfileFragment.class, MessageFragment.class, HomeUpdateFragment.class};
        for (int i = 0; i < items.length; i++) {
            bar.findViewById(items[i]).performClick();
            settle();
            assertEquals(pages[i], pager.getCurrentItem());
            assertTrue(types[i].getSimpleName(), types[i].isInstance(shownPage(main)));
            // Signed out, the message page shows its login prompt instead of the chat.
            if (items[i] == R.id.messageBtn) {
                View page = shownPage(main).requireView();
                assertEquals(View.VISIBLE, page.findViewById(R.id.LoginChat).getVisibility());
                assertTrue(TestSupport.visibleTexts(page).contains("You are not logged in"));
            }
        }
        // Signed out, none of the clicks above may have started ChatActivity.
        assertFalse(startedChat(main));
    }

    @Test
    public void signedInMessageButtonOpensTheChat() throws Exception {
        TestSupport.signedInUser(data, "chatUser0001", "Rina Das");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signed in, the message button opens ChatActivity and the pager stays on page 0.
        main.findViewById(R.id.messageBtn).performClick();
        settle();
        assertTrue(startedChat(main));
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void homeShowsTheUserTheAcceptedReportsAndTheAddress() throws Exception {
        TestSupport.signedInUser(data, "homeUser0001", "Rina Das");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This answer gives the address line checked below: sub-thoroughfare and thoroughfare
        // joined by a space, then locality and country, separated by commas.
        Address place = new Address(Locale.US);
        place.setSubThoroughfare("12");
        place.setThoroughfare("Lake Road");
        place.setLocality("Dhaka");
        place.setCountryName("Bangladesh");
        AnsweringGeocoder.answer.add(place);

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        RecyclerView reports = main.findViewById(R.id.ViewRv);
        RecyclerView alerts = main.findViewById(R.id.popularRv);
        TextView name = main.findViewById(R.id.tvName);
        // The lists and the name arrive through separate asynchronous reads, so the test waits for
        // all three conditions together.
        TestSupport.idleUntil(() -> count(reports) == 3 && count(alerts) == 3 && name.getText().toString().contains("Rina"));
        assertEquals("Welcome Rina Das!", name.getText().toString());
        // Both lists are expected to hold the same three accepted reports and to leave out the
        // pending one.
        for (RecyclerView list : new RecyclerView[]{reports, alerts}) {
            String rows = rows(list);
            assertTrue(rows, rows.contains("Noah Grant") && rows.contains("Lina Moss") && rows.contains("Adam Reed"));
            assertFalse(rows.contains("Maya Lane"));
        }

        simulateFix();
        // The address goes both into the shared LocationModle holder and into the on-screen text.
        assertEquals("12 Lake Road, Dhaka, Bangladesh", LocationModle.getInstance().getAddress().getValue());
        assertEquals("12 Lake Road, Dhaka, Bangladesh", ((TextView) main.findViewById(R.id.locationText)).getText().toString());

        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // One update listener while resumed; pause must remove it and resume must register it
        // again, so the count never grows to two.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        screen.pause();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        screen.resume();
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
    }

    @Test
    public void aRecreatedHomeViewShowsTheFourTilesAndBothLists() throws Exception {
        // No user is signed in, yet both report lists still load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> count(main.findViewById(R.id.ViewRv)) == 3 && count(main.findViewById(R.id.popularRv)) == 3);
        Fragment home = shownPage(main);
        // Recreating the fragment's view rebuilds the grid and the lists, and they must be filled
        // again without a refresh.
        TestSupport.recreateView(home);
        View view = home.requireView();
        assertEquals(4, ((GridView) view.findViewById(R.id.gridViewId)).getAdapter().getCount());
        assertEquals(3, count(view.findViewById(R.id.ViewRv)));
        assertEquals(3, count(view.findViewById(R.id.popularRv)));
    }

    @Test
    public void homeTilesOpenTheirCardsAndBackAsksBeforeExiting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        GridView grid = main.findViewById(R.id.gridViewId);
        // getChildCount counts all four tiles only because settle() let the GridView lay them out.
        assertEquals(4, grid.getChildCount());
        // Expected card extra and fragment for each tile in grid order: the first tile sends card2
        // and shows MissingReportFragment, the second card1 and ViewAlertsFragment, and the last
        // two both show NoticeFragment.
        String[] cards = {"card2", "card1", "card3", "card4"};
        Class<?>[] screens = {MissingReportFragment.class, ViewAlertsFragment.class, NoticeFragment.class, NoticeFragment.class};
        for (int i = 0; i < 4; i++) {
            grid.getChildAt(i).findViewById(R.id.cardId).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(cards[i], next.getStringExtra("card"));
            // Robolectric records started intents without launching them, so the captured intent
            // is used to build ContactActivity by hand.
            ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, next).setup().get();
            assertTrue(cards[i], screens[i].isInstance(contact.getSupportFragmentManager().findFragmentById(R.id.frameLayout)));
            if (i >= 2) {
                // The static CardNumber follows the card, so tile index 2 (card3) gives 3 and
                // index 3 gives 4, that is i + 1.
                assertEquals(i + 1, NoticeFragment.CardNumber);
            }
        }

        // Back must ask before leaving: the negative button keeps the activity open and closes the
        // dialog, and the positive button finishes it.
        main.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(main.isFinishing());
        assertFalse(exit.isShowing());
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pullToRefreshShowsANewlyAcceptedReportInBothLists() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView reports = main.findViewById(R.id.ViewRv);
        RecyclerView alerts = main.findViewById(R.id.popularRv);
        TestSupport.idleUntil(() -> count(reports) == 3 && count(alerts) == 3);

        JSONArray missing = new JSONArray(Files.readString(data.resolve("missing.json")));
        missing.getJSONObject(3).put("status", "accepted"); // Maya Lane, pending in the seed
        Files.writeString(data.resolve("missing.json"), missing.toString());
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        // The refresh rereads the file, so both lists must grow to four and the spinner must stop.
        TestSupport.pullToRefresh(swipe);
        TestSupport.idleUntil(() -> count(reports) == 4 && count(alerts) == 4);
        assertTrue(rows(reports).contains("Maya Lane"));
        assertTrue(rows(alerts).contains("Maya Lane"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void backendErrorsShowThePlaceholderNameAndHideTheLists() throws Exception {
        // The userId goes straight into preferences, without TestSupport.signedInUser, and the
        // welcome line then shows the placeholder name checked below.
        TestSupport.prefs().edit().putString("userId", "ghostUser0001").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        JSONArray missing = new JSONArray(Files.readString(data.resolve("missing.json")));
        // With every entry pending, no report is accepted.
        for (int i = 0; i < missing.length(); i++) {
            missing.getJSONObject(i).put("status", "pending");
        }
        Files.writeString(data.resolve("missing.json"), missing.toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.tvName);
        View reports = main.findViewById(R.id.ViewRv);
        View alerts = main.findViewById(R.id.popularRv);
        // Both lists stay hidden while their shimmers remain visible, because there is nothing to
        // show.
        TestSupport.idleUntil(() -> reports.getVisibility() == View.GONE && alerts.getVisibility() == View.GONE
                && name.getText().toString().contains("User45678"));
        assertEquals("Welcome -> User45678 !", name.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ReportShimmer).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shimmer_popular).getVisibility());

        // An unparseable file must still end the refresh and hide the shimmer, without closing the
        // screen.
        Files.writeString(data.resolve("missing.json"), "not json");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        TestSupport.pullToRefresh(swipe);
        View reportShimmer = main.findViewById(R.id.ReportShimmer);
        TestSupport.idleUntil(() -> reportShimmer.getVisibility() == View.GONE);
        assertEquals(View.GONE, reports.getVisibility());
        assertFalse(swipe.isRefreshing());
        assertFalse(main.isFinishing());

        // A single accepted entry that lacks LossName must still leave both lists hidden once both
        // shimmers are gone.
        missing.getJSONObject(0).put("status", "accepted").remove("LossName");
        Files.writeString(data.resolve("missing.json"), missing.toString());
        TestSupport.pullToRefresh(swipe);
        TestSupport.idleUntil(() -> reportShimmer.getVisibility() == View.GONE && main.findViewById(R.id.shimmer_popular).getVisibility() == View.GONE);
        assertEquals(View.GONE, reports.getVisibility());
        assertEquals(View.GONE, alerts.getVisibility());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void signedOutHomeAsksNoUserInfoAndTracksNoLocation() throws Exception {
        // The permission is granted, but no user is signed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView reports = main.findViewById(R.id.ViewRv);
        TestSupport.idleUntil(() -> count(reports) == 3);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Without a user no location listener is registered, even with the permission granted.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("Welcome!", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        // No address is ever stored while signed out.
        assertNull(LocationModle.getInstance().getAddress().getValue());
    }

    /** Lets the pager lay out and show the page it was moved to. */
    static void settle() {
        // Advancing the looper clock by 500 ms also runs tasks posted with a delay, such as the
        // pager's page change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Whether the activity started the chat (other starts, such as the permission request, are passed over). */
    private static boolean startedChat(MainActivity main) {
        // Drains started intents in order and returns true at the first whose component is
        // ChatActivity, skipping intents without a component; drained intents are gone for later
        // calls.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            if (i.getComponent() != null && ChatActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    static Fragment shownPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The page in view is taken to be the resumed fragment; if none is resumed the test
            // fails.
            if (f.isResumed()) {
                return f;
            }
        }
        throw new AssertionError("no page is shown");
    }

    static int count(RecyclerView list) {
        // Gives -1 while no adapter is set, so a wait such as count(list) == 3 keeps waiting until
        // the adapter arrives.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The texts of every row of the list, each bound by the list's own adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item gets a new holder bound by the adapter, so items that are scrolled off or
            // not yet laid out are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            sb.append(TestSupport.visibleTexts(holder.itemView));
        }
        return sb.toString();
    }

    private void simulateFix() {
        // The coordinates do not matter because AnsweringGeocoder ignores them, and setTime gives
        // the fix the current time.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.81);
        fix.setLongitude(90.41);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestSupport.idle();
    }

    /**
     * Robolectric's ShadowGeocoder keeps its answer per Geocoder, and the app makes a new Geocoder for
     * each fix; this one gives every Geocoder the same answer.
     */
    @Implements(Geocoder.class)
    public static class AnsweringGeocoder {
        /**
         * Static so every Geocoder instance shares one answer; setUp empties it before each test.
         */
        static List<Address> answer = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns the same list whatever the coordinates and maxResults are.
            return answer;
        }
    }
}
