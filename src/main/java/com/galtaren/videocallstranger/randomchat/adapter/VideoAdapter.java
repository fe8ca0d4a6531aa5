/*
 * Binds a list of ApiResponse items to rows that show an image Glide loads from the item's code, a
 * label from its message, and a random "online" count redrawn every second. Each holder owns at
 * most one ticking Runnable. Rebinding replaces it, and the old loop sees this on its next tick
 * and stops. The context must be an Activity, because the loop casts it to check whether the
 * screen is destroyed.
 */
package com.galtaren.videocallstranger.randomchat.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtaren.videocallstranger.randomchat.R;
import com.galtaren.videocallstranger.randomchat.model.ApiResponse;

import java.util.List;
import java.util.Random;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context context;
    private List<ApiResponse> items;

    public VideoAdapter(Context context, List<ApiResponse> items) {
        this.context = context;
        this.items = items;
    }

    /** Shows items added to the list after the adapter was set. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(items.get(position));
        ApiResponse response = items.get(position);
        Glide.with(context)
                .load(response.getCode())
                .into(holder.image);
        holder.type.setText(response.getMessage());

        // Show a random online count, refreshed every second
        Handler handler = new Handler();
        Random random = new Random();
        // Each bind replaces the holder's loop; the old one, and every loop once the screen is
        // destroyed, ends at its next tick.
        holder.ticker = new Runnable() {
            @Override
            public void run() {
                // After a rebind, holder.ticker points to the newer Runnable. For example, if a
                // row bound to position 3 is rebound to 7, the loop for position 3 returns here
                // without reposting itself, and only the loop for position 7 keeps updating the
                // count.
                if (holder.ticker != this || ((Activity) context).isDestroyed()) {
                    return;
                }
                // The value ranges from 0 to 9999 and has no link to the item.
                int viewOnline = random.nextInt(10000);
                holder.online.setText(Integer.toString(viewOnline));
                // Reposting itself schedules the next tick 1000 ms later, and the loop repeats
                // until the check above stops it.
                handler.postDelayed(this, 1000);
            }
        };
        handler.post(holder.ticker);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemvideolayout, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView type, online;
        /**
         * Holds the loop currently allowed to run; it is null until the first bind.
         */
        Runnable ticker;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgSixteen);
            type = itemView.findViewById(R.id.tvtype);
            online = itemView.findViewById(R.id.txtOnline);
        }
    }
}
