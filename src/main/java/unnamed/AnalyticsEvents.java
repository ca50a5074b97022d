/*
 * Defines the app's analytics events. Fixed events are built once as static constants, each
 * holding only its name. The static methods build a new event on every call, with one key-value
 * parameter taken from the argument. historySelectUsage and photocalcMathProblemError turn numeric
 * codes into string labels, and the Screen enum gives each screen a lowercase key.
 */
package unnamed;

public class AnalyticsEvents {

    /**
     * Parameterless events are single shared instances, created when the class is first
     * initialized and identified only by their name string.
     */
    public static final AnalyticsEvent historyClear = new AnalyticsEvent("HistoryClear");
    public static final AnalyticsEvent historySelect = new AnalyticsEvent("HistorySelect");
    public static final AnalyticsEvent helpShow = new AnalyticsEvent("HelpShow");

    static {
        new AnalyticsEvent("CopyPasteMenuShow");
        new AnalyticsEvent("ClipboardCopy");
        new AnalyticsEvent("ClipboardPaste");
        new AnalyticsEvent("ClipboardShare");
    }
    public static final AnalyticsEvent menuShow = new AnalyticsEvent("MenuShow");

    /**
     * Number-formatting failure event; it has no parameters, so nothing about the failed value is
     * attached.
     */
    public static final AnalyticsEvent failedToFormatNumber = new AnalyticsEvent("FailedToFormatNumber");

    /**
     * Steps and nearest-denominator views each have show and close events, plus an event for
     * switching from one view to the other.
     */
    public static final AnalyticsEvent stepsShow = new AnalyticsEvent("StepsShow");
    public static final AnalyticsEvent stepsClose = new AnalyticsEvent("StepsClose");
    public static final AnalyticsEvent stepsSwitchToNearestDenominator = new AnalyticsEvent("StepsSwitchToNearestDenominator");

    public static final AnalyticsEvent nearestDenominatorShow = new AnalyticsEvent("NearestDenominatorShow");
    public static final AnalyticsEvent nearestDenominatorClose = new AnalyticsEvent("NearestDenominatorClose");
    public static final AnalyticsEvent nearestDenominatorSwitchToSteps = new AnalyticsEvent("NearestDenominatorSwitchToSteps");
    public static final AnalyticsEvent nearestDenominatorSendProFeedback = new AnalyticsEvent("NearestDenominatorSendProFeedback");

    /**
     * Memory-key events, one per memory button.
     */
    public static final AnalyticsEvent memoryDisplayClick = new AnalyticsEvent("MemoryDisplayClick");
    public static final AnalyticsEvent memoryClearClick = new AnalyticsEvent("MemoryClearClick");
    public static final AnalyticsEvent memoryPlusClick = new AnalyticsEvent("MemoryPlusClick");
    public static final AnalyticsEvent memoryMinusClick = new AnalyticsEvent("MemoryMinusClick");
    public static final AnalyticsEvent memoryRecallClick = new AnalyticsEvent("MemoryRecallClick");

    /**
     * Scientific and basic key events, one per key.
     */
    public static final AnalyticsEvent squareRootClick = new AnalyticsEvent("SquareRootClick");
    public static final AnalyticsEvent piClick = new AnalyticsEvent("PiClick");
    public static final AnalyticsEvent squareClick = new AnalyticsEvent("SquareClick");
    public static final AnalyticsEvent reciprocalClick = new AnalyticsEvent("ReciprocalClick");
    public static final AnalyticsEvent percentClick = new AnalyticsEvent("PercentClick");

    public static final AnalyticsEvent equalsClick = new AnalyticsEvent("EqualsClick");
    public static final AnalyticsEvent backspaceClick = new AnalyticsEvent("BackspaceClick");
    public static final AnalyticsEvent backspaceLongClick = new AnalyticsEvent("BackspaceLongClick");

    /**
     * Grand-total and tax key events.
     */
    public static final AnalyticsEvent grandTotalClick = new AnalyticsEvent("GrandTotalClick");
    public static final AnalyticsEvent taxMinusClick = new AnalyticsEvent("TaxMinusClick");
    public static final AnalyticsEvent taxPlusClick = new AnalyticsEvent("TaxPlusClick");

    static {
        new AnalyticsEvent("IndicatorPrecisionClick");

        new AnalyticsEvent("HistoryWelcomeDialogShow");
        new AnalyticsEvent("ClearHistoryDialogShow");
        new AnalyticsEvent("ClearHistoryDialogCancel");
        new AnalyticsEvent("ClearHistoryDialogClear");

        new AnalyticsEvent("HistoryItemMenuShow");
        new AnalyticsEvent("HistoryItemMenuDeleteClick");
        new AnalyticsEvent("HistoryItemMenuShareClick");
        new AnalyticsEvent("HistoryItemMenuCopyClick");
        new AnalyticsEvent("HistoryItemMenuRecallExpressionClick");
        new AnalyticsEvent("HistoryItemMenuRecallResultClick");
    }

    /**
     * Paid-redirect prompt events, one per outcome of the prompt.
     */
    public static final AnalyticsEvent paidRedirectNotEnabled = new AnalyticsEvent("PaidRedirectNotEnabled");
    public static final AnalyticsEvent paidRedirectNoThanks = new AnalyticsEvent("PaidRedirectNoThanks");
    public static final AnalyticsEvent paidRedirectUninstall = new AnalyticsEvent("PaidRedirectUninstall");
    public static final AnalyticsEvent paidRedirectLaunch = new AnalyticsEvent("PaidRedirectLaunch");

    public static final AnalyticsEvent settingsScreenOpen = new AnalyticsEvent("SettingsScreenOpen");
    public static final AnalyticsEvent settingsScreenClose = new AnalyticsEvent("SettingsScreenClose");

    /**
     * Dialog outcome events; the matching show events carry a parameter and are built by the
     * factory methods below.
     */
    public static final AnalyticsEvent resourceNotFoundDialogCancel = new AnalyticsEvent("ResourceNotFoundDialogCancel");
    public static final AnalyticsEvent resourceNotFoundDialogContactSupport = new AnalyticsEvent("ResourceNotFoundDialogContactSupport");

    public static final AnalyticsEvent deviceNotSupported = new AnalyticsEvent("DeviceNotSupported");
    public static final AnalyticsEvent deviceNotSupportedDialogCancel = new AnalyticsEvent("DeviceNotSupportedDialogCancel");
    public static final AnalyticsEvent deviceNotSupportedDialogContactSupport = new AnalyticsEvent("DeviceNotSupportedDialogContactSupport");

    static {
        new AnalyticsEvent("SettingsWidgetClick");
        new AnalyticsEvent("WidgetTutorialScreenWidgetAdd");
    }

    /**
     * Photocalc entry points from the main screen and from the menu, followed by the camera
     * permission prompt outcomes.
     */
    public static final AnalyticsEvent mainPhotocalcClick = new AnalyticsEvent("MainPhotocalcClick");

    public static final AnalyticsEvent menuPhotocalcClick = new AnalyticsEvent("MenuPhotocalcClick");
    public static final AnalyticsEvent cameraPermissionShow = new AnalyticsEvent("CameraPermissionShow");
    public static final AnalyticsEvent cameraPermissionAccess = new AnalyticsEvent("CameraPermissionAccess");
    public static final AnalyticsEvent cameraPermissionDeny = new AnalyticsEvent("CameraPermissionDeny");
    public static final AnalyticsEvent photocalcCameraOpen = new AnalyticsEvent("PhotocalcCameraOpen");

    public static final AnalyticsEvent photocalcMathProblemRetake = new AnalyticsEvent("Photocal\u0441MathProblemRetake");
    public static final AnalyticsEvent photocalcSolutionWolframalphaLinkClick = new AnalyticsEvent("PhotocalcSolutionWolframalphaLinkClick");
    public static final AnalyticsEvent photocalcSystemEquationTryToSolve = new AnalyticsEvent("PhotocalcSystemEquationTryToSolve");

    public static final AnalyticsEvent whatsNewDialogGotIt = new AnalyticsEvent("WhatsNewDialogGotIt");
    public static final AnalyticsEvent whatsNewDialogClose = new AnalyticsEvent("WhatsNewDialogClose");

    static {
        new AnalyticsEvent("AddCommentTooltipShow");
        new AnalyticsEvent("AddCommentTooltipClose");

        new AnalyticsEvent("PhotocalcSubscriptionScreenOpen");
    }

    /**
     * Education screen lifecycle events: shown, try-it clicked and closed.
     */
    public static final AnalyticsEvent educationScreenShow = new AnalyticsEvent("EducationScreenShow");
    public static final AnalyticsEvent educationScreenTryItClick = new AnalyticsEvent("EducationScreenTryItClick");
    public static final AnalyticsEvent educationScreenClose = new AnalyticsEvent("EducationScreenClose");

    /**
     * Builds a new event on each call, with a CrashesInfo parameter holding the given string
     * unchanged.
     */
    public static AnalyticsEvent deviceNotSupportedDialogShow(String crashesInfo) {
        return new AnalyticsEvent("DeviceNotSupportedDialogShow",
            new KeyValue[]{new KeyValue<>("CrashesInfo", crashesInfo)});
    }

    /**
     * Maps the usage code to an Action label: 1 gives Clear, 2 gives EditExpression and 3 gives
     * GetResult. For example, historySelectUsage(2) yields HistorySelectUsage with
     * Action=EditExpression.
     */
    public static AnalyticsEvent historySelectUsage(int usage) {
        String action;
        switch (usage) {
            case 1:
                action = "Clear";
                break;
            case 2:
                action = "EditExpression";
                break;
            case 3:
                action = "GetResult";
                break;
            default:
                // Any code outside 1 to 3, such as 0 or 4, ends here, and throw null raises a
                // NullPointerException before an event is built.
                throw null;
        }

        return new AnalyticsEvent("HistorySelectUsage",
            new KeyValue[]{new KeyValue<>("Action", action)});
    }

    /**
     * Uses the source's value field as the Action parameter, so a null source raises a
     * NullPointerException.
     */
    public static AnalyticsEvent historyShow(ClickSource source) {
        return new AnalyticsEvent("HistoryShow",
            new KeyValue[]{new KeyValue<>("Action", source.value)});
    }

    public static AnalyticsEvent paidRedirectWithUninstall(boolean uninstall) {
        // Boxes the flag so the parameter holds a Boolean object, as the other factories hold
        // objects.
        Boolean withUninstall = uninstall;
        return new AnalyticsEvent("PaidRedirectWithUninstall",
            new KeyValue[]{new KeyValue<>("WithUninstall", withUninstall)});
    }

    /**
     * Maps error codes under the lowercase key type: 1 gives notRecognize, 2 gives notSolved and 3
     * gives noInternet. For example, 3 yields type=noInternet.
     */
    public static AnalyticsEvent photocalcMathProblemError(int error) {
        String type;
        switch (error) {
            case 1:
                type = "notRecognize";
                break;
            case 2:
                type = "notSolved";
                break;
            case 3:
                type = "noInternet";
                break;
            default:
                // As in historySelectUsage, an unknown code raises a NullPointerException instead
                // of producing an event.
                throw null;
        }

        return new AnalyticsEvent("PhotocalcMathProblemError",
            new KeyValue[]{new KeyValue<>("type", type)});
    }

    /**
     * Builds a new event per call, with the given resource description as the Resources parameter.
     */
    public static AnalyticsEvent resourceNotFoundDialogShow(String resources) {
        return new AnalyticsEvent("ResourceNotFoundDialogShow",
            new KeyValue[]{new KeyValue<>("Resources", resources)});
    }

    /**
     * Generic builder in which the caller picks the event name; the single isEnabled parameter
     * carries the given Boolean, which may be null.
     */
    public static AnalyticsEvent createEvent(String name, Boolean isEnabled) {
        return new AnalyticsEvent(name, new KeyValue[]{new KeyValue<>("isEnabled", isEnabled)});
    }

    /**
     * Screen identifiers, each carrying the key string passed to its constructor; for example,
     * PHOTOCALC has the key photocalc.
     */
    public enum Screen {
        NOTES ("notes"),
        PHOTOCALC ("photocalc");

        public final String key;

        Screen(String value) {
            this.key = value;
        }
    }
}
