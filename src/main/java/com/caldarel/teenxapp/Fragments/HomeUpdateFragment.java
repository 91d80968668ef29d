/*
 * Builds the home screen. It has a fixed four-tile grid that opens ContactActivity on a chosen
 * card, two lists of accepted missing reports loaded from the same endpoint, a profile header, a
 * navigation drawer and a live street address. onCreateView wires these up and starts the
 * requests. getActiveAlerts and getAcceptedReports each turn their reply into
 * AcceptedComplainModel objects and then create or refresh their adapter, while getUserInfo writes
 * the profile into the shared UserModel and observes it back into the header. Location updates run
 * between onResume and onPause through one stored LocationCallback, which reverse-geocodes each
 * fix into the shared LocationModle. Several entry points check the length of the stored userId,
 * each with its own threshold.
 */
package com.caldarel.teenxapp.Fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.caldarel.teenxapp.Contact.ContactActivity;
import com.caldarel.teenxapp.Contact.MissingChildren.AcceptedComplainModel;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingAdapterHome;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingAdapterHomeAlerts;
import com.caldarel.teenxapp.Contact.MissingChildren.MissingRepository;
import com.caldarel.teenxapp.Fragments.Model.UserModel;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.Registration.TermsConditionActivity;
import com.caldarel.teenxapp.Utils.LocationModle;
import com.caldarel.teenxapp.databinding.FragmentHomeUpdateBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeUpdateFragment extends Fragment   {
    /**
     * View binding, replaced on each onCreateView; the network and location callbacks write
     * through it after their replies arrive.
     */
    FragmentHomeUpdateBinding binding;
    /**
     * Data for the four home tiles read by Mydapter; each entry maps "Title" to a String and
     * "Image" to a Drawable.
     */
    ArrayList<HashMap<String,Object>>complainItemList=new ArrayList<>();
    /**
     * Scratch map shared by arrayListItem(), which builds each tile in it, and Mydapter.getView(),
     * which points it at the row being drawn; it carries no lasting state between calls.
     */
    HashMap<String,Object>hashMapList;
    MissingRepository missingRepository;
    SharedPreferences sharedPreferences;
    /**
     * Vertical reports adapter: null until the first successful reply, after which replies only
     * swap its list.
     */
    MissingAdapterHome adapter;
    /**
     * Horizontal alerts adapter, following the same null-then-update rule as adapter.
     */
    MissingAdapterHomeAlerts adapterHomeAlerts;
    /**
     * Read from shared preferences in onCreateView; it is "" when nothing is stored, which skips
     * the profile and location work.
     */
    String userId;
    UserModel userModel;
    ProfileFragmentRepository profileFragmentRepository;
    /**
     * Sent with the location permission request; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int LOCATION_REQUEST_CODE = 100;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * The one live location callback, kept so onPause() and the next startLocationUpdates() can
     * remove the registration that is actually running.
     */
    private LocationCallback locationCallback;



    /**
     * Sets up the whole screen in one pass: tiles, preferences, drawer, location, profile, both
     * lists, pull-to-refresh and drawer navigation, then returns the binding root.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeUpdateBinding.inflate(inflater, container, false);
        // A recreated view has new lists, so their adapters (and the divider) are made again.
        adapter = null;
        adapterHomeAlerts = null;

        // Builds the tile grid, which writes into binding, so it has to come after the inflate
        // above.
        arrayListItem();
        // Preferences file named after the app_name string; a missing userId reads as "", so the
        // later length checks treat the user as absent.
        sharedPreferences=getActivity().getSharedPreferences(getString(R.string.app_name),getContext().MODE_PRIVATE);
        userId=sharedPreferences.getString("userId","");
        userModel=UserModel.getInstance();

        // The profile image in menuBtn also toggles the drawer: a tap closes an open start drawer
        // and opens a closed one.
        binding.menuBtn.setOnClickListener(v -> {
            if (binding.drawerlayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerlayout.closeDrawer(GravityCompat.START);
            } else {
                binding.drawerlayout.openDrawer(GravityCompat.START);
            }
        });

        // Created before the permission branch because startLocationUpdates() uses it at once when
        // permission is already granted.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());

        profileFragmentRepository=ProfileFragmentRepository.getInstance(requireActivity());
        // A non-empty id already passes the first test, so this block runs for any non-empty id;
        // for example "7" passes here but fails the longer-length checks in onResume (more than
        // 2), onRequestPermissionsResult (more than 3) and the refresh listener (more than 4).
        if (!userId.isEmpty()||userId.length()>3){
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // Fine location is requested only when it is missing; when it is already granted,
                // updates start at once. The profile request below runs in either case.
                ActivityCompat.requestPermissions(requireActivity(),  new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
            } else {
                startLocationUpdates();
            }
            getUserInfo(userId);
        }

        // This must be assigned before getAcceptedReports() and getActiveAlerts() run.
        missingRepository=MissingRepository.getInstance(getActivity());
        // The lists' own dimensions don't depend on their contents, so RecyclerView can skip
        // measuring itself again when the data changes.
        binding.ViewRv.setHasFixedSize(true);
        binding.popularRv.setHasFixedSize(true);
        // A one-column grid works as a plain vertical list for the reports.
        binding.ViewRv.setLayoutManager(new GridLayoutManager(getContext(),1));
        // A single row laid out horizontally, so the alerts form one strip that scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        binding.popularRv.setLayoutManager(layoutManager);

        // Both lists start loading together. Each one hides its own shimmer and stops the refresh
        // spinner when its reply or error arrives, so whichever finishes first stops the spinner.
        getAcceptedReports();
        getActiveAlerts();

        // Both lists are always refetched. The profile is refetched only for an id longer than 4
        // characters, after its cache is cleared. The missing-reports cache is cleared before
        // both list requests.
        binding.swipeRefresh.setOnRefreshListener(() -> {

            // An id of exactly 4 characters fails this test, so a refresh keeps the header from
            // the earlier load.
            if (userId.length()>4){
                ProfileFragmentRepository.getInstance(getContext()).clearCache();
                getUserInfo(userId);
            }
            MissingRepository.getInstance(getContext()).clearCache();
            getActiveAlerts();
            getAcceptedReports();
        });








        // Every drawer tap lands here. Each branch opens its own screen or an outside app, and
        // every branch falls through to the shared return at the end.
        binding.navView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();

            // Opens ContactActivity with card "card1", the same screen the "View Alerts" tile
            // opens.
            if (id == R.id.vew_alert) {
                Intent intent = new Intent(getContext(), ContactActivity.class);
                intent.putExtra("card", "card1");
                startActivity(intent);
            }else if (id == R.id.privacyPolicy) {
                startActivity(new Intent(getActivity(), TermsConditionActivity.class));
            } else if (id == R.id.rateus) {
                // Tries the store app first through a market: link. When no app handles it, the
                // ActivityNotFoundException branch opens the web listing instead. Both links use
                // this app's own package name.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + requireContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));
                }
            }else if (id == R.id.website) {
                String url = "https://www.kidsafe.example/";
                // A device with no app for https links gets a toast instead of an uncaught
                // ActivityNotFoundException.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(requireContext(), "No browser found to open website!", Toast.LENGTH_LONG).show();
                }
            }
            else if (id == R.id.nav_share_app) {
                try {
                    String playStoreLink = "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName();
                    String shareText = "🚨 iSafe BD – Bangladesh’s first Children Missing Alert & Cyber Safety App. Report, get help, and protect kids online & offline. Download now\n" + playStoreLink;

                    // Plain-text ACTION_SEND shown through a chooser so the user picks the target
                    // app; any exception ends in a short toast.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                    startActivity(Intent.createChooser(shareIntent, "Share via"));

                } catch (Exception e) {
                    Toast.makeText(requireContext(), "Unable to share app!", Toast.LENGTH_SHORT).show();
                }

            } else if (id == R.id.nav_send_feedback) {


            } else if (id == R.id.nav_help) {
                try {
                    // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; the
                    // recipient, subject and body are prefilled from the extras.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@kidsafe.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "iSafe BD - Account Related Help");
                    emailIntent.putExtra(Intent.EXTRA_TEXT,
                            "Hello iSafe BD Team,\n\nI need help with my account...\n\nThank you!");

                    startActivity(Intent.createChooser(emailIntent, "Send Email via"));
                } catch (Exception e) {
                    Toast.makeText(requireContext(), "No email app found!", Toast.LENGTH_SHORT).show();
                }
            }

            // Returning true marks the tapped item as the selected one in the drawer, and
            // setCheckable lets it show that state.
            item.setCheckable(true);
            return true;
        });











        return binding.getRoot();

    }
    /**
     * Fills the horizontal alerts list from the accepted-reports endpoint. getAcceptedReports()
     * calls the same URL for the vertical list.
     */
    private void getActiveAlerts() {
        // The shimmer fills the strip's place while the request runs; both callbacks below replace
        // or hide it.
        binding.shimmerPopular.setVisibility(View.VISIBLE);
        String url = "https://app.kidsafe.example/UserApp/user_app/missing_accepted_limt.php";
        missingRepository.getUserComplainList(url,
                response -> {
                    // The page may have been left before the reply came.
                    if (getActivity() == null) return;
                    // The list is shown before parsing, and only the failure branches below hide
                    // it again.
                    binding.shimmerPopular.setVisibility(View.GONE);
                    binding.popularRv.setVisibility(View.VISIBLE);
                    binding.swipeRefresh.setRefreshing(false);
                    try {
                        List<AcceptedComplainModel> acceptedComplainModelList = new ArrayList<>();
                        String status = response.getString("status");

                        // Only an exact "success" status is parsed; getUserInfo instead accepts
                        // any status that contains that word.
                        if ("success".equals(status)) {
                            JSONArray jsonArray = response.getJSONArray("posts");
                            // A fresh list is built for each reply, so a refresh replaces the rows
                            // rather than adding to them; an empty posts array gives an empty
                            // list.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject post = jsonArray.getJSONObject(i);
                                // getString throws JSONException when a key is missing or null,
                                // and the catch below then hides the list. Fields read with
                                // optString are treated as optional and default to empty.
                                String postId = post.getString("LossId");
                                String userIdDatabase = post.getString("user_id");
                                String yourLocation = post.optString("yourLocation", "");
                                String age = post.optString("LossEge", "");
                                String lossDateTime = post.getString("LossDateTime");
                                String lossLocation = post.getString("lossLastSeenLocation");
                                String multipleContact = post.getString("LossMultipleContact");
                                String description = post.optString("LossDescription");
                                String imageUrl = post.optString("LostImage"); // image filename
                                String acceptStatus = post.getString("status");
                                String createdDate = post.getString("created_at");
                                String lossName = post.getString("LossName");
                                String lossStatus = post.getString("loss_status");

                                // The arguments follow AcceptedComplainModel's constructor order,
                                // not the order of the reads above; swapping two of them changes
                                // which text appears in which field.
                                AcceptedComplainModel complainModel = new AcceptedComplainModel(multipleContact, createdDate, acceptStatus, imageUrl, description, lossDateTime, lossLocation, age, yourLocation, userIdDatabase, postId, lossName , lossStatus);
                                acceptedComplainModelList.add(complainModel);
                            }
                            // The first successful reply creates the adapter; later ones, such as
                            // after a swipe refresh, hand it the new list and redraw every row.
                            if (adapterHomeAlerts == null) {
                                adapterHomeAlerts = new MissingAdapterHomeAlerts(getActivity(), acceptedComplainModelList);
                                binding.popularRv.setAdapter(adapterHomeAlerts);

                            } else {
                                adapterHomeAlerts.updateList(acceptedComplainModelList);
                                adapterHomeAlerts.notifyDataSetChanged();
                            }

                        } else {
                            // With any other status, the shimmer stays visible and the list stays
                            // hidden, so the strip keeps its loading look.
                            binding.shimmerPopular.setVisibility(View.VISIBLE);
                            binding.popularRv.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // A malformed reply hides the list, as a failed request does.
                        binding.shimmerPopular.setVisibility(View.GONE);
                        binding.popularRv.setVisibility(View.GONE);
                    }
                    // The raw reply is logged on every outcome, whether it parsed or not.
                    Log.d("ResponseDataFormUser", "Good" + response.toString());
                },
                error -> {
                    // A request error hides both shimmer and list and stops the refresh spinner.
                    binding.shimmerPopular.setVisibility(View.GONE);
                    binding.popularRv.setVisibility(View.GONE);
                    binding.swipeRefresh.setRefreshing(false);
                    Log.d("ResponseDataFormUser", "Good" + error.toString());
                }
        );
    }
    /**
     * Loads the profile for userId and publishes it through the shared UserModel. The header only
     * updates through the observers registered here.
     */
    private void getUserInfo(String userId) {
        String url = "https://app.kidsafe.example/UserApp/user_app/getSingleUserInfo.php";
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body is a JSON object that carries only the user id.
            jsonObject.put("user_id", userId);
            profileFragmentRepository.getUserInfo(jsonObject, url,
                    response -> {
                        // The page may have been left before the reply came.
                        if (getActivity() == null) return;
                        try {
                            String status = response.getString("status");

                            // The test is contains, not equals, so a status such as
                            // "success_cached" would also pass.
                            if (status.contains("success")) {
                                // All six fields are required; a missing one throws, and the catch
                                // below shows the fallback header.
                                JSONObject userInfo = response.getJSONObject("data");
                                String user_id = userInfo.getString("user_id");
                                String user_name = userInfo.getString("user_name");
                                String user_email = userInfo.getString("user_email");
                                String user_about = userInfo.getString("user_about");
                                String user_image = userInfo.getString("user_image");
                                String user_date = userInfo.getString("user_date");

                                if (user_name!=null&&user_image!=null&&user_id!=null&&user_email != null&&user_about != null&&user_date != null){

                                    // Stores the profile in the UserModel instance; the header
                                    // reads it back through the observers below, not from these
                                    // locals.
                                    userModel.setUserId(user_id);
                                    userModel.setUserName(user_name);
                                    userModel.setUserEmail(user_email);
                                    userModel.setUserAbout(user_about);
                                    userModel.setUserImage(user_image);
                                    userModel.setUserDate(user_date);
                                    // These observers are tied to the view's lifecycle, so they
                                    // stop updating the header once this view is destroyed.
                                    userModel.getUserName().observe(getViewLifecycleOwner(), name -> {
                                        binding.tvName.setText("Welcome "+name+"!");
                                    });
                                    userModel.getUserImage().observe(getViewLifecycleOwner(), image -> {
                                        // The stored image value is a file name, added to the
                                        // registration image folder URL and loaded into the drawer
                                        // button; Glide.with(this) ties the load to this fragment.
                                        Glide.with(this).load("https://app.kidsafe.example/UserApp/user_app/RegistrationImage/"+image).into(binding.menuBtn);
                                    });

                                }

                            }else {

                                // Any other status resets the header to the default profile
                                // drawable and a fixed welcome text; the JSON and request-error
                                // paths below do the same.
                                binding.menuBtn.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.profile));
                                binding.tvName.setText("Welcome -> "+"User45678"+" !");
                            }

                        } catch (JSONException e) {
                            binding.menuBtn.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.profile));
                            binding.tvName.setText("Welcome -> "+"User45678"+" !");
                        }
                        Log.d("userINfoDate",response.toString());
                    },
                    error -> {
                        if (getActivity() == null) return;
                        binding.menuBtn.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.profile));
                        binding.tvName.setText("Welcome -> "+"User45678"+" !");
                    }
            );
        } catch (JSONException e) {
            // A failure while building the body is rethrown unchecked and never shown to the user.
            throw new RuntimeException(e);
        }
    }
    /**
     * Fills the vertical reports list. It follows the same parsing and status rules as
     * getActiveAlerts(), but uses its own shimmer and adapter.
     */
    private void getAcceptedReports() {
        binding.ReportShimmer.setVisibility(View.VISIBLE);
        String url = "https://app.kidsafe.example/UserApp/user_app/missing_accepted_limt.php";
        missingRepository.getUserComplainList(url,
                response -> {
                    // The page may have been left before the reply came.
                    if (getActivity() == null) return;
                    binding.ReportShimmer.setVisibility(View.GONE);
                    binding.ViewRv.setVisibility(View.VISIBLE);
                    binding.swipeRefresh.setRefreshing(false);
                    try {
                        List<AcceptedComplainModel> acceptedComplainModelList = new ArrayList<>();
                        String status = response.getString("status");

                        if ("success".equals(status)) {
                            JSONArray jsonArray = response.getJSONArray("posts");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject post = jsonArray.getJSONObject(i);
                                String postId = post.getString("LossId");
                                String userIdDatabase = post.getString("user_id");
                                String yourLocation = post.optString("yourLocation", "");
                                String age = post.optString("LossEge", "");
                                String lossDateTime = post.getString("LossDateTime");
                                String lossLocation = post.getString("lossLastSeenLocation");
                                String multipleContact = post.getString("LossMultipleContact");
                                String description = post.optString("LossDescription");
                                String imageUrl = post.optString("LostImage"); // image filename
                                String acceptStatus = post.getString("status");
                                String createdDate = post.getString("created_at");
                                String lossName = post.getString("LossName");
                                String lossStatus = post.getString("loss_status");

                                AcceptedComplainModel complainModel = new AcceptedComplainModel(multipleContact, createdDate, acceptStatus, imageUrl, description, lossDateTime, lossLocation, age, yourLocation, userIdDatabase, postId, lossName , lossStatus);
                                acceptedComplainModelList.add(complainModel);
                            }
                            // Same rule as the alerts adapter, except that creating the adapter
                            // also adds the divider; adding it only here stops later replies from
                            // stacking extra dividers.
                            if (adapter == null) {
                                adapter = new MissingAdapterHome(getActivity(), acceptedComplainModelList);
                                binding.ViewRv.setAdapter(adapter);
                                // recyclerView ডিভাইডার সেট করা
                                DividerItemDecoration divider = new DividerItemDecoration(binding.ViewRv.getContext(), DividerItemDecoration.VERTICAL);
                                // The app's divider drawable replaces the default look of the
                                // line.
                                divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
                                binding.ViewRv.addItemDecoration(divider);

                            } else {
                                adapter.updateList(acceptedComplainModelList);
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // As in getActiveAlerts(), any status other than "success" leaves the
                            // shimmer showing in place of the list.
                            binding.ReportShimmer.setVisibility(View.VISIBLE);
                            binding.ViewRv.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        binding.ReportShimmer.setVisibility(View.GONE);
                        binding.ViewRv.setVisibility(View.GONE);
                    }
                    Log.d("ResponseDataFormUser", "Good" + response.toString());
                },
                error -> {
                    // A request error hides both the shimmer and the list, and stops the refresh
                    // spinner.
                    binding.ReportShimmer.setVisibility(View.GONE);
                    binding.ViewRv.setVisibility(View.GONE);
                    binding.swipeRefresh.setRefreshing(false);
                    Log.d("ResponseDataFormUser", "Good" + error.toString());
                }
        );
    }

    /**
     * Registers a fresh high-accuracy location stream whose callback turns each fix into an
     * address line shown in locationText; called from onCreateView, onResume and
     * onRequestPermissionsResult.
     */
    @SuppressLint("SetTextI18n")
    private void startLocationUpdates() {

        // Without fine location permission this returns before registering anything, so a call
        // made before the grant has no effect.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Asks for fixes about every 5000 ms and accepts them as often as every 2000 ms when they
        // are available sooner. That is about 12 updates a minute from the normal interval, and at
        // most 30 from the faster one.
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(5000)
                .setFastestInterval(2000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Each call replaces the stored callback, after removing the one an earlier call started,
        // so onPause() stops every update.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A result that arrives after the fragment has detached is dropped, since the
                // geocoder below needs the activity as its context.
                if (locationResult == null || getActivity() == null) return;

                // Only the newest fix in a batch is used.
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();

                    try {
                        // Asks for at most one address for the fix, with place names in the
                        // device's default locale.
                        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                        List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);

                        if (addresses != null && !addresses.isEmpty()) {
                            Address addr = addresses.get(0);
                            // Joins the parts in the form "number street, locality, country".
                            String address = addr.getSubThoroughfare() + " "
                                    + addr.getThoroughfare() + ", "
                                    + addr.getLocality() + ", "
                                    + addr.getCountryName();

                            // The address goes into LocationModle, which holds it beyond this
                            // view; the text view is bound to it only while the fragment is added.
                            if (binding != null) {
                                LocationModle.getInstance().setAddress(address);
                                if (isAdded()) {
                                    LocationModle.getInstance().getAddress()
                                            .observe(getViewLifecycleOwner(), addr1 ->
                                                    binding.locationText.setText(addr1));
                                }
                            }
                        } else {
                            if (binding != null) {
                                // When no address matches, a fixed message goes through the same
                                // path, so the text view shows it in place of the last address.
                                LocationModle.getInstance().setAddress("Unable to get address.");
                                if (isAdded()) {
                                    LocationModle.getInstance().getAddress()
                                            .observe(getViewLifecycleOwner(), addr1 ->
                                                    binding.locationText.setText(addr1));
                                }
                            }
                        }
                    } catch (IOException e) {
                        // A geocoder I/O failure sends its own message through the same path.
                        e.printStackTrace();
                        if (binding != null) {
                            LocationModle.getInstance().setAddress("Geocoder failed.");
                            if (isAdded()) {
                                LocationModle.getInstance().getAddress()
                                        .observe(getViewLifecycleOwner(), addr1 ->
                                                binding.locationText.setText(addr1));
                            }
                        }
                    }
                }
            }
        };

        // A null looper delivers callbacks on the calling thread's looper; every caller here runs
        // on the main thread, so the callback can touch views directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }
    /**
     * A dialog that can't be cancelled, with two ways out: open this app's page in system
     * settings, or finish the activity.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Permission Denied")
                .setMessage("Location permission is mandatory. Please enable it from settings to continue using the app.")
                .setCancelable(false)
                .setPositiveButton("Open Settings", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton("Exit App", (dialog, which) -> {
                    getActivity().finish();
                })
                .show();
    }
    /**
     * Offers the same two choices as showPermissionDeniedDialog() through the
     * location_permission_dialog layout; it shows nothing once the permission has been granted.
     */
    private void showPermissionDeniedDialogX() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View dialogView = inflater.inflate(R.layout.location_permission_dialog, null);

            // Create the Alert Dialog using the custom View
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();

            // Find views inside the dialog
            TextView btnSettings = dialogView.findViewById(R.id.agreeTv);
            TextView btnExit = dialogView.findViewById(R.id.exitBtn);

            // Set button click listeners
            btnSettings.setOnClickListener(v -> {
                // Settings opens on this app's details page, from a package: URI built from the
                // app's own package name.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
            });

            // The dialog is dismissed before the activity finishes so it does not outlive its
            // window.
            btnExit.setOnClickListener(v -> {
                dialog.dismiss();
                getActivity().finish();
            });

            dialog.show();
        }
    }


    /**
     * Tile order decides the click routing in Mydapter.getView(): positions 0 to 3 open card2,
     * card1, card3 and card4.
     */
    private void arrayListItem() {
        // The list outlives a view, so a recreated view starts it again.
        complainItemList.clear();
        hashMapList=new HashMap<>();
        hashMapList.put("Title","Report Missing");
        hashMapList.put("Image",ContextCompat.getDrawable(requireActivity(),R.drawable.report));
        complainItemList.add(hashMapList);

        hashMapList=new HashMap<>();
        hashMapList.put("Title","View Alerts");
        hashMapList.put("Image",ContextCompat.getDrawable(requireActivity(),R.drawable.alret));
        complainItemList.add(hashMapList);
        hashMapList=new HashMap<>();
        hashMapList.put("Title","Report Bullying");
        hashMapList.put("Image",ContextCompat.getDrawable(requireActivity(),R.drawable.bullying));
        complainItemList.add(hashMapList);
        hashMapList=new HashMap<>();
        hashMapList.put("Title","Contact with us");
        hashMapList.put("Image",ContextCompat.getDrawable(requireActivity(),R.drawable.chat));
        complainItemList.add(hashMapList);
        // A new Mydapter per call reads the rebuilt list.
        Mydapter mydapter=new Mydapter();
        binding.gridViewId.setAdapter(mydapter);

    }
    /**
     * Registers the back handler against the view lifecycle, so it is removed with each view and a
     * recreated view adds exactly one new one.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back press: pop the back stack, otherwise ask before exiting
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When the activity's fragment back stack has entries, back pops one instead of
                // asking.
                if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {

                    requireActivity().getSupportFragmentManager().popBackStack();

                } else {
                    // fragment এ back stack নেই, normal exit dialog
                    new AlertDialog.Builder(requireContext())
                            .setMessage("Are you sure you want to exit?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Yes finishes the activity; the dialog can't be cancelled, so
                                    // only Yes or No closes it.
                                    requireActivity().finish();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });

    }
    @Override
    public void onPause() {
        super.onPause();
        // Either field can be null: the client if the view was never created, and the callback if
        // permission was never granted when startLocationUpdates() ran.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback); // Stop GPS when Fragment not visible
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // Updates restart on each resume for ids longer than 2 characters. Without permission, the
        // custom dialog appears again on each resume until permission is granted. For example, a
        // 3-character id restarts here although onRequestPermissionsResult ignores it.
        if (userId.length()>2){
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                showPermissionDeniedDialogX();
            }
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only for ids longer than 3 characters and for this fragment's request code. An
        // empty grant array, which the system gives when a request is interrupted, counts as a
        // denial.
        if (userId.length()>3){
            if (requestCode == LOCATION_REQUEST_CODE) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                } else {
                    showPermissionDeniedDialogX();
                }
            }
        }

    }



    /**
     * Grid adapter over complainItemList; it inflates a new complain_item view for every position
     * and does not reuse convertView.
     */
    private class Mydapter extends BaseAdapter {
        @Override
        public int getCount() {
            return complainItemList.size();
        }

        /**
         * getItem and getItemId return null and 0; getView reads complainItemList directly, so
         * nothing here depends on them.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater=getLayoutInflater();
            View view=layoutInflater.inflate(R.layout.complain_item,parent,false);
            ImageView imageView=view.findViewById(R.id.imageView);
            TextView titleId=view.findViewById(R.id.titleId);
            LinearLayout linearLayout=view.findViewById(R.id.cardId);
            // Points the shared hashMapList field at this row's map before reading its title and
            // drawable.
            hashMapList=complainItemList.get(position);
            String title=hashMapList.get("Title").toString();
            Drawable drawable= (Drawable) hashMapList.get("Image");
            imageView.setImageDrawable(drawable);
            titleId.setText(title);
            linearLayout.setOnClickListener(v -> {
                // Each tile opens ContactActivity with a card extra and a fade transition; for
                // example, tapping "Report Bullying" at position 2 sends "card3".
                if (position==0){
                    Intent intent=new Intent(getContext(), ContactActivity.class);
                    intent.putExtra("card","card2");
                    startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }else if (position==1){
                    Intent intent=new Intent(getContext(), ContactActivity.class);
                    intent.putExtra("card","card1");
                    startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }else if (position==2){
                    Intent intent=new Intent(getContext(), ContactActivity.class);
                    intent.putExtra("card","card3");
                    startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else if (position==3) {
                    Intent intent=new Intent(getContext(), ContactActivity.class);
                    intent.putExtra("card","card4");
                    startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
            return view;
        }
    }

}
