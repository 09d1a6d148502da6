/*
 * A single no-argument callback, so an anonymous class can implement it.
 */
package com.core.imosys.ui.custom.section;

/**
 * Told when the photo section's reload button is clicked.
 */
public interface ReloadListener {
  void onReloadClicked();
}
