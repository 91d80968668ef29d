/*
 * Decides what the message tab shows. It reads "userId" from the app-named preferences. An id
 * shorter than two characters shows a login panel whose button opens LoginActivity. Otherwise
 * ChatActivity is started straight from onCreateView.
 */
package com.caldarel.teenxapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldarel.teenxapp.Activitys.ChatActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.caldarel.teenxapp.databinding.FragmentMessageBinding;

public class MessageFragment extends Fragment {
    FragmentMessageBinding binding;
    SharedPreferences sharedPreferences;
    String userId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater,container,false);
        sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name),Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId","");

        // The empty default gives length 0 for a user who never signed in.
        if (userId.length()<2)
        {
            binding.LoginChat.setVisibility(View.VISIBLE);
            binding.loginId.reloadBtn.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(),  LoginActivity.class));
            });
        }
        else
        {
            // This runs on every creation of the view, so each rebuild of the fragment's view
            // launches the chat screen again.
            startActivity(new Intent(getActivity(), ChatActivity.class));
        }
        return  binding.getRoot();
    }
}
