/*
 * Supplies the onboarding ViewPager with one inflated slide per OnboardingPage, filling the title,
 * description and image from the list item at that position.
 */
package com.sollatix.developingpanda.activities.onboardingscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.sollatix.developingpanda.R;

import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {
    Context context;
    List<OnboardingPage> items;

    public IntroPagerAdapter(Context context, List<OnboardingPage> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The view is inflated without a parent and then added to the container here. The returned
     * view also serves as the page key that isViewFromObject and destroyItem receive.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutScreen = layoutInflater.inflate(R.layout.layout_screen, null);
        ImageView imgSlide = layoutScreen.findViewById(R.id.intro_img);
        TextView title = layoutScreen.findViewById(R.id.intro_title);
        TextView description = layoutScreen.findViewById(R.id.intro_description);

        title.setText(items.get(position).getTitle());
        description.setText(items.get(position).getDescription());
        imgSlide.setImageResource(items.get(position).getImageRes());

        container.addView(layoutScreen);
        return layoutScreen;
    }

    /**
     * The page count follows the list, so the three slides in the activity give positions 0 to 2.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Because instantiateItem returns the view itself as the key, an identity comparison is enough
     * to match a page to its view.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
