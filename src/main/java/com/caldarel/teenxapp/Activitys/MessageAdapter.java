/*
 * Shows a chat conversation as a RecyclerView list in which each message is laid out as sent or
 * received, depending on whether its sender id matches the id given at construction.
 * getItemViewType picks one of two view types, and onCreateViewHolder inflates the matching row
 * and wraps it in a holder that binds its views. onBindViewHolder then fills that holder. A
 * message whose text begins with a fixed marker is shown as an image that Glide loads from a URL
 * built by replacing the marker, and any other message is shown as text.
 */
package com.caldarel.teenxapp.Activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.RowRecieveBinding;
import com.caldarel.teenxapp.databinding.RowSendMessageBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MessageAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * The caller's list is kept as given, so the rows reflect whatever it holds when each row is
     * bound.
     */
    ArrayList<UserMessageModel> messages;
    String userId;
    /**
     * The two view-type codes only need to differ: onCreateViewHolder maps ITEM_SENT to the sent
     * row and any other value to the received row.
     */
    private final int ITEM_SENT = 1;
    private final int ITEM_RECEIVE = 2;

    public MessageAdapter(Context context, ArrayList<UserMessageModel> messages,String userId) {
        this.context = context;
        this.messages = messages;
        this.userId = userId;
    }

    @Override
    public int getItemViewType(int position) {
        UserMessageModel message = messages.get(position);

        // A message counts as sent only when its sender id equals userId, and a null or different
        // sender id gives ITEM_RECEIVE.
        if (userId.equals(message.getSenderId())) {
            return ITEM_SENT; // Send message
        } else {
            return ITEM_RECEIVE; // Receive message
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so the holder class chosen here decides which
        // branch onBindViewHolder takes.
        if (viewType == ITEM_SENT) {
            // attachToRoot is false because RecyclerView adds the row to parent itself.
            View view = LayoutInflater.from(context).inflate(R.layout.row_send_message, parent, false);
            return new SentViewHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_recieve, parent, false);
            return new ReceiverViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserMessageModel message = messages.get(position);

        // Holders are recycled between rows, so each branch sets the visibility of both the text
        // and the image views instead of relying on the layout defaults.
        if (holder instanceof SentViewHolder) {
            SentViewHolder viewHolder = (SentViewHolder) holder;
            String msgContent = message.getMessage();
            // Check if the message is an image or text
            if (msgContent != null && msgContent.startsWith("1iSafeBD1_")) {
                viewHolder.binding.message.setVisibility(View.GONE);
                viewHolder.binding.userImageUpload.setVisibility(View.VISIBLE);
                // On the sent side an image message hides its time label, although the label's
                // text is still set below in both cases.
                viewHolder.binding.dateSentTv.setVisibility(View.GONE);

                // Only the marker is rewritten into the host path, so the marker followed by
                // abc.jpg becomes that path followed by abc.jpg. replace swaps every occurrence of
                // the marker, not only the leading one.
                String imageUrl = msgContent.replace("1iSafeBD1_", "https://app.sample-host.example/UserApp/user_app/MassgePhoto/");
                Glide.with(context).load(imageUrl).into(viewHolder.binding.tvImageView);

            } else {
                // Display as text
                viewHolder.binding.userImageUpload.setVisibility(View.GONE);
                viewHolder.binding.message.setVisibility(View.VISIBLE);
                viewHolder.binding.dateSentTv.setVisibility(View.VISIBLE);
                viewHolder.binding.message.setText(msgContent);
            }
            viewHolder.binding.dateSentTv.setText(getTimeDate(message.getTimestamp()));
        } else if (holder instanceof ReceiverViewHolder) {
            ReceiverViewHolder viewHolder = (ReceiverViewHolder) holder;
            String msgContent = message.getMessage();
            // Shown on the receiver side
            if (msgContent != null && msgContent.startsWith("1iSafeBD1_")) {
                viewHolder.binding.message.setVisibility(View.GONE);
                viewHolder.binding.userImageUpload.setVisibility(View.VISIBLE);
                // On the received side the date label is never hidden, so image and text messages
                // both show their time.
                viewHolder.binding.date.setText(getTimeDate(message.getTimestamp()));

                String imageUrl = msgContent.replace("1iSafeBD1_", "https://app.sample-host.example/UserApp/user_app/MassgePhoto/");
                Glide.with(context).load(imageUrl).into(viewHolder.binding.tvImageView);
            } else {
                // Display as text
                viewHolder.binding.message.setVisibility(View.VISIBLE);
                viewHolder.binding.userImageUpload.setVisibility(View.GONE);
                viewHolder.binding.message.setText(message.getMessage());
                viewHolder.binding.date.setText(getTimeDate(message.getTimestamp()));

            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return messages != null ? messages.size() : 0;
    }

    /**
     * Formats a millisecond timestamp as hour, minutes and AM/PM in the device locale, for example
     * "3:05 PM". Any exception gives the literal "date", and a new formatter is built on each
     * call.
     */
    private String getTimeDate(long timestamp) {

        try {
            Date netDate = new Date(timestamp); // milliseconds জন্য

            SimpleDateFormat sfd = new SimpleDateFormat("h:mm a", Locale.getDefault());
            return sfd.format(netDate);
        } catch (Exception e) {
            return "date";
        }

    }

    /**
     * Binds the sent-message row once at creation so onBindViewHolder can reach its views without
     * further lookups.
     */
    public class SentViewHolder extends RecyclerView.ViewHolder {
        RowSendMessageBinding binding;

        public SentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RowSendMessageBinding.bind(itemView);
        }
    }

    /**
     * Binds the received-message row once at creation, in the same way as the sent holder.
     */
    public class ReceiverViewHolder extends RecyclerView.ViewHolder {
        RowRecieveBinding binding;

        public ReceiverViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RowRecieveBinding.bind(itemView);
        }
    }

}
