package com.landaza.smoking.jieyan.entity;

/**
 * Posted when a cigarette is recorded, so the home tiles update.
 */
public class CyEvent {
}
