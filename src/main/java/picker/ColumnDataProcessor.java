package picker;

import java.util.List;

/** Gives a picker column its items; values are the items picked in the columns before it. */
public interface ColumnDataProcessor<T> {
    /**
     * A column before it that has no items is passed as null.
     */
    List<T> getData(List<T> values);
}
