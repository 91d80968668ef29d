/*
 * Loads the profile when the screen opens, previews a newly picked picture and posts the name and
 * picture back. getUserInfo fills the name field and loads the current picture with Glide. A
 * gallery pick stores the decoded bitmap, which updateUserInfo reads when it builds its request.
 * After a success reply the shared repository's cache is cleared and MainActivity is started; any
 * other reply shows the server's message.
 */
package com.caldarel.teenxapp.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.caldarel.teenxapp.Fragments.ProfileFragmentRepository;
import com.caldarel.teenxapp.MainActivity;
import com.caldarel.teenxapp.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Edits the signed-in user's name and picture; a new picture is sent only when one was picked.
 */
public class EditProfileActivity extends AppCompatActivity {
    EditText edNameId;
    ImageView profileImage;
    TextView selectImage;
    Button updateBtn;
    TextView backImg;
    SharedPreferences sharedPreferences;
    String userId;
    ProfileFragmentRepository profileFragmentRepository;
    /**
     * Null until a pick succeeds. A pick that fails to decode leaves the earlier bitmap and its
     * preview in place.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        edNameId = findViewById(R.id.edNameId);
        profileImage = findViewById(R.id.profileImage);
        selectImage = findViewById(R.id.selectImage);
        updateBtn = findViewById(R.id.updateBtn);
        backImg = findViewById(R.id.backImg);

        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        // getInstance hands back a shared repository, so the clearCache call after an update
        // affects the same cache other screens read.
        profileFragmentRepository = ProfileFragmentRepository.getInstance(this);

        backImg.setOnClickListener(v -> finish());

        selectImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            galaryLauncer.launch(intent);
        });

        updateBtn.setOnClickListener(v -> updateUserInfo());

        // Called last so that the click handlers are already set when the request goes out; its
        // reply arrives later on the main thread.
        getUserInfo();
    }

    private void getUserInfo() {
        String url = "https://api.example/UserApp/user_app/getSingleUserInfo.php";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        profileFragmentRepository.getUserInfo(jsonObject, url, response -> {
            try {
                // contains means any status text that includes "success" counts as success.
                if (response.getString("status").contains("success")) {
                    JSONObject data = response.getJSONObject("data");
                    edNameId.setText(data.getString("user_name"));
                    // The server sends a bare file name, which is appended to the picture folder
                    // path.
                    Glide.with(this)
                            .load("https://api.example/UserApp/user_app/RegistrationImage/" + data.getString("user_image"))
                            .into(profileImage);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }, error -> Log.d("EditProfile", error.toString()));
    }

    private void updateUserInfo() {
        String name = edNameId.getText().toString().trim();
        // An empty or blank name marks the field with an error and sends no request.
        if (name.isEmpty()) {
            edNameId.setError("Name required");
            return;
        }
        String url = "https://api.example/UserApp/user_app/updateUserInfo.php";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("user_name", name);
            // An empty image keeps the stored picture.
            jsonObject.put("image", bitmap == null ? "" : convertBitmapImageToString(bitmap));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        profileFragmentRepository.updateUserInfo(jsonObject, url, response -> {
            try {
                if (response.getString("status").contains("success")) {
                    // The profile screens read the cached user info, so it is dropped to show the
                    // new values.
                    profileFragmentRepository.clearCache();
                    Toast.makeText(this, "Profile updated", Toast.LENGTH_SHORT).show();
                    // Starts a new MainActivity and finishes this screen so that back does not
                    // return to the form.
                    startActivity(new Intent(EditProfileActivity.this, MainActivity.class));
                    finish();
                } else {
                    // On a non-success status the server's own message text is shown to the user.
                    Toast.makeText(this, response.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }, error -> {
            Log.d("EditProfile", error.toString());
            Toast.makeText(this, "Server Problem", Toast.LENGTH_SHORT).show();
        });
    }

    //Encoded String Image
    private String convertBitmapImageToString(Bitmap bitmapImage) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The quality value 50 is ignored for lossless PNG.
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 50, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Registered at field initialisation, before the activity is created.
     */
    ActivityResultLauncher<Intent> galaryLauncer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK is handled; cancelling keeps the current bitmap and preview.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Uri filePath = result.getData().getData();
                    try {
                        // Assigned before the preview is set, so the next update sends exactly the
                        // picture shown.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                        profileImage.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        Toast.makeText(this, "This photo cannot be opened, choose another one.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
}
