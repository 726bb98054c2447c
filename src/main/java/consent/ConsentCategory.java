package consent;

import java.util.Locale;

/**
 * The consent categories: technical (always on), audience measurement and advertising. The id is
 * the category's number in the consent notice; the key is the name sent to the analytics platform.
 */
public enum ConsentCategory {
    TECHNICAL(1),
    AUDIENCE(2),
    PUBLICITY(3);

    private final int id;

    ConsentCategory(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String key() {
        return name().toLowerCase(Locale.ROOT);
    }
}
