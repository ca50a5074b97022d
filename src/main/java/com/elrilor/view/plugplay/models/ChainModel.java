package com.elrilor.view.plugplay.models;

/**
 * Model to contain any overall global data that any chain of ad units needs to feed up the call stack
 */
public class ChainModel {
    /**
     * AutoRefresh settings for the chain
     */
    public int autoRefreshDelay;
    /**
     * Both settings stay 0 until set.
     */
    public int autoRefreshMax;
}
