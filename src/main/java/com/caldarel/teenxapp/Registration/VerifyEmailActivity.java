package com.caldarel.teenxapp.Registration;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.caldarel.teenxapp.R;

/**
 * Shown after sign-up: names the address the verification mail went to, and moves on to the
 * login screen once the signed-in user's address is verified.
 */
public class VerifyEmailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verify_email);
        // Pads main by the system bar insets so content is not drawn under them. Returning insets
        // unconsumed passes them on to the child views as well.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // RegistrationActivity passes the address as "userEmail".
        String userEmail = getIntent().getStringExtra("userEmail");
        TextView tvEmail = findViewById(R.id.tvEmail);
        // If the intent has no "userEmail" extra, userEmail is null and the concatenation prints
        // the word null.
        tvEmail.setText("We have sent a verification link to " + userEmail
                + ". Open the link in that mail, then tap Continue.");

        Button nextActivity = findViewById(R.id.nextActivity);
        nextActivity.setOnClickListener(v -> {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // The verified flag is only fresh after a reload from the server.
            user.reload().addOnCompleteListener(task -> {
                // The completion listener runs whether or not the reload succeeded. After a failed
                // reload the check reads the flag as it was last known.
                if (user.isEmailVerified()) {
                    startActivity(new Intent(VerifyEmailActivity.this, LoginActivity.class));
                    // Finishing here means Back from the login screen does not return to this
                    // page.
                    finish();
                } else {
                    Toast.makeText(VerifyEmailActivity.this, "Your email is not verified yet", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
