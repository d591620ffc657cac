/*
 * Pairs one digit's ImageView with its ClockStatus, so the clock can look up by view which stage a
 * digit is in. The view is fixed for the item's life, and only the status changes, through
 * setClockStatus.
 */
package com.branolix.animateddigitalclockmagic.bl;

import android.widget.ImageView;

/**
 * A clock digit view with its animation status.
 */
public class ClockItem {

    private final ImageView clockView;
    private ClockStatus clockStatus;

    public ClockItem(ImageView clockView, ClockStatus clockStatus) {
        this.clockView = clockView;
        this.clockStatus = clockStatus;
    }

    public ImageView getClockView() {
        return clockView;
    }

    public ClockStatus getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(ClockStatus clockStatus) {
        this.clockStatus = clockStatus;
    }
}
