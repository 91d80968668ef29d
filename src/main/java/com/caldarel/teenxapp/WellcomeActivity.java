package com.caldarel.teenxapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.caldarel.teenxapp.OnBord.OnBoardingActivity;
import com.caldarel.teenxapp.Utils.ThemeManager;
import com.caldarel.teenxapp.databinding.ActivityWellcomeBinding;

/**
 * Launcher: applies the saved theme, then opens onboarding until StepTwoFragment has stored
 * OnBoard=EndTrack, and the main screen after that.
 */
public class WellcomeActivity extends AppCompatActivity {
    ActivityWellcomeBinding binding;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so this activity and every later one start in the saved theme.
        AppCompatDelegate.setDefaultNightMode(ThemeManager.isNightMode(this)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        binding = ActivityWellcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharedPreferences = getSharedPreferences("OnBoard", MODE_PRIVATE);
        // Putting the literal first means a null needs no check. Any stored value other than
        // EndTrack, or none at all, leads to onboarding.
        if ("EndTrack".equals(sharedPreferences.getString("OnBoard", ""))) {
            startActivity(new Intent(WellcomeActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(WellcomeActivity.this, OnBoardingActivity.class));
        }
        // Called right after startActivity so this switch uses the fade animations instead of the
        // default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Finishing removes the launcher from the back stack, so Back from the next screen leaves
        // the app instead of returning here.
        finish();
    }
}
