package com.landaza.smoking.jieyan.entity;

/**
 * Posted when the guide ends, so its earlier steps close.
 */
public class FinishEvent {
}
