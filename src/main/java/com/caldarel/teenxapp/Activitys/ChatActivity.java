/*
 * Runs a live chat screen backed by one database listener. onCreate reads the stored user id,
 * builds the list and points chatRef at that user's node. Each change of the node rebuilds
 * messages from the full snapshot before the adapter is told. Typed text, a speech result and the
 * "message" extra all land in the text box, and only the send button turns the box into a pushed
 * message. A gallery pick is decoded, previewed in a dialog and uploaded on confirm. The listener
 * added in onCreate is removed again in onDestroy.
 */
package com.caldarel.teenxapp.Activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.RowImageShowBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The signed-in user's conversation with the admin, kept in the Realtime Database under
 * chats/<userId>; the admin panel writes its replies into the same node under its own sender id.
 * Photos are uploaded to the backend first and then sent as a "1iSafeBD1_<file name>" message.
 */
public class ChatActivity extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate; when no id is stored it is the empty string, and that same value
     * becomes both the chat node key and the sender id of every message sent.
     */
    String userId;
    DatabaseReference chatRef;
    /**
     * Kept so onDestroy can detach exactly this listener from chatRef; a database listener keeps
     * firing until it is removed.
     */
    ValueEventListener messageListener;
    /**
     * Shared with the adapter by reference. The listener clears and refills this same list, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<UserMessageModel> messages = new ArrayList<>();
    MessageAdapter adapter;
    chatRepository repository;
    /**
     * Non-cancelable progress dialog, shown only while a photo upload is running; both upload
     * callbacks dismiss it.
     */
    Dialog dialog;

    RecyclerView chatRv;
    EditText messageBox;
    ShimmerFrameLayout chatShimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        repository = new chatRepository(this);

        chatRv = findViewById(R.id.chatRv);
        messageBox = findViewById(R.id.messageBox);
        chatShimmer = findViewById(R.id.ChatShimmerId);

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Newest message at the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        chatRv.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(this, messages, userId);
        chatRv.setAdapter(adapter);

        // Text handed in by "I saw" on ViewMissingActivity.
        String message = getIntent().getStringExtra("message");
        if (message != null) {
            // Only prefills the box; nothing is sent until the user presses send.
            messageBox.setText(message);
        }

        // Must be set before the listener is attached and before any send, since sendMessage and
        // onDestroy both use it.
        chatRef = FirebaseDatabase.getInstance().getReference("chats").child(userId);
        // The whole node is read again on every change; the shimmer hides once the first data
        // arrives.
        messageListener = chatRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first keeps the list equal to the snapshot; without it every change
                // would append the whole conversation again. Children arrive in key order, and
                // push keys sort by creation time, so messages show in send order.
                messages.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    messages.add(child.getValue(UserMessageModel.class));
                }
                // A full refresh, because one event may have changed any number of rows.
                adapter.notifyDataSetChanged();
                chatShimmer.stopShimmer();
                chatShimmer.setVisibility(View.GONE);
                // Guards against scrolling to -1 on an empty chat; with three messages it scrolls
                // to index 2.
                if (!messages.isEmpty()) {
                    chatRv.scrollToPosition(messages.size() - 1);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed read also ends the loading state, so the shimmer never keeps running.
                chatShimmer.stopShimmer();
                chatShimmer.setVisibility(View.GONE);
                Toast.makeText(ChatActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.sendBtn).setOnClickListener(v -> {
            // Trimming means "   " becomes empty and sends nothing, while "hi " is sent as "hi".
            String text = messageBox.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            sendMessage(text);
            // The box is cleared as soon as the push is issued, without waiting for the write to
            // finish.
            messageBox.setText("");
        });

        findViewById(R.id.photoBtn).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            galaryLauncer.launch(intent);
        });

        findViewById(R.id.voiceBtn).setOnClickListener(v -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // launch throws ActivityNotFoundException when no app handles speech recognition,
            // which the catch turns into a toast.
            try {
                voiceLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(ChatActivity.this, "Speech recognition is not available", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.backImg).setOnClickListener(v -> finish());
    }

    private void sendMessage(String text) {
        // push() creates a new child key for every message, so two sends never overwrite each
        // other. The write's outcome is not observed; the message appears through the listener
        // once the database reports the change.
        chatRef.push().setValue(new UserMessageModel(userId, text, System.currentTimeMillis()));
    }

    /**
     * Shows the picked photo in row_image_show; its send button uploads it.
     */
    private void showImageDialog(Bitmap bitmap) {
        // A new dialog is built for each picked photo and keeps that bitmap in its send handler.
        Dialog imageDialog = new Dialog(this);
        RowImageShowBinding imageBinding = RowImageShowBinding.inflate(getLayoutInflater());
        imageDialog.setContentView(imageBinding.getRoot());
        imageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageBinding.postImg.setImageBitmap(bitmap);
        imageBinding.cancelBtn.setOnClickListener(v -> imageDialog.dismiss());
        imageBinding.sendBtn.setOnClickListener(v -> {
            // Dismissed before uploading so that only the progress dialog is on screen during the
            // request.
            imageDialog.dismiss();
            uploadImage(bitmap);
        });
        imageDialog.show();
    }

    /**
     * Uploads the photo as Base64 PNG; the backend answers the stored file name, which is then
     * sent as an image message. An error status or a network error sends nothing.
     */
    private void uploadImage(Bitmap bitmap) {
        String url = "https://app.sample-host.example/UserApp/user_app/upload_chat_image.php";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("image", convertBitmapImageToString(bitmap));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Shown before the request starts; the success and error callbacks each dismiss it.
        dialog.show();
        repository.UploadChatImage(jsonObject, url, response -> {
            dialog.dismiss();
            // optString returns "" for a missing status, so only an exact "success" sends a
            // message.
            if ("success".equals(response.optString("status"))) {
                // If the server answers image_name "a.png", the pushed text is "1iSafeBD1_a.png".
                sendMessage("1iSafeBD1_" + response.optString("image_name"));
            } else {
                Toast.makeText(ChatActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            dialog.dismiss();
            Toast.makeText(ChatActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
        });
    }

    //Encoded String Image
    private String convertBitmapImageToString(Bitmap bitmapImage) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value 50. Base64.DEFAULT also inserts
        // line breaks into the encoded text.
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 50, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Registered as a field initialiser, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> galaryLauncer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick or an empty result does nothing.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getData().getData());
                        showImageDialog(bitmap);
                    } catch (IOException e) {
                        Toast.makeText(this, "This photo cannot be opened, choose another one.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    ActivityResultLauncher<Intent> voiceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    ArrayList<String> results = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (results != null && !results.isEmpty()) {
                        // The first entry is the recognizer's best match, and it replaces any text
                        // already in the box.
                        messageBox.setText(results.get(0));
                    }
                }
            });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so that no further database updates touch this screen's views.
        chatRef.removeEventListener(messageListener);
    }
}
