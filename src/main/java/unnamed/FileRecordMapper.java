/*
 * Maps a File to a new Coordinator paired with the configuration. getConfiguration is called again
 * on each invoke, so later changes apply to later mappings.
 */
package unnamed;

import java.io.File;

public final class FileRecordMapper extends i82 implements ji1 {
    public final Configurable configurable;

    public FileRecordMapper(Configurable object) {
        super(1);
        this.configurable = object;
    }

    @Override
    public final Object invoke(Object fileRecord) {
        ((File) fileRecord).getClass();
        return new Coordinator(this.configurable.getConfiguration(), (File) fileRecord);
    }
}
