/*
 * Lists leaderboard users with a rank, username and lifetime earnings, and hides the caller's
 * loading spinner once rows bind.
 */
package com.sollatix.developingpanda.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.models.leaderboard.Leaderboardlist;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.LeaderBoardViewHolder> {
    private Context context;
    private List<Leaderboardlist> list;
    /**
     * This is the caller's loading indicator. It is hidden from onBindViewHolder, so it stays
     * visible when the list is empty.
     */
    private SpinKitView progress;

    public LeaderBoardAdapter(Context context, List<Leaderboardlist> list, SpinKitView progress) {
        this.context = context;
        this.list = list;
        this.progress = progress;
    }

    @Override
    public LeaderBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.leader_board_list, parent, false);
        return new LeaderBoardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaderBoardViewHolder holder, int position) {
        Leaderboardlist userdata = list.get(position);
        // The rank comes from the adapter position, not from any field of the record, so it
        // follows the list order. Position 0 shows "1.  " with two trailing spaces.
        holder.sr.setText((position+1) + ".  ");
        holder.username.setText(userdata.getUsername());
        // The rupee sign is joined without a space, so a value of 120 shows as "₹120".
        holder.lifetimeEarned.setText("₹" + userdata.getLifeTimeEarned());
        progress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class LeaderBoardViewHolder extends RecyclerView.ViewHolder {
        TextView lifetimeEarned, username, sr;

        public LeaderBoardViewHolder(View itemView) {
            super(itemView);
            lifetimeEarned = itemView.findViewById(R.id.lifetimeEarned);
            username = itemView.findViewById(R.id.username);
            sr = itemView.findViewById(R.id.sr);
        }
    }
}
