/*
 * Shows a static conditions page drawn edge to edge and turns system bar insets into padding on
 * the root view.
 */
package com.caldarel.teenxapp.Activitys;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.caldarel.teenxapp.R;

/**
 * Shows the app's conditions of use; the back image closes the page.
 */
public class ConditionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_condition);
        // With EdgeToEdge enabled, the content would otherwise sit under the status and navigation
        // bars. Returning the insets passes them on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        findViewById(R.id.backImg).setOnClickListener(v -> finish());
    }
}
