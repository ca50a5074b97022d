/*
 * Lists the events a creative can track and maps each one to a string key through getDescription.
 * Some keys carry the creativeModelTrackingKey_ prefix, while others are short lowercase names, so
 * any lookup must use the exact string returned here.
 */
package com.elrilor.view.plugplay.models;

public class TrackingEvent_NEW {
    
    /**
     * Ordinal order follows this declaration, not the switch below; for example, Resume comes
     * before Rewind here but after it in the switch.
     */
    public static enum Events{
        Request, Default, Impression, Click, OverlayClick, CompanionClick,
        Play, Pause, Resume,
        Rewind, Skip, CreativeView, Start, FirstQuartile, Midpoint, ThirdQuartile,
        Complete, Mute, Unmute, Fullscreen,
        ExitFullscreen,
        Expand, Collapse, CloseLinear, CloseOverlay,
        AcceptInvitation,
        BidOutcome,
        Error
    }
    
    /**
     * Every Events constant has a case, so a non-null event always gets a key; a constant added
     * without a case would return the initial null. A null argument makes the switch throw
     * NullPointerException.
     */
    public static String getDescription(Events event) {
        
        String eventStr = null;
        
        switch (event) {
            case Request: eventStr = "creativeModelTrackingKey_Request"; break;
            case Default: eventStr = "creativeModelTrackingKey_Default"; break;
            case Impression: eventStr = "creativeModelTrackingKey_Impression"; break;
            case Click: eventStr = "creativeModelTrackingKey_Click"; break;
            case OverlayClick: eventStr = "creativeModelTrackingKey_OverlayClick"; break;
            case CompanionClick: eventStr = "creativeModelTrackingKey_CompanionClick"; break;
            case Play: eventStr = "creativeModelTrackingKey_Play"; break;
            // Pause begins the keys without a prefix: for example, Pause yields "pause", while
            // Play yields "creativeModelTrackingKey_Play".
            case Pause: eventStr = "pause"; break;
            case Rewind: eventStr = "rewind"; break;
            case Resume: eventStr = "resume"; break;
            case Skip: eventStr = "creativeModelTrackingKey_Skip"; break;
            case CreativeView: eventStr = "creativeView"; break;
            case Start: eventStr = "start"; break;
            case FirstQuartile: eventStr = "firstQuartile"; break;
            case Midpoint: eventStr = "midpoint"; break;
            case ThirdQuartile: eventStr = "thirdQuartile"; break;
            case Complete: eventStr = "complete"; break;
            case Mute: eventStr = "mute"; break;
            case Unmute: eventStr = "unmute"; break;
            case Fullscreen: eventStr = "fullscreen"; break;
            case ExitFullscreen: eventStr = "creativeModelTrackingKey_ExitFullscreen"; break;
            case Expand: eventStr = "expand"; break;
            case Collapse: eventStr = "collapse"; break;
            // CloseLinear yields plain "close", not a key spelled after the constant's name.
            case CloseLinear: eventStr = "close"; break;
            case CloseOverlay: eventStr = "creativeModelTrackingKey_CloseOverlay"; break;
            case Error: eventStr = "creativeModelTrackingKey_Error"; break;
            case AcceptInvitation: eventStr = "acceptInvitation"; break;
            case BidOutcome: eventStr = "bidOutcome"; break;

                
        }
        return eventStr;
    }

}
