package com.zenrolio.foundation.advertising.metaps;

public final class BuildConfig 
{
    public final static boolean DEBUG = false;
}
