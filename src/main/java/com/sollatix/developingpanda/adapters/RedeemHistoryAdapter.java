/*
 * Shows past redemptions, one row each with the payment detail, amount and date, and hides the
 * caller's loading spinner once rows bind.
 */
package com.sollatix.developingpanda.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.models.redeemhistory.Redeemhistory;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RedeemHistoryAdapter.RedeemHistoryViewHolder> {

    private Context context;
    private List<Redeemhistory> list;
    /**
     * This is the caller's loading indicator. It is hidden from onBindViewHolder, so it stays
     * visible when the list is empty.
     */
    private SpinKitView progress;

    public RedeemHistoryAdapter(Context context, List<Redeemhistory> list, SpinKitView progress) {
        this.context = context;
        this.list = list;
        this.progress = progress;
    }

    @Override
    public RedeemHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.redeem_history_list, parent, false);
        return new RedeemHistoryViewHolder(view);
    }

    /**
     * SetTextI18n is suppressed because the amount text is built by concatenation with the rupee
     * sign rather than from a resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RedeemHistoryViewHolder holder, int position) {
        Redeemhistory redeemhistory = list.get(position);
        // The value from getUpiOrMobile is shown unchanged in the payment details view.
        holder.paymentDetails.setText(redeemhistory.getUpiOrMobile());
        // A space follows the rupee sign here, so an amount of 50 shows as "₹ 50", unlike the
        // leaderboard's "₹120" style.
        holder.amount.setText("₹ " + redeemhistory.getAmount());
        holder.date.setText(redeemhistory.getDate());

        progress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RedeemHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView paymentDetails, amount, date;

        RedeemHistoryViewHolder(View itemView) {
            super(itemView);
            paymentDetails = itemView.findViewById(R.id.paymentDetails);
            amount = itemView.findViewById(R.id.amount);
            date = itemView.findViewById(R.id.date);
        }
    }
}
