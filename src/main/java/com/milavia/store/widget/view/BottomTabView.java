/*
 * Lays out tab items side by side in equal widths and ties them to a ViewPager. A tap on an item
 * turns to its page, and a page change recolours the items. setTabItemViews must run before
 * setUpWithViewPager, because only the items present at that call get click listeners.
 */
package com.milavia.store.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one item a page, showing the selected page's item in its selected colour
 * and icon; a tap on an item shows its page.
 */
public class BottomTabView extends LinearLayout {
    private final List<TabItem> items = new ArrayList<>();

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItemViews(List<TabItem> tabItems) {
        // Clears the old views and items, so calling this again replaces the whole bar.
        removeAllViews();
        items.clear();
        items.addAll(tabItems);
        for (TabItem item : tabItems) {
            // Width 0 with weight 1 shares the bar equally; with four items each takes a quarter.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        for (int i = 0; i < items.size(); i++) {
            int page = i;
            // Copying i into page gives the lambda an effectively final value. The false argument
            // turns the page without the sliding animation.
            items.get(i).setOnClickListener(v -> viewPager.setCurrentItem(page, false));
        }
        // Each call adds another listener to the pager, so calling setUpWithViewPager twice
        // selects twice per change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the pager's current page straight away, before any page change arrives.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            // Checks exactly one item; a position outside the list leaves all items unchecked.
            items.get(i).setChecked(i == position);
        }
    }

    public static class TabItem extends LinearLayout {
        private final TextView title;
        private final ImageView icon;
        /**
         * The colours are colour resource ids and the icons drawable resource ids, resolved each
         * time setChecked runs.
         */
        private final int selectedColor, normalColor, normalIcon, selectedIcon;

        public TabItem(Context context, String title, int selectedColor, int normalColor, int normalIcon,
                       int selectedIcon, boolean checked) {
            super(context);
            this.selectedColor = selectedColor;
            this.normalColor = normalColor;
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            // 24 dp in pixels, truncated: at density 2.75 this is 66.
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            addView(icon, new LayoutParams(size, size));
            this.title = new TextView(context);
            this.title.setText(title);
            this.title.setTextSize(12);
            addView(this.title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Runs last, because it touches both the icon and the title.
            setChecked(checked);
        }

        public void setChecked(boolean checked) {
            icon.setImageResource(checked ? selectedIcon : normalIcon);
            title.setTextColor(ContextCompat.getColor(getContext(), checked ? selectedColor : normalColor));
            // Also sets the selected state, so a state-list background follows the check.
            setSelected(checked);
        }
    }
}
