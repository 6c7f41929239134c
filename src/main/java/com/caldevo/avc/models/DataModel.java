package com.caldevo.avc.models;

/**
 * Marker interface for data models.
 */
public interface DataModel {
}
