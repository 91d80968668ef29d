/*
 * Shows slider images in a RecyclerView that looks endless. getItemCount reports
 * Integer.MAX_VALUE, and each adapter position maps back onto the model list by modulo, so the
 * images repeat in order. Each bound item loads its image with Glide from a fixed URL prefix plus
 * the model's image name, then is drawn at 85% scale.
 */
package com.caldarel.teenxapp.Fragments.ALLRepository;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldarel.teenxapp.Fragments.Model.SliderModel;
import com.caldarel.teenxapp.InterfaceListener.SliderInterface;
import com.caldarel.teenxapp.R;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {

    private Context context;
    private SliderInterface listener;
    private List<SliderModel> sliderModelList;

    public SliderAdapter(Context context, SliderInterface listener, List<SliderModel> sliderModelList) {
        this.context = context;
        this.listener = listener;
        this.sliderModelList = sliderModelList;
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.slider_item, parent, false);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        // Returning before the modulo below avoids a division by zero when the list is null or
        // empty. In that case every item is left unbound.
        if (sliderModelList == null || sliderModelList.size() == 0) {
            return;
        }

        // Example: with 3 images, position 7 gives 7 % 3 = 1, so the second image is shown.
        SliderModel sliderModel = sliderModelList.get(position % sliderModelList.size());
        String imageUrl = "https://media.example/App/Admin/Slider_Image/" + sliderModel.getImageUrl();
        Glide.with(context)
                .load(imageUrl)
                .into(holder.sliderImage);

        // Set the scale to create a zooming effect
        holder.itemView.setScaleX(0.85f);
        holder.itemView.setScaleY(0.85f);

    }

    /**
     * The count doesn't depend on the list, so even an empty list reports this many items.
     * onBindViewHolder then leaves them blank.
     */
    @Override
    public int getItemCount() {
        // Return Integer.MAX_VALUE to create an infinite loop effect
        return Integer.MAX_VALUE;
    }

    static class SliderViewHolder extends RecyclerView.ViewHolder {
        ImageView sliderImage;

        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused on every bind.
            sliderImage = itemView.findViewById(R.id.sliderImage);
        }
    }

}
