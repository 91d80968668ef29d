/*
 * Loads missing-child reports accepted on the server and lists them in a one-column grid.
 * onCreateView sets up the list and the back button, then getAcceptedReports shows a shimmer while
 * MissingRepository sends the request. The reply callback parses each post into an
 * AcceptedComplainModel. The first successful reply for a view creates the adapter and divider,
 * and later replies replace the adapter's list. A failed request or malformed reply hides both
 * shimmer and list, while a reply without a success status keeps the shimmer showing.
 */
package com.caldarel.teenxapp.Contact;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caldarel.teenxapp.Contact.MissingChildren.AcceptedComplainModel;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingAdapter;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingRepository;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.FragmentViewAlertsBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAlertsFragment extends Fragment {

    FragmentViewAlertsBinding binding;;
    /**
     * Stays null until the first successful reply for the current view; the null check below uses
     * it to choose between building the adapter and refreshing it.
     */
    MissingAdapter adapter;
    MissingRepository missingRepository;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentViewAlertsBinding.inflate(inflater,container,false);
        // A recreated view has a new list, so the adapter and its divider are made again for it.
        adapter = null;

        // Shared repository instance; this fragment only supplies the URL and the two callbacks.
        missingRepository = MissingRepository.getInstance(getActivity());

        //set layout of RecyclerView
        binding.ViewRv.setHasFixedSize(true);
        // A span count of 1 gives a single column, laid out like a vertical list.
        binding.ViewRv.setLayoutManager(new GridLayoutManager(getContext(),1));

        // Goes through the activity's back handling, so any registered back callback runs instead
        // of a direct finish.
        binding.menuBtn.setOnClickListener(view1 -> getActivity().onBackPressed());
        getAcceptedReports();

        return binding.getRoot();
    }

    private void getAcceptedReports(){
        // The shimmer stays visible until one of the two callbacks below runs.
        binding.ReportShimmer.setVisibility(View.VISIBLE);

        String url = "https://api.example/UserApp/user_app/missing_accepted.php";

        missingRepository.getUserComplainList(url,response -> {
            // The screen may have been left before the reply came.
            if (getActivity() == null) return;
            binding.ReportShimmer.setVisibility(View.GONE);
            binding.ViewRv.setVisibility(View.VISIBLE);

            try {
                List<AcceptedComplainModel> acceptedComplainModelList = new ArrayList<>();

                // Extract data from the JSON object
                String status = response.getString("status");

                // Only a status of exactly "success" builds the list; a success reply with an
                // empty posts array produces an empty list rather than the failure view.
                if ("success".equals(status)) {
                    // Get the array of posts
                    JSONArray postsArray = response.getJSONArray("posts");

                    for (int i = 0; i < postsArray.length(); i++) {
                        JSONObject post = postsArray.getJSONObject(i);

                        // Get post data as needed
                        String postId = post.getString("LossId");
                        String userIdDatabase = post.getString("user_id");
                        // yourLocation and LossEge fall back to an empty string when absent, but
                        // getString on the other keys throws JSONException when one is missing,
                        // which the catch below turns into an empty list.
                        String yourLocation = post.optString("yourLocation", "");
                        String LossEge = post.optString("LossEge", "");
                        String LossDateTime = post.getString("LossDateTime");
                        String lossLastSeenLocation = post.getString("lossLastSeenLocation");
                        String LossMultipleContact = post.getString("LossMultipleContact");
                        // optString without a fallback also yields an empty string for a missing
                        // key, so these two fields never abort the parse.
                        String LossDescription = post.optString("LossDescription");
                        String LostImage = post.optString("LostImage");
                        String postStatus = post.getString("status");
                        String createdAt = post.getString("created_at");
                        String LossName = post.getString("LossName");
                        String Loss_status = post.getString("loss_status");

                        // Arguments follow the model constructor's parameter order, not the order
                        // the fields are read above, and all are strings, so a swap would still
                        // compile.
                        AcceptedComplainModel complainModel1 = new AcceptedComplainModel(LossMultipleContact,createdAt,postStatus,LostImage,LossDescription,LossDateTime,lossLastSeenLocation,LossEge,yourLocation,userIdDatabase,postId,LossName,Loss_status);
                        acceptedComplainModelList.add(complainModel1);
                    }

                    // The divider is added only together with the first adapter; adding it on
                    // every reply would stack decorations and draw several lines per row.
                    if (adapter == null) {
                        adapter = new MissingAdapter(getActivity(), acceptedComplainModelList);
                        binding.ViewRv.setAdapter(adapter);

                        //set divider between recyclerview items
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.ViewRv.getContext(), DividerItemDecoration.VERTICAL);
                        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.divider));

                        binding.ViewRv.addItemDecoration(dividerItemDecoration);
                    } else {
                        // notifyDataSetChanged redraws every row because no per-item change is
                        // worked out.
                        adapter.updateList(acceptedComplainModelList);
                        adapter.notifyDataSetChanged();
                    }


                } else {
                    // Handle the case where status is not "success"
                    binding.ReportShimmer.setVisibility(View.VISIBLE);
                    binding.ViewRv.setVisibility(View.GONE);

                }
            } catch (JSONException e) {
                // A malformed reply hides the list, as a failed request does.
                binding.ReportShimmer.setVisibility(View.GONE);
                binding.ViewRv.setVisibility(View.GONE);
            }

            // Runs after the try block, so the full reply is logged for success, non-success and
            // parse failure alike.
            Log.d("ResponseDataFormUser", "Good"+response.toString());

        }, error -> {
            // Network or server errors hide the shimmer as well as the list, leaving the screen
            // blank rather than in a loading state.
            binding.ReportShimmer.setVisibility(View.GONE);
            binding.ViewRv.setVisibility(View.GONE);

            Log.d("ResponseDataFormUser", "Good"+error.toString());

        });
    }


}
