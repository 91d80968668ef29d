/*
 * Drives the chat screen under Robolectric against the backend data that setUp prepares. Each test
 * signs a user in through TestSupport, opens ChatActivity with open(), and acts on its views. It
 * then checks both the rows the RecyclerView shows and what messages() reads back from
 * chats/<userId>. TestSupport.idle() follows each action so that database writes, uploads and
 * listener callbacks have been delivered before anything is asserted. The photo test steers the
 * outcome through data/MassgePhoto: while a file sits at that path the upload is expected to fail,
 * and once it is removed the same path holds the uploaded images.
 */
package com.caldarel.teenxapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.teenxapp.Activitys.ChatActivity;
import com.caldarel.teenxapp.Activitys.UserMessageModel;
import com.caldarel.teenxapp.Fragments.MessageFragment;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The chat with the admin, kept in the Realtime Database under chats/<userId>. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Root of the data directory returned by TestSupport.freshApp(); tests write files under it to
     * change what the backend answers.
     */
    Path data;

    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshApp();
    }

    @Test
    public void sentTextIsStoredAndShownAndTheAdminsReplyShowsAsReceived() throws Exception {
        // Each test uses its own user id, so the chats/<userId> node it checks holds only what
        // that test wrote.
        TestSupport.signedInUser(data, "u3chat01", "Rana");
        // The "message" extra only prefills the box, as the next assertion shows; nothing is
        // stored until send is pressed.
        ChatActivity chat = open(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("message", "I saw Lina at the bus stand"));
        EditText box = chat.findViewById(R.id.messageBox);
        assertEquals("I saw Lina at the bus stand", box.getText().toString());
        // The loading shimmer must be hidden after the first read even though this chat has no
        // messages yet.
        assertEquals(View.GONE, chat.findViewById(R.id.ChatShimmerId).getVisibility());

        chat.findViewById(R.id.sendBtn).performClick();
        // Without idling, neither the stored message nor the new row would exist yet, because the
        // write and the activity's listener run on the looper.
        TestSupport.idle();
        assertEquals("", box.getText().toString());
        List<UserMessageModel> stored = messages("u3chat01");
        assertEquals(1, stored.size());
        assertEquals("u3chat01", stored.get(0).getSenderId());
        assertEquals("I saw Lina at the bus stand", stored.get(0).getMessage());
        View sent = row(chat, 0);
        assertEquals("I saw Lina at the bus stand", ((TextView) sent.findViewById(R.id.message)).getText().toString());
        // The time label is the stored timestamp formatted as h:mm a in the default locale, so
        // 14:05 shows as 2:05 PM; formatting the stored value keeps the check independent of the
        // clock.
        assertEquals(new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(stored.get(0).getTimestamp())),
                ((TextView) sent.findViewById(R.id.dateSentTv)).getText().toString());

        Map<String, Object> reply = new HashMap<>();
        reply.put("senderId", "admin");
        reply.put("message", "Thank you, we are on it");
        reply.put("timestamp", System.currentTimeMillis());
        // A message pushed under the same node with senderId admin plays the reply; the activity's
        // live listener must pick it up with no action on the screen.
        FirebaseDatabase.getInstance().getReference("chats").child("u3chat01").push().setValue(reply);
        TestSupport.idle();
        View received = row(chat, 1);
        // Row 1 must use the received layout, checked through its receiverProfileImg view.
        assertNotNull(received.findViewById(R.id.receiverProfileImg));
        assertEquals("Thank you, we are on it", ((TextView) received.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aPickedPhotoIsUploadedAndSentUnlessTheUploadFails() throws Exception {
        TestSupport.signedInUser(data, "u3chat02", "Rana");
        ChatActivity chat = open(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class));

        // With a file at data/MassgePhoto the upload is expected to fail, and in that case no
        // message may be stored.
        Files.writeString(data.resolve("MassgePhoto"), "the backend cannot store photos now");
        pickAndSendPhoto(chat);
        // The upload completes asynchronously, so the test waits for the failure toast instead of
        // idling a fixed number of times.
        TestSupport.idleUntil(() -> "Upload failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Upload failed", ShadowToast.getTextOfLatestToast());
        assertTrue(messages("u3chat02").isEmpty());

        Files.delete(data.resolve("MassgePhoto"));
        pickAndSendPhoto(chat);
        TestSupport.idleUntil(() -> !messages("u3chat02").isEmpty());
        String message = messages("u3chat02").get(0).getMessage();
        // The stored text is the prefix 1iSafeBD1_ followed by a file name, and that file must
        // exist and be non-empty under data/MassgePhoto.
        assertTrue(message, message.startsWith("1iSafeBD1_"));
        assertTrue(Files.size(data.resolve("MassgePhoto").resolve(message.substring("1iSafeBD1_".length()))) > 0);
        View sent = row(chat, 0);
        // A photo row shows the image view and hides the text view.
        assertEquals(View.VISIBLE, sent.findViewById(R.id.userImageUpload).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.message).getVisibility());
    }

    @Test
    public void anEmptyBoxSendsNothingAndVoiceInputFillsTheBox() throws Exception {
        TestSupport.signedInUser(data, "u3chat03", "Rana");
        ChatActivity chat = open(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class));
        EditText box = chat.findViewById(R.id.messageBox);

        // Whitespace-only text counts as empty, so pressing send must write nothing.
        box.setText("   ");
        chat.findViewById(R.id.sendBtn).performClick();
        TestSupport.idle();
        assertTrue(messages("u3chat03").isEmpty());

        chat.findViewById(R.id.voiceBtn).performClick();
        // The voice button starts speech recognition for a result; receiveResult then feeds the
        // recognizer's answer back to the activity.
        Intent speech = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // With two candidates in EXTRA_RESULTS, only the first one goes into the box.
        shadowOf(chat).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("where is my report", "where is my sport"))));
        assertEquals("where is my report", box.getText().toString());
    }

    @Test
    public void signedOutTheMessageTabShowsTheLoginPrompt() {
        // No user is signed in here, so the message tab must show the login prompt instead of
        // opening the chat.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.messageBtn);
        TestSupport.idle();
        View page = null;
        // The page is found among the fragments the pager created; if none is a MessageFragment,
        // page stays null and the assertion below fails with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                page = f.requireView();
            }
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.LoginChat).getVisibility());
        page.findViewById(R.id.reloadBtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs the activity through create, start and resume, then idles so its first database read
     * has arrived before the test looks at views.
     */
    private static ChatActivity open(Intent intent) {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestSupport.idle();
        return chat;
    }

    private static View row(ChatActivity chat, int position) {
        RecyclerView list = chat.findViewById(R.id.chatRv);
        // findViewHolderForAdapterPosition returns null when no row is laid out at that position,
        // which fails the test, so callers idle before calling this.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The messages stored under chats/<userId>, read as the app reads them. */
    private static List<UserMessageModel> messages(String userId) {
        List<UserMessageModel> list = new ArrayList<>();
        DatabaseReference node = FirebaseDatabase.getInstance().getReference("chats").child(userId);
        // Decodes each child under the node as a UserMessageModel, in the order the snapshot
        // returns them.
        ValueEventListener reader = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    list.add(child.getValue(UserMessageModel.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // The listener receives the current value once the looper runs; removing it right after
        // stops later writes from appending to this list.
        node.addValueEventListener(reader);
        TestSupport.idle();
        node.removeEventListener(reader);
        return list;
    }

    /** Picks a small PNG from the gallery and presses send in the photo preview. */
    private void pickAndSendPhoto(ChatActivity chat) throws Exception {
        TestSupport.pickPhoto(chat, chat.findViewById(R.id.photoBtn));
        // The preview's send button is looked up in the latest dialog, because the activity's own
        // sendBtn sends text.
        ShadowDialog.getLatestDialog().findViewById(R.id.sendBtn).performClick();
    }
}
