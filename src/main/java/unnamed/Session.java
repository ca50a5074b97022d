/*
 * Encoder session that also acts as a write buffer and can bind a tree element.
 */
package unnamed;

public interface Session extends ElementEncoder, WriteBuffer {
    FormatConfig getCursor();

    void bind(TreeElement configurator);
}
