/*
 * Registers a new account: checks the form, picks a bundled avatar by gender, Base64-encodes it
 * and gets a messaging token (or "NoToken"). FirebaseAuthCreate then creates the Firebase user and
 * posts a JSON profile to the server through Repository. A "success" status sets the display name,
 * sends the verification email and opens VerifyEmailActivity with the account details. An "error"
 * status or a network error deletes the new Firebase user and then, through
 * deleteUserInfoFromDatabase, asks the server to remove its record. A single progress dialog is
 * shown while these steps run.
 */
package com.caldarel.teenxapp.Registration;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.ActivityRegistrationBinding;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity {
    ActivityRegistrationBinding binding;
    FirebaseAuth auth;
    Repository repository;
    /**
     * Non-cancelable progress overlay shared by FirebaseAuthCreate and deleteUserInfoFromDatabase;
     * each shows it before its request and dismisses it in the callbacks.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding=ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        auth=FirebaseAuth.getInstance();
        repository=new Repository(this);
        dialog = new Dialog(RegistrationActivity.this);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The email/phone card toggle works like the login screen's: fixed start colors animated
        // over 300 ms.
        int selectedColor = getResources().getColor(R.color.card4Color);
        int unselectedColor = getResources().getColor(R.color.cardBackgroundColor);

        // Initial state
        binding.cardEmail.setCardBackgroundColor(selectedColor);
        binding.cardPhone.setCardBackgroundColor(unselectedColor);
        binding.edEmail.setVisibility(View.VISIBLE);

        binding.cardEmail.setOnClickListener(v -> {
            animateCardBackground(binding.cardPhone, selectedColor, unselectedColor);
            animateCardBackground(binding.cardEmail, unselectedColor, selectedColor);
            binding.edEmail.setVisibility(View.VISIBLE);
            binding.edPhone.setVisibility(View.GONE);
        });

        binding.cardPhone.setOnClickListener(v -> {
            animateCardBackground(binding.cardEmail, selectedColor, unselectedColor);
            animateCardBackground(binding.cardPhone, unselectedColor, selectedColor);
            binding.edEmail.setVisibility(View.GONE);
            binding.edPhone.setVisibility(View.VISIBLE);
        });
        // finish removes this screen so Back from login does not reopen registration.
        binding.loginTv.setOnClickListener(view -> {
            startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
            finish();
        });
        binding.BtnTermsAndCondition.setOnClickListener( v->{
            startActivity(new Intent(RegistrationActivity.this,TermsConditionActivity.class));
        });

        // Empty input clears the error, so the field is flagged only after something is typed;
        // submit reports "Email required".
        binding.edEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String email = s.toString().trim();
                if (!email.isEmpty() && !isValidEmail(email)) {
                    binding.edEmail.setError("Invalid email");
                } else {
                    binding.edEmail.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Validation runs in order and stops at the first failure; a valid form leads to exactly
        // one getToken call and one FirebaseAuthCreate call.
        binding.signUpBtn.setOnClickListener(v -> {
            String edName = binding.edName.getText().toString().trim();
            String edEmail=binding.edEmail.getText().toString().trim();
            String edPassword=binding.edPassword.getText().toString().trim();
            int selectedId=binding.radioGroup.getCheckedRadioButtonId();
            // The name needs at least 4 characters after trimming: "Ann" is rejected and "Anna"
            // passes.
            if(edName.isEmpty()|| edName.length()<=3){
                binding.edName.setError("Enter your full name! ");
            }
            else if(edEmail.isEmpty()){
                binding.edEmail.setError("Email required");
            } else if (!isValidEmail(edEmail)) {
                binding.edEmail.setError("Invalid email");

            }else if(selectedId==-1) Toast.makeText(this, "Please select your gender", Toast.LENGTH_SHORT).show();
            else if (edPassword.isEmpty() || edPassword.length()<=5) {
                binding.edPassword.setError("Password must contain 6 chars or number");

            }

            else if (!binding.cbAgree.isChecked()){
                Toast.makeText(this, "You must agree to our Terms and Conditions", Toast.LENGTH_SHORT).show();
            }
            else {
                // The checked id comes from the radio group, so the lookup finds one of its
                // buttons, and its visible label becomes the gender value sent to the server.
                RadioButton selectedRadio= findViewById(selectedId);
                String gender= selectedRadio.getText().toString();
                // contains is case-sensitive, so a "Female" label does not match "Male" and
                // reaches the second branch; a label matching neither does nothing.
                if(gender.contains("Male")){
                    // The avatar is a bundled drawable chosen by gender and sent inline as Base64
                    // text, not uploaded as a file.
                    String base64String=convertDrawableImageToString(ContextCompat.getDrawable(this, R.drawable.male));
                    if (!base64String.isEmpty()) {
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener(new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(@NonNull Task<String> task) {
                                        // A failed token fetch does not stop registration;
                                        // "NoToken" is stored instead.
                                        if (!task.isSuccessful()) {
                                            String fcm_token="NoToken";
                                            FirebaseAuthCreate(fcm_token,edName,edEmail,edPassword,gender,base64String);
                                            return;
                                        }

                                        // Get new FCM registration token
                                        String fcm_token = task.getResult();
                                        FirebaseAuthCreate(fcm_token,edName,edEmail,edPassword,gender,base64String);
                                    }
                                });
                    }

                }
                else if(gender.contains("Female")){
                    String base64String=convertDrawableImageToString(ContextCompat.getDrawable(this, R.drawable.female));
                    if (!base64String.isEmpty()) {
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener(new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(@NonNull Task<String> task) {
                                        if (!task.isSuccessful()) {
                                           String fcm_token="NoToken";
                                            FirebaseAuthCreate(fcm_token,edName,edEmail,edPassword,gender,base64String);
                                            return;
                                        }

                                        // Get new FCM registration token
                                        String fcm_token = task.getResult();

                                            FirebaseAuthCreate(fcm_token,edName,edEmail,edPassword,gender,base64String);
                                    }
                                });
                    }

                }



            }
        });




    }
    /**
     * Creates the Firebase account first so its uid can key the server record; the display-name
     * request is built now but applied only after the server accepts the profile.
     */
    private void FirebaseAuthCreate(String token, String edName,String edEmail,String edPassword,String gender,String base64String){
        dialog.show();
        auth.createUserWithEmailAndPassword(edEmail,edPassword).addOnCompleteListener(task -> {
            if(task.isSuccessful()){
                FirebaseUser user=auth.getCurrentUser();
                if(user!=null){
                    UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                            .setDisplayName(edName)
                            .build();

                    String userId=user.getUid();
                    String url="https://app.brightpath.example/UserApp/user_app/Registration_fcm_token.php";
                    // The server receives name, email, uid, gender, Base64 image and token; phone
                    // and about are fixed literal values here, not user input.
                    JSONObject jsonObject=new JSONObject();
                    try{
                        jsonObject.put("name",edName);
                        jsonObject.put("email",edEmail);
                        jsonObject.put("uid",userId);
                        jsonObject.put("phone","0155");
                        jsonObject.put("about","Hello I'm");
                        jsonObject.put("gender",gender);
                        jsonObject.put("image",base64String);
                        jsonObject.put("fcm_token",token);

                        Log.d("userId",userId);

                        // The reply is a JSON object; its "status" field chooses the path below.
                        repository.RegistrationUser(url,jsonObject,response -> {


                        try {

                            // getString throws JSONException when "status" is absent; the catch
                            // below rethrows it unchecked.
                            String status=response.getString("status");
                            // A refusal may come without an image name.
                            String userImage= response.optString("image_name");

                            Log.d("ErrorProblem",response.toString());
                            // Order matters: profile update, then verification email, then
                            // navigation; the account details reach VerifyEmailActivity only once
                            // all three succeed.
                            if(status.contains("success")){
                                user.updateProfile(profileUpdates).addOnCompleteListener(task1 -> {
                                    if (task1.isSuccessful()) {
                                        // User profile updated


                                        user.sendEmailVerification().addOnCompleteListener(task2 -> {
                                            if (task2.isSuccessful()) {

                                                Intent intent=new Intent(RegistrationActivity.this,VerifyEmailActivity.class);
                                                // optString yields an empty string when "image_name"
                                                // is absent, so this extra is never null.
                                                intent.putExtra("userImage",userImage);
                                                intent.putExtra("userId",userId);
                                                intent.putExtra("userEmail",edEmail);
                                                intent.putExtra("userName",edName);
                                                intent.putExtra("userPassword",edPassword);
                                                startActivity(intent);
                                                finish();


                                            } else {
                                                dialog.dismiss();
                                                Toast.makeText(this, "Failed to send the verification email", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    } else {
                                        // The account and server record are kept when the
                                        // display-name update fails; only the dialog closes.
                                        dialog.dismiss();
                                    }
                                });
                            }
                            else if(status.contains("error")){
                                // A refused profile rolls back the Firebase account, and only
                                // after that succeeds is the server asked to delete its record,
                                // which shows the dialog again.
                                user.delete().addOnCompleteListener(task1 -> {
                                    if(task1.isSuccessful()){

                                        deleteUserInfoFromDatabase(userId);
                                    } else {
                                        dialog.dismiss();
                                    }
                                });

                            } else {
                                // A status that is neither success nor error leaves the Firebase
                                // account in place and just ends the wait.
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                            Log.d("Hellllll","Success: "+response.toString());
                        },error->{
                            Log.d("ErrorProblem","Error"+error.toString());
                            // The rollback runs asynchronously, so the dismiss below runs before
                            // it ends; deleteUserInfoFromDatabase then shows the dialog again.
                            user.delete().addOnCompleteListener(task1 -> {
                                if(task1.isSuccessful()){

                                    deleteUserInfoFromDatabase(userId);
                                }
                            });
                            dialog.dismiss();

                            // Handle the error
                            if (error.networkResponse != null) {
                                // With an HTTP response the status code and raw body are logged;
                                // network-level failures have no response, so only the error text
                                // is logged.
                                int statusCode = error.networkResponse.statusCode;
                                String body = new String(error.networkResponse.data); // Assuming the response body is a string
                                Log.e("Hellllll", "Error Code: " + statusCode);
                                Log.e("Hellllll", "Response: " + body);
                            } else {
                                Log.e("Hellllll", "Error: " + error.toString());
                            }

                        });


                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }


                }
            }else {
                dialog.dismiss();
                Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Turns a drawable into Base64 PNG text, drawing non-bitmap drawables onto a fresh bitmap at
     * their intrinsic size.
     */
    private String convertDrawableImageToString(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        Bitmap bitmap;
        // A BitmapDrawable already holds pixels, so its bitmap is used directly without redrawing.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        ByteArrayOutputStream baso = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 70 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, baso);
        byte[] imageByte = baso.toByteArray();
        // Base64.DEFAULT breaks the output into lines, so the string carries newline characters.
        return Base64.encodeToString(imageByte, Base64.DEFAULT);
    }

    private void animateCardBackground(MaterialCardView card, int startColor, int endColor) {
        ValueAnimator colorAnimation = ValueAnimator.ofArgb(startColor, endColor);
        colorAnimation.setDuration(300);
        colorAnimation.addUpdateListener(animator -> card.setCardBackgroundColor((int) animator.getAnimatedValue()));
        colorAnimation.start();
    }
    private boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * Asks the server to remove the record for a uid whose Firebase account was just deleted, so a
     * failed registration can be retried with the same email.
     */
    private void deleteUserInfoFromDatabase(String userId){
        String url="https://app.brightpath.example/UserApp/user_app/deleteUserAccount.php";
        dialog.show();
          repository.deleteUserForNotCompleteRegistrastion(
                  userId,
                  url,
                  response->{
                      dialog.dismiss();
                      Log.d("ErrorProblem", "UserDelete" + response.toString());
                      // Both recognised replies show the same retry prompt; contains is
                      // case-sensitive, so "Error" must be capitalised here, unlike the "error"
                      // status matched during registration.
                      if(response.contains("success")) Toast.makeText(this, "Please try again...", Toast.LENGTH_SHORT).show();

                      else if(response.contains("Error")) Toast.makeText(this, "Please try again...", Toast.LENGTH_SHORT).show();

                  },
                  error ->{
                      Log.d("ErrorProblem", "UserDeleteError" + error.toString());
                      dialog.dismiss();
                      Toast.makeText(this, "Something is wrong", Toast.LENGTH_SHORT).show();
                  }
                  );
    }
}
