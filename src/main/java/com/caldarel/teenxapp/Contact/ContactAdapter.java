/*
 * Binds each contact in a caller-owned list to a contact_item row through view binding, with one
 * holder per row keeping its binding. The list passed in stays shared: updateList changes it in
 * place, and getItemCount and onBindViewHolder read it directly.
 */
package com.caldarel.teenxapp.Contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldarel.teenxapp.databinding.ContactItemBinding;

import java.util.List;

/**
 * Lists the admin contacts: name, number, designation, details and picture from the server.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {
    Context context;
    List<ContactInfoModel> contactInfoModelList;

    public ContactAdapter(Context context, List<ContactInfoModel> contactInfoModelList) {
        this.context = context;
        this.contactInfoModelList = contactInfoModelList;
    }

    /**
     * Clears and refills the list passed to the constructor without notifying; the caller must
     * refresh the view.
     */
    public void updateList(List<ContactInfoModel> list) {
        contactInfoModelList.clear();
        contactInfoModelList.addAll(list);
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return new ContactHolder(ContactItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        // Rows are read from the shared list at bind time, so a change made without a notify shows
        // only when rows are rebound.
        ContactInfoModel model = contactInfoModelList.get(position);
        holder.binding.tvName.setText(model.getName());
        holder.binding.tvNumber.setText(model.getPhone());
        holder.binding.tvDesign.setText(model.getDesignation());
        holder.binding.tvDetails.setText(model.getDescription());
        // The model holds a bare file name, which is appended to the contact image folder; Glide
        // loads it asynchronously into the row.
        Glide.with(context).load("https://app.sample-host.example/UserApp/user_app/Admin/contact_Image/" + model.getImage()).into(holder.binding.tvImage);
    }

    @Override
    public int getItemCount() {
        return contactInfoModelList.size();
    }

    public static class ContactHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding a row needs no view lookups.
         */
        ContactItemBinding binding;

        public ContactHolder(@NonNull ContactItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
