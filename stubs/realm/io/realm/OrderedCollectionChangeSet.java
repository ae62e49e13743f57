// Stand-in for Realm's change set handed to collection listeners: INITIAL on first load, UPDATE after a commit.
package io.realm;

public class OrderedCollectionChangeSet {
    public enum State { INITIAL, UPDATE, ERROR }

    private final State state;

    OrderedCollectionChangeSet(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
