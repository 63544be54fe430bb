/*
 * Wires the two back controls of GuideActivity2, qib_syb and tv_syb, to its onClick through
 * debouncing listeners. unbind does nothing, so the listeners stay attached.
 */
package com.landaza.smoking.jieyan.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaza.smoking.jieyan.R;

public final class GuideActivity2_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public GuideActivity2_ViewBinding(GuideActivity2 target, View source) {
        // findRequiredView throws when the id is missing from the layout, naming the onClick
        // method in its message. DebouncingOnClickListener ignores repeat clicks until the next
        // frame.
        Utils.findRequiredView(source, R.id.qib_syb, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.tv_syb, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
}
