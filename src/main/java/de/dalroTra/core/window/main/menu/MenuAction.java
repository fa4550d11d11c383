package de.dalroTra.core.window.main.menu;

/**
 * Menu item action without a key; subclasses implement action().
 */
public abstract class MenuAction implements MenuItemAction {

    private final String label;

    public MenuAction(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public abstract void action();
}
