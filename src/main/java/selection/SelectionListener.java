package selection;

/**
 * Told which row of an asset thumbnail grid was tapped.
 */
public interface SelectionListener {
    void onItemClicked(int position);
}
