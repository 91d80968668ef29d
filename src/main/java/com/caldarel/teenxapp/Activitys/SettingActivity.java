/*
 * Settings screen offering logout, a theme switch, back navigation and account deletion. onCreate
 * reads the stored user id from the app-named shared preferences and the current Firebase user,
 * and logout gets a handler only when both are present. The theme switch stores its choice through
 * ThemeManager for the next launch. Deletion goes through a confirmation dialog that calls
 * DeleteAccount, which asks the server through Repository. On a success reply it clears the
 * preferences, removes the user's Realtime Database node and restarts at LoginActivity. The
 * progress dialog field built in onCreate is shown and dismissed by DeleteAccount.
 */
package com.caldarel.teenxapp.Activitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.caldarel.teenxapp.MainActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.caldarel.teenxapp.Registration.Repository;
import com.caldarel.teenxapp.Utils.ThemeManager;
import com.caldarel.teenxapp.databinding.ActivitySettingBinding;

public class SettingActivity extends AppCompatActivity {
    ActivitySettingBinding binding;
    /**
     * Progress dialog shown while the delete request runs; showDeleteAccountDialog declares its
     * own local dialog with the same name.
     */
    Dialog dialog;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String userId;
    FirebaseAuth auth;
    FirebaseUser user;
    Repository repository;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root by the system bar insets, because EdgeToEdge lets content draw behind the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.progress_dialog);
        // Not cancelable, so only the response or error callback in DeleteAccount closes it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // An absent id reads as the empty string, which fails the length check below.
        userId = sharedPreferences.getString("userId", "");


        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        repository = new Repository(this);


        // Needs both a signed-in Firebase user and a stored id longer than two characters;
        // otherwise the logout and edit cards are hidden. The delete button is wired in either
        // case.
        if (user != null && userId.length() > 2) {
            binding.LogOut.setOnClickListener(v -> {
                auth.signOut();
                // Clearing and applying removes every stored preference, userId included, not just
                // the login entries.
                editor.clear();
                editor.apply();
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so back from the login
                // screen cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            });

        } else {
            binding.LogOut.setVisibility(View.GONE);
            binding.cardEdit.setVisibility(View.GONE);
        }

        //Read Previous Info and set the toggle button
        binding.switchTheme.setChecked(ThemeManager.isNightMode(this));

        // Registered after the initial setChecked, so restoring the stored state does not trigger
        // a save or the toast.
        binding.switchTheme.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The choice is only stored here, and the running activity keeps its current theme.
            ThemeManager.saveTheme(SettingActivity.this, isChecked);

            Toast.makeText(SettingActivity.this, "Theme will be applied on next app launch", Toast.LENGTH_SHORT).show();
        });


        binding.backImg.setOnClickListener(view -> {
            // Starts a new MainActivity instance instead of returning to an earlier one, then
            // closes this screen.
            startActivity(new Intent(SettingActivity.this, MainActivity.class));
            finish();
        });

        binding.DeleteAccount.setOnClickListener(v -> showDeleteAccountDialog());

    }

    /**
     * Builds the confirmation dialog for deleting the account; the confirm button calls
     * DeleteAccount.
     */
    private void showDeleteAccountDialog() {
        // This local dialog shadows the progress dialog field; DeleteAccount shows the field, not
        // this one.
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.delete_layout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current window attributes first keeps the other settings while width, height
        // and gravity are overridden.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // or any specific height
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnLogout = dialog.findViewById(R.id.btnLogout);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        String DeleteUserAccountApi = "https://app.sample-host.example/UserApp/user_app/deleteUserAccount.php";
        // The confirm button (id btnLogout) starts deletion for the stored userId, and any
        // exception is rethrown unchecked.
        btnLogout.setOnClickListener(v -> {
            try {
                DeleteAccount(DeleteUserAccountApi, userId);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }


        });


        dialog.show();
    }

    /**
     * Shows the progress dialog and sends the delete request through Repository; each of the two
     * callbacks dismisses the dialog before anything else.
     */
    private void DeleteAccount(String link, String userId) {
        dialog.show();
        repository.deleteUserForNotCompleteRegistrastion(userId, link, response -> {
            dialog.dismiss();
            Log.d("ErrorProblem", "UserDelete" + response.toString());

            // The reply is matched by substring. Text containing success is treated as a deletion,
            // text containing Error shows a retry toast, and any other text is only logged.
            if (response.contains("success")) {
                Toast.makeText(this, "Deleted your account", Toast.LENGTH_SHORT).show();
                editor.clear();
                editor.apply();
                editor.commit();
                // --- Realtime Database থেকেও user delete করো ---
                FirebaseDatabase.getInstance().getReference()
                        .child("users").child(userId)
                        .removeValue()
                        .addOnSuccessListener(aVoid -> {
                            Log.d("FirebaseDelete", "Realtime DB user deleted");
                        })
                        .addOnFailureListener(e -> {
                            Log.d("FirebaseDelete", "Failed to delete user: " + e.getMessage());
                        });


                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();


            } else if (response.contains("Error")) {
                Toast.makeText(this, "Please try again...", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            dialog.dismiss();

            // networkResponse is null when no HTTP reply arrived, for example on a timeout or with
            // no connection. Otherwise the body bytes are decoded with the platform default
            // charset and logged.
            if (error.networkResponse != null) {
                String body = new String(error.networkResponse.data);
                // Log the server's error message
                Log.d("UserDeleteError", "Server Error Body: " + body);
            } else {
                // No response body (network issue)
                Log.d("UserDeleteError", error.toString());
            }
            Toast.makeText(this, "Something is wrong", Toast.LENGTH_SHORT).show();
        });
    }


}
