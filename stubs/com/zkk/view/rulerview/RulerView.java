// Stand-in for the RulerView widget: a SeekBar in steps of `per` from min, reporting the value.
package com.zkk.view.rulerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RulerView extends SeekBar {
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private OnValueChangeListener listener;
    private float min;
    private float per = 1;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    report();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    // Sets the range and the selected value, and reports it.
    public void setValue(float selected, float min, float max, float per) {
        this.min = min;
        this.per = per;
        setMax(Math.round((max - min) / per));
        setProgress(Math.round((selected - min) / per));
        report();
    }

    private void report() {
        if (listener != null) {
            listener.onValueChange(min + getProgress() * per);
        }
    }
}
