/*
 * Shows ad-mediation diagnostics as four stacked text rows: current ad, search, last provider
 * message and sequencer. An optional pacer row can follow them. The constructor builds the rows
 * through an IViewCreator, so the same layout can be assembled from an e0 view factory or from a
 * custom creator. Each status setter passes a formatted string to one row's q and then calls
 * Update, which sets the root back to VISIBLE. A callback that the constructor registers on the
 * root sets it INVISIBLE.
 */
package com.zenrolio.foundation.advertising.mediation;

import f.e.c.o.c0;
import f.e.c.o.e0;
import f.e.c.o.g_2;
import f.e.c.o.k1;
import f.e.c.o.l_2;
import f.e.c.o.m0;
import f.e.c.o.p;
import f.e.c.o.x;
import f.e.c.v.a;
import f.e.c.v.b;

import m.d_2;

public class AdDiagnosticsLayout extends g_2 implements IAdDiagnostics {
    /**
     * Supplies the root, text and pacer views. createPacerView may return null, and in that case
     * no pacer row is added.
     */
    public interface IViewCreator {
        p createEmpty();
        c0 createTextView(String text);
        x createPacerView();
    }

    /**
     * Each row is created once in the constructor, and the setters rewrite it in place.
     */
    private c0 currentAdView;
    private c0 searchAdView;
    private c0 lastMessageAdView;
    private c0 sequencerAdView;
    
    /**
     * Appends the provider in parentheses only when it is non-null. For example, ("320x50",
     * "MoPub") gives "320x50 (MoPub)" and ("320x50", null) gives "320x50".
     */
    private static String formatProvider(String contentInfo, String provider) {
        return contentInfo + (provider == null ? "" : " (" + provider + ")");
        
    }
    
    // Forces the view to become visible and refresh before the layout update.
    @Override
    public void Update() {
        getView().z(k1.VISIBLE);
        getView().K();
        
        super.Update();
    }
    
    /**
     * Clears the search and last-message rows when a new preparation starts, so text from the
     * previous attempt is not shown alongside it.
     */
    public void beginPreparingAd(AdType adType) {
        searchAdView.q("");
        lastMessageAdView.q("");
        
        searchAdView.z(k1.VISIBLE);
        lastMessageAdView.z(k1.VISIBLE);
        
        Update();
    }
    
    public void setAdProviderFailedStatus(AdType adType, String provider, String message) {
        lastMessageAdView.q("failure:   " + message + " - " + provider);
        
        Update();
    }

    public void setAdProviderStatus(AdType adType, String contentInfo, String provider, String message) {
        lastMessageAdView.q("message:   " + message + " - " + formatProvider(contentInfo, provider));
        
        Update();
    }
    
    /**
     * Example: ("320x50", "loading") yields "search:    [ -- 320x50:loading -- ]". A null
     * contentInfo drops the "320x50:" part.
     */
    public void setAdSearchStatus(AdType adType, String contentInfo, String message) {
        StringBuilder statusBuilder = new StringBuilder("search:    [ -- ");
        if (contentInfo != null) {
            statusBuilder.append(contentInfo).append(":");
        }
        statusBuilder.append(message).append(" -- ]");

        searchAdView.q(statusBuilder.toString());
        
        Update();
    }
    
    public void setAdSequencerStatus(AdType adType, String message) {
        sequencerAdView.q("sequencer: " + message);
        
        Update();
    }
    
    /**
     * Resets the search and last-message rows along with writing the current row, in the same way
     * beginPreparingAd does.
     */
    public void setCurrentlyDisplayingAd(AdType adType, String contentInfo, String provider) {
        currentAdView.q("current:   " + formatProvider(contentInfo, provider));

        searchAdView.q("");
        lastMessageAdView.q("");

        searchAdView.z(k1.VISIBLE);
        lastMessageAdView.z(k1.VISIBLE);

        Update();
    }
    
    /**
     * Unlike the setters, this does not call Update. Any later setter call therefore makes the
     * view VISIBLE again.
     */
    public void setLayoutVisibility(k1 visibility) {
        getView().z(visibility);
    }
    
    /**
     * Default creator: the root comes from viewFactory.p(false), and each text row comes from
     * s(b.d, a.g, text) followed by r(textView, a.f_3). It returns no pacer view, so layouts built
     * this way have only the four text rows.
     */
    public AdDiagnosticsLayout(e0 viewFactory) {
        this(new IViewCreator() {
            @Override
            public p createEmpty() {
                return viewFactory.p(false);
            }

            @Override
            public c0 createTextView(String text) {
                c0 textView = viewFactory.s(b.d, a.g, text);
                viewFactory.r(textView, a.f_3);
                return textView;
            }

            @Override
            public x createPacerView() {
                return null;
            }
        });
    }

    public AdDiagnosticsLayout(IViewCreator viewCreator) {
        p rootView = viewCreator.createEmpty();
        m0 layout = new l_2(rootView);
        // Registers a callback on the root's m() that sets the root INVISIBLE. The setters undo
        // this through Update.
        rootView.m().a(new d_2() {
            @Override
            public void Invoke() { rootView.z(k1.INVISIBLE);
            }
        });

        // These strings are only initial texts, which the setters overwrite.
        currentAdView = viewCreator.createTextView("Current Ad");
        searchAdView = viewCreator.createTextView("Search Ad");
        lastMessageAdView = viewCreator.createTextView("Last Message Ad");
        sequencerAdView = viewCreator.createTextView("Sequencer Ad");

        // Rows are added to the layout in this order. Each text row is scaled 100 by 100, and the
        // pacer is scaled 100 by 40.
        layout.T(currentAdView.ScaleXY(100f, 100f));
        layout.T(searchAdView.ScaleXY(100f, 100f));
        layout.T(lastMessageAdView.ScaleXY(100f, 100f));
        layout.T(sequencerAdView.ScaleXY(100f, 100f));

        x pacerAdView = viewCreator.createPacerView();
        if (pacerAdView != null) {
            // The pacer's parent is set to the layout before the pacer is added to it.
            pacerAdView.setParentItem(layout);
            layout.T(pacerAdView.ScaleXY(100f, 40f));
        }

        currentAdView.z(k1.VISIBLE);
        searchAdView.z(k1.VISIBLE);
        lastMessageAdView.z(k1.VISIBLE);
        sequencerAdView.z(k1.VISIBLE);
        
        // Installed last, after every row has been added and made visible.
        setActualLayout(layout);
    }
}
