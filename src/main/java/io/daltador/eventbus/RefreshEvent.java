/*
 * Carries an int bonus, left at 0 by the no-argument constructor.
 */
package io.daltador.eventbus;

public class RefreshEvent {
    public int bonus;

    public RefreshEvent(int bonus) {
        this.bonus = bonus;
    }

    public RefreshEvent() {
    }

}
