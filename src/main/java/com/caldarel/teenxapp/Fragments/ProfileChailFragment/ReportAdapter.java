/*
 * Shows ComplainModel reports in a RecyclerView with two view types chosen by post_type. A "lost"
 * report gets the missing-child card with photo, name, age, last-seen place, description and
 * status. Tapping that card opens ViewMissingActivity with the model and its position. Every other
 * report gets the second layout, which fills three text views and sets no click handler. Like
 * BlogAdapter, it keeps the caller's list by reference and rewrites it in place in updateList.
 */
package com.caldarel.teenxapp.Fragments.ProfileChailFragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldarel.teenxapp.Contact.MissingChildren.ViewMissingActivity;
import com.caldarel.teenxapp.R;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {
    List<ComplainModel> complainModelList;
    Context context;

    /**
     * View type codes returned by getItemViewType; their values only need to differ.
     */
    final int MISSION_PERSON = 10;

    final int BUYLLING_PERSON = 20;

    public ReportAdapter(Context context, List<ComplainModel> complainModelList) {
        this.complainModelList = complainModelList;
        this.context = context;
    }

    /**
     * Clears the held list before copying, so the argument must not be the held list itself or the
     * result would be empty.
     */
    public void updateList(List<ComplainModel> list) {
        complainModelList.clear();
        this.complainModelList.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // getItemViewType returns only these two codes, so every non-MISSION_PERSON item gets the
        // second layout.
        if (viewType == MISSION_PERSON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_children_missing_item, parent, false);
            return new MissingPersionHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buylling_item, parent, false);
            return new BuyllingViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {

        ComplainModel model = complainModelList.get(position);

        if (getItemViewType(position) == MISSION_PERSON) {
            MissingPersionHolder missingHolder = (MissingPersionHolder) holder;
            missingHolder.tvName.setText(model.getName());
            // A loss age of 12 displays as "Age 12".
            missingHolder.tvAge.setText("Age " + model.getLossAge());

            // The last-seen place is prefixed with a comma and space.
            missingHolder.tvLastSeen.setText(", " + model.getSeenLocation());
            missingHolder.tvLongDescription.setText(model.getDescription());

            // The stored image name is appended to the server's missing-image path to form the URL
            // Glide loads.
            Glide.with(context).load("https://app.example/UserApp/user_app/API/Missing_Image/" + model.getImage()).into(missingHolder.tvImage);

            missingHolder.missingBtn.setText(model.getStatus());
            // Putting the model into the intent as an extra needs ComplainModel to be Serializable
            // or Parcelable. The position sent is the one bound when this listener was set.
            missingHolder.itemView.setOnClickListener(v -> {

                Intent intent = new Intent(context, ViewMissingActivity.class);
                intent.putExtra("ActivityTestId", "ComplainModelx");
                intent.putExtra("Item", model);
                intent.putExtra("ItemPosition", position);
                context.startActivity(intent);

            });

        } else {
            BuyllingViewHolder buyllingHoder = (BuyllingViewHolder) holder;
            // In this layout the name view shows getLossAge and the short description shows
            // getImage.
            buyllingHoder.tvName.setText(model.getLossAge());
            buyllingHoder.tvLongDescription.setText(model.getDescription());
            buyllingHoder.tvShortDescription.setText(model.getImage());
        }


    }

    @Override
    public int getItemCount() {
        return complainModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison ignores case, so "LOST" maps to MISSION_PERSON. A null post_type or any
        // other value maps to BUYLLING_PERSON.
        if ("lost".equalsIgnoreCase(complainModelList.get(position).getPost_type())) {
            return MISSION_PERSON;
        } else {

            return BUYLLING_PERSON;
        }
    }

    /**
     * Holder for the missing-child card. Its views are looked up once at creation and reused on
     * every rebind.
     */
    private class MissingPersionHolder extends RecyclerView.ViewHolder {
        ImageView tvImage;
        TextView tvName;
        TextView tvAge;
        TextView tvLastSeen;
        TextView tvLongDescription;
        TextView missingBtn;

        public MissingPersionHolder(View itemView) {
            super(itemView);

            tvImage = itemView.findViewById(R.id.tvImage);
            tvName = itemView.findViewById(R.id.tvName);

            tvLastSeen = itemView.findViewById(R.id.tvLastSeen);
            tvLongDescription = itemView.findViewById(R.id.tvLongDescription);
            missingBtn = itemView.findViewById(R.id.missingBtn);
            tvAge = itemView.findViewById(R.id.tvAge);


        }
    }

    /**
     * Holder for the second layout, which has three text views and no image.
     */
    private class BuyllingViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvLongDescription;

        TextView tvShortDescription;

        public BuyllingViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvLongDescription = itemView.findViewById(R.id.tvLongDescription);
            tvShortDescription = itemView.findViewById(R.id.tvShortDescription);

        }
    }

}
