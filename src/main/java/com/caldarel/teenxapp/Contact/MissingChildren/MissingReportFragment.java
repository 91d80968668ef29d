/*
 * Hosts the form for reporting a missing person. onCreateView shows a login prompt when no usable
 * userId is stored; otherwise it wires the form. The address from LocationModle goes into
 * yourLocation, a gallery pick through galaryLauncer fills the bitmap field, a date picker
 * followed by a time picker writes LossTime, and submit calls handleSubmit. handleSubmit checks
 * the fields in a fixed order and then calls UploadMissingPerson. That method builds a JSON body
 * with a Base64 PNG photo and posts it through ContactRepository behind a non-cancelable progress
 * dialog. On a "success" status the form closes and MainActivity opens.
 */
package com.caldarel.teenxapp.Contact.MissingChildren;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldarel.teenxapp.Contact.ContactRepository;
import com.caldarel.teenxapp.MainActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.caldarel.teenxapp.Utils.LocationModle;
import com.caldarel.teenxapp.databinding.FragmentMissingReportBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MissingReportFragment extends Fragment {
    FragmentMissingReportBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * yourLocation stays null until the LocationModle address LiveData emits, and handleSubmit
     * refuses to send before then.
     */
    String userId, yourLocation;
    private ContactRepository contactRepository;
    Dialog dialog;
    /**
     * A single Calendar is kept across picker openings, so each opening starts from the last
     * chosen date and time, or from the current time at first.
     */
    Calendar calendar;
    /**
     * Set only by the gallery result callback; null means no photo has been chosen yet, which
     * blocks submission.
     */
    private Bitmap bitmap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMissingReportBinding.inflate(inflater, container, false);

        binding.backImg.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), MainActivity.class));  //Back Press
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        // Preferences are read from a file named after the app name string, and a missing userId
        // comes back as "".
        sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");

        contactRepository = new ContactRepository(getContext());

        calendar = Calendar.getInstance();
        // The dialog cannot be cancelled, so the user waits for the upload; only the response and
        // error callbacks dismiss it.
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // An empty or one-character userId counts as not signed in: the form and submit button are
        // hidden, and the prompt's reload button opens LoginActivity.
        if (userId.length() < 2) {
            binding.cardLayout.setVisibility(View.GONE);
            binding.submitBtn.setVisibility(View.GONE);
            binding.notRegisterId.setVisibility(View.VISIBLE);
            binding.includeLayout.reloadBtn.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            });
        } else {
            binding.notRegisterId.setVisibility(View.GONE);
            binding.cardLayout.setVisibility(View.VISIBLE);
            binding.submitBtn.setVisibility(View.VISIBLE);


            // The observer is tied to the view lifecycle, so it stops when the view is destroyed;
            // each new address replaces both the shown text and yourLocation.
            LocationModle.getInstance().getAddress().observe(getViewLifecycleOwner(), addrs -> {
                binding.yourLocation.setText(addrs);
                yourLocation = addrs;
            });

            // Gallery Select
            binding.LossImageSelect.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                galaryLauncer.launch(intent);
            });

            binding.submitBtn.setOnClickListener(v -> {
                handleSubmit();
            });
        }

        // Back finishes the hosting activity, whereas the back image starts a new MainActivity
        // without finishing this one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        //Date Set
        binding.LossTime.setOnClickListener(v -> {
            // The date picker opens on the calendar's current fields, which are the previous
            // choice after the first use.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            //datePickerDialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    (view, selectedYear, selectedMonth, selectedDay) -> {
                        calendar.set(Calendar.YEAR, selectedYear);
                        calendar.set(Calendar.MONTH, selectedMonth);
                        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                        //TimePickerDialog
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        // The time picker opens only after a date is chosen; cancelling it leaves
                        // the new date in the calendar but leaves LossTime's text unchanged. The
                        // false argument selects a 12-hour clock.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                                (view1, selectedHour, selectedMinute) -> {
                                    calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                                    calendar.set(Calendar.MINUTE, selectedMinute);
                                    // Builds a 12-hour display string; the month is 0-based, so 1
                                    // is added. For example, 13:05 on 3 Jan 2024 gives "03/01/2024
                                    // 01:05 PM". Hour 0 prints as "12 AM" and hour 12 as "12 PM",
                                    // as in BullyingFragment. The server receives this string as is.
                                    String formattedDateTime = String.format("%02d/%02d/%04d %02d:%02d %s",
                                            selectedDay, selectedMonth + 1, selectedYear,
                                            (selectedHour % 12 == 0) ? 12 : selectedHour % 12, selectedMinute,
                                            (selectedHour >= 12) ? "PM" : "AM");

                                    //Set Last Seen Date and Time
                                    binding.LossTime.setText(formattedDateTime);

                                },
                                hour, minute, false);
                        timePickerDialog.show();
                    },
                    year, month, day);
            datePickerDialog.show();
        });

        return binding.getRoot();
    }

    private void handleSubmit() {

        // Every input is trimmed, so text made only of spaces counts as empty.
        String edName = binding.edName.getText().toString().trim();
        String edEge = binding.edEge.getText().toString().trim();
        String lossDateTime = binding.LossTime.getText().toString().trim();
        String lastSeenLocation = binding.LossLastSeenLocation.getText().toString().trim();
        String lossMultipleContact = binding.LossMultipleContactInfo.getText().toString().trim();
        String lossDescription = binding.LossDescription.getText().toString().trim();
        // The report id is the current epoch time in milliseconds written as a decimal string.
        String lossId = String.valueOf(System.currentTimeMillis());

        // The checks run in order, and the first failure shows its error and returns, so only one
        // problem is reported at a time; contact info is never checked and may be empty.
        if (edName.isEmpty()) {
            binding.edName.setError("Name required");
            return;
        }
        if (edEge.isEmpty()) {
            binding.edEge.setError("Age required");
            return;
        }
        if (lossDateTime.isEmpty()) {
            binding.LossTime.setError("Last Seen Time and Date required");
            return;
        }
        if (lossDescription.isEmpty()) {
            binding.LossDescription.setError("Please describe the incident");
            return;
        }
        if (bitmap == null) {
            Toast.makeText(getActivity(), "Select the missing person's photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (lastSeenLocation.isEmpty()) {
            binding.LossLastSeenLocation.setError("Last seen Location required");
            return;
        }

        if (yourLocation == null || yourLocation.isEmpty()) {
            Toast.makeText(getContext(), "Need Access your location", Toast.LENGTH_SHORT).show();
            return;
        }

        //Encoded Image
        String imageString = convertBitmapImageToString(bitmap);
        // The bitmap is non-null at this point, so the converter returns a string rather than
        // null.
        if (imageString.isEmpty()) {
            Toast.makeText(getActivity(), "Internal problem while encoding image", Toast.LENGTH_SHORT).show();
            return;
        }

        // above condition all ok than go upload to server
        UploadMissingPerson(userId, lossId, yourLocation, edEge, lossDateTime, lastSeenLocation, lossMultipleContact, lossDescription, imageString, edName);

    }

    /**
     * Each argument becomes one JSON field. Argument order matters because the call in
     * handleSubmit passes age before the date and the name last.
     */
    private void UploadMissingPerson(String user_id, String lossId, String yourLocation, String lossEge, String lossDateTime, String lossLastSeenLocation, String lossMultipleContact, String lossDescription, String imageString, String name) {
        // The dialog is shown before the request is queued and dismissed in both the success and
        // the error callback.
        dialog.show();
        String url = "https://app.backend.example/UserApp/user_app/API/post_create.php";
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("lossId", lossId);
            jsonObject.put("yourLocation", yourLocation);
            jsonObject.put("lossEge", lossEge);
            jsonObject.put("lossDateTime", lossDateTime);
            jsonObject.put("lossLastSeenLocation", lossLastSeenLocation);
            jsonObject.put("lossMultipleContact", lossMultipleContact);
            jsonObject.put("lossDescription", lossDescription);
            jsonObject.put("imageString", imageString);
            jsonObject.put("lossName", name);
            // Every new report is sent with status "Missing", the value that the list adapters
            // display in neutral colours.
            jsonObject.put("Loss_status", "Missing");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // The dialog is dismissed before the body is inspected, so it closes whatever status comes
        // back.
        contactRepository.MissionPersonUpload(jsonObject, url, response -> {
            dialog.dismiss();
            try {
                String status = response.getString("status");
                // Only the exact status "success" counts; a body without "status" makes getString
                // throw, which is rethrown and skips the log line below.
                if ("success".equals(status)) {
                    binding.edName.setText("");
                    binding.edEge.setText("");
                    binding.LossLastSeenLocation.setText("");
                    binding.LossDescription.setText("");
                    Toast.makeText(getContext(), "Upload Success", Toast.LENGTH_SHORT).show();
                    // Opens MainActivity and finishes the current activity, so Back does not
                    // return to the submitted form.
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    getActivity().finish();
                } else {
                    Toast.makeText(getContext(), "Failed", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            Log.d("MissingPost", response.toString());
        }, error -> {
            Log.d("MissingPost", error.toString());
            error.getStackTrace();
            dialog.dismiss();
            Toast.makeText(getContext(), "Server Problem", Toast.LENGTH_SHORT).show();
            // No network response on connection failures or timeouts
            if (error.networkResponse != null) {
                int statusCode = error.networkResponse.statusCode;
                // The error body is decoded with the platform's default charset.
                String body = new String(error.networkResponse.data);
                Log.e("VolleyError", "Code: " + statusCode + " Body: " + body);
            }

        });

    }

    //Encoded String Image
    private String convertBitmapImageToString(Bitmap bitmapImage) {
        // Returns null for a null bitmap; handleSubmit calls it only after checking that the
        // bitmap is set.
        if (bitmapImage == null) {
            return null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so Bitmap.compress ignores the quality of 50; Base64.DEFAULT also
            // inserts line breaks into the encoded text.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 50, baos);
            byte[] imageByteArray = baos.toByteArray();

            // encode image for base64
            return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
        }

    }

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the fragment reaches the created state.
     */
    ActivityResultLauncher<Intent> galaryLauncer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick returns another result code, leaving the bitmap and preview
                    // as they were.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        Uri FilePath = intent.getData();
                        try {
                            // Loads the full-size image into memory. A photo that cannot be read
                            // leaves the form as it was, to choose another.
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), FilePath);
                            // The placeholder is swapped for the preview as soon as a bitmap
                            // loads.
                            binding.SelectVisible.setVisibility(View.GONE);
                            binding.ImageVisible.setVisibility(View.VISIBLE);
                            binding.LossImage.setImageBitmap(bitmap);
                            binding.LossChangeImage.setText("✔ Choose a New Photo");
                            // The listener is re-attached after each successful pick and reuses
                            // the same launcher, so a new choice simply replaces the bitmap.
                            binding.LossChangeImage.setOnClickListener(v -> {
                                Intent intent1 = new Intent(Intent.ACTION_PICK);
                                intent1.setType("image/*");
                                galaryLauncer.launch(intent1);
                            });

                        } catch (IOException e) {
                            Toast.makeText(getActivity(), "This photo cannot be opened, choose another one.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

}
