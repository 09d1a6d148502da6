package com.core.imosys.ui.custom.section;

/**
 * Contract for releasing the fields bound to a view.
 */
public interface ViewUnbinder {
  void unbind();
}
