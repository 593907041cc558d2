package com.cyrano.somnambulist.base;

/**
 * Marker for the views of the MVP contracts.
 */
public interface IBaseView {
}
