/*
 * Shows questions and answers from two parallel string arrays as RecyclerView cards, with each
 * answer hidden until its card is tapped.
 */
package com.sollatix.developingpanda.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.R;

public class FAQAdapter  extends RecyclerView.Adapter<FAQAdapter.FAQViewHolder>{
    private Context context;
    /**
     * title and desc are matched by index. getItemCount uses title.length, so desc must have at
     * least as many entries, or binding throws ArrayIndexOutOfBoundsException.
     */
    private String[] title,desc;

    public FAQAdapter(Context context, String[] title,String[] desc) {
        this.context = context;
        this.title = title;
        this.desc =desc;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.faq_list, parent, false);
        return new FAQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FAQViewHolder viewHolder, int position) {
        viewHolder.qus.setText(title[position]);
        viewHolder.ans.setText(desc[position]);
        // Each bind collapses the answer, because a recycled card may have been expanded while it
        // showed another question.
        viewHolder.ans.setVisibility(View.GONE);

        viewHolder.crd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles between VISIBLE and GONE. Using GONE rather than INVISIBLE lets
                // the card shrink back to the question alone.
                if(viewHolder.ans.getVisibility()!=View.VISIBLE){
                    viewHolder.ans.setVisibility(View.VISIBLE);
                }
                else{
                    viewHolder.ans.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return title.length;
    }

    class FAQViewHolder extends RecyclerView.ViewHolder {
        CardView crd;
        TextView qus,ans;

        FAQViewHolder(View view) {
            super(view);
            crd = view.findViewById(R.id.crd);
            qus = view.findViewById(R.id.qus);
            ans = view.findViewById(R.id.ans);
        }
    }
}
