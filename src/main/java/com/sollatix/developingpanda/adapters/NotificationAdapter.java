/*
 * Shows notifications as RecyclerView rows with a title, a message and a combined date-and-time
 * line, and hides the caller's loading spinner once any row binds.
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
import com.sollatix.developingpanda.models.notification.Notificationlist;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private Context context;
    private List<Notificationlist> list;
    /**
     * This is the caller's loading indicator. It is hidden only from onBindViewHolder, so an empty
     * list leaves it visible.
     */
    private SpinKitView progress;

    public NotificationAdapter(Context context, List<Notificationlist> list, SpinKitView progress) {
        this.context = context;
        this.list = list;
        this.progress = progress;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * SetTextI18n is suppressed because the date line is built by concatenation rather than from a
     * string resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Notificationlist notificationlist = list.get(position);
        holder.title.setText(notificationlist.getNtitle());
        holder.message.setText(notificationlist.getNdescription());
        // Date and time arrive as separate fields and are merged into one line. A date D and a
        // time T give "Date: D Time: T".
        holder.date.setText("Date: " + notificationlist.getNdate() + " Time: " + notificationlist.getNtime());
        progress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView title, message, date;

        NotificationViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            date = itemView.findViewById(R.id.date);
        }
    }
}
