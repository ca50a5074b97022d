/*
 * Bundles one of several deferred operations with its two arguments so it can be posted and run
 * later. run chooses the operation by action, casts first and second to what that operation needs
 * and performs it. The operations include sending an event over HTTPS, updating configuration,
 * setting rating-star images and colours, removing a page listener and replacing a list adapter's
 * items.
 */
package app.dispatch;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.lifecycle.f0_2;

import bootstrap.AppBootstrap;
import bootstrap.AppBootstrap.ContextCallback;

import com.amazon.device.ads.DTBAdView;
import com.applovin.exoplayer2.b.g_2;
import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreenNew;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.af_2;
import com.inmobi.media.aj_2;
import com.inmobi.media.av;
import com.inmobi.media.cn;
import com.inmobi.media.cx;
import com.inmobi.media.dc_2;
import com.inmobi.media.hn;
import com.inmobi.media.hp;
import com.inmobi.media.q_2;

import configuration.ConfigHolder;
import configuration.ConfigurationData;

import events.EventData;

import app.view.ItemAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import model.ItemList;

import network.HttpHelper;

import observer.CallbackObserver;

import remote.Config2;

import subscription.ui.PageScrollListener;
import subscription.ui.SubscriptionSliderFragment;

/**
 * Runs one of several deferred calls, selected by {@code action}, on the two stored objects.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Cases 1 to 14 have their own branch, and every other value, 0 included, runs the default.
     */
    public final int action;

    /**
     * Its type depends on action and is checked only by the casts in run, so a wrong pairing fails
     * there with a ClassCastException.
     */
    public final Object first;

    public final Object second;

    public DispatchRunnable(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 1: {
                HttpHelper httpHelper = (HttpHelper) first;
                EventData eventData = (EventData) second;
                HttpsURLConnection connection = null;
                BufferedInputStream bufferedInputStream = null;
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    // The endpoint comes from Config2.endpointUrl. A non-HTTPS URL makes this cast
                    // throw a ClassCastException, which the RuntimeException catch below logs.
                    connection = (HttpsURLConnection) new URL(Config2.endpointUrl).openConnection();
                    // Nothing is written or read unless configureConnection returns true.
                    if (HttpHelper.configureConnection(connection)) {
                        bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
                        String data = eventData.toPayload();
                        // getBytes() encodes the payload with the platform default charset.
                        bufferedOutputStream.write(data.getBytes());
                        bufferedOutputStream.flush();
                        Log.d("a", "Sending the event data: " + data);
                        // getResponseCode blocks until the server answers, so this branch has to
                        // run off the main thread.
                        int responseCode = connection.getResponseCode();
                        Log.d("a", "Response code received : " + responseCode);
                        // Only a 200 body is read; other codes are just logged.
                        if (responseCode == 200) {
                            byte[] buffer = new byte[1024];
                            bufferedInputStream = new BufferedInputStream(connection.getInputStream());
                            // A single read fills at most the 1024-byte buffer, so a longer body
                            // is only partly logged.
                            bufferedInputStream.read(buffer);
                            Log.d("a", "Response received: " + new String(buffer));
                        }
                    }
                } catch (RuntimeException | IOException e) {
                    Log.e("a", "Error in sendData: ", e);
                } finally {
                    // This runs on success and failure alike, and any of the three may still be
                    // null if an earlier step failed.
                    HttpHelper.closeQuietly(bufferedInputStream, bufferedOutputStream, connection);
                }
                return;
            }
            case 2:
                DTBAdView.a((DTBAdView) first, (String) second);
                return;
            case 3:
                g_2.a_2.g((g_2.a_2) first, (String) second);
                return;
            case 4:
                Context context = (Context) first;
                AppBootstrap this_startUiStartedObserver = (AppBootstrap) second;
                // Wraps the context and the bootstrap in a ContextCallback inside a
                // CallbackObserver and hands that observer to f0_2.k.g.a.
                f0_2.k.g.a(new CallbackObserver(new ContextCallback(context, this_startUiStartedObserver)));
                return;
            case 5:
                ConfigurationData configuration = (ConfigurationData) second;
                ConfigHolder this_updateConfiguration = (ConfigHolder) first;
                this_updateConfiguration.updateConfiguration(configuration);
                return;
            case 6:
                ImageView star = (ImageView) first;
                RatingScreen ratingScreen = (RatingScreen) second;
                star.setColorFilter(ratingScreen.getStarColor());
                return;
            case 7:
                RatingScreenNew screenNew = (RatingScreenNew) first;
                ImageView imageView = (ImageView) second;
                // Ratings above 2 use the selected35 drawable and ratings of 2 or less use
                // selected12. For example, a rating of 3 gives selected35 and a rating of 2 gives
                // selected12.
                imageView.setImageResource(screenNew.rating > 2 ? R.drawable.rating_star_new_selected35 : R.drawable.rating_star_new_selected12);
                return;
            case 8:
                SubscriptionSliderFragment fragment = (SubscriptionSliderFragment) first;
                PageScrollListener listener = (PageScrollListener) second;
                fragment.getBinding().viewPager.d.a.remove(listener);
                return;
            case 9:
                ItemAdapter adapter = (ItemAdapter) first;
                ItemList newItems = (ItemList) second;
                ArrayList arrayList = adapter.items;
                // Clearing before adding replaces the items rather than appending to them.
                // notifyDataSetChanged then rebinds every row, because no finer-grained change is
                // reported.
                arrayList.clear();
                arrayList.addAll(newItems);
                adapter.notifyDataSetChanged();
                return;
            case 10:
                af_2.p((af_2) first, (q_2) second);
                return;
            case 11:
                aj_2.x((aj_2) first, (AdMetaInfo) second);
                return;
            case 12:
                av.t((av) first, (AdMetaInfo) second);
                return;
            case 13:
                cx.n((cx) first, (String) second);
                return;
            case 14:
                dc_2.h((dc_2) first, (cn) second);
                return;
            default:
                // Reached for action 0 and for any value above 14.
                hn.b((hn) first, (hp) second);
                return;
        }
    }
}
