/*
 * Shows AcceptedComplainModel entries as compact active_alert_item rows with only a name, a
 * location, a photo and a status label. It shares its list with the caller, and updateList refills
 * that list in place. Binding loads the photo with Glide from the Missing_Image folder and maps
 * the status to a label: "Missing" shows as "LOST", "Found" gets the card3 colours, and other
 * values appear unchanged. A tap opens ViewMissingActivity with the model, its position and the
 * "AcceptedModel" marker.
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

public class MissingAdapterHomeAlerts extends RecyclerView.Adapter<MissingAdapterHomeAlerts.MissingPersionHolder> {
    List<AcceptedComplainModel> acceptedComplainModelsList;
    Context context;
    MissingRepository repository;
    ProgressDialog progressDialog;
    public MissingAdapterHomeAlerts(Context context, List<AcceptedComplainModel> acceptedComplainModelsList) {
        // Stores the caller's list itself, so the rows always reflect that object's current
        // contents.
        this.acceptedComplainModelsList = acceptedComplainModelsList;
        this.context = context;
        repository = MissingRepository.getInstance(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Loading...");
        progressDialog.create();

    }

    /**
     * Clears and repopulates the held list object instead of replacing it, keeping the shared
     * reference intact.
     */
    public void updateList(List<AcceptedComplainModel> newActiveAlertList){
        acceptedComplainModelsList.clear();
        acceptedComplainModelsList.addAll(newActiveAlertList);
    }

    @NonNull
    @Override
    public MissingPersionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_alert_item, parent, false);
        return new MissingPersionHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MissingPersionHolder holder, int position) {
        AcceptedComplainModel acceptedComplainModel = acceptedComplainModelsList.get(position);
        holder.tvName.setText(acceptedComplainModel.getName());

        // Shows the seen location with no prefix, unlike the fuller missing-list rows.
        holder.tvLocation.setText(acceptedComplainModel.getSeenLocation());
        // Glide loads the named file from the Missing_Image folder asynchronously into the
        // recycled ImageView.
        Glide.with(context).load("https://app.backend.example/UserApp/user_app/API/Missing_Image/"+acceptedComplainModel.getImage()).into(holder.tvImage);
        String lost_status = acceptedComplainModel.getLoss_status();
        // A recycled row keeps the badge of the item it showed before, so it is reset first.
        holder.tvLostId.setBackgroundColor(Color.TRANSPARENT);
        holder.tvLostId.setTextColor(ContextCompat.getColor(context,R.color.textPrimary));
        holder.tvLostId.setText(lost_status);
        // The label is translated here: "Missing" becomes "LOST" in neutral colours, "Found" keeps
        // its text on a card3Color background with card3ColorD text, and any other status, for
        // example "Pending", shows as is.
        if (Objects.equals(lost_status, "Missing")){
            holder.tvLostId.setText("LOST");
        }else if (Objects.equals(lost_status, "Found")){
            holder.tvLostId.setBackgroundColor(ContextCompat.getColor(context,R.color.card3Color));
            holder.tvLostId.setTextColor(ContextCompat.getColor(context,R.color.card3ColorD));
            holder.tvLostId.setText(acceptedComplainModel.getLoss_status());
        }


        // The click handler captures this bind's model and position and passes both to
        // ViewMissingActivity.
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
        // Rows equal the shared list's size; an empty list shows nothing.
        return acceptedComplainModelsList.size();
    }
    /**
     * Looks up the four row views once so that binding only assigns values.
     */
    public class MissingPersionHolder extends RecyclerView.ViewHolder{
        ImageView tvImage;
        TextView tvName, tvLocation, tvLostId;
        public MissingPersionHolder(@NonNull View itemView) {
            super(itemView);
            tvImage = itemView.findViewById(R.id.tvImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvLostId = itemView.findViewById(R.id.tvLostId);
        }
    }
}
