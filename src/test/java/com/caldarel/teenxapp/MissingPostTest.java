/*
 * Robolectric tests cover the View Alerts list and the screen for a single missing report. They
 * run against JSON files in the directory that TestSupport.freshApp returns before each test. Each
 * test first writes or edits missing.json, then builds activities and polls with
 * TestSupport.idleUntil until the asynchronous loads land. It then checks list rows, started
 * intents, toasts, dialogs and the sightings.json file. The report screen is reached in one of two
 * ways: through the first row of the alerts list (firstAlert), or as one's own report the way the
 * profile passes it (own). Popup answers are given by title through choose.
 */
package com.caldarel.teenxapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.teenxapp.Activitys.ChatActivity;
import com.caldarel.teenxapp.Contact.ContactActivity;
import com.caldarel.teenxapp.Contact.MissingChildren.AcceptedComplainModel;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingAdapter;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingAdapterHome;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingAdapterHomeAlerts;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingRepository;
import com.caldarel.teenxapp.Contact.MissingChildren.ViewMissingActivity;
import com.caldarel.teenxapp.Fragments.ProfileChailFragment.ComplainModel;
import com.caldarel.teenxapp.Utils.LocationModle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

/** The alerts list and a missing post. */
@RunWith(RobolectricTestRunner.class)
public class MissingPostTest {
    /**
     * Put into the LocationModle singleton before a sighting; expected back both inside the chat
     * message and as MyLocation in the recorded sighting.
     */
    static final String ADDRESS = "12 Lake Road, Dhaka, Bangladesh";
    /**
     * Post id of the report that sorts first in View Alerts; the chat message, the sighting record
     * and the own-report tests all carry it.
     */
    static final String NOAH = "1741603500000";
    /**
     * Reassigned in setUp, so every test starts from its own freshly prepared data directory.
     */
    Path data;

    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshApp();
    }

    @Test
    public void viewAlertsListsEveryAcceptedReportAndOpensOne() throws Exception {
        // Three copies of element 1 get new ids and older created_at values, so the accepted list
        // grows from three rows to six and the copies sort after the seeded ones.
        JSONArray missing = missing();
        String[] older = {"Ada One", "Ben Two", "Cleo Three"};
        for (int i = 0; i < older.length; i++) {
            // Rebuilding from toString gives an independent copy, so the put calls don't change
            // element 1 itself; with i = 2 the id becomes 1733000000002 and created_at 2024-12-01
            // 10:00:02.
            missing.put(new JSONObject(missing.getJSONObject(1).toString())
                    .put("LossId", "173300000000" + i).put("LossName", older[i]).put("created_at", "2024-12-01 10:00:0" + i));
        }
        Files.writeString(data.resolve("missing.json"), missing.toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.ViewRv);
        // The home list settles at five rows even though six accepted reports exist, so this only
        // waits for home to finish loading before the tile click.
        TestSupport.idleUntil(() -> MainHomeTest.count(home) == 5);
        GridView tiles = main.findViewById(R.id.gridViewId);
        tiles.getChildAt(1).findViewById(R.id.cardId).performClick(); // View Alerts
        // Robolectric records the started intent without launching it, so the alerts screen is
        // built by hand from that intent.
        ContactActivity alerts = Robolectric.buildActivity(ContactActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = alerts.findViewById(R.id.ViewRv);
        TestSupport.idleUntil(() -> MainHomeTest.count(list) == 6);
        // All rows are joined into one string, so each name check is a substring test rather than
        // a position check.
        String rows = MainHomeTest.rows(list);
        for (String name : new String[]{"Noah Grant", "Lina Moss", "Adam Reed", "Ada One", "Ben Two", "Cleo Three"}) {
            assertTrue(name, rows.contains(name));
        }
        assertFalse(rows.contains("Maya Lane"));

        // Position 0 is the newest report, which must be the one with id NOAH.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(alerts).getNextStartedActivity();
        assertEquals(ViewMissingActivity.class.getName(), open.getComponent().getClassName());
        // The row hands its whole model on as a Serializable extra under the key Item, not just
        // the id.
        AcceptedComplainModel item = (AcceptedComplainModel) open.getSerializableExtra("Item");
        assertEquals(NOAH, item.getPost_id());
        assertEquals("Noah Grant", item.getName());
    }

    @Test
    public void viewAlertsOutlivesALeftScreenARecreatedViewAndABadReply() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The builder opens the alerts screen with card1; TestSupport.leaveBeforeTheAnswers
        // receives it together with the MissingRepository singleton whose answers it concerns.
        TestSupport.leaveBeforeTheAnswers(() -> Robolectric.buildActivity(ContactActivity.class,
                new Intent().putExtra("card", "card1")).setup(), MissingRepository.getInstance(app));

        ContactActivity alerts = alerts();
        TestSupport.idleUntil(() -> MainHomeTest.count(alerts.findViewById(R.id.ViewRv)) == 3);
        // After the fragment in frameLayout gets a new view, the check on the next line runs
        // without waiting, so the three rows must be there at once.
        TestSupport.recreateView(alerts.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
        assertEquals(3, MainHomeTest.count(alerts.findViewById(R.id.ViewRv)));

        JSONArray missing = missing();
        // With LossName gone from the first report the reply no longer fits, and clearCache makes
        // the repository read the edited file instead of reusing the earlier answer.
        missing.getJSONObject(0).remove("LossName");
        Files.writeString(data.resolve("missing.json"), missing.toString());
        MissingRepository.getInstance(app).clearCache();
        ContactActivity bad = alerts();
        // The bad reply still ends loading: the shimmer hides, but the list stays hidden instead
        // of showing a partial result.
        TestSupport.idleUntil(() -> bad.findViewById(R.id.ReportShimmer).getVisibility() == View.GONE);
        assertEquals(View.GONE, bad.findViewById(R.id.ViewRv).getVisibility());
    }

    @Test
    public void aRecycledRowShowsItsOwnStatusBadge() {
        Context app = RuntimeEnvironment.getApplication();
        // A Found row and a Missing row are bound one after the other into the same holder, the
        // way a recycled row is reused.
        List<AcceptedComplainModel> items = Arrays.asList(report("Found"), report("Missing"));
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));
        RecyclerView.Adapter<?>[] adapters = {new MissingAdapter(app, items), new MissingAdapterHome(app, items), new MissingAdapterHomeAlerts(app, items)};
        // Badge view ids by adapter index; the alerts adapter shows its badge in tvLostId, and the
        // other two use missingBtn.
        int[] badges = {R.id.missingBtn, R.id.missingBtn, R.id.tvLostId};
        String[] missingTexts = {"Missing", "Missing", "LOST"};
        for (int i = 0; i < adapters.length; i++) {
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapters[i];
            // View type 0 is enough, because each adapter is checked with a single layout.
            RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 0);
            TextView badge = row.itemView.findViewById(badges[i]);
            // The colour is taken before any bind; binding Found and then Missing must leave it
            // unchanged, so the status must not repaint the text.
            int textColor = badge.getCurrentTextColor();
            adapter.bindViewHolder(row, 0);
            assertEquals("Found", badge.getText().toString());
            adapter.bindViewHolder(row, 1);
            assertEquals(missingTexts[i], badge.getText().toString());
            assertEquals(textColor, badge.getCurrentTextColor());
            // The badge may keep its own background, but binding must not have left a visible
            // plain colour fill behind.
            assertFalse(badge.getBackground() instanceof ColorDrawable && ((ColorDrawable) badge.getBackground()).getAlpha() > 0);
        }
    }

    @Test
    public void iSawNotifiesTheAdminWithTheAddressAndOpensTheChat() throws Exception {
        TestSupport.signedInUser(data, "sawUser0001", "Sami Roy");
        LocationModle.getInstance().setAddress(ADDRESS);
        ViewMissingActivity post = Robolectric.buildActivity(ViewMissingActivity.class, firstAlert()).setup().get();
        assertEquals("Noah Grant", text(post, R.id.tvName));
        // The screen prefixes LossDateTime with "Missing Since" and shows it unchanged.
        assertEquals("Missing Since 10/03/2025 05:45 PM", text(post, R.id.tvLossDate));
        assertEquals("Northside library", text(post, R.id.tvLocation));
        assertEquals("+1-555-0130, +1-555-0131", text(post, R.id.tvMultiContact));
        assertTrue(text(post, R.id.description).startsWith("Boy, slim, glasses"));

        // The card opens a popup; choose then answers it the way a tap on its Yes item would.
        post.findViewById(R.id.cardiSaw).performClick();
        choose("Yes");
        Intent chat = nextStart(post);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat message combines the address, the post id and the words I SAW, each part on its
        // own line.
        assertEquals("My Location: " + ADDRESS + "\n post id: " + NOAH + "\n I SAW", chat.getStringExtra("message"));
        assertEquals("Admin has been notified.", ShadowToast.getTextOfLatestToast());
        // The sighting is appended to sightings.json, so index 0 is the one just made on a fresh
        // data directory.
        JSONObject seen = sightings().getJSONObject(0);
        assertEquals(NOAH, seen.getString("PostId"));
        assertEquals(ADDRESS, seen.getString("MyLocation"));

        // Talk to us on someone else's report shows the report's contact numbers in a dialog
        // instead of starting anything.
        post.findViewById(R.id.cardTalkUs).performClick();
        AlertDialog contacts = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Contact!", shadowOf(contacts).getTitle().toString());
        assertEquals("+1-555-0130, +1-555-0131", shadowOf(contacts).getMessage().toString());
    }

    @Test
    public void iSawNeedsASignInAndAnAddressAndShowsTheServersAnswer() throws Exception {
        // One intent from the alerts list is reused to build three separate report screens below.
        Intent open = firstAlert();
        ViewMissingActivity signedOut = Robolectric.buildActivity(ViewMissingActivity.class, open).setup().get();
        signedOut.findViewById(R.id.cardiSaw).performClick();
        assertEquals("Please Login your account", ShadowToast.getTextOfLatestToast());
        // Signed out, the card stops at the toast and never opens the Yes/No popup.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        // Reset so the next assertion can't pass on the toast left by the previous click.
        ShadowToast.reset();
        signedOut.findViewById(R.id.cardTalkUs).performClick();
        assertEquals("Please Login your account", ShadowToast.getTextOfLatestToast());

        TestSupport.signedInUser(data, "sawUser0002", "Sami Roy");
        ViewMissingActivity post = Robolectric.buildActivity(ViewMissingActivity.class, open).setup().get();
        post.findViewById(R.id.cardiSaw).performClick();
        choose("Yes");
        TestSupport.idle();
        // Without an address the flow stops at a toast: no chat starts and no sighting is written.
        assertEquals("please on your location", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(post).getNextStartedActivity());
        assertEquals(0, sightings().length());

        LocationModle.getInstance().setAddress(ADDRESS);
        JSONArray missing = missing();
        missing.remove(2); // the admin takes Noah Grant's report down
        Files.writeString(data.resolve("missing.json"), missing.toString());
        post.findViewById(R.id.cardiSaw).performClick();
        choose("Yes");
        Intent chat = nextStart(post);
        // The report being gone only changes the outcome to a toast and no sighting; the chat
        // still opens with the same message.
        assertEquals("Post not found", ShadowToast.getTextOfLatestToast());
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("My Location: " + ADDRESS + "\n post id: " + NOAH + "\n I SAW", chat.getStringExtra("message"));
        assertEquals(0, sightings().length());

        // Changing only the stored userId to a two-character value must still let the sighting
        // flow reach the chat.
        TestSupport.prefs().edit().putString("userId", "s2").commit();
        ViewMissingActivity shortId = Robolectric.buildActivity(ViewMissingActivity.class, open).setup().get();
        shortId.findViewById(R.id.cardiSaw).performClick();
        choose("Yes");
        assertEquals(ChatActivity.class.getName(), nextStart(shortId).getComponent().getClassName());
    }

    @Test
    public void foundOnOnesOwnReportMarksItFound() throws Exception {
        TestSupport.signedInUser(data, "seedUser0003", "Nora Grant");
        // For a post id that the server answers with "Post not found", the Found action toasts and
        // keeps the screen open.
        ViewMissingActivity unknown = own("1700000000000");
        unknown.findViewById(R.id.cardTalkUs).performClick();
        choose("Yes");
        TestSupport.idleUntil(() -> "Post not found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("Post not found", ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.isFinishing());

        ViewMissingActivity post = own(NOAH);
        // On one's own report the action card reads Found, and its contact line shows the full
        // multi-contact string the report carries.
        assertEquals("Found", text(post, R.id.cardText));
        assertEquals("+1-555-0130, +1-555-0131", text(post, R.id.tvMultiContact));
        post.findViewById(R.id.cardTalkUs).performClick();
        choose("Yes");
        // Confirming Found returns to the main screen, finishes this one and sets loss_status on
        // that report's entry in missing.json (index 2).
        assertEquals(MainActivity.class.getName(), nextStart(post).getComponent().getClassName());
        assertTrue(post.isFinishing());
        assertEquals("Found", missing().getJSONObject(2).getString("loss_status"));
    }

    /**
     * Argument order follows the AcceptedComplainModel constructor; only loss status varies
     * between the rows this builds.
     */
    private static AcceptedComplainModel report(String lossStatus) {
        return new AcceptedComplainModel("+1-555-0130", "2025-03-10 18:45:00", "accepted", NOAH + ".png", "Boy, slim.",
                "10/03/2025 05:45 PM", "Northside library", "12", "Hill Avenue", "seedUser0003", NOAH, "Noah Grant", lossStatus);
    }

    private ContactActivity alerts() {
        Intent card1 = new Intent().putExtra("card", "card1");
        return Robolectric.buildActivity(ContactActivity.class, card1).setup().get();
    }

    /** The intent with which the newest accepted report's row in View alerts opens it. */
    private Intent firstAlert() throws InterruptedException {
        // Opened with card1, the same extra the View Alerts tile sends.
        ContactActivity alerts = alerts();
        RecyclerView list = alerts.findViewById(R.id.ViewRv);
        TestSupport.idleUntil(() -> MainHomeTest.count(list) > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(alerts).getNextStartedActivity();
    }

    /** One's own missing report as the profile's Status tab hands it on. */
    private ViewMissingActivity own(String postId) {
        // The ComplainModel carries the full multi-contact string in its last argument.
        ComplainModel report = new ComplainModel("lost", "2025-03-10 18:45:00", "accepted", postId + ".png",
                "Boy, slim, glasses with a black frame.", "10/03/2025 05:45 PM", "Northside library", "12",
                "Hill Avenue, Northside", "seedUser0003", postId, "Noah Grant", "+1-555-0130, +1-555-0131");
        // The ActivityTestId value ComplainModelx tells ViewMissingActivity that Item is a
        // ComplainModel rather than an AcceptedComplainModel.
        Intent open = new Intent().putExtra("ActivityTestId", "ComplainModelx").putExtra("Item", report).putExtra("ItemPosition", 0);
        return Robolectric.buildActivity(ViewMissingActivity.class, open).setup().get();
    }

    /**
     * Menu titles are CharSequences, so contentEquals compares them as text.
     */
    private static void choose(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                // The listener stored by the shadow is called directly, since no popup is actually
                // shown to tap.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        // Reached only when no item has the title, for example when the popup shows other choices.
        throw new AssertionError("no menu item " + title);
    }

    private static Intent nextStart(Activity activity) throws InterruptedException {
        // peek doesn't consume the intent, so the get on the next line returns the same one the
        // loop waited for.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Read from disk on every call, so it sees changes the app wrote since the test started.
     */
    private JSONArray missing() throws Exception {
        return new JSONArray(Files.readString(data.resolve("missing.json")));
    }

    /**
     * Like missing(), read fresh on each call, so counts reflect sightings written so far.
     */
    private JSONArray sightings() throws Exception {
        return new JSONArray(Files.readString(data.resolve("sightings.json")));
    }
}
