/*
 * Builds the profile screen: a header with the user's name and picture, a settings button, and
 * three tabs whose fragments swap into a child container. The user id in shared preferences
 * decides the header. An id shorter than two characters shows a stock image and placeholder name
 * at once. A longer id posts to the user info endpoint through the shared
 * ProfileFragmentRepository, with a shimmer shown until the reply. Selecting a tab calls
 * replaceFragmentWithAnimation, while the first tab's fragment is placed directly at creation.
 * Reply handlers check the fragment is still attached before touching views.
 */
package com.caldarel.teenxapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.caldarel.teenxapp.Activitys.SettingActivity;
import com.caldarel.teenxapp.FragmentChange.ReplaceFragment;
import com.caldarel.teenxapp.Fragments.ProfileChailFragment.AboutFragment;
import com.caldarel.teenxapp.Fragments.ProfileChailFragment.AccountChildFragment;
import com.caldarel.teenxapp.Fragments.ProfileChailFragment.ReportStatusFragment;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.FragmentProfileBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment {

    ProfileFragmentRepository profileFragmentRepository;
    FragmentProfileBinding binding;
    private ReplaceFragment replace;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String userId;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentProfileBinding.inflate(inflater,container,false);
        // Replace fragment
        replace = new ReplaceFragment((AppCompatActivity) requireActivity());
        // The preferences file is named after the app_name string. A missing userId becomes "",
        // which takes the short-id branch below.
        sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        userId = sharedPreferences.getString("userId", "");
        // The activity is passed here, but the repository builds its queue on the application
        // context.
        profileFragmentRepository = ProfileFragmentRepository.getInstance(requireActivity());

        binding.setting.setOnClickListener(view->{
            Intent intent = new Intent(requireActivity(), SettingActivity.class);
            startActivity(intent);
        });
        // Ids of length 0 or 1 count as no user. For example, "" has length 0, so the placeholder
        // is shown and no request is made.
        if(userId.length()< 2){
            binding.profileShimmer.setVisibility(View.GONE);
            binding.tvName.setVisibility(View.VISIBLE);
            binding.imageCardView.setVisibility(View.VISIBLE);
            binding.tvImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.male));
            binding.tvName.setText("Example -> Sam12323");
        }else{
            getUserInfo(userId);
        }

       // The order of these titles must match positions 0, 1 and 2 in onTabSelected.
       String []tabTitles = {"About" ,"Status" ,"Account"};
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // Each tab gets its own inflated view with no parent; it becomes the tab's custom view
            // below.
            View customView = LayoutInflater.from(requireContext()).inflate(R.layout.tab_custom, null);
            TextView tabText = customView.findViewById(R.id.tabText);
            tabText.setText(tabTitles[i]);

            // Style the first tab as selected, the others as unselected
            if (i == 0) {
                // The first tab starts in the selected color at size 13. Later selections set size
                // 15 in onTabSelected.
                tabText.setTextColor(ContextCompat.getColor(requireActivity().getApplicationContext(), R.color.colorPrimaryVariant));
                tabText.setTextSize(13);
            }else if (i == 1){
                tabText.setTextColor(ContextCompat.getColor(requireActivity().getApplicationContext(), R.color.textSecondary));
                tabText.setTextSize(13);
            }else if (i == 2){
                tabText.setTextColor(ContextCompat.getColor(requireActivity().getApplicationContext(), R.color.textSecondary));
                tabText.setTextSize(13);
            }

            tab.setCustomView(customView);
            binding.tabLayout.addTab(tab);
        }
        // The first tab is selected before the listener is added at 214, so onTabSelected doesn't
        // run for it. That is why AboutFragment is placed by hand, and why this tab's text stays
        // at size 13.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
        replaceFragment(new AboutFragment());

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // previousTab starts at 0 to match the tab selected first.
            int previousTab = 0;
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is expected to be non-null here, since every tab was given a
                // custom view at 208.
                TextView selectedTextView = tab.getCustomView().findViewById(R.id.tabText);
                selectedTextView.setTextColor(ContextCompat.getColor(requireActivity().getApplicationContext(), R.color.colorPrimaryVariant));
                selectedTextView.setTextSize(15);
                boolean isForward;
                int position = tab.getPosition();
                // isForward is true only when moving to a higher position. For example, moving
                // from 2 to 1 gives 2 < 1, which is false, so the move counts as backward.
                if (previousTab < position) {
                    isForward = true;
                } else {
                    isForward = false;
                }

                if (position == 0) {
                    replaceFragmentWithAnimation(new AboutFragment(), isForward);
                } else if (position == 1) {
                    replaceFragmentWithAnimation(new ReportStatusFragment(), isForward);
                }else if (position == 2){
                    replaceFragmentWithAnimation(new AccountChildFragment(), isForward);
                }
                // Saved after the swap, so the next selection compares against this tab.
                previousTab = position;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView unselectedTextView = tab.getCustomView().findViewById(R.id.tabText);
                unselectedTextView.setTextColor(ContextCompat.getColor(requireActivity().getApplicationContext(), R.color.textSecondary));
                unselectedTextView.setTextSize(13);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        return binding.getRoot();
    }

    /**
     * Shows the shimmer, then posts {"user_id": id}. The repository may answer at once from its
     * cache when the url and body match, so the callback can run before this method returns.
     */
    private void getUserInfo(String userId) {
        binding.profileShimmer.setVisibility(View.VISIBLE);
        String url = "https://api.example/UserApp/user_app/getSingleUserInfo.php";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            profileFragmentRepository.getUserInfo(jsonObject, url, response -> {
                // The page may have been left before the reply came.
                if (getActivity() == null) return;
                try {
                    // This is a substring match, so any status text that contains "success" takes
                    // this branch.
                    if (response.getString("status").contains("success")) {
                        binding.profileShimmer.setVisibility(View.GONE);
                        binding.imageCardView.setVisibility(View.VISIBLE);
                        binding.tvName.setVisibility(View.VISIBLE);
                        JSONObject userInfo = response.getJSONObject("data");
                        // These reads keep no value but still throw if a key is missing, which
                        // shows the placeholder through the catch below.
                        userInfo.getString("user_id");
                        String name = userInfo.getString("user_name");
                        userInfo.getString("user_email");
                        userInfo.getString("user_about");
                        String image = userInfo.getString("user_image");
                        userInfo.getString("user_date");

                        if (name != null && image != null) {
                            // The image field holds a file name, which is appended to a fixed
                            // folder URL.
                            String imageUrl = "https://api.example/UserApp/user_app/RegistrationImage/" + image;
                            Glide.with(requireActivity())
                                    .load(imageUrl)
                                    .into(binding.tvImage);
                            binding.tvName.setText(name);
                        }

                    } else {
                        binding.profileShimmer.setVisibility(View.GONE);
                        binding.tvName.setVisibility(View.VISIBLE);
                        binding.imageCardView.setVisibility(View.VISIBLE);
                        binding.tvImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.male));
                        binding.tvName.setText("Example -> Sam12323");
                    }
                } catch (JSONException e) {
                    binding.profileShimmer.setVisibility(View.GONE);
                    binding.tvName.setVisibility(View.VISIBLE);
                    binding.imageCardView.setVisibility(View.VISIBLE);
                    binding.tvImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.male));
                    binding.tvName.setText("Example -> Sam12323");
                }
                // Runs after the success branch, the failure branch and a caught JSON error alike.
                Log.d("userINfoDate", response.toString());
            }, error -> {
                // Errors get the same detached-fragment check as replies.
                if (getActivity() == null) return;
                binding.profileShimmer.setVisibility(View.GONE);
                binding.tvName.setVisibility(View.VISIBLE);
                binding.imageCardView.setVisibility(View.VISIBLE);
                binding.tvImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.male));
                binding.tvName.setText("Example -> Sam12323");
                Log.d("userINfoDate", error.toString());
            });
        } catch (JSONException e) {
            // The body is built inside a try because JSONObject.put declares JSONException; any
            // such failure is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * isForward picks the animation set, though both branches currently use the same fades.
     */
    private void replaceFragmentWithAnimation(Fragment fragment, boolean isForward) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // Animation configuration
        if (isForward) {
            fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in,  // Enter animation
                    R.anim.fade_out,  // Exit animation
                    R.anim.fade_in,   // Enter animation for popping back stack
                    R.anim.fade_out   // Exit animation for popping back stack
            );
        } else {
            fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in,  // Enter animation
                    R.anim.fade_out,  // Exit animation
                    R.anim.fade_in,   // Enter animation for popping back stack
                    R.anim.fade_out   // Exit animation for popping back stack
            );
        }
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        // No back-stack entry is added, so Back does not return to the previous tab. The commit
        // runs later on the main thread.
        fragmentTransaction.commit();
    }
    /**
     * Used for the first tab when the view is created. It uses the same fades and adds no
     * back-stack entry.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Animation configuration
        fragmentTransaction.setCustomAnimations(
                R.anim.fade_in,  // Enter animation
                R.anim.fade_out,  // Exit animation
                R.anim.fade_in,   // Enter animation for popping back stack
                R.anim.fade_out   // Exit animation for popping back stack
        );
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }
}
