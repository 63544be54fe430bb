/*
 * Connects seven controls of GuideActivity3 to its onClick using debouncing listeners. qib_syb and
 * tv_syb lead back, while qibwyjy, qibwyky, qibwyjy2, qibwyky2 and qit_next all take the same path
 * into MainActivity. unbind does nothing.
 */
package com.landaza.smoking.jieyan.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaza.smoking.jieyan.R;

public final class GuideActivity3_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    /**
     * Each lookup uses findRequiredView, which throws if the layout lacks the id, so all seven
     * views must exist in the bound layout.
     */
    public GuideActivity3_ViewBinding(GuideActivity3 target, View source) {
        // onClick never tells the forward controls apart; it only checks for the back ids. Any
        // control added here and routed to onClick will therefore open MainActivity too.
        Utils.findRequiredView(source, R.id.qibwyjy, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.qibwyky, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.qibwyjy2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.qibwyky2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two ids are the ones onClick treats as back, so they close the screen without
        // posting FinishEvent.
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
        // qit_next takes the same forward path as the four controls above.
        Utils.findRequiredView(source, R.id.qit_next, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
}
