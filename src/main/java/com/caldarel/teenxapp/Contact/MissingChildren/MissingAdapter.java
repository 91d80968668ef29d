/*
 * Feeds a RecyclerView with rows inflated from all_children_missing_item, one per
 * AcceptedComplainModel in a list that the adapter holds by reference rather than copying.
 * onCreateViewHolder inflates a row, and its holder looks up the child views once.
 * onBindViewHolder then fills those views from the model at that position, loads the photo through
 * Glide from the server's Missing_Image folder, and styles the status badge. Tapping a row opens
 * ViewMissingActivity with the model, its position and the marker "AcceptedModel". updateList
 * rewrites the shared list in place, so the caller and the adapter keep seeing the same entries.
 */
package com.caldarel.teenxapp.Contact.MissingChildren;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldarel.teenxapp.R;

import java.util.List;
import java.util.Objects;

public class MissingAdapter extends RecyclerView.Adapter<MissingAdapter.MissingPersionHolder> {
    List<AcceptedComplainModel> acceptedComplainModelsList;
    Context context;
    MissingRepository repository;
    ProgressDialog progressDialog;
    public MissingAdapter(Context context, List<AcceptedComplainModel> acceptedComplainModelsList) {
        // The list is stored by reference, so changes made by the caller or by updateList both act
        // on the rows that getItemCount reports.
        this.acceptedComplainModelsList = acceptedComplainModelsList;
        this.context = context;
        repository = MissingRepository.getInstance(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Loading...");
        progressDialog.create();
        
    }

    /**
     * Empties the held list and copies the new entries into it while keeping the same list object,
     * so the reference taken in the constructor stays valid.
     */
    public void updateList(List<AcceptedComplainModel> newActiveAlertList){
        acceptedComplainModelsList.clear();
        acceptedComplainModelsList.addAll(newActiveAlertList);
    }

    @NonNull
    @Override
    public MissingPersionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_children_missing_item, parent, false);
        return new MissingPersionHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MissingPersionHolder holder, int position) {
        AcceptedComplainModel acceptedComplainModel = acceptedComplainModelsList.get(position);
        holder.tvName.setText(acceptedComplainModel.getName());
        // Age and last-seen text get fixed prefixes; string concatenation turns a null value into
        // "null", giving for example "Age null".
        holder.tvAge.setText("Age "+acceptedComplainModel.getLossAge());
        holder.tvLastSeen.setText(", "+acceptedComplainModel.getSeenLocation());
        holder.tvLongDescription.setText(acceptedComplainModel.getDescription());
        // The image value is appended to a fixed folder URL, and Glide loads it asynchronously
        // into the row's ImageView, replacing any earlier request on that recycled view.
        Glide.with(context).load("https://app.backend.example/UserApp/user_app/API/Missing_Image/"+acceptedComplainModel.getImage()).into(holder.tvImage);
        String lost_status = acceptedComplainModel.getLoss_status();
        // A recycled row keeps the badge of the item it showed before, so it is reset first.
        holder.missingBtn.setBackgroundColor(Color.TRANSPARENT);
        holder.missingBtn.setTextColor(ContextCompat.getColor(context,R.color.textPrimary));
        holder.missingBtn.setText(lost_status);
        // Only the exact strings "Missing" and "Found" are matched; Objects.equals tolerates a
        // null status, and any other value keeps the neutral style with its own text.
        if (Objects.equals(lost_status, "Missing")){
            holder.missingBtn.setText(acceptedComplainModel.getLoss_status());
        }else if (Objects.equals(lost_status, "Found")){
            // "Found" is the only status that changes colours: a card3Color background with
            // card3ColorD text.
            holder.missingBtn.setBackgroundColor(ContextCompat.getColor(context,R.color.card3Color));
            holder.missingBtn.setTextColor(ContextCompat.getColor(context,R.color.card3ColorD));
            holder.missingBtn.setText(acceptedComplainModel.getLoss_status());
        }

        // The lambda captures the model and the position as they were at bind time; putExtra
        // accepts the whole model only because AcceptedComplainModel is Serializable or
        // Parcelable.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ViewMissingActivity.class);
            intent.putExtra("ActivityTestId", "AcceptedModel");
            intent.putExtra("Item",acceptedComplainModel);
            intent.putExtra("ItemPosition", position);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so an empty list shows no rows.
        return acceptedComplainModelsList.size();
    }
    /**
     * Holds the row's views, found once per inflated row so that each bind only sets values.
     */
    public class MissingPersionHolder extends RecyclerView.ViewHolder{
        ImageView tvImage;
        TextView tvName, tvLastSeen, tvLongDescription, missingBtn, tvAge;
        public MissingPersionHolder(@NonNull View itemView) {
            super(itemView);
            tvImage = itemView.findViewById(R.id.tvImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvLastSeen = itemView.findViewById(R.id.tvLastSeen);
            tvLongDescription = itemView.findViewById(R.id.tvLongDescription);
            missingBtn = itemView.findViewById(R.id.missingBtn);
            tvAge = itemView.findViewById(R.id.tvAge);
        }
    }
}
