package app.buffer;

import app.floating.handlers.TextHelper;

import app.data.DataSource;

/** Turns one data source into another. */
public interface Transformer {
    /**
     * Returns the transformed source; an implementation may return its input unchanged.
     */
    DataSource apply(DataSource dataSource, TextHelper data);
}
