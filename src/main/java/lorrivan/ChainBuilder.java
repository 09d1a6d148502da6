/*
 * Defines a three-step view transition, built once in the constructor, that can be used wherever a
 * support TransitionSet is accepted.
 */
package lorrivan;

import android.support.transition.ChangeBounds;
import android.support.transition.Fade;
import android.support.transition.TransitionSet;

public class ChainBuilder extends TransitionSet {

    public ChainBuilder() {
        buildChain();
    }

    private void buildChain() {
        // Sequential ordering starts each child only after the previous one ends; the
        // TransitionSet default runs them together.
        setOrdering(ORDERING_SEQUENTIAL);
        // fade out, then move, then fade in
        addTransition(new Fade(Fade.OUT)).addTransition(new ChangeBounds()).addTransition(new Fade(Fade.IN));
    }
}
