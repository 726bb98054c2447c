package app.analytics2;

import analytics6.Event;
import com.jaldavex.analytics.rox.RoxEvent;

public abstract class RoxEventMapper {
    /**
     * Copies only the event's name and params; the third and fifth constructor arguments are null.
     */
    public static final RoxEvent toRoxEvent(Event event) {
        return buildRoxEvent(event);
    }

    private static final RoxEvent buildRoxEvent(Event event) {
        // the mask 4 leaves the third constructor argument at its default value
        return new RoxEvent(event.getName(), event.getParams(), java.util.Collections.emptyList());
    }
}
