/*
 * Drives the three report-related home tiles end to end under Robolectric. Each test opens
 * ContactActivity with a "card" extra, fills the fragment it shows, clicks submit and idles the
 * main looper. It then reads the JSON files under the data directory from TestSupport.freshApp to
 * check what was stored. The missing-child form appears directly, while the bullying and
 * contact-us tiles first show a notice whose agree button brings in the real fragment. Signed-in
 * state comes from TestSupport.signedInUser and the address from the LocationModle singleton;
 * tests that leave the address unset exercise the no-location paths.
 */
package com.caldarel.teenxapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.teenxapp.Contact.Bullying.BullyingFragment;
import com.caldarel.teenxapp.Contact.ContactActivity;
import com.caldarel.teenxapp.Contact.ContactInfoFragment;
import com.caldarel.teenxapp.Fragments.ProfileFragment;
import com.caldarel.teenxapp.Registration.LoginActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/** The home tiles card2 (missing child), card3 (bullying) and card4 (contact us). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Data directory from TestSupport.freshApp, renewed before every test; the tests read
     * missing.json, bullying.json and contacts.json from it and overwrite them to force failures.
     */
    Path data;

    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshApp();
    }

    @Test
    public void missingChildReportIsPostedAndShowsInTheStatusTab() throws Exception {
        TestSupport.signedInUser(data, "u3report01", "Rana");
        // The address has to be set before submit, otherwise the form stops at the location toast
        // seen in the checks test.
        LocationModle.getInstance().setAddress("Lake Road, Riverside");
        ContactActivity activity = open("card2");
        View form = shown(activity);

        // Picking a photo reveals the ImageVisible preview; without a photo, submit stops at the
        // photo toast.
        TestSupport.pickPhoto(activity, form.findViewById(R.id.LossImageSelect));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ImageVisible).getVisibility());
        text(form, R.id.edName, "Omar Hasan");
        text(form, R.id.edEge, "8");
        // The month is zero-based and the hour is 24-hour: month 2 with day 5 gives 05/03/2026,
        // and hour 0 minute 7 gives 12:07 AM.
        pickDateTime(form.findViewById(R.id.LossTime), 2026, 2, 5, 0, 7);
        assertEquals("05/03/2026 12:07 AM", ((TextView) form.findViewById(R.id.LossTime)).getText().toString());
        text(form, R.id.LossLastSeenLocation, "Central bus stand");
        text(form, R.id.LossDescription, "Red shirt, blue shorts");
        form.findViewById(R.id.submitBtn).performClick();
        // The activity finishes only after a successful post, so waiting for isFinishing waits for
        // the backend answer.
        TestSupport.idleUntil(activity::isFinishing);

        JSONObject report = last(data.resolve("missing.json"));
        assertEquals("Omar Hasan", report.getString("LossName"));
        assertEquals("u3report01", report.getString("user_id"));
        assertEquals("pending", report.getString("status"));
        assertEquals("Lake Road, Riverside", report.getString("yourLocation"));
        assertEquals("05/03/2026 12:07 AM", report.getString("LossDateTime"));
        // LostImage holds the stored file name, and the uploaded photo must exist under
        // API/Missing_Image with a nonzero size.
        assertTrue(Files.size(data.resolve("API/Missing_Image").resolve(report.getString("LostImage"))) > 0);

        // The finishing screen starts MainActivity, which is then built from that same intent so
        // the profile can be checked for the new report.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.profile);
        TestSupport.idle();
        View profile = fragment(main, ProfileFragment.class).requireView();
        ((TabLayout) profile.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // After the second tab is selected, rvComplain fills asynchronously, so the next lines
        // wait for a child before reading its texts.
        TestSupport.idle();
        RecyclerView reports = profile.findViewById(R.id.rvComplain);
        TestSupport.idleUntil(() -> reports.getChildCount() > 0);
        String shown = TestSupport.visibleTexts(reports);
        // The shown text is passed as the failure message, so a mismatch reports what was actually
        // displayed.
        assertTrue(shown, shown.contains("Omar Hasan") && shown.contains("pending"));
    }

    @Test
    public void missingReportChecksStopThePostAndABackendFailureKeepsTheForm() throws Exception {
        TestSupport.signedInUser(data, "u3report02", "Rana");
        ContactActivity activity = open("card2");
        View form = shown(activity);
        View submit = form.findViewById(R.id.submitBtn);

        // Each click supplies only the field that failed before, so the checks are met in this
        // order: name, age, date and time, description, photo, last seen location, then the device
        // address.
        submit.performClick();
        assertEquals("Name required", error(form, R.id.edName));
        text(form, R.id.edName, "Omar Hasan");
        submit.performClick();
        assertEquals("Age required", error(form, R.id.edEge));
        text(form, R.id.edEge, "8");
        submit.performClick();
        assertEquals("Last Seen Time and Date required", error(form, R.id.LossTime));
        pickDateTime(form.findViewById(R.id.LossTime), 2026, 2, 5, 14, 30);
        submit.performClick();
        assertEquals("Please describe the incident", error(form, R.id.LossDescription));
        text(form, R.id.LossDescription, "Red shirt");
        submit.performClick();
        // The photo check reports through a toast rather than a field error.
        assertEquals("Select the missing person's photo.", ShadowToast.getTextOfLatestToast());
        TestSupport.pickPhoto(activity, form.findViewById(R.id.LossImageSelect));
        submit.performClick();
        assertEquals("Last seen Location required", error(form, R.id.LossLastSeenLocation));
        text(form, R.id.LossLastSeenLocation, "Central bus stand");
        submit.performClick();
        // No address has been set yet in this test, so the last check fails with a toast.
        assertEquals("Need Access your location", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        // After idling, missing.json still has to hold exactly four entries, which shows that no
        // rejected click appended a report.
        assertEquals(4, new JSONArray(Files.readString(data.resolve("missing.json"))).length());

        LocationModle.getInstance().setAddress("Lake Road, Riverside");
        // Invalid JSON in missing.json makes the next post fail on the backend side now that an
        // address is set.
        Files.writeString(data.resolve("missing.json"), "not json");
        submit.performClick();
        // The toast appears only once the failed answer is delivered, so the test waits for its
        // text.
        TestSupport.idleUntil(() -> "Server Problem".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Server Problem", ShadowToast.getTextOfLatestToast());
        // On failure the activity stays open and the entered name is kept.
        assertFalse(activity.isFinishing());
        assertEquals("Omar Hasan", ((TextView) form.findViewById(R.id.edName)).getText().toString());
    }

    @Test
    public void signedOutTheReportFormsShowTheLoginPrompt() {
        // signedInUser is not called here, so both forms see a signed-out user.
        ContactActivity missingActivity = open("card2");
        View missing = shown(missingActivity);
        assertEquals(View.VISIBLE, missing.findViewById(R.id.notRegisterId).getVisibility());
        assertEquals(View.GONE, missing.findViewById(R.id.cardLayout).getVisibility());
        assertOpensLogin(missingActivity, missing.findViewById(R.id.notRegisterId));

        ContactActivity activity = open("card3");
        // The bullying tile shows its notice first; agree brings in BullyingFragment, which needs
        // an idle to attach.
        shown(activity).findViewById(R.id.btnAgree).performClick();
        TestSupport.idle();
        View bullying = fragment(activity, BullyingFragment.class).requireView();
        assertEquals(View.VISIBLE, bullying.findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, bullying.findViewById(R.id.infoCard).getVisibility());
        assertOpensLogin(activity, bullying.findViewById(R.id.error));
    }

    @Test
    public void bullyingReportGoesThroughTheNoticeAndIsPosted() throws Exception {
        TestSupport.signedInUser(data, "u3bully01", "Rana");
        LocationModle.getInstance().setAddress("Lake Road, Riverside");
        ContactActivity activity = open("card3");
        View notice = shown(activity);
        assertTrue(((TextView) notice.findViewById(R.id.des)).getText().toString().contains("Report Bullying"));
        notice.findViewById(R.id.btnAgree).performClick();
        TestSupport.idle();

        View form = fragment(activity, BullyingFragment.class).requireView();
        text(form, R.id.bullyingTitle, "Mean comments");
        // Month 0 is January and hour 12 is noon, which gives 09/01/2026 12:05 PM.
        pickDateTime(form.findViewById(R.id.etTime), 2026, 0, 9, 12, 5);
        ((Spinner) form.findViewById(R.id.mySpinner)).setSelection(1);
        // Spinner position 1 is stored as Facebook; idling lets the selection callback run before
        // the description and submit.
        TestSupport.idle();
        text(form, R.id.byDescriptionId, "A group posts insults under my photos");
        form.findViewById(R.id.submitBtn).performClick();
        TestSupport.idleUntil(activity::isFinishing);

        JSONObject report = last(data.resolve("bullying.json"));
        assertEquals("Mean comments", report.getString("bullyingTitle"));
        assertEquals("Facebook", report.getString("selectedPlatform"));
        assertEquals("09/01/2026 12:05 PM", report.getString("bullyingTime"));
        assertEquals("A group posts insults under my photos", report.getString("bullyingDescription"));
        assertEquals("Lake Road, Riverside", report.getString("yourLocation"));
        assertEquals("u3bully01", report.getString("user_id"));
        // A successful bullying post also moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bullyingChecksStopThePostAndABackendFailureKeepsTheForm() throws Exception {
        // bullyingForm leaves the address unset, and that is what brings up the permission dialog
        // below.
        ContactActivity activity = bullyingForm("u3bully02");
        View form = fragment(activity, BullyingFragment.class).requireView();
        View submit = form.findViewById(R.id.submitBtn);

        // Checks run in this order: the title as a field error, the time and the description as
        // toasts, then the missing address as a dialog.
        submit.performClick();
        assertEquals("What Happened?", error(form, R.id.bullyingTitle));
        text(form, R.id.bullyingTitle, "Mean comments");
        submit.performClick();
        assertEquals("When?", ShadowToast.getTextOfLatestToast());
        pickDateTime(form.findViewById(R.id.etTime), 2026, 0, 9, 12, 5);
        submit.performClick();
        assertEquals("Describe about your problem", ShadowToast.getTextOfLatestToast());
        text(form, R.id.byDescriptionId, "Insults");
        submit.performClick();
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission.isShowing());
        // agreeTv marks the dialog as the location prompt; dismissing it must send nothing, so
        // bullying.json stays an empty array.
        assertNotNull(permission.findViewById(R.id.agreeTv));
        permission.dismiss();
        TestSupport.idle();
        assertEquals("[]", Files.readString(data.resolve("bullying.json")).trim());

        LocationModle.getInstance().setAddress("Lake Road, Riverside");
        // Invalid JSON in bullying.json makes the post fail now that an address is set.
        Files.writeString(data.resolve("bullying.json"), "not json");
        submit.performClick();
        TestSupport.idleUntil(() -> "Server Problem".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Server Problem", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("Insults", ((TextView) form.findViewById(R.id.byDescriptionId)).getText().toString());
    }

    @Test
    public void aRecreatedBullyingViewLeavesNoObserverOrBannerLoopBehind() throws Exception {
        // Two submits without an address run the no-location path twice before the banner and
        // observer checks.
        ContactActivity activity = bullyingForm("u3bully03");
        BullyingFragment bullying = fragment(activity, BullyingFragment.class);
        View form = bullying.requireView();
        form.findViewById(R.id.submitBtn).performClick();
        form.findViewById(R.id.submitBtn).performClick();
        TextView banner = form.findViewById(R.id.animatedText);
        String first = banner.getText().toString();
        // While the view is alive, the banner text has to change within five seconds.
        later(5);
        assertFalse(first.equals(banner.getText().toString()));

        // After the view is rebuilt, no observer may remain on the address LiveData.
        TestSupport.recreateView(bullying);
        assertFalse(LocationModle.getInstance().getAddress().hasObservers());
        later(5);
        // The banner then has to hold still across five more seconds, so no update loop outlives
        // the old view.
        String last = banner.getText().toString();
        later(5);
        assertEquals(last, banner.getText().toString());
    }

    @Test
    public void disagreeOnTheNoticeReturnsToTheMainScreen() {
        ContactActivity activity = open("card3");
        // Disagree has to start MainActivity and finish this activity.
        shown(activity).findViewById(R.id.btnDisagree).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactUsListsTheAdminContactsAndRefreshes() throws Exception {
        ContactActivity activity = open("card4");
        View notice = shown(activity);
        assertTrue(((TextView) notice.findViewById(R.id.des)).getText().toString().contains("Contact With Us"));
        notice.findViewById(R.id.btnAgree).performClick();
        TestSupport.idle();

        // The first load is awaited through the activity before the view is recreated; views are
        // then looked up again because the recreated fragment has new ones.
        TestSupport.idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.ContactRv)).getChildCount() > 0);
        TestSupport.recreateView(fragment(activity, ContactInfoFragment.class));
        View screen = fragment(activity, ContactInfoFragment.class).requireView();
        RecyclerView list = screen.findViewById(R.id.ContactRv);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshView);
        TestSupport.idleUntil(() -> list.getChildCount() > 0);
        // The starting contacts.json yields three items, and the first one shows name,
        // designation, phone and description in that order.
        assertEquals(3, list.getAdapter().getItemCount());
        String shown = TestSupport.visibleTexts(list);
        assertTrue(shown, shown.startsWith("Helen Carter\nChild Protection Officer\n+1-555-0101\nCoordinates searches"));

        // Replacing the file with one contact and refreshing has to replace the list rather than
        // append, so Helen Carter disappears.
        Files.writeString(data.resolve("contacts.json"), new JSONArray().put(new JSONObject().put("id", "9")
                .put("name", "Omar Faruk").put("phone", "+1-555-0199").put("designation", "Legal Adviser")
                .put("description", "Answers legal questions.").put("image", "contact_1.png")).toString());
        TestSupport.pullToRefresh(swipe);
        TestSupport.idleUntil(() -> TestSupport.visibleTexts(list).contains("Omar Faruk"));
        shown = TestSupport.visibleTexts(list);
        assertTrue(shown, shown.contains("Omar Faruk\nLegal Adviser\n+1-555-0199") && !shown.contains("Helen Carter"));
        // The refresh indicator stops once the refresh answer arrives.
        assertFalse(swipe.isRefreshing());

        // An empty array hides the list and leaves the shimmer visible.
        Files.writeString(data.resolve("contacts.json"), "[]");
        TestSupport.pullToRefresh(swipe);
        TestSupport.idleUntil(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ContactShimmer).getVisibility());

        // An entry with only id and name hides the shimmer, yet the list stays gone and the screen
        // stays open.
        Files.writeString(data.resolve("contacts.json"), new JSONArray().put(new JSONObject().put("id", "9").put("name", "Omar Faruk")).toString());
        TestSupport.pullToRefresh(swipe);
        TestSupport.idleUntil(() -> screen.findViewById(R.id.ContactShimmer).getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** Lets the given number of seconds pass on the main looper. */
    private static void later(int seconds) {
        // idleFor advances the looper clock and runs delayed posts that fall due within the span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A signed-in user's bullying screen, past its notice. */
    private ContactActivity bullyingForm(String userId) throws Exception {
        TestSupport.signedInUser(data, userId, "Rana");
        ContactActivity activity = open("card3");
        // Agree on the notice replaces it with BullyingFragment, and the idle attaches that
        // fragment before returning.
        shown(activity).findViewById(R.id.btnAgree).performClick();
        TestSupport.idle();
        return activity;
    }

    /**
     * Starts ContactActivity with the tile key in the card extra; setup runs create, start and
     * resume, and the idle flushes the work they posted.
     */
    private static ContactActivity open(String card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class).putExtra("card", card);
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    /**
     * Returns the view of the fragment currently in frameLayout, which is the notice or form the
     * tile opened first; requireView throws if that fragment has no view.
     */
    private static View shown(ContactActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).requireView();
    }

    /**
     * Returns the first fragment of the given type from the activity's fragment manager, and fails
     * the test with an AssertionError if none is there.
     */
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static void text(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /**
     * Returns the field's error text, or null when no error is set, so asserts can compare it
     * directly.
     */
    private static String error(View root, int id) {
        CharSequence error = ((TextView) root.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Returns the last object of the JSON array in the file, which is the most recently appended
     * report; an empty array makes getJSONObject throw JSONException.
     */
    private static JSONObject last(Path file) throws Exception {
        JSONArray all = new JSONArray(Files.readString(file));
        return all.getJSONObject(all.length() - 1);
    }

    /** Clicks the field, then sets and confirms the date picker and the time picker it opens. */
    private static void pickDateTime(View field, int year, int month, int day, int hour, int minute) {
        field.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling after the date is confirmed lets the time picker it opens become the latest
        // dialog.
        TestSupport.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /**
     * Clicks reloadBtn inside the given prompt and expects LoginActivity as the next started
     * activity.
     */
    private static void assertOpensLogin(Activity activity, View prompt) {
        prompt.findViewById(R.id.reloadBtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
