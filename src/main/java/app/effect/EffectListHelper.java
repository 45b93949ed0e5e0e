/*
 * Wraps a name in a new LabelItem and appends it to the given raw list.
 */
package app.effect;

import java.util.ArrayList;

import model.LabelItem;

public final class EffectListHelper {

    public static void addEffectItem(String nameEffect, ArrayList list) {
        list.add(new LabelItem(nameEffect));
    }
}
