package com.teltenex.calculator.viewmodel;

/**
 * Natural ordering looks only at the favorite flag, ignoring name and code.
 */
public class SortableItem implements Comparable {

    public String name;
    public String code;
    public String symbol;
    public String iconUrl;

    public boolean favorite;

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException if the other item is not a SortableItem.
        return compareFavorite((SortableItem) other);
    }

    // Orders by the favorite flag only
    public int compareFavorite(SortableItem other) {
        // A set flag compares as greater than a clear one; two items with the same flag are equal.
        if (favorite && !other.favorite) {
            return 1;
        }
        if (other.favorite && !favorite) {
            return -1;
        }
        return 0;
    }
}
