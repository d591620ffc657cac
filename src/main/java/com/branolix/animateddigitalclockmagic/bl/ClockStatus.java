/*
 * Three stages of a digit; an exploded digit counts as OUT.
 */
package com.branolix.animateddigitalclockmagic.bl;

/**
 * Where a clock digit stands: animated in, kept in place, or taken out.
 */
public enum ClockStatus {
    IN, KEEP, OUT
}
