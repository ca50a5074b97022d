package unnamed;

import java.util.ArrayList;

/**
 * The stored history: recent rows, the newest row, insert, rewrite of a row and delete all.
 */
public interface Lookup {
    ArrayList getRecent();

    SessionSnapshot getAll();

    ZalteTroHistory insert(SequencedEntry entry);

    void update(SequencedEntry entry);

    void release();
}
