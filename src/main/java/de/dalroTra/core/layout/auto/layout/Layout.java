package de.dalroTra.core.layout.auto.layout;

/**
 * Layout: a key and a corresponding layout, both in a formal string description.
 */
public class Layout {

	private String key;
    private String layoutString;

    /**
     * Key "*" is used here; lookups compare keys with equals, so only an exact "*" key finds this
     * layout.
     */
    public Layout(String layout) {
        this("*", layout);
    }

    public Layout(String key, String layout) {
        this.key = key;
        this.layoutString = layout;
    }

    public String getKey() {
        return key;
    }

    public String getLayout() {
        return layoutString;
    }

    public String toString() {
        return new StringBuilder("Layout ").append(key).append(", ").
                append(layoutString).toString();
    }
}
