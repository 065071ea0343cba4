/*
 * An immutable message: the code is fixed at construction and no other data travels with it, so
 * receivers branch on getEventCode alone.
 */
package com.welbeno.book.model.entity;

/**
 * A message on the RxBus. Codes: 1/2 show/hide the main tab bar, 3 opens the side menu,
 * 4 selects the store tab, 5 the login state changed, 6 the shelf changed.
 */
public class Event {

    private final int eventCode;

    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
