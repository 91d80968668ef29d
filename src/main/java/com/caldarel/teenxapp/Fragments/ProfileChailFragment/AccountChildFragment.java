/*
 * Builds the account menu and wires each entry to another screen or an external intent. A stored
 * user id of at least two characters selects the signed-in layout, which hides the login card and
 * enables profile editing. Otherwise the edit card is hidden and the login button opens the login
 * screen. Rating, sharing, privacy policy and the profileId entry are wired in both states.
 */
package com.caldarel.teenxapp.Fragments.ProfileChailFragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.caldarel.teenxapp.Activitys.ConditionActivity;
import com.caldarel.teenxapp.Activitys.EditProfileActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.caldarel.teenxapp.Registration.TermsConditionActivity;
import com.caldarel.teenxapp.databinding.FragmentAccountChildBinding;

public class AccountChildFragment extends Fragment {

    SharedPreferences sharedPreferences;
    String userId;

    FragmentAccountChildBinding binding;
    public AccountChildFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentAccountChildBinding.inflate(inflater,container,false);

        sharedPreferences = requireActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // A missing "userId" key returns the empty string, which falls into the signed-out branch.
        userId = sharedPreferences.getString("userId", "");

        // Same sign-in rule as AboutFragment: fewer than two characters means no user. In the
        // signed-out branch editProfile gets no click listener.
        if (userId.length()<2){
                binding.loginOrSignup.setOnClickListener(v -> {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                });

                binding.cardEdit.setVisibility(View.GONE);
        }else {
            binding.cardView8.setVisibility(View.GONE);
            binding.editProfile.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), EditProfileActivity.class));

            });
        }

        // The market: URI opens the store app directly. If no activity handles it,
        // ActivityNotFoundException falls back to the store's web page for the same package.
        binding.ratting.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + requireContext().getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));
            }
        });

        // The share text ends with a store link built from this app's package name. Any exception
        // while sharing is reported with a short toast instead of crashing.
        binding.shareApp.setOnClickListener(v -> {
            try {
                String appPackageName = requireContext().getPackageName();
                String shareBody = "🚨 KidGuard – Bangladesh’s first Children Missing Alert & Cyber Safety App. Report, get help, and protect kids online & offline. Download now\n" +
                        "https://play.google.com/store/apps/details?id=" + appPackageName;

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                // createChooser makes the user pick the target app each time, even when one app is
                // set as the default.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (Exception e) {
                Toast.makeText(requireContext(), "Unable to share app!", Toast.LENGTH_SHORT).show();
            }
        });

        binding.privacyPolicy.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), TermsConditionActivity.class));
        });

        binding.profileId.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ConditionActivity.class));

        });
        return binding.getRoot();
    }
}
