/*
 * Shows the contact list fetched from a server endpoint, with a shimmer placeholder during loading
 * and swipe-to-refresh. onCreateView binds the layout, gets the repositoryContactAdmin instance
 * and starts getContactInfo, and a refresh clears the repository's cache before fetching again.
 * getContactInfo turns the reply's posts array into ContactInfoModel items. The first success for
 * a view creates the adapter, and later successes replace its list. The back button finishes the
 * whole host activity instead of popping the fragment.
 */
package com.caldarel.teenxapp.Contact;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caldarel.teenxapp.MainActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.FragmentContactInfoBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class ContactInfoFragment extends Fragment {

    FragmentContactInfoBinding binding;
    /**
     * contactAdapter is only handed to the RecyclerView at setup, while adapter holds the one
     * built from fetched data.
     */
    ContactAdapter contactAdapter;
    repositoryContactAdmin repository;
    ContactAdapter adapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public ContactInfoFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentContactInfoBinding.inflate(inflater, container, false);
        // A recreated view has a new list, so the adapter and its divider are made again for it.
        adapter = null;
        repository = repositoryContactAdmin.getInstance(getContext());

        binding.menuBtn.setOnClickListener(view -> {
            // Opens MainActivity with a fade transition and does not finish the current activity.
            startActivity(new Intent(getActivity(), MainActivity.class));
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });

        binding.ContactRv.setVisibility(View.VISIBLE);
        binding.ContactShimmer.setVisibility(View.GONE);
        // Tells the RecyclerView that its own size does not depend on the item count, so it can
        // skip re-measuring when the data changes.
        binding.ContactRv.setHasFixedSize(true);
        binding.ContactRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.ContactRv.setAdapter(contactAdapter);



        // swipe refresh
        binding.swipeRefreshView.setOnRefreshListener(() -> {
            // The repository's cache is cleared before the new fetch is started.
            repositoryContactAdmin.getInstance(getContext()).clearCache();
            getContactInfo();
        });
        // Runs once for each created view, and swipe refresh calls it again.
        getContactInfo();





        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        // Back closes the host activity with a fade instead of returning to an earlier fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                requireActivity().finish();
                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        return binding.getRoot();
    }

    private void getContactInfo() {
        // The shimmer stays over the list until the response or error callback changes it.
        binding.ContactShimmer.setVisibility(View.VISIBLE);
        String ContactUrl = "https://app.sample-host.example/UserApp/user_app/Admin/get_contactInfo.php";
        repository.getContactInfo(ContactUrl,
                response -> {
                    // The screen may have been left before the reply came.
                    if (getActivity() == null) return;
                    binding.ContactShimmer.setVisibility(View.GONE);
                    binding.ContactRv.setVisibility(View.VISIBLE);
                    binding.swipeRefreshView.setRefreshing(false);
                    try {

                        List<ContactInfoModel> contactInfoModelList = new ArrayList<>();
                        String status = response.getString("status");
                        // Any status other than success leaves the shimmer showing and hides the
                        // list.
                        if ("success".equals(status)) {
                            // id is read but not passed to the model; name, description and image
                            // are required and a missing one ends in the catch below, while phone
                            // and designation become "" when absent.
                            JSONArray posts = response.getJSONArray("posts");
                            for (int i = 0; i < posts.length(); i++) {
                                JSONObject post = posts.getJSONObject(i);
                                String tvId = post.getString("id");
                                String tvName = post.getString("name");
                                String tvPhoneNumber = post.optString("phone");  // Use optString to avoid null
                                String tvDesignation = post.optString("designation");
                                String tvDescription = post.getString("description");
                                String tvImageUrl = post.getString("image");

                                ContactInfoModel contactInfoModel = new ContactInfoModel(tvName,tvPhoneNumber, tvDesignation,  tvDescription,tvImageUrl);
                                contactInfoModelList.add(contactInfoModel);
                            }

                                // The first successful reply for this view builds the adapter and
                                // adds the divider once. Later replies only swap the list, so
                                // dividers do not pile up on each refresh.
                                if (adapter == null){
                                    adapter = new ContactAdapter(getActivity(), contactInfoModelList);
                                    binding.ContactRv.setAdapter(adapter);
                                    DividerItemDecoration itemDecor = new DividerItemDecoration(
                                            binding.ContactRv.getContext(),
                                            DividerItemDecoration.VERTICAL);
                                    itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
                                    binding.ContactRv.addItemDecoration(itemDecor);
                                }else {
                                    adapter.updateList(contactInfoModelList);
                                    // Every row is redrawn because the whole list was replaced.
                                    adapter.notifyDataSetChanged();
                                }



                        }else {
                            binding.ContactShimmer.setVisibility(View.VISIBLE);
                            binding.ContactRv.setVisibility(View.GONE);

                        }

                    } catch (JSONException e) {
                        // A malformed reply hides the list, as a failed request does.
                        binding.ContactShimmer.setVisibility(View.GONE);
                        binding.ContactRv.setVisibility(View.GONE);
                    }

                    // Logged on every reply, whether or not it parsed.
                    Log.d("ResponseDataFormUser", "Good" + response.toString());
                },
                error -> {
                    // A failed request hides both the shimmer and the list and stops the refresh
                    // spinner, which leaves an empty screen.
                    binding.ContactShimmer.setVisibility(View.GONE);
                    binding.ContactRv.setVisibility(View.GONE);
                    error.getStackTrace();
                    binding.swipeRefreshView.setRefreshing(false);
                    Log.d("ResponseDataFormUser", "Good" + error.toString());


                });
    }


}
