/*
 * Sets up a full-screen page that shows the terms layout, pads its root view by the system bar
 * insets and closes when the back image is tapped.
 */
package com.caldarel.teenxapp.Registration;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.caldarel.teenxapp.R;

/**
 * Shows the terms and conditions text; the back image closes the page.
 */
public class TermsConditionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_terms_condition);
        // Edge-to-edge lets content draw under the status and navigation bars, so the root takes
        // their sizes as padding to keep the text clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // finish returns to whichever screen opened this one.
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
    }
}
