/*
 * Renders a list of blog posts in a RecyclerView using four view types chosen from each post's
 * post_type: image, text, image with text, and video. getItemViewType maps the type string to a
 * code, onCreateViewHolder inflates one of three layouts for that code, and onBindViewHolder casts
 * the holder back and fills it from the BlogModel at the same position. Images and video
 * thumbnails load through Glide. Video posts show a thumbnail with a play button and swap in a
 * YouTubePlayerView on tap. The adapter keeps the caller's list by reference, and updateList
 * rewrites that same list in place.
 */
package com.caldarel.teenxapp.Fragments.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.caldarel.teenxapp.Fragments.BlogModel;
import com.caldarel.teenxapp.R;

import java.util.List;

public class BlogAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BlogModel> blogModelList;

    /**
     * View type codes returned by getItemViewType. Only their distinctness matters, because
     * RecyclerView keeps a separate recycled pool for each code.
     */
    final int BLOG_IMAGE =10;
    final int BLOG_TEXT =20;
    final int BLOG_BOTH =30;
    final int BLOG_VIDEO =40;



    public BlogAdapter(Context context, List<BlogModel> blogModelList) {
        this.context = context;
        this.blogModelList = blogModelList;
    }

    /**
     * Empties the held list and then copies every element of list into it. The argument must
     * therefore not be the held list itself, or it would end up empty.
     */
    public void updateList(List<BlogModel> list){
        this.blogModelList.clear();
        blogModelList.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // BLOG_BOTH and BLOG_IMAGE share blog_item and ImageHolder. getItemViewType returns only
        // four codes, so the final branch receives only BLOG_VIDEO.
        if (viewType == BLOG_BOTH){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_item, parent, false);
            return new ImageHolder(view);

        } else if (viewType== BLOG_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_item, parent, false);
            return new ImageHolder(view);

        } else if (viewType== BLOG_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_text_item, parent, false);
            return new TextHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_video_item, parent, false);
            return new VideoHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      BlogModel  model = blogModelList.get(position);
      // The view type is recomputed from the same position, so the branch taken matches the holder
      // class created for that code and the casts hold.
      if (getItemViewType(position)==BLOG_IMAGE){
          ImageHolder imageHolder = (ImageHolder) holder;
          // Image-only posts hide the description. Because BLOG_IMAGE and BLOG_BOTH are separate
          // codes, a holder hidden here is never rebound as BLOG_BOTH, so the GONE state does not
          // carry over.
          imageHolder.tvDes.setVisibility(View.GONE);
          imageHolder.tvTitle.setText(model.getTitle());
          imageHolder.postTimeTv.setText(model.getCreated_at());
          // The stored image name is appended to the server's blog image path to form the URL
          // Glide loads.
          Glide.with(context).load("https://app.example/UserApp/user_app/API/blog_Image/" +model.getBlog_image()).into(imageHolder.postImg);

      }else if (getItemViewType(position)==BLOG_TEXT){
          TextHolder textHolder = (TextHolder) holder;

          textHolder.tvDes.setText(model.getBlog_text());
          textHolder.postTimeTv.setText(model.getCreated_at());
          textHolder.tvTitle.setText(model.getTitle());
      }else if (getItemViewType(position)==BLOG_BOTH){
          ImageHolder imageHolder = (ImageHolder) holder;

          imageHolder.tvTitle.setText(model.getTitle());
          imageHolder.tvDes.setText(model.getBlog_text());
          imageHolder.postTimeTv.setText(model.getCreated_at());
          Glide.with(context).load("https://app.example/UserApp/user_app/API/blog_Image/" +model.getBlog_image()).into(imageHolder.postImg);

      }else {
          VideoHolder videoHolder =(VideoHolder) holder;
          videoHolder.tvDes.setText(model.getBlog_text());
          videoHolder.postTimeTv.setText(model.getCreated_at());
          videoHolder.tvTitle.setText(model.getTitle());

          // For video posts the blog_image field carries the video id. It builds the thumbnail URL
          // here and is also handed to loadVideo when play is tapped.
          String thumbnailUrl = "https://img.youtube.com/vi/" + model.getBlog_image() + "/hqdefault.jpg";
          Glide.with(context)
                  .load(thumbnailUrl)
                  .placeholder(R.drawable.placeholder)
                  .into(videoHolder.videoThumbnail);


          // The context must be a LifecycleOwner, such as an activity, or the cast on the next
          // line throws ClassCastException. The player view is registered as an observer of that
          // lifecycle.
          YouTubePlayerView youTubePlayerView = videoHolder.youtubePlayerView;

          ((LifecycleOwner) context).getLifecycle().addObserver(youTubePlayerView);
          // Every bind resets the item to the thumbnail state, since a recycled holder may still
          // be showing the player from an earlier post.
          videoHolder.videoThumbnail.setVisibility(View.VISIBLE);
          videoHolder.playButton.setVisibility(View.VISIBLE);
          youTubePlayerView.setVisibility(View.GONE);

          // setOnClickListener replaces any listener from an earlier bind, so the video id used
          // comes from the current model. The video starts at 0 seconds once the player reports
          // ready.
          videoHolder.playButton.setOnClickListener(v -> {
              videoHolder.videoThumbnail.setVisibility(View.GONE);
              videoHolder.playButton.setVisibility(View.GONE);
              youTubePlayerView.setVisibility(View.VISIBLE);

              youTubePlayerView.getYouTubePlayerWhenReady(player -> {

                  player.loadVideo(model.getBlog_image(), 0f);
              });
          });


          videoHolder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
              @Override
              public void onViewAttachedToWindow(View v) {
              }

              @Override
              public void onViewDetachedFromWindow(View v) {
                  // When user scrolls away, go back to thumbnail
                  videoHolder. videoThumbnail.setVisibility(View.VISIBLE);
                  videoHolder.playButton.setVisibility(View.VISIBLE);
                  youTubePlayerView.setVisibility(View.GONE);
              }
          });
      }



    }

    @Override
    public int getItemCount() {
        return blogModelList.size();
    }

    @Override
    public int getItemViewType(int position) {

        BlogModel blogModel = blogModelList.get(position);
        // Matching ignores case, so "Image" maps to BLOG_IMAGE. A null post_type, or any value
        // other than the three checked, falls through to BLOG_VIDEO.
        if ("both".equalsIgnoreCase(blogModel.getPost_type())) {
            return BLOG_BOTH;
        }else if ("text".equalsIgnoreCase(blogModel.getPost_type())) {
            return BLOG_TEXT;
        } else if ("image".equalsIgnoreCase(blogModel.getPost_type())) {
            return BLOG_IMAGE;
        }else {
            return BLOG_VIDEO;

        }   }

    /**
     * Holder for both blog_item view types. Its four views are looked up once when the holder is
     * created and reused on every rebind.
     */
    private  class ImageHolder extends RecyclerView.ViewHolder{

        TextView tvDes;
        TextView postTimeTv;
        ImageView postImg;
        TextView tvTitle;
        public ImageHolder(View itemView) {
            super(itemView);

            tvDes = itemView.findViewById(R.id.tvDes);
            postTimeTv = itemView.findViewById(R.id.postTimeTv);
            postImg = itemView.findViewById(R.id.postImg);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
    /**
     * Holder for text-only posts, whose layout has no image view.
     */
    private  class TextHolder extends RecyclerView.ViewHolder{
        TextView tvDes;
        TextView postTimeTv;
        TextView tvTitle;
        public TextHolder(View itemView) {
            super(itemView);

            tvDes = itemView.findViewById(R.id.tvDes);
            postTimeTv = itemView.findViewById(R.id.postTimeTv);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Holder for video posts. onBindViewHolder toggles between the thumbnail with its play button
     * and the player view.
     */
    private class VideoHolder extends RecyclerView.ViewHolder{

        TextView tvTitle, tvDes;
        ImageView videoThumbnail, playButton;
        TextView postTimeTv;

        YouTubePlayerView youtubePlayerView;
        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDes = itemView.findViewById(R.id.tvDes);
            videoThumbnail = itemView.findViewById(R.id.videoThumbnail);
            playButton = itemView.findViewById(R.id.playButton);
            postTimeTv = itemView.findViewById(R.id.postTimeTv);
            youtubePlayerView = itemView.findViewById(R.id.youtubePlayerView);

        }
    }
}
