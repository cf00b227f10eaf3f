/*
 * Binds a list of offer records into expandable RecyclerView rows. Each row shows an icon, a name,
 * an HTML description and the display reward, and tapping the row reveals or hides its lower
 * section. The button in that section starts DescriptionActivity and passes the row's fields as
 * intent extras; its label depends on the offer type. The SpinKitView passed in is the caller's
 * loading indicator, and the adapter hides it once rows start binding.
 */
package com.sollatix.developingpanda.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.activities.DescriptionActivity;
import com.sollatix.developingpanda.models.appdata.Appdatum;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class AppDataAdapter extends RecyclerView.Adapter<AppDataAdapter.AppDataViewHolder> {
    private Context context;
    private List<Appdatum> list;
    /**
     * This is the caller's loading spinner. It is hidden only from onBindViewHolder, so it stays
     * visible when the list is empty and no row ever binds.
     */
    private SpinKitView progress;

    public AppDataAdapter(Context context, List<Appdatum> list, SpinKitView progress) {
        this.context = context;
        this.list = list;
        this.progress = progress;
    }

    @Override
    public AppDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        return new AppDataViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final AppDataViewHolder viewHolder, int position) {
        final Appdatum singleAppData = list.get(position);
        // Glide replaces any load still pending on this ImageView, so a recycled holder does not
        // end up showing an earlier row's icon.
        Glide.with(viewHolder.appIcon.getContext()).load(singleAppData.getAppImageUrl()).into(viewHolder.appIcon);
        viewHolder.title.setText(singleAppData.getAppName());
        // The two-argument fromHtml exists only from API 24 (N), so older devices use the
        // one-argument form. FROM_HTML_MODE_COMPACT separates block elements with single line
        // breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.desc.setText(Html.fromHtml(singleAppData.getAppDesc(),Html.FROM_HTML_MODE_COMPACT));
        } else {
            viewHolder.desc.setText(Html.fromHtml(singleAppData.getAppDesc()));
        }
        viewHolder.amount.setText(singleAppData.getDisplayReward());
        // Holders are recycled, so each bind collapses the lower section; otherwise a row that was
        // expanded earlier would appear open with new data.
        viewHolder.bottomLayout.setVisibility(View.GONE);

        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown() is true only when this view and all of its ancestors are visible, so
                // here it serves as the expanded-state test for a row on screen.
                if (!viewHolder.bottomLayout.isShown()) {
                    viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.bottomLayout.setVisibility(View.GONE);
                }
            }
        });


        // getOffertype must not be null here. Non-WEB rows get the layout's button text again, as
        // a recycled holder may come from a WEB row.
        if(singleAppData.getOffertype().equals("WEB")){
            viewHolder.install.setText("START OFFER");
        } else {
            viewHolder.install.setText("Install");
        }


        // A new listener is set on each bind and captures this row's singleAppData, so a recycled
        // button opens the current offer rather than a stale one. DescriptionActivity has to read
        // these same extra keys, for example "appURL" and "offertype".
        viewHolder.install.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,DescriptionActivity.class)
                        .putExtra("title",singleAppData.getAppName())
                        .putExtra("desc",singleAppData.getAppDesc())
                        .putExtra("displayamount",singleAppData.getDisplayReward())
                        .putExtra("amount",singleAppData.getInstallPoints())
                        .putExtra("appURL",singleAppData.getAppUrl())
                        .putExtra("packageName",singleAppData.getAppPackageName())
                        .putExtra("appBanner",singleAppData.getAppbannerUrl())
                        .putExtra("offertype",singleAppData.getOffertype())
                        .putExtra("appIcon",singleAppData.getAppImageUrl()));

            }
        });


        progress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once per holder, so binding does not repeat the findViewById lookups.
     */
    class AppDataViewHolder extends RecyclerView.ViewHolder {
        ImageView appIcon;
        TextView title, desc, amount;
        LinearLayout mainLayout, bottomLayout;
        Button install, verifyInstall;

        AppDataViewHolder(View view) {
            super(view);
            appIcon = view.findViewById(R.id.appIcon);
            title = view.findViewById(R.id.title);
            desc = view.findViewById(R.id.desc);
            amount = view.findViewById(R.id.amount);
            mainLayout = view.findViewById(R.id.main);
            bottomLayout = view.findViewById(R.id.bottom);
            install = view.findViewById(R.id.install);
            verifyInstall = view.findViewById(R.id.verifyInstall);
        }
    }
}
