/*
 * Shows the signed-in user's submitted reports in a one-column list, or a login prompt when no
 * usable user id is stored. onCreateView reads the id from the app-name preferences and either
 * shows the login layout or sets up the RecyclerView and calls getUserData. getUserData posts the
 * id through the shared UserRepository and turns each entry of the reply's "posts" array into a
 * ComplainModel row. A shimmer shows while loading. A non-success status, a parse failure or a
 * network error each show the empty animation layout in place of the list.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.caldarel.teenxapp.databinding.FragmentReportStatusBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportStatusFragment extends Fragment {
    FragmentReportStatusBinding binding;
    SharedPreferences sharedPreferences;
    String userId;
    UserRepository userRepository;
    ReportAdapter reportAdapter;
    ComplainModel complainModel;

    public ReportStatusFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentReportStatusBinding.inflate(inflater,container,false);

        userRepository = UserRepository.getInstance(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");

        // The default "" counts as signed out, and so does any one-character id.
        if (userId.length()<2) {
            binding.dataLayout.setVisibility(View.GONE);
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.AnimLayout.setVisibility(View.GONE);

            // The login error view's button only opens LoginActivity.
            binding.loginError.reloadBtn.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            });

        }else {
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.loginLayout.setVisibility(View.GONE);

            binding.rvComplain.setHasFixedSize(true);
            binding.rvComplain.setLayoutManager(new GridLayoutManager(getContext(),1));
            // On a fresh fragment reportAdapter is still null here, so the list has no adapter
            // until the first reply in getUserData creates one.
            binding.rvComplain.setAdapter(reportAdapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.rvComplain.getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
            binding.rvComplain.addItemDecoration(dividerItemDecoration);
            getUserData(userId);
        }


        return binding.getRoot();
    }

    private void getUserData(String userId) {
        binding.ReportShimmer.setVisibility(View.VISIBLE);
        String url = "https://app.reportapp.example/UserApp/user_app/user_report_list.php";
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", userId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Volley delivers these callbacks on the main thread, so they can touch views directly. If
        // UserRepository already holds a reply for this url and parameters, the success callback
        // runs at once inside this call and no request is sent.
        userRepository.getUserComplainList(params, url, response -> {
            binding.ReportShimmer.setVisibility(View.GONE);
            binding.rvComplain.setVisibility(View.VISIBLE);

            try {
                List<ComplainModel> complainModelList = new ArrayList<>();
                String status = response.getString("status");

                // Any status other than "success" hides the list and shows the empty animation.
                if (status.equals("success")){
                    JSONArray jsonArray = response.getJSONArray("posts");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject post = jsonArray.getJSONObject(i);

                       String postId = post.getString("post_id");
                            String userIdDatabase = post.getString("user_id");
                            // These three fields fall back to empty strings; every other field is
                            // required and a missing one aborts the whole list, as the catch below
                            // shows.
                            String yourLocation = post.optString("yourLocation", "");
                            String LossEge = post.optString("LossEge", "");
                            String eventTime = post.getString("event_time");
                            String LossName = post.getString("LossName");
                            String seenLocation = post.getString("seenLocation");
                            String description = post.getString("description");

                        String image = post.optString("image", "");

                        String postStatus = post.getString("status");
                        String createdAt = post.getString("created_at");
                        String postType = post.getString("post_type");
                        String contact = post.getString("contact");


                            ComplainModel complain = new ComplainModel(postType, createdAt, postStatus, image, description, eventTime, seenLocation, LossEge, yourLocation, userIdDatabase, postId, LossName, contact);
                            complainModelList.add(complain);
                    }

                    // The first reply builds the adapter and attaches it. Any later reply on this
                    // fragment instance swaps in the new list and redraws every row.
                    if (reportAdapter == null) {
                        reportAdapter = new ReportAdapter(getActivity(), complainModelList);
                        binding.rvComplain.setAdapter(reportAdapter);
                    } else {
                        reportAdapter.updateList(complainModelList);
                        reportAdapter.notifyDataSetChanged();
                    }
                }else {
                    binding.AnimLayout.setVisibility(View.VISIBLE);
                    binding.rvComplain.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                // A malformed reply shows the empty state, as a non-success status does.
                binding.AnimLayout.setVisibility(View.VISIBLE);
                binding.rvComplain.setVisibility(View.GONE);
            }

            // Logs the whole reply, including when parsing failed.
            Log.d("ResponseDataFormUser","Good" + response.toString());
        }, error -> {
            // On a network or server error the shimmer and list are both hidden and only the empty
            // animation stays visible.
            binding.ReportShimmer.setVisibility(View.GONE);
            binding.rvComplain.setVisibility(View.GONE);
            Log.d("ResponseDataFormUser","Good" + error.toString());
            binding.AnimLayout.setVisibility(View.VISIBLE);

        });
    }

}
