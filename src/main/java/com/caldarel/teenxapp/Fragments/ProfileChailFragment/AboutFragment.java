/*
 * Shows the signed-in user's profile details. The stored user id decides between an error panel
 * that leads to login and a network request for the user's record. getUserInfo sends the id as a
 * JSON body through ProfileFragmentRepository. On a success status it fills email, join date and
 * about text, then observes the address LiveData from LocationModle.getInstance() to fill the
 * location line. A non-success status, a parse failure and a network error all end the same way:
 * the loading shimmer stays visible and the information layout is hidden.
 */
package com.caldarel.teenxapp.Fragments.ProfileChailFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldarel.teenxapp.Fragments.ProfileFragmentRepository;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.caldarel.teenxapp.Utils.LocationModle;
import com.caldarel.teenxapp.databinding.FragmentAboutBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutFragment extends Fragment {

    SharedPreferences sharedPreferences;
    String userId;
    FragmentAboutBinding binding;
    ProfileFragmentRepository profileFragmentRepository;

    public AboutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentAboutBinding.inflate(inflater, container, false);

        // The preferences file is named after the app_name string. A missing "userId" key yields
        // the default empty string, whose length 0 sends the view down the error branch.
        sharedPreferences = requireActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");

        profileFragmentRepository = ProfileFragmentRepository.getInstance(requireActivity());
        // An id shorter than two characters, such as "" or "7", counts as no signed-in user.
        if (userId.length() < 2) {
            binding.ShimmerLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);

            // The reload button opens the login screen; it does not retry the request.
            binding.errorLayoutId.reloadBtn.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            });

        } else {
            binding.errorLayout.setVisibility(View.GONE);
            getUserInfo(userId);
        }

        return binding.getRoot();
    }

    private void getUserInfo(String userId) {
        // The shimmer is shown before the request and is hidden only on a success status.
        binding.ShimmerLayout.setVisibility(View.VISIBLE);
        // The view that asks; a reply that comes after it is gone observes nothing.
        LifecycleOwner viewOwner = getViewLifecycleOwner();

        String url = "https://app.example/UserApp/user_app/getSingleUserInfo.php";
        // The request body is a single field, {"user_id": <stored id>}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            profileFragmentRepository.getUserInfo(jsonObject, url, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String status = response.getString("status");
                        // contains rather than equals, so any status string that includes
                        // "success" takes this branch.
                        if (status.contains("success")) {
                            binding.ShimmerLayout.setVisibility(View.GONE);
                            binding.informationLayout.setVisibility(View.VISIBLE);
                            // getString throws JSONException when a key is missing, so the null
                            // checks below never see a missing field; the catch shows the same
                            // look as a non-success status.
                            JSONObject userInfo = response.getJSONObject("data");
                            String user_name = userInfo.getString("user_name");
                            String user_email = userInfo.getString("user_email");
                            String user_about = userInfo.getString("user_about");
                            String user_date = userInfo.getString("user_date");

                            if (user_email!=null&&user_about!=null&&user_date!=null&&user_name!=null){
                                // The labels are prefixed to the raw server strings; the about
                                // text is shown unprefixed.
                                binding.tvEmail.setText("Email: "+user_email);
                                binding.tvJoinDate.setText("Joing Date: "+user_date);
                                binding.tvAbout.setText(user_about);

                                // The response can arrive after the fragment is detached or its
                                // view destroyed, so observing waits on isAdded and uses the
                                // owner of the view that asked.
                                if (isAdded()) {
                                    LocationModle.getInstance().getAddress().observe(viewOwner, addrs -> {
                                        binding.tvLocation.setText("Your Location: " + addrs);
                                    });
                                }
                            }
                        } else {
                            // On a non-success status the shimmer stays up as the only feedback;
                            // no error panel is shown.
                            binding.ShimmerLayout.setVisibility(View.VISIBLE);
                            binding.informationLayout.setVisibility(View.GONE);


                        }
                    } catch (JSONException e) {
                        binding.ShimmerLayout.setVisibility(View.VISIBLE);
                        binding.informationLayout.setVisibility(View.GONE);
                    }

                    // The raw response is logged after either branch, including after a parse
                    // failure.
                    Log.d("userINfoDate", response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    binding.ShimmerLayout.setVisibility(View.VISIBLE);
                    binding.informationLayout.setVisibility(View.GONE);
                    Log.d("userINfoDate", error.toString());

                }
            });

        } catch (JSONException e) {
            // A JSONException from building the request body is rethrown unchecked, so it ends the
            // call instead of showing the error panel.
            throw new RuntimeException(e);
        }
    }
}
