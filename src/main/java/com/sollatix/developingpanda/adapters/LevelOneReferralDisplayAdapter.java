/*
 * Shows referred users, one row each with the username and registration date as the records hold
 * them, and hides the caller's spinner when rows bind.
 */
package com.sollatix.developingpanda.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.models.referralslist.Message;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class LevelOneReferralDisplayAdapter extends RecyclerView.Adapter<LevelOneReferralDisplayAdapter.LevelOneReferralDisplayViewHolder> {
    private Context context;
    private List<Message> list;
    /**
     * This is the caller's loading indicator. It is hidden on each bind, so with an empty list
     * onBindViewHolder never runs and the indicator stays visible.
     */
    private SpinKitView progress;

    public LevelOneReferralDisplayAdapter(Context context, List<Message> list, SpinKitView progress) {
        this.context = context;
        this.list = list;
        this.progress = progress;
    }

    @Override
    public LevelOneReferralDisplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.referral_list, parent, false);
        return new LevelOneReferralDisplayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LevelOneReferralDisplayViewHolder holder, int position) {
        Message userdata = list.get(position);
        holder.mName.setText(userdata.getUsername());
        // The registration date is displayed unchanged, so its format is whatever the record
        // carries.
        holder.mDate.setText(userdata.getDateOfReg());
        progress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LevelOneReferralDisplayViewHolder extends RecyclerView.ViewHolder {

        /**
         * The name and date views are found once when the holder is created and then reused on
         * every bind.
         */
        TextView mName, mDate;

        LevelOneReferralDisplayViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mDate = itemView.findViewById(R.id.date);
        }
    }
}
