/*
 * Lets a signed-in user report a bullying incident. It checks a stored user id to choose between
 * the report form and a login prompt. It collects a title, a date and time, a platform and a
 * description, then posts them with the current address as JSON through ContactRepository.
 * Listeners fill the fields selectedPlatform, yourLocation and calendar, and the submit handler
 * reads them at tap time. A successful post moves to MainActivity, a missing address leads to a
 * location-permission dialog, and back press closes the whole host activity.
 */
package com.caldarel.teenxapp.Contact.Bullying;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.caldarel.teenxapp.Contact.ContactRepository;
import com.caldarel.teenxapp.FragmentChange.SlideText;
import com.caldarel.teenxapp.Fragments.Model.UserModel;
import com.caldarel.teenxapp.MainActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.caldarel.teenxapp.Utils.LocationModle;
import com.caldarel.teenxapp.databinding.FragmentBullyingBinding;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class BullyingFragment extends Fragment {
    FragmentBullyingBinding binding;
   String userId;
    SharedPreferences sharedPreferences;
    Dialog dialog;
    private ContactRepository contactRepository;
    /**
     * Set by the spinner listener. The submit check rejects any value shorter than two characters,
     * so this empty initial value blocks submission until a platform is reported.
     */
    String selectedPlatform = "";
    /**
     * Filled by the address observer that each submit tap registers, and sent as-is in the upload.
     * While it is empty, submission goes to the permission dialog instead.
     */
    String yourLocation = "";
    /**
     * Created once per view and changed by both pickers, so reopening the date picker starts from
     * the last chosen date and time rather than from the current moment.
     */
    Calendar calendar;
    SlideText slideText;
    UserModel userModel;
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBullyingBinding.inflate(inflater, container, false);


        slideText=new SlideText(requireContext());
        calendar=Calendar.getInstance();
        // Sliding banner messages
        String[] messages = {
                "\u099c\u09b0\u09c1\u09b0\u09bf \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u09b8\u09be\u09b9\u09be\u09af\u09cd\u09af \u09aa\u09c7\u09a4\u09c7 iSafe BD \u0985\u09cd\u09af\u09be\u09aa \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09c1\u09a8 \u2013 \u0986\u09aa\u09a8\u09be\u09b0 \u09a8\u09bf\u09b0\u09be\u09aa\u09a4\u09cd\u09a4\u09be \u09b8\u09be\u09a5\u09c7\u0987\u0964",
                "SOS \u09ac\u09be\u099f\u09a8\u09c7 \u098f\u0995 \u0995\u09cd\u09b2\u09bf\u0995\u09c7 \u09aa\u09be\u09a0\u09be\u09a8 \u0986\u09aa\u09a8\u09be\u09b0 \u099c\u09b0\u09c1\u09b0\u09bf \u09ac\u09be\u09b0\u09cd\u09a4\u09be \u2013 \u098f\u0996\u09a8\u0987 iSafe BD \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09c1\u09a8\u0964",
                "\u0985\u09aa\u09a6\u09b8\u09cd\u09a5 \u09ac\u09be \u09ac\u09bf\u09aa\u09a6\u09c7 \u09aa\u09a1\u09bc\u09b2\u09c7 iSafe BD \u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09be\u09b6\u09c7 \u2013 \u09a8\u09bf\u09b0\u09be\u09aa\u09a4\u09cd\u09a4\u09be \u0986\u09aa\u09a8\u09be\u09b0 \u09b9\u09be\u09a4\u09c7\u0964",
                "\u099c\u09b0\u09c1\u09b0\u09bf \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u0993 \u09ac\u09be\u09b0\u09cd\u09a4\u09be \u09b6\u09c7\u09af\u09bc\u09be\u09b0 \u0995\u09b0\u09c1\u09a8 \u09a4\u09be\u09a4\u09cd\u0995\u09cd\u09b7\u09a3\u09bf\u0995\u09ad\u09be\u09ac\u09c7 iSafe BD \u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0 \u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7\u0964",
                "\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09c1\u09b0\u0995\u09cd\u09b7\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09a4\u09c8\u09b0\u09bf iSafe BD \u2013 \u09ac\u09bf\u09aa\u09a6\u09c7 \u09aa\u09a1\u09bc\u09b2\u09c7 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u09b8\u09b9\u09be\u09af\u09bc\u09a4\u09be \u09a8\u09bf\u09a8\u0964",
                "iSafe BD \u2013 \u099c\u09b0\u09c1\u09b0\u09bf \u09b8\u09ae\u09af\u09bc\u09c7 \u09a6\u09cd\u09b0\u09c1\u09a4 \u09b8\u09b9\u09be\u09af\u09bc\u09a4\u09be \u0993 \u09a8\u09bf\u09b0\u09be\u09aa\u09a4\u09cd\u09a4\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c0\u0964"
        };

        // Hands the literal message array and the two banner views to SlideText, which drives the
        // animated text.
        slideText.SlideTextMethod(messages,binding.animatedLine,binding.animatedText);

        userModel=UserModel.getInstance();
        sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // The empty default stands for no saved login.
        userId = sharedPreferences.getString("userId", "");
         contactRepository = new ContactRepository(getContext());
        // An id shorter than two characters, including the empty default, counts as logged out.
        // The form and submit button are hidden so no upload can start, and the error view's
        // button opens LoginActivity.
        if (userId.length() < 2) {
            binding.infoCard.setVisibility(View.GONE);
            binding.submitBtn.setVisibility(View.GONE);
            binding.error.setVisibility(View.VISIBLE);
            binding.LoginError.reloadBtn.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            });
        } else {
            binding.error.setVisibility(View.GONE);
            // Login Success
            binding.infoCard.setVisibility(View.VISIBLE);
            binding.submitBtn.setVisibility(View.VISIBLE);
            // Both observers are bound to the view lifecycle, so they stop when the view is
            // destroyed. The image value is appended to a fixed server path and loaded by Glide
            // into the menu button.
            userModel.getUserName().observe(getViewLifecycleOwner(), name ->binding.tvName.setText(name));
            userModel.getUserImage().observe(getViewLifecycleOwner(),image -> Glide.with(this)
                    .load("https://app.safety-portal.example/UserApp/user_app/RegistrationImage/"+image)
                    .into(binding.menuBtn));
        }

        // One progress dialog per view, reused for every upload. It cannot be cancelled, which
        // keeps the user from tapping submit again until a response or an error dismisses it.
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Date and time picking are chained. The time picker opens only after a date is chosen, so
        // cancelling the date step leaves the field unchanged.
        binding.etTime.setOnClickListener(v -> {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getContext(),
                    (view, selectedYear, selectedMonth, selectedDay) -> {
                        // Set selected date to calendar
                        calendar.set(Calendar.YEAR, selectedYear);
                        calendar.set(Calendar.MONTH, selectedMonth);
                        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                        // Now open time picker
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);

                        TimePickerDialog timePickerDialog = new TimePickerDialog(
                                getContext(),
                                (timeView, selectedHour, selectedMinute) -> {
                                    calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                                    calendar.set(Calendar.MINUTE, selectedMinute);

                                    // Format as DD/MM/YYYY 12-hour format
                                    String formattedDateTime = String.format(
                                            "%02d/%02d/%04d %02d:%02d %s",
                                            selectedDay,
                                            selectedMonth + 1,
                                            selectedYear,
                                            selectedHour % 12 == 0 ? 12 : selectedHour % 12,
                                            selectedMinute,
                                            selectedHour >= 12 ? "PM" : "AM"
                                    );

                                    binding.etTime.setText(formattedDateTime);
                                },
                                hour, minute, false // false = 12 hour format
                        );
                        timePickerDialog.show();

                    },
                    year, month, day
            );
            datePickerDialog.show();
        });



        // Platforms where the bullying happened
        String[] platforms = {"Instagram", "Facebook", "TikTok", "Twitter"};

        // Creating the ArrayAdapter instance having the platform list
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, platforms);

        // Drop-down style
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Spinner setAdapter
        binding.mySpinner.setAdapter(adapter);

        // Spinner item selected listener
        binding.mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from the same array, so the position maps straight to a
                // platform name.
                selectedPlatform = platforms[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the value makes the submit check fail until a new platform is chosen.
                selectedPlatform = "";
            }
        });

        binding.submitBtn.setOnClickListener(view->{
       
            // This only registers an observer on the shared address data. yourLocation holds
            // whatever address has been delivered so far, and it stays empty until one arrives.
            // The one of an earlier tap is dropped, and the view's lifecycle ends the last one.
            LocationModle.getInstance().getAddress().removeObservers(getViewLifecycleOwner());
            LocationModle.getInstance().getAddress().observe(getViewLifecycleOwner(), addrs ->{
                yourLocation=addrs;
            });
            String bullyingTitle = binding.bullyingTitle.getText().toString().trim();
            String bullyingTime = binding.etTime.getText().toString().trim();
            String bullyingDescription = binding.byDescriptionId.getText().toString().trim();
            // The current epoch milliseconds serve as the report id, so two submissions in the
            // same millisecond would share it.
            String bullyingId = String.valueOf(System.currentTimeMillis());

            // The checks run in order and only the first failing one reports, so a tap shows at
            // most one message. The title gets an inline error and the others use toasts.
            if (bullyingTitle.isEmpty()){
                binding.bullyingTitle.setError("What Happened?");
            }else if (bullyingTime.isEmpty()){
                Toast.makeText(getActivity(), "When?", Toast.LENGTH_SHORT).show();
            }else if (selectedPlatform.length() < 2){
                Toast.makeText(getActivity(), "which Platform?", Toast.LENGTH_SHORT).show();
            }else if (bullyingDescription.isEmpty()){
                Toast.makeText(getActivity(), "Describe about your problem", Toast.LENGTH_SHORT).show();
            } else if (yourLocation.isEmpty()) {
                showPermissionDeniedDialogX();
            }
            else if (bullyingId.isEmpty()) {
                Toast.makeText(getActivity(), "Please try gain", Toast.LENGTH_SHORT).show();
            } else {

                // Upload data
                UploadBullyingData(userId, bullyingId, yourLocation, bullyingTitle, selectedPlatform, bullyingTime, bullyingDescription);
            }
        });
        // Registered with the view lifecycle owner, so it is removed with the view. Back press
        // finishes the host activity instead of popping this fragment, then applies a fade
        // transition.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });
        return binding.getRoot();
    }

    private void UploadBullyingData(String userId, String bullyingId, String yourLocation, String bullyingTitle, String selectedPlatform, String bullyingTime, String bullyingDescription) {
        // Shown before the request starts and dismissed in both the success and the error
        // callback.
        dialog.show();
        String url = "https://app.safety-portal.example/UserApp/user_app/API/bullying_post.php";

        // The keys must match what the server script reads: the user id goes under user_id and the
        // other values keep their camelCase names.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("bullyingId", bullyingId);
            jsonObject.put("yourLocation", yourLocation);
            jsonObject.put("bullyingTitle", bullyingTitle);
            jsonObject.put("selectedPlatform", selectedPlatform);
            jsonObject.put("bullyingTime", bullyingTime);
            jsonObject.put("bullyingDescription", bullyingDescription);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // The repository runs the request and calls back with either the parsed JSON response or
        // the error.
        contactRepository.MissionPersonUpload(jsonObject, url, response -> {
            dialog.dismiss();
            Log.d("MissingPost", response.toString());
            try {
                // A response without a status key makes getString throw, and that exception is
                // rethrown unchecked from the callback. A status other than success or error only
                // closes the progress dialog.
                String status = response.getString("status");
                if ("success".equals(status)) {
                    Toast.makeText(getContext(), "Submit", Toast.LENGTH_SHORT).show();
                    binding.byDescriptionId.setText("");
                    // After success the form is left, MainActivity starts and this host activity
                    // finishes, so back press does not return to the submitted report.
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();

                } else if ("error".equals(status)) {
                    Toast.makeText(getContext(), "try again later", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }, error -> {
            // Any request failure ends here, with the progress dialog closed and a generic toast.
            Log.d("MissingPost", error.toString());
            error.getStackTrace();
            dialog.dismiss();
            Toast.makeText(getContext(), "Server Problem", Toast.LENGTH_SHORT).show();

        });
    }

    private void showPermissionDeniedDialogX() {
        // The dialog appears only when fine location is not granted. With permission granted, this
        // method returns without showing anything.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Inflate the layout for the dialog
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // A null parent is passed because the AlertDialog supplies the container for the
            // custom view.
            View dialogView = inflater.inflate(R.layout.location_permission_dialog, null);

            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();

            TextView btnSettings = dialogView.findViewById(R.id.agreeTv);
            TextView btnExit = dialogView.findViewById(R.id.exitBtn);

            btnSettings.setOnClickListener(v -> {
                // Open app settings
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
            });

            // Exiting finishes the host activity, which leaves the report screen entirely.
            btnExit.setOnClickListener(v -> {
                dialog.dismiss();
                getActivity().finish();
            });

            dialog.show();
        }
    }

}
