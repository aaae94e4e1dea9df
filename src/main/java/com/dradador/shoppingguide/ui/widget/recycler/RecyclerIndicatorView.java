/*
 * Shows a horizontal, scrollable row of fixed-width rounds, each a title over a subtitle, and
 * colours one of them red and the rest dark grey. setItems copies the two lists and calls select.
 * select stores the position, rebinds every row and scrolls the chosen round toward the middle. A
 * click on a round goes through the same select before the listener hears of it. The inner adapter
 * reads the shared title and subtitle lists and the selected position, so the item count follows
 * the title list alone.
 */
package com.dradador.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of rounds, each a title over a subtitle; the selected one in red.
 */
public class RecyclerIndicatorView extends RecyclerView {

    /** Told when the user clicks a round. */
    public interface OnIndicatorClickListener {
        void onIndicatorClick(int position);
    }

    /**
     * Both colours are parsed once. Each one colours both the title and the subtitle of a round.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#FF3D3D");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final List<String> titles = new ArrayList<>();
    private final List<String> subtitles = new ArrayList<>();
    /**
     * This position is never checked against the list size. Each row compares its own position to
     * it, so an out-of-range value leaves every round in the normal colour.
     */
    private int selectedPosition;
    private OnIndicatorClickListener onIndicatorClickListener;
    /**
     * The width of each round in px is 80dp times the screen density, for example 160px at density
     * 2. The same width is used to centre the selected round.
     */
    private final int itemWidth;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemWidth = (int) (80 * getResources().getDisplayMetrics().density);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new IndicatorAdapter());
    }

    /** Shows the rounds and selects one. */
    public void setItems(List<String> titles, List<String> subtitles, int selected) {
        this.titles.clear();
        // The lists are copied, so later changes to the caller's lists don't reach the view.
        // subtitles is read at the same positions as titles, so it needs at least as many entries.
        this.titles.addAll(titles);
        this.subtitles.clear();
        this.subtitles.addAll(subtitles);
        select(selected);
    }

    /** Marks the round at position and scrolls it to the middle. */
    public void select(int position) {
        selectedPosition = position;
        // Rebinding every row is what moves the red colour from the old round to the new one. The
        // offset (width - itemWidth) / 2 centres the round: on a 720px view with 160px rounds it
        // is 280. Before layout the width is 0, and max keeps the offset at 0 instead of a
        // negative value.
        getAdapter().notifyDataSetChanged();
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position,
                Math.max(0, (getWidth() - itemWidth) / 2));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnIndicatorClickListener(OnIndicatorClickListener listener) {
        onIndicatorClickListener = listener;
    }

    private static class Holder extends ViewHolder {
        final TextView title;
        final TextView subtitle;

        Holder(LinearLayout itemView, TextView title, TextView subtitle) {
            super(itemView);
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    private class IndicatorAdapter extends Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            // Each round has a fixed width and fills the row's height. These are RecyclerView's
            // own layout params.
            item.setLayoutParams(new LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setGravity(Gravity.CENTER);
            TextView subtitle = new TextView(context);
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            subtitle.setGravity(Gravity.CENTER);
            item.addView(title);
            item.addView(subtitle);
            return new Holder(item, title, subtitle);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            int color = position == selectedPosition ? COLOR_SELECTED : COLOR_NORMAL;
            holder.title.setText(titles.get(position));
            holder.title.setTextColor(color);
            holder.subtitle.setText(subtitles.get(position));
            holder.subtitle.setTextColor(color);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so a
                    // holder reused for another row reports the row it now shows.
                    int clicked = holder.getAdapterPosition();
                    // select runs before the listener, so a listener that calls
                    // getSelectedPosition already sees the clicked round.
                    select(clicked);
                    if (onIndicatorClickListener != null) {
                        onIndicatorClickListener.onIndicatorClick(clicked);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
