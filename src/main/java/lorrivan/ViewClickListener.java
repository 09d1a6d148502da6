package lorrivan;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener of the generated bindings: ButterKnife's debouncing listener.
 */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}
