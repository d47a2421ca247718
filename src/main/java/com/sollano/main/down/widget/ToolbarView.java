/*
 * Custom toolbar that inflates its own layout into itself and exposes a back area, a menu text and
 * a title text as public views. Callers set the title and menu text, attach a menu click listener,
 * and opt in to back navigation, which forwards taps to the hosting activity.
 */
package com.sollano.main.down.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sollano.main.R;

public class ToolbarView extends RelativeLayout {
    public View layoutBack;
    public TextView tvMenu;
    public TextView tvTitle;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching with true makes this RelativeLayout the parent, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.dl_view_toolbar, this, true);
        layoutBack = findViewById(R.id.layoutBack);
        tvMenu = findViewById(R.id.tvMenu);
        tvTitle = findViewById(R.id.tv_toolbar);
    }

    public String getMenuText() {
        return tvMenu.getText().toString();
    }

    public void hideMenuTitle() {
        // The check skips a redundant visibility change when the menu is already gone.
        if (tvMenu.getVisibility() != View.GONE) {
            tvMenu.setVisibility(View.GONE);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUpEnabled) {
    	if (homeAsUpEnabled) {
    		// Passing false installs nothing and does not clear a listener set earlier.
    		layoutBack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Activity context = (Activity) getContext();
					if (context != null) {
						context.onBackPressed();
					}
				}
			});
    	}
    }

    public void setMenuListener(View.OnClickListener onClickListener){
        tvMenu.setOnClickListener(onClickListener);
    }

    public void setMenuTitle(String title) {
        // Setting a title also makes the menu visible again, undoing hideMenuTitle.
        if (tvMenu.getVisibility() != View.VISIBLE) {
            tvMenu.setVisibility(View.VISIBLE);
        }

        tvMenu.setText(title);
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
