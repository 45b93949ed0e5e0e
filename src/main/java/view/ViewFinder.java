package view;

/** The view lookups of the _ViewBinding classes (binding.ViewFinder) under this package's name. */
public final class ViewFinder extends binding.ViewFinder {
    private ViewFinder() {
    }
}
