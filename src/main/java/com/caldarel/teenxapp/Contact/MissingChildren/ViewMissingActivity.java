/*
 * Shows one missing-person post that arrives in the launching Intent and lets the viewer act on
 * it. The "ActivityTestId" extra chooses the model type. An AcceptedComplainModel gets a sighting
 * report and a contact dialog. A ComplainModel gets a single action, relabelled Found, that marks
 * the post as found. Both actions go through the singleton MissingRepository and share one
 * non-cancelable progress dialog, shown before a request and dismissed in its callbacks. Sign-in
 * is judged from the "userId" stored in the app-named SharedPreferences: an id shorter than two
 * characters counts as signed out.
 */
package com.caldarel.teenxapp.Contact.MissingChildren;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.caldarel.teenxapp.Activitys.ChatActivity;
import com.caldarel.teenxapp.Fragments.ProfileChailFragment.ComplainModel;
import com.caldarel.teenxapp.MainActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.Utils.LocationModle;
import com.caldarel.teenxapp.databinding.ActivityViewMissingBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewMissingActivity extends AppCompatActivity {
    ActivityViewMissingBinding binding;
    MissingRepository missingRepository;
    SharedPreferences sharedPreferences;

    /**
     * Built once in onCreate and reused by both network actions. Because it is not cancelable,
     * every success and error path has to dismiss it, or the screen stays blocked.
     */
    Dialog dialog;
    /**
     * yourLocation stays null until the LocationModle observer set in myISAWMethod delivers an
     * address. It is read only when the user confirms a sighting.
     */
    String userId , yourLocation;
    List<AcceptedComplainModel> acceptedComplainModelsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityViewMissingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // EdgeToEdge lets content draw behind the system bars, so the root view is padded by their
        // sizes to keep it clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // The empty default makes a user who never signed in read as length 0, which every
        // length-below-two check here treats as signed out.
        userId = sharedPreferences.getString("userId", "");
        binding.backImg.setOnClickListener(v -> {
            onBackPressed();
            finish();
        });
        // Progress dialog with transparent background, full width and wrap-content height, so only
        // the progress layout itself is visible.
        dialog = new Dialog(ViewMissingActivity.this);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        missingRepository = MissingRepository.getInstance(ViewMissingActivity.this);
        // Only the two known values fill the screen. Any other value, or no extra at all, leaves
        // the fields empty and no buttons wired.
        String ActivityTestId = getIntent().getStringExtra("ActivityTestId");
        if ("AcceptedModel".equals(ActivityTestId)) {
            AcceptedComplainModel model = (AcceptedComplainModel) getIntent().getSerializableExtra("Item");
            // The position is checked only against the -1 default. A missing extra shows "Failed",
            // while a present position with a null model leaves the screen blank without a
            // message.
            int position = getIntent().getIntExtra("ItemPosition", -1);
            if (position > -1) {
                if (model != null) {
                    binding.tvName.setText(model.getName());
                    binding.tvLossDate.setText("Missing Since " + model.getEvent_time());
                    binding.description.setText(model.getDescription());
                    binding.tvLocation.setText(model.getSeenLocation());
                    binding.tvMultiContact.setText(model.getMultipleContact());
                    // The image URL is the server folder plus the model's image name. Glide loads
                    // it asynchronously into tvImage.
                    Glide.with(ViewMissingActivity.this).load("https://api.example/UserApp/user_app/API/Missing_Image/" + model.getImage()).into(binding.tvImage);
                    // For accepted posts the buttons are wired separately, depending on sign-in
                    // state.
                    myISAWMethod(model);

                }

            } else {
                Toast.makeText(ViewMissingActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }

        } else if ("ComplainModelx".equals(ActivityTestId)) {
            ComplainModel model = (ComplainModel) getIntent().getSerializableExtra("Item");
            int position = getIntent().getIntExtra("ItemPosition", -1);
            if (position > -1) {
                if (model != null) {
                    binding.tvName.setText(model.getName());
                    binding.tvLossDate.setText("Missing Since " + model.getEvent_time());
                    binding.description.setText(model.getDescription());
                    binding.tvLocation.setText(model.getSeenLocation());
                    // This model's contact comes from getContact, not getMultipleContact as in the
                    // accepted branch.
                    binding.tvMultiContact.setText(model.getContact());
                    Glide.with(ViewMissingActivity.this).load("https://api.example/UserApp/user_app/API/Missing_Image/" + model.getImage()).into(binding.tvImage);
                    // In this branch cardTalkUs triggers the found confirmation instead of showing
                    // contacts.
                    binding.cardText.setText("Found");
                    binding.cardTalkUs.setOnClickListener(v -> {
                        // The popup works as a confirmation. Both items can be clicked, but only
                        // the one titled "Yes" sends anything. Every click returns true, and the
                        // menu closes.
                        PopupMenu firstMenu = new PopupMenu(v.getContext(), v);
                        firstMenu.getMenu().add("Are you sure?");
                        firstMenu.getMenu().add("Yes");


                        firstMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getTitle().equals("Yes")) {
                                    updateStatus(model.getPost_id());
                                }
                                return true;
                            }
                        });
                        firstMenu.show();
                    });
                }
            } else {
                Toast.makeText(ViewMissingActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        }


    }
    // Marks the missing post as found
    private void updateStatus(String postId) {
        // Shown before the request and dismissed as the first step of both callbacks.
        dialog.show();
        String url = "https://api.example/UserApp/user_app/API/i_found.php";
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body carries a single key, "postId".
            jsonObject.put("postId",postId);
            missingRepository.updateStatus(url, jsonObject, response -> {
                dialog.dismiss();
                try {
                    String status = response.getString("status");
                    // Only the status "success" counts. The user is then sent to MainActivity and
                    // this screen finishes, so going back no longer returns to this post.
                    if ("success".equals(status)) {
                        Toast.makeText(ViewMissingActivity.this, "Update success", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ViewMissingActivity.this, MainActivity.class));
                        finish();

                    } else {
                        // Any other status shows the server's "message". If that key is missing,
                        // the JSONException is rethrown.
                        Toast.makeText(ViewMissingActivity.this, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }, error -> {
                // Dismissing here matters because the dialog cannot be cancelled by the user.
                dialog.dismiss();
                error.getStackTrace();
                Toast.makeText(ViewMissingActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wires cardiSaw and cardTalkUs for an accepted post. A signed-out user gets a login prompt
     * from both. Otherwise it starts observing the address for the lifetime of this activity, then
     * sets up the sighting confirmation and the contact dialog.
     */
    private void myISAWMethod(AcceptedComplainModel model) {
        if(userId.length()<2)
        {
            //i saw update
            binding.cardiSaw.setOnClickListener(v -> {
                Toast.makeText(ViewMissingActivity.this,"Please Login your account",Toast.LENGTH_SHORT).show();
            });
            binding.cardTalkUs.setOnClickListener(v -> {
                Toast.makeText(ViewMissingActivity.this,"Please Login your account",Toast.LENGTH_SHORT).show();
            });

        }
        else { LocationModle.getInstance().getAddress().observe(this, addres -> yourLocation = addres);
            // The observer overwrites yourLocation on every address change, so a click always uses
            // the latest value received.
            binding.cardiSaw.setOnClickListener(v -> {
                PopupMenu firstMenu = new PopupMenu(v.getContext(), v);
                firstMenu.getMenu().add("Are you sure?");
                firstMenu.getMenu().add("Yes");
                firstMenu.setOnMenuItemClickListener(item -> {
                    if (item.getTitle().equals("Yes")) {
                        // The same sign-in check as above.
                        if (!(userId.length() < 2)) {
                            // A null or empty location sends nothing and asks the user to turn
                            // location on.
                            if (yourLocation != null && !(yourLocation.isEmpty())) {
                                dialog.show();
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // The body has three keys: MyLocation, PostId and a fixed "I
                                    // SAW" message.
                                    jsonObject.put("MyLocation", yourLocation);
                                    jsonObject.put("PostId", model.getPost_id());
                                    jsonObject.put("message", "I SAW");
                                    String url = "https://api.example/UserApp/user_app/API/i_saw.php";
                                    // ISAWNotification takes the body before the URL, the reverse
                                    // of updateStatus.
                                    missingRepository.ISAWNotification(jsonObject, url, response -> {
                                        dialog.dismiss();
                                        try {
                                            String status = response.getString("status");
                                            // Both status branches open ChatActivity with the same
                                            // prefilled text, and only the toast differs. For
                                            // example, location "Park Road" and post id 7 give "My
                                            // Location: Park Road\n post id: 7\n I SAW".
                                            if ("success".equals(status)) {
                                                Toast.makeText(ViewMissingActivity.this, "Admin has been notified.", Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(ViewMissingActivity.this, ChatActivity.class);
                                                intent.putExtra("message", "My Location: " + yourLocation + "\n post id: " + model.getPost_id() + "\n I SAW");
                                                intent.putExtra("activityViewAlert", "ViewMissing");
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(ViewMissingActivity.this, ChatActivity.class);
                                                intent.putExtra("message", "My Location: " + yourLocation + "\n post id: " + model.getPost_id() + "\n I SAW");
                                                intent.putExtra("activityViewAlert", "ViewMissing");
                                                startActivity(intent);
                                                Toast.makeText(ViewMissingActivity.this, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);

                                        }
                                    }, error -> {
                                        // On a network error no chat opens. The dialog is closed
                                        // and the error message is shown.
                                        dialog.dismiss();
                                        Toast.makeText(ViewMissingActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                                        error.getStackTrace();

                                    });
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }

                            } else {
                                Toast.makeText(ViewMissingActivity.this, "please on your location", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ViewMissingActivity.this, "Please login your account ", Toast.LENGTH_SHORT).show();
                        }


                    }
                    return true;
                });
                firstMenu.show();
            });
            // Shows the contact numbers of the post
            binding.cardTalkUs.setOnClickListener(v -> {
                // The dialog has no buttons and relies on the default cancelable behaviour, so
                // back or a tap outside closes it.
                new AlertDialog.Builder(ViewMissingActivity.this).setTitle("Please Contact!").setMessage(model.getMultipleContact()).show();
            });


        }

    }

}
