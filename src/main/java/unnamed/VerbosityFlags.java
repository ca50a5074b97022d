/*
 * Each flag is true when the level value is at most that level, so a value of 2 sets only levelTwo
 * and levelThree.
 */
package unnamed;

public class VerbosityFlags implements LogSettings {
    public final boolean levelZero;
    public final boolean levelOne;
    public final boolean levelTwo;
    public final boolean levelThree;

    public VerbosityFlags(String tag, LogLevel level) {
        int l = level.value;
        this.levelZero = l <= 0;
        this.levelOne = l <= 1;
        this.levelTwo = l <= 2;
        this.levelThree = l <= 3;
    }
}
