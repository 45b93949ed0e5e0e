package model;

/**
 * One entry of a {@link menu.MenuAdapter}: its icon, the icon shown while it is selected, and its
 * title. The editor's main menu dispatches by title, so titles within one menu must differ.
 */
public class MenuItem2 {
    public final int iconRes;
    public final int selectedIconRes;
    public final String title;

    public MenuItem2(int iconRes, int selectedIconRes, String title) {
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.title = title;
    }
}
