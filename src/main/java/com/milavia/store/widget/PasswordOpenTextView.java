/*
 * Builds a horizontal row of bold, centred text cells and fills each cell with one character. All
 * cells are created once in the constructor, so later changes to the size fields do not affect
 * them.
 */
package com.milavia.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.milavia.store.R;

import java.util.ArrayList;

import display.DensityUtil;
import app.util.ToastUtil;

public class PasswordOpenTextView extends LinearLayout {


    public int cellCount = 5;
    public ArrayList<TextView> cells = new ArrayList<>();
    public int cellWidth = 43;
    public int cellHeight = 50;
    public int cellMargin = 5;
    public int cellTextSize = 10;
    public int cellTextColor = 0xff333333;

    public PasswordOpenTextView(Context context) {
        this(context, null);
    }

    public PasswordOpenTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordOpenTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化UI
        initCells(context);
    }

    public void initCells(Context context) {
        // One LayoutParams is shared by every cell: 43×50 dp with 5 dp on each side, so
        // neighbouring cells are 10 dp apart and five cells take 265 dp.
        LayoutParams params = new LayoutParams(DensityUtil.dpToPx(context, cellWidth),
                DensityUtil.dpToPx(context, cellHeight));
        //cellMargin为左右
        params.setMargins(DensityUtil.dpToPx(context, cellMargin),
                0, DensityUtil.dpToPx(context, cellMargin), 0);
        for (int i = 0; i < cellCount; i++) {
            TextView cell = new TextView(context);
            cell.setBackgroundResource(R.drawable.cell_text_view);
            cell.setGravity(Gravity.CENTER);
            // The sp size is converted to pixels first and then passed with COMPLEX_UNIT_PX, so it
            // is not scaled twice.
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.spToPx(context, cellTextSize));
            cell.getPaint().setFakeBoldText(true);
            cell.setLayoutParams(params);
            cell.setTextColor(cellTextColor);
            cells.add(cell);
            addView(cell);
        }
    }

    public void setTextContent(char[] value) {
        // Input shorter than the cell count only shows a toast with the required length, and the
        // cells are left as they were; characters past the last cell are ignored.
        if (value.length < cells.size()) {
            ToastUtil.showToast("密码长度不能小于" + cells.size());
            return;
        }
        for (int i = 0; i < cells.size(); i++) {
            // Adding "" turns the char into a one-character string.
            cells.get(i).setText(value[i] + "");
        }
    }


}
