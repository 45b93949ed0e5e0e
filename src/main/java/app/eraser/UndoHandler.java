package app.eraser;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Undo/redo of a DrawingView: keeps its finished strokes with the paint each was drawn with. The
 * first {@code count} strokes are applied; undo and redo move that count and have the view
 * replay them. A new stroke drops the strokes that were undone.
 */
public class UndoHandler {
    public final DrawingView view;
    public final List<Path> paths = new ArrayList<>();
    public final List<Paint> paints = new ArrayList<>();
    public int count;

    public UndoHandler(DrawingView view) {
        this.view = view;
    }

    public void addStroke(Path path, Paint paint) {
        while (paths.size() > count) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
        }
        paths.add(path);
        paints.add(paint);
        count = paths.size();
        view.notifyUndoState();
    }

    public boolean canUndo() {
        return count > 0;
    }

    public boolean canRedo() {
        return count < paths.size();
    }

    public void undo() {
        if (canUndo()) {
            count--;
            view.replayStrokes();
        }
    }

    public void redo() {
        if (canRedo()) {
            count++;
            view.replayStrokes();
        }
    }
}
