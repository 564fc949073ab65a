/*
 * Stand-in for the design library's TabLayout: a row of text tabs with icons. A click on a tab
 * selects it and tells the listener, as adding a tab with selected = true does.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new tab, not yet added. */
    public Tab a() {
        return new Tab();
    }

    public void a(Tab tab) {
        a(tab, tabs.isEmpty());
    }

    public void a(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (setSelected) {
            select(tab);
        }
    }

    /** Moves the selection indicator to a position; the listener is not told. */
    public void a(int position, float positionOffset, boolean updateSelectedText) {
        for (Tab tab : tabs) {
            tab.view.setBackgroundColor(tab.position == position ? 0xFFBBDEFB : 0);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    void select(Tab tab) {
        Tab previous = selected;
        selected = tab;
        a(tab.position, 0f, true);
        if (listener == null) {
            return;
        }
        if (previous == tab) {
            listener.c(tab);
        } else {
            if (previous != null) {
                listener.b(previous);
            }
            listener.a(tab);
        }
    }

    public interface OnTabSelectedListener {
        /** Selected. */
        void a(Tab tab);

        /** Unselected. */
        void b(Tab tab);

        /** Reselected. */
        void c(Tab tab);
    }

    public final class Tab implements View.OnClickListener {
        final TextView view;
        int position = -1;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 24, 0, 24);
            view.setOnClickListener(this);
        }

        /** Sets the text. */
        public Tab a(CharSequence text) {
            view.setText(text);
            return this;
        }

        /** Sets the icon. */
        public Tab c(int resId) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            return this;
        }

        /** The position. */
        public int c() {
            return position;
        }

        @Override
        public void onClick(View v) {
            select(this);
        }
    }
}
