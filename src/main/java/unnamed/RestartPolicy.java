package unnamed;

/**
 * What the next start of the help page asks for: a restart of the activity, the rotated page, or
 * nothing (null). reset clears it once the page has been shown.
 */
public class RestartPolicy {
    public enum Action {
        ShouldActivityBeRestarted,
        ShouldHelpAccessoryBeRotated
    }

    private Action action;

    public Action getAction() {
        return this.action;
    }

    public void reset() {
        this.action = null;
    }
}
