package com.caldarel.teenxapp.FragmentChange;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caldarel.teenxapp.R;

/**
 * Swaps the fragment shown in the host activity's R.id.frameLayout container, with the fade used
 * elsewhere in the app.
 */
public class ReplaceFragment {
    private final AppCompatActivity activity;

    public ReplaceFragment(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // The arguments are enter, exit, pop-enter and pop-exit. The pop pair applies only to
        // back-stack pops, and none is added here.
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        // commit() runs asynchronously, and it throws IllegalStateException if called after the
        // activity has saved its state.
        fragmentTransaction.commit();
    }
}
