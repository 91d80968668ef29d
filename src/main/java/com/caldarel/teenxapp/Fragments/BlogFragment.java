/*
 * Shows the blog post list in a one-column grid and reloads it on swipe. getBlogPosts asks the
 * singleton BlogRepository, which answers from its cached reply when it holds one. Only a swipe,
 * which clears that cache first, forces a new request. Each reply is parsed into BlogModel
 * objects. The first success for a view creates the BlogAdapter and its divider, and later
 * successes replace the adapter's list. The shimmer shows while loading and on a non-success
 * status, and the list is hidden when parsing or the request fails.
 */
package com.caldarel.teenxapp.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.teenxapp.FragmentChange.ReplaceFragment;
import com.caldarel.teenxapp.Fragments.Adapter.BlogAdapter;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.FragmentBlogBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogFragment extends Fragment {
    FragmentBlogBinding binding;
    BlogRepository blogRepository;
    ReplaceFragment replace;
    /**
     * Stays null until the first successful load for the current view. It decides between creating
     * an adapter and updating the existing one.
     */
    BlogAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBlogBinding.inflate(inflater,container,false);
        // A recreated view has a new list, so the adapter and its divider are made again for it.
        adapter = null;
        // The cast requires the host activity to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        replace = new ReplaceFragment((AppCompatActivity) requireActivity());
        blogRepository = BlogRepository.getInstance(getContext());
        binding.ContactRv.setVisibility(View.VISIBLE);
        binding.ContactRv.setHasFixedSize(true);
        // A span count of 1 lays the grid out as a single column.
        binding.ContactRv.setLayoutManager(new GridLayoutManager(getContext(),1));
        binding.showReload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without clearing the cache, a swipe would just redeliver the stored reply.
                BlogRepository.getInstance(getContext()).clearCache();
                getBlogPosts();
            }
        });
        // With a cached reply, the listener runs right away, before onCreateView returns.
        getBlogPosts();

        return binding.getRoot();
    }

    private void getBlogPosts() {
        // In the cached case this shimmer is hidden again almost at once by the listener.
        binding.ReportShimmer.setVisibility(View.VISIBLE);
        String url = "https://api.example/UserApp/user_app/Admin/get_blog.php";
        blogRepository.getBlogList(url, response -> {
            // The screen may have been left before the reply came.
            if (getActivity() == null) return;
            binding.ReportShimmer.setVisibility(View.GONE);
            binding.ContactRv.setVisibility(View.VISIBLE);
            // Stops the swipe spinner whether or not a swipe started this load.
            binding.showReload.setRefreshing(false);
            try {
                // A fresh list is built on every reply, and the old contents are replaced as a
                // whole.
                List<BlogModel> blogModelList = new ArrayList<>();
                String status = response.getString("status");
                if ("success".equals(status)) {
                    JSONArray jsonArray = response.getJSONArray("posts");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject post = jsonArray.getJSONObject(i);
                        String post_id = post.getString("post_id");
                        String created_at = post.getString("created_at");
                        // post_type and blog_image are optional and default to empty; the other
                        // fields are required, and a post missing any of them ends in the catch
                        // below.
                        String post_type = post.optString("post_type", "");
                        String blog_image = post.optString("blog_image", "");
                        String blog_text = post.getString("blog_text");
                        String title = post.getString("blog_post_item");
                        // Posts are kept in the order of the "posts" array. The title comes from
                        // the "blog_post_item" key.
                        BlogModel blogModel = new BlogModel(created_at,post_type,blog_image,blog_text,post_id,title);
                        blogModelList.add(blogModel);
                    }
                    if (adapter == null) {
                        adapter = new BlogAdapter(getActivity(), blogModelList);
                        binding.ContactRv.setAdapter(adapter);
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.ContactRv.getContext(), DividerItemDecoration.VERTICAL);
                        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
                        binding.ContactRv.addItemDecoration(dividerItemDecoration);
                    } else {
                        // notifyDataSetChanged redraws every row after the list is swapped.
                        adapter.updateList(blogModelList);
                        adapter.notifyDataSetChanged();
                    }
                }
                else {
                    // A non-success status keeps the shimmer visible and hides the list. The
                    // refresh spinner was already stopped above.
                    binding.ReportShimmer.setVisibility(View.VISIBLE);
                    binding.ContactRv.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // A malformed reply hides the list, as a failed request does.
                binding.ReportShimmer.setVisibility(View.GONE);
                binding.ContactRv.setVisibility(View.GONE);
            }
            // Runs after parsing for every reply, including failed statuses and malformed ones.
            Log.d("ResponseDataFormUser", "Good" + response.toString());
        }, error -> {
            // On error the refresh spinner is stopped too, as on success.
            binding.showReload.setRefreshing(false);
            binding.ReportShimmer.setVisibility(View.GONE);
            binding.ContactRv.setVisibility(View.GONE);
            error.getStackTrace();
            Log.d("ResponseDataFormUser", "Good" + error.toString());
        });
    }
}
