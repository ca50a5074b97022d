/*
 * Lazily supplies the absolute file for a preferences store, asking the path producer for the file
 * and checking its name first. Only a name whose extension check gives preferences_pb is accepted.
 */
package unnamed;

import java.io.File;

public final class PreferencesFileProvider extends LambdaBase implements Function0 {
    public final FileProducer pathProvider;

    public PreferencesFileProvider(FileProducer pathProvider) {
        super(0);
        this.pathProvider = pathProvider;
    }

    @Override
    public final Object invoke() {
        // The producer's result is cast to File, so it must return a File.
        File file = (File) pathProvider.invoke();
        String name = file.getName();
        String ext = "";
        name.getClass();
        String c = SubstringHelper.getExtension(name, ext);
        // The value derived from the name must equal preferences_pb exactly; any other result is
        // rejected.
        if (c.equals("preferences_pb")) {
            File absoluteFile = file.getAbsoluteFile();
            absoluteFile.getClass();
            return absoluteFile;
        }
        // A mismatch is reported through failWith with the file in the message; the null return is
        // reached only if that call returns.
        UnsupportedCloseableHandler.failWith("File extension for file: ", file,
                " does not match required extension for Preferences file: preferences_pb");
        return null;
    }
}
