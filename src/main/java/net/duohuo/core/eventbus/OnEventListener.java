package net.duohuo.core.eventbus;

public abstract class OnEventListener {

    /**
     * Runs on the main thread; true means the event was handled.
     */
    public boolean doInUI(Event event) {
        return false;
    }
}
