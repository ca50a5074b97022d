/*
 * Receives ChainManager's outcome: the built creatives with the chain's refresh settings, or the
 * error that ended the load.
 */
package com.elrilor.view.plugplay.loading;

import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.models.ChainModel;
import com.elrilor.view.plugplay.models.CreativeProtocol;

import java.util.ArrayList;

public interface ChainManagerListener {
    void creativesLoaded(ArrayList<CreativeProtocol> creatives, ChainModel chain);
    void creativesFailedToLoad(AdError error);
}
