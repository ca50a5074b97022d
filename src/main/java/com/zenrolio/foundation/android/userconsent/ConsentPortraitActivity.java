package com.zenrolio.foundation.android.userconsent;

/**
 * Inherits all behaviour from ConsentActivity and adds no members.
 */
public final class ConsentPortraitActivity extends ConsentActivity {
}
