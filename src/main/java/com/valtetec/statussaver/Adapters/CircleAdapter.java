/*
 * Shows each file of a list as a small Glide-loaded image in a RecyclerView. When the adapter was
 * built with type "MainActivity", a tap opens MainPhotoShower and passes the tapped index as the
 * "position" extra. That index only points at the same story when this list is in the same order
 * as the list MainPhotoShower builds, which is newest first.
 */
package com.valtetec.statussaver.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtetec.statussaver.Activities.MainPhotoShower;
import com.valtetec.statussaver.R;

import java.io.File;
import java.util.List;

public class CircleAdapter extends RecyclerView.Adapter<CircleAdapter.ViewHolder> {

    private Context context;
    private List<File> filesList;
    private static final String TAG = "CircleAdapter";
    /**
     * Static, so the type given to the most recently built adapter decides click handling for
     * every instance.
     */
    private static String type = "";

    /**
     * The list is kept by reference, and getItemCount reads its size live, so changing it later
     * needs a notify call.
     */
    public CircleAdapter(Context context, List<File> filesList, String type) {
        this.context = context;
        this.filesList = filesList;
        CircleAdapter.type = type;
        Log.d(TAG, "CircleAdapter: " + filesList.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.short_circle_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CircleAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(filesList.get(position)).into(holder.circleImage);

        Log.d(TAG, "onBindViewHolder: "+position);
        // The listener reads the static type at tap time, not at bind time, and any type other
        // than "MainActivity" makes the tap do nothing.
        holder.circleImage.setOnClickListener(view -> {
            if(type.equals("MainActivity")) {
                context.startActivity(new Intent(context, MainPhotoShower.class).putExtra("position", position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return filesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView circleImage;


        public ViewHolder(View itemView) {
            super(itemView);

            circleImage = itemView.findViewById(R.id.image_circle);

        }
    }


}
