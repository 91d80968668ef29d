/*
 * Hosts four tabbed pages in a ViewPager2 driven only by a bottom navigation bar, and keeps the
 * bar and pager in step in both directions. A stored user id, read once in onCreate, decides
 * whether the messages item shows page 1 in place or opens ChatActivity instead. Each time the
 * activity starts, it may ask for the notification permission through a launcher registered when
 * the activity is constructed.
 */
package com.caldarel.teenxapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.caldarel.teenxapp.Activitys.ChatActivity;
import com.caldarel.teenxapp.FragmentChange.ReplaceFragment;
import com.caldarel.teenxapp.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * Defaults to an empty string when nothing is stored, so later length checks never see null.
     */
    String userId;
    MainPagerAdapter adapter;
    ReplaceFragment replace;
    private static final int REQUEST_NOTIFICATION_PERMISSION = 101;


    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches the started state.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root view by the system bar insets, since edge-to-edge drawing would otherwise
        // put content under the bars; consuming the insets stops them reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        userId = sharedPreferences.getString("userId","");
        adapter = new MainPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // With swiping off, pages change only through the navigation listener below.
        binding.viewPager.setUserInputEnabled(false);

        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int ItemId = item.getItemId();
                if (ItemId == R.id.home)
                {
                    binding.viewPager.setCurrentItem(0,false);
                    return true;
                }
                else if (ItemId == R.id.messageBtn) {

                    // A user id shorter than two characters, such as the empty default, shows page
                    // 1. A longer id launches ChatActivity and falls through to return false, so
                    // the messages item is not marked selected and the previous tab stays
                    // highlighted.
                    if (userId.length()<2){
                        binding.viewPager.setCurrentItem(1,false);
                        return true;
                    }else {
                        Intent i = new Intent(MainActivity.this, ChatActivity.class);
                        startActivity(i);
                    }
                }else if (ItemId == R.id.blog) {
                    binding.viewPager.setCurrentItem(2,false);
                    return true;
                } else if (ItemId == R.id.profile) {
                    binding.viewPager.setCurrentItem(3,false);
                    return true;
                }
                return false;
            }
        });


        // Mirrors page changes back onto the bar. Setting the selected item runs the navigation
        // listener again, which asks for the page already shown.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        binding.bottomNavigationView.setSelectedItemId(R.id.home);
                        break;
                    case 1:
                        binding.bottomNavigationView.setSelectedItemId(R.id.messageBtn);
                        break;
                    case 2:
                        binding.bottomNavigationView.setSelectedItemId(R.id.blog);
                        break;
                    case 3:
                        binding.bottomNavigationView.setSelectedItemId(R.id.profile);
                        break;
                }
            }
        });

    }
    /**
     * Only on API 33 and above, and only while the permission is not granted. When the system says
     * a rationale should be shown, no request is made.
     */
    private void askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {

                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                } else {
                    requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so the check repeats each time the activity
        // becomes visible.
        askNotificationPermission();
    }
}
