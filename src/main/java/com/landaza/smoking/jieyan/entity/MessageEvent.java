/*
 * An EventBus event carrying a MyLifeModel. refreshEvent is the only way shown to set refresh
 * true, and its model is null when no birthday is saved.
 */
package com.landaza.smoking.jieyan.entity;

public class MessageEvent {
    private boolean refresh;
    public MyLifeModel model;

    public static MessageEvent refreshEvent(MyLifeModel model) {
        MessageEvent event = new MessageEvent();
        event.refresh = true;
        event.model = model;
        return event;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
