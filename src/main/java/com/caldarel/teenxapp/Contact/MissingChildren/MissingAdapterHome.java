/*
 * Binds AcceptedComplainModel entries to rows of the chiled_missing_item layout, using the same
 * shared list and the same bind steps as the full missing list. Each bind sets the name, age,
 * last-seen place and description, loads the photo by file name from the Missing_Image URL, and
 * resets and then colours the status badge. A tap starts ViewMissingActivity with the model, the
 * bound position and the "AcceptedModel" marker. The caller's list object is the adapter's data:
 * updateList refills it and getItemCount reads it.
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

public class MissingAdapterHome extends RecyclerView.Adapter<MissingAdapterHome.MissingPersionHolder> {
    List<AcceptedComplainModel> acceptedComplainModelsList;
    Context context;
    MissingRepository repository;
    ProgressDialog progressDialog;
    public MissingAdapterHome(Context context, List<AcceptedComplainModel> acceptedComplainModelsList) {
        this.acceptedComplainModelsList = acceptedComplainModelsList;
        // Keeping the caller's list object means updateList and outside edits both change what the
        // adapter reports.
        this.context = context;
        repository = MissingRepository.getInstance(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Loading...");
        progressDialog.create();

    }

    /**
     * Clears and refills the same list instance instead of swapping in a new one, so the reference
     * shared with the caller stays in use.
     */
    public void updateList(List<AcceptedComplainModel> newActiveAlertList){
        acceptedComplainModelsList.clear();
        acceptedComplainModelsList.addAll(newActiveAlertList);
    }

    @NonNull
    @Override
    public MissingPersionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chiled_missing_item, parent, false);
        return new MissingPersionHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MissingPersionHolder holder, int position) {
        AcceptedComplainModel acceptedComplainModel = acceptedComplainModelsList.get(position);
        holder.tvName.setText(acceptedComplainModel.getName());
        // Concatenation prints a null age or location as the text "null" after the fixed prefix.
        holder.tvAge.setText("Age "+acceptedComplainModel.getLossAge());
        holder.tvLastSeen.setText(", "+acceptedComplainModel.getSeenLocation());
        holder.tvLongDescription.setText(acceptedComplainModel.getDescription());
        // The model's image name is joined to the Missing_Image folder URL; Glide fetches it off
        // the main thread and cancels any earlier load on this recycled ImageView.
        Glide.with(context).load("https://app.backend.example/UserApp/user_app/API/Missing_Image/"+acceptedComplainModel.getImage()).into(holder.tvImage);
        String lost_status = acceptedComplainModel.getLoss_status();
        // A recycled row keeps the badge of the item it showed before, so it is reset first.
        holder.missingBtn.setBackgroundColor(Color.TRANSPARENT);
        holder.missingBtn.setTextColor(ContextCompat.getColor(context,R.color.textPrimary));
        holder.missingBtn.setText(lost_status);
        // Exact matches only: "Missing" keeps the neutral badge, "Found" gets the card3 colours,
        // and anything else, including null, stays neutral with its raw text.
        if (Objects.equals(lost_status, "Missing")){
            holder.missingBtn.setText(acceptedComplainModel.getLoss_status());
        }else if (Objects.equals(lost_status, "Found")){
            holder.missingBtn.setBackgroundColor(ContextCompat.getColor(context,R.color.card3Color));
            holder.missingBtn.setTextColor(ContextCompat.getColor(context,R.color.card3ColorD));
            holder.missingBtn.setText(acceptedComplainModel.getLoss_status());
        }

        // Position and model are fixed when the row is bound; the model travels whole as an intent
        // extra for ViewMissingActivity.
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
        // Row count follows the shared list's size, with zero rows for an empty list.
        return acceptedComplainModelsList.size();
    }
    /**
     * Caches the row's child views so that binding never searches the layout again.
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
