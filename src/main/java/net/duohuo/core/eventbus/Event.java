/*
 * Holds an event's name and parameters. The package-private constructor leaves creation to this
 * package, where EventBus builds one per fired event.
 */
package net.duohuo.core.eventbus;

public class Event {

    private final String name;

    private final Object[] params;

    Event(String name, Object[] params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public Object[] getParams() {
        return params;
    }
}
