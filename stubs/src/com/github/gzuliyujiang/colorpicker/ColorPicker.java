// Stand-in for com.github.gzuliyujiang:ColorPicker's ColorPicker (the library is not served here):
// a plain dialog offering a few swatch colours; a tap reports the colour and closes the dialog.
package com.github.gzuliyujiang.colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPicker extends Dialog {

    private static final int[] COLORS = {
            Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800,
            Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0
    };

    private OnColorPickedListener listener;

    public ColorPicker(Activity activity) {
        super(activity);
        setTitle("选择颜色");
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int margin = (int) (6 * density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            if (i % 4 == 0) {
                row = new LinearLayout(activity);
                content.addView(row);
            }
            final int color = COLORS[i];
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(color);
            swatch.setStroke(Math.max(1, (int) density), Color.GRAY);
            View view = new View(activity);
            view.setBackground(swatch);
            view.setContentDescription(String.format("#%06X", 0xFFFFFF & color));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onColorPicked(color);
                }
                dismiss();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(view, lp);
        }
        setContentView(content);
    }

    public void setOnColorPickListener(OnColorPickedListener listener) {
        this.listener = listener;
    }
}
