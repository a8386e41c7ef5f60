/*
 * Wraps one PostUserFragment.EmoteMode value so it can travel as an event.
 */
package io.daltador.eventbus;

import go.daltador.fragment.PostUserFragment;

public class EmoteModeEvent {
    public PostUserFragment.EmoteMode type;

    public EmoteModeEvent(PostUserFragment.EmoteMode type) {
        this.type = type;
    }
}
