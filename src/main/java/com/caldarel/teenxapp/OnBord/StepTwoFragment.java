/*
 * Last onboarding page. Agreeing stores "EndTrack" under key "OnBoard" in the "OnBoard"
 * preferences, then opens MainActivity with a fade transition and finishes the host activity, so
 * Back does not return to onboarding.
 */
package com.caldarel.teenxapp.OnBord;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldarel.teenxapp.MainActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.FragmentStepTwoBinding;

public class StepTwoFragment extends Fragment {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    FragmentStepTwoBinding binding;

    public StepTwoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentStepTwoBinding.inflate(inflater,container,false);

        sharedPreferences = getActivity().getSharedPreferences("OnBoard",Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        binding.btnAgree.setOnClickListener(view -> {
            editor.putString("OnBoard","EndTrack");
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the saved value is readable immediately after.
            editor.apply();
            startActivity(new Intent(getActivity(), MainActivity.class));
            // The transition must be set right after startActivity to apply to this switch.
            requireActivity().overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            getActivity().finish();

        });

        return binding.getRoot();
    }
}
