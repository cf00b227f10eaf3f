/*
 * Lists transactions in RecyclerView rows showing a name, amount, date and status, and hides the
 * caller's loading spinner once rows bind. The row type Redeemhistory is imported from the
 * transactionlist model package, which is separate from the one RedeemHistoryAdapter uses.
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
import com.sollatix.developingpanda.models.transactionlist.Redeemhistory;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class TransactionsListAdapter extends RecyclerView.Adapter<TransactionsListAdapter.TransactionsListViewHolder> {
    private Context context;
    private List<Redeemhistory> list;
    /**
     * This is the caller's loading indicator. It is hidden on each bind, so it remains visible if
     * the list is empty and no row binds.
     */
    private SpinKitView progress;

    public TransactionsListAdapter(Context context, List<Redeemhistory> list, SpinKitView progress) {
        this.context = context;
        this.list = list;
        this.progress = progress;
    }

    @Override
    public TransactionsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.transaction_layout, parent, false);
        return new TransactionsListViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(TransactionsListViewHolder holder, int position) {
        Redeemhistory redeemhistory = list.get(position);
        // getName fills the view with id paymentDetails, the same id the redeem-history rows use
        // for their payment detail.
        holder.paymentDetails.setText(redeemhistory.getName());
        // A space follows the rupee sign, so an amount of 75 shows as "₹ 75".
        holder.amount.setText("₹ " + redeemhistory.getAmount());
        holder.date.setText(redeemhistory.getDate());
        // The status text is shown exactly as stored, with no mapping or styling per value.
        holder.status.setText(redeemhistory.getStatus());

        progress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TransactionsListViewHolder extends RecyclerView.ViewHolder {
        TextView paymentDetails, amount, date, status;

        TransactionsListViewHolder(View itemView) {
            super(itemView);
            paymentDetails = itemView.findViewById(R.id.paymentDetails);
            amount = itemView.findViewById(R.id.amount);
            date = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);
        }
    }
}
