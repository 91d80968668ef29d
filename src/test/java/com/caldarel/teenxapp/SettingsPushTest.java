/*
 * Checks the settings screen, the edit-profile screen and the push messaging service under
 * Robolectric. Each test starts from TestSupport.freshApp, builds the screen and clicks through
 * it. It then inspects users.json in the data directory, the preferences from TestSupport.prefs,
 * the FirebaseAuth current user and FirebaseDatabase nodes. Accounts come from firebaseUser, which
 * creates an auth user, and from TestSupport.signedInUser, which leaves its userId in prefs.
 * Whether a network call was sent is checked by reaching a private Volley RequestQueue through
 * reflection with field and counting its requests with pending.
 */
package com.caldarel.teenxapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.RequestQueue;

import com.caldarel.teenxapp.Activitys.EditProfileActivity;
import com.caldarel.teenxapp.Activitys.SettingActivity;
import com.caldarel.teenxapp.Fragments.ProfileFragment;
import com.caldarel.teenxapp.Fragments.ProfileFragmentRepository;
import com.caldarel.teenxapp.Notification.MyFirebaseMessagingService;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.caldarel.teenxapp.Utils.ThemeManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.RemoteMessage;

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

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

/** Settings, edit profile and push messages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPushTest {
    /**
     * Data directory from TestSupport.freshApp, renewed before every test; users.json in it is
     * where the profile and token changes are checked.
     */
    Path data;

    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshApp();
    }

    @Test
    public void themeSwitchIsSavedForTheNextStart() throws Exception {
        // No user is stored, so the log-out and edit entries are hidden.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.LogOut).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.cardEdit).getVisibility());

        settings.findViewById(R.id.switch_theme).performClick();
        // After the switch is toggled, ThemeManager has to report night mode for this context.
        assertTrue(ThemeManager.isNightMode(settings));

        settings.findViewById(R.id.backImg).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutForgetsTheUser() throws Exception {
        // The uid has to belong to a real FirebaseAuth user so that log out has a session to
        // clear.
        String uid = firebaseUser();
        TestSupport.signedInUser(data, uid, "Lena Hart");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.LogOut).performClick();
        // Both the stored userId and the Firebase session have to be gone.
        assertFalse(TestSupport.prefs().contains("userId"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAccountAsksThenRemovesTheUserEverywhere() throws Exception {
        String uid = firebaseUser();
        TestSupport.signedInUser(data, uid, "Dana Moor");
        // A status child gives the user node content, so exists can later see it removed.
        FirebaseDatabase.getInstance().getReference("users").child(uid).child("status").setValue("online");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.DeleteAccount).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // btnLogout is the confirm button of this dialog.
        ask.findViewById(R.id.btnLogout).performClick();
        // Deletion is asynchronous, and the started LoginActivity marks its end.
        TestSupport.idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Files.readString(data.resolve("users.json")).contains(uid));
        assertFalse(TestSupport.prefs().contains("userId"));
        assertFalse(exists("users/" + uid));
    }

    @Test
    public void deleteAccountErrorAnswerKeepsTheUser() throws Exception {
        String uid = firebaseUser();
        // Only prefs get the uid because signedInUser is skipped, and the delete is expected to
        // come back as an error.
        TestSupport.prefs().edit().putString("userId", uid).commit();
        FirebaseDatabase.getInstance().getReference("users").child(uid).child("status").setValue("online");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.DeleteAccount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLogout).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Please try again...", ShadowToast.getTextOfLatestToast());
        assertEquals(uid, TestSupport.prefs().getString("userId", ""));
        assertTrue(exists("users/" + uid));
        // After an error nothing is removed and no activity is started.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void editProfileSavesANewNameThatTheProfileShows() throws Exception {
        TestSupport.signedInUser(data, "editUser0001", "Old Name");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText name = edit.findViewById(R.id.edNameId);
        // The current name arrives asynchronously, so the test waits for it before editing.
        TestSupport.idleUntil(() -> "Old Name".equals(name.getText().toString()));
        assertEquals("Old Name", name.getText().toString());

        name.setText("New Name");
        edit.findViewById(R.id.updateBtn).performClick();
        TestSupport.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        // users.json has to hold the new name once the screen moves on.
        assertEquals("New Name", user("editUser0001").getString("user_name"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // The ProfileBlogTest helpers open MainActivity on the profile tab and find its
        // ProfileFragment.
        ProfileFragment profile = ProfileBlogTest.find(ProfileBlogTest.mainOn(main, R.id.profile).getSupportFragmentManager(), ProfileFragment.class);
        TestSupport.idleUntil(() -> "New Name".equals(ProfileBlogTest.text(profile.requireView(), R.id.tvName)));
        assertEquals("New Name", ProfileBlogTest.text(profile.requireView(), R.id.tvName));
    }

    @Test
    public void editProfileWithAnEmptyNameSendsNothing() throws Exception {
        TestSupport.signedInUser(data, "editUser0002", "Kept Name");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText name = edit.findViewById(R.id.edNameId);
        TestSupport.idleUntil(() -> name.length() > 0);

        // A name made only of spaces counts as empty.
        name.setText("  ");
        edit.findViewById(R.id.updateBtn).performClick();
        assertEquals("Name required", name.getError().toString());
        // No request may reach the profile repository's queue.
        assertEquals(0, pending(field(ProfileFragmentRepository.getInstance(edit), "requestQueue")));
    }

    @Test
    public void pushMessageShowsANotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle push = new Bundle();
        // These keys form the notification part of the RemoteMessage, and the shown notification
        // has to carry that title and body.
        push.putString("gcm.notification.title", "Child found");
        push.putString("gcm.notification.body", "Adam Reed is safe at home.");
        service.onMessageReceived(new RemoteMessage(push));
        assertTrue(shows(notifications, "Child found", "Adam Reed is safe at home."));

        Bundle dataOnly = new Bundle();
        dataOnly.putString("post_id", "42");
        // A data-only message has no title or body, and the expected notice then uses Alert Hub
        // with a fixed text.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertTrue(shows(notifications, "Alert Hub", "You have a new message"));
    }

    @Test
    public void newTokenIsSentOnlyForAStoredUser() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-not-sent");
        // With no stored user, the token must not be sent.
        assertEquals(0, pending(field(field(service, "repository"), "requestQueue")));

        TestSupport.signedInUser(data, "pushUser0001", "Pia Stone");
        service.onNewToken("token-new");
        // Once a user is stored, exactly one request goes to the repository queue.
        assertEquals(1, pending(field(field(service, "repository"), "requestQueue")));
        TestSupport.idleUntil(() -> {
            try {
                return "token-new".equals(user("pushUser0001").optString("fcm_token"));
            } catch (AssertionError whileTheBackendWrites) {
                return false;
            }
        });
        assertEquals("token-new", user("pushUser0001").getString("fcm_token"));
    }

    private static String firebaseUser() {
        // nanoTime gives each call its own email so created accounts do not clash; the uid is read
        // right after the call, without waiting on the returned task.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("settings" + System.nanoTime() + "@mail.example", "secret12");
        return auth.getCurrentUser().getUid();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so the
        // field has to be declared there; setAccessible opens private fields.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * The requests handed to this Volley queue and not finished yet; a request finishes only when its
     * answer is delivered on the main looper, so right after a call this counts what the call sent.
     */
    private static int pending(Object queue) {
        // The one-element array lets the lambda count, and the filter returns false so no request
        // is actually cancelled.
        int[] count = {0};
        ((RequestQueue) queue).cancelAll(request -> {
            count[0]++;
            return false;
        });
        return count[0];
    }

    private static boolean exists(String path) {
        // Listens for the node's value, idles so the first event can arrive, then removes the
        // listener; seen stays false if no event came.
        boolean[] seen = new boolean[1];
        DatabaseReference node = FirebaseDatabase.getInstance().getReference(path);
        ValueEventListener listener = node.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                seen[0] = snapshot.exists();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestSupport.idle();
        node.removeEventListener(listener);
        return seen[0];
    }

    /**
     * Scans users.json for the entry whose user_id matches; read and parse errors and a missing
     * entry all become an AssertionError.
     */
    private JSONObject user(String userId) {
        try {
            JSONArray users = new JSONArray(Files.readString(data.resolve("users.json")));
            for (int i = 0; i < users.length(); i++) {
                if (userId.equals(users.getJSONObject(i).getString("user_id"))) {
                    return users.getJSONObject(i);
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(userId + " is not in users.json");
    }

    /**
     * True when any posted notification carries both this title and this text; earlier
     * notifications stay in the list, so every check searches all of them.
     */
    private static boolean shows(NotificationManager notifications, String title, String text) {
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))
                    && text.equals(n.extras.getString(Notification.EXTRA_TEXT))) {
                return true;
            }
        }
        return false;
    }
}
