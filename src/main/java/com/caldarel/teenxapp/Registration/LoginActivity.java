/*
 * Signs a user in with email and password, and lets them through only once their email is
 * verified. The login button checks the input, shows the blocking progress dialog and calls
 * Firebase sign-in. On success it reloads the user, marks users/<uid>/status as verified, fetches
 * a messaging token (or uses "NoToken") and passes it with the uid to verifyUserMySQLDatabase. The
 * server's reply decides whether the uid is saved in preferences and MainActivity is opened. An
 * unverified user instead gets a bottom sheet that can resend the verification mail.
 */
package com.caldarel.teenxapp.Registration;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.caldarel.teenxapp.MainActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.ActivityLoginBinding;

public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    FirebaseAuth auth;
    FirebaseDatabase database;
    Repository repository;
    /**
     * Preferences file named after the app-name string; its editor stores the uid under key
     * "userId" once the server confirms verification.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Non-cancelable progress overlay created once in onCreate and shared by the login flow and
     * the bottom sheet; each async step shows it, and its callbacks dismiss it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding=ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // the bar insets to keep controls reachable.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        auth=FirebaseAuth.getInstance();
        database=FirebaseDatabase.getInstance();
        repository=new Repository(this);
        sharedPreferences= getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        dialog = new Dialog(LoginActivity.this);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        // A transparent window background leaves only the progress layout visible, stretched to
        // full width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // selectedColor marks the active login-method card and unselectedColor the other; the
        // click handlers below animate between just these two.
        int selectedColor = getResources().getColor(R.color.card4Color);
        int unselectedColor = getResources().getColor(R.color.cardBackgroundColor);

        // Initial state
        binding.cardEmail.setCardBackgroundColor(selectedColor);
        binding.cardPhone.setCardBackgroundColor(unselectedColor);
        binding.edEmail.setVisibility(View.VISIBLE);

        // Start colors are fixed, not read from the cards, so tapping the card that is already
        // selected still makes the other card fade from the selected color back to unselected.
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
        binding.signupTv.setOnClickListener(view -> {
            startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
        });
        binding.forgetBtn.setOnClickListener(view -> {
            startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
        });

        // Live check while typing; an empty field clears the error instead of flagging it, leaving
        // "Email required" to the login button.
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
        binding.agreeTv.setOnClickListener(v->{
            startActivity(new Intent(LoginActivity.this,TermsConditionActivity.class));
        });
        // Checks run in order and only the first failure is reported; the email field is read
        // whichever card is selected, and the phone field is never read.
        binding.loginBtn.setOnClickListener(v->{
            String edEmail=binding.edEmail.getText().toString().trim();
            String edPassword=binding.edPassword.getText().toString().trim();
            if(edEmail.isEmpty()){
                binding.edEmail.setError("Email required");
            } else if (!isValidEmail(edEmail)) {
                binding.edEmail.setError("Invalid email");

            } else if (edPassword.isEmpty() || edPassword.length()<=5) {
                binding.edPassword.setError("Password must contain 6 chars or number");

            }
            else if (!binding.cbAgree.isChecked()){
                Toast.makeText(this, "You must agree to our Terms and Conditions", Toast.LENGTH_SHORT).show();
            }
            else {
                dialog.show();
                // The dialog stays up across sign-in, reload, token fetch and server call; it is
                // dismissed in the server callbacks, in the failure branch here, or from the
                // bottom sheet.
                auth.signInWithEmailAndPassword(edEmail,edPassword).addOnCompleteListener(task -> {
                    if (task.isSuccessful()){
                        FirebaseUser user=auth.getCurrentUser();
                        if(user!=null){
                            // reload refreshes the cached user so isEmailVerified reflects a link
                            // clicked after the session began.
                            user.reload().addOnCompleteListener(reloadTask -> {
                                if(user.isEmailVerified()){
                                    String userId=user.getUid();
                                    // Written without waiting for completion; the token fetch and
                                    // server call go ahead whatever this write returns.
                                    database.getReference("users").child(userId).child("status").setValue("verified");
                                    FirebaseMessaging.getInstance().getToken()
                                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                                @Override
                                                public void onComplete(@NonNull Task<String> task) {
                                                    // If the messaging token cannot be obtained,
                                                    // verification still goes on with the literal
                                                    // "NoToken" so login is not blocked.
                                                    if (!task.isSuccessful()) {
                                                        String token="NoToken";
                                                       verifyUserMySQLDatabase(token,userId);

                                                        return;
                                                    }

                                                    // Get new FCM registration token
                                                    String token = task.getResult();
                                                    verifyUserMySQLDatabase(token,userId);
                                                }
                                            });

                                }
                                else{
                                   // The progress dialog is left showing here; the bottom sheet's
                                   // cancel button and a successful resend are what dismiss it.
                                   BottomMailInstraction(user);
                                }
                            });

                        }
                    }else{
                        // Firebase's error details are discarded; every sign-in failure shows the
                        // same message.
                        dialog.dismiss();
                        Toast.makeText(this, "Login Failed: Check Your Email Or Password", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });







    }
    /**
     * Sends the token and uid to the server through Repository; the reply is plain text and is
     * matched by substring.
     */
    private void verifyUserMySQLDatabase(String token,String userid){

        String url="https://app.brightpath.example/UserApp/user_app/userVerify.php";
        repository.UpdateTokenAndVerify(
                token,
                userid,
                url,
                response->{
                    dialog.dismiss();

                    // Substring match, so any reply containing "success" counts; only then is the
                    // uid persisted and this activity finished, so Back does not return to login.
                    if(response.contains("success")){
                        editor.putString("userId",userid);
                        editor.apply();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }
                    else if(response.contains("error")) Toast.makeText(this, "Please try gain", Toast.LENGTH_SHORT).show();

                },
                error -> {
                    // The error only ends the wait and shows a generic toast; the user stays on
                    // this screen and can retry.
                    error.getStackTrace();
                    dialog.dismiss();
                    Toast.makeText(this, "Server problem", Toast.LENGTH_SHORT).show();

                }
        );

    }




    /**
     * ofArgb interpolates each ARGB channel over 300 ms, and every frame sets the card's
     * background to the current value.
     */
    private void animateCardBackground(MaterialCardView card, int startColor, int endColor) {
        ValueAnimator colorAnimation = ValueAnimator.ofArgb(startColor, endColor);
        colorAnimation.setDuration(300); // milliseconds
        colorAnimation.addUpdateListener(animator -> card.setCardBackgroundColor((int) animator.getAnimatedValue()));
        colorAnimation.start();
    }
    private boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Builds and shows a non-cancelable bottom sheet telling the user to verify their email, with
     * a resend action bound to the signed-in user.
     */
    private void  BottomMailInstraction(FirebaseUser user)
    {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(LoginActivity.this);

        // Inflate the custom layout
        View bottomSheetView = getLayoutInflater().inflate(R.layout.resent_verify_mail, null);

        // Set layout params dynamically
        int heightInPixels = (int) getResources().getDimension(R.dimen.bottom_sheet_mail);
        bottomSheetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInPixels));
        bottomSheetDialog.setContentView(bottomSheetView);

        // The sheet's container exists only once shown, so its transparent background, peek height
        // and expanded state are set in the show listener.
        bottomSheetDialog.setOnShowListener(dialog -> {
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Set transparent background
                bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);

                // Get BottomSheetBehavior and set peek height
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                int peekHeightInPixels = (int) getResources().getDimension(R.dimen.bottom_sheet_height);
                behavior.setPeekHeight(peekHeightInPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // Expand fully
            }
        });
        // Back and outside taps do nothing, so the sheet closes only through the cancel icon or a
        // successful resend.
        bottomSheetDialog.setCancelable(false);

        // Initialize and set up your UI components in the bottomSheetView...
        TextView inst=bottomSheetView.findViewById(R.id.verifyInstractionId);
        // Use HTML string formatting
        String instructionHtml =
                "<p>We have sent a verification email from <b>Brightpath</b> to your email address.</p>" +
                        "<p>Please check your inbox and click the <b>verification link</b> to complete your registration.</p>" +
                        "<p>If you don't see the email, check your <b>Spam/Junk folder</b>.</p>" +
                        "<p>Thank you for using <b>Brightpath</b>!</p>";

// Apply the formatted text with HTML formatting to TextView
        Spanned spannedText = Html.fromHtml(instructionHtml, Html.FROM_HTML_MODE_LEGACY);
        inst.setText(spannedText);

        TextView recentId=bottomSheetView.findViewById(R.id.recentId);
        ImageView cancelBtn=bottomSheetView.findViewById(R.id.cancelBtn);

        // Closes the sheet and the progress dialog that was left showing after sign-in.
        cancelBtn.setOnClickListener(v->{
            bottomSheetDialog.dismiss();
            dialog.dismiss();
        });
        // Reuses the progress dialog while the resend request runs.
        recentId.setOnClickListener(v->{
            dialog.show();
            user.sendEmailVerification().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Toast.makeText(LoginActivity.this, "Verification email sent again!", Toast.LENGTH_SHORT).show();
                    bottomSheetDialog.dismiss();
                    dialog.dismiss();
                } else {
                    // On failure only the progress dialog closes, so the sheet stays open for
                    // another attempt.
                    dialog.dismiss();
                    Toast.makeText(LoginActivity.this, "Failed: ", Toast.LENGTH_SHORT).show();
                }
            });

        });
        // Show the BottomSheetDialog
        bottomSheetDialog.show();
    }
}
