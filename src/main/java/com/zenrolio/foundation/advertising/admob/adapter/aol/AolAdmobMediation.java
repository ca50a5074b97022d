/*
 * Registers the AOL ad provider, but only when the guard check on this class returns false.
 */
package com.zenrolio.foundation.advertising.admob.adapter.aol;

import com.zenrolio.foundation.advertising.aol.AolAdProvider;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class AolAdmobMediation
{
	private AolAdmobMediation()
	{
	}
	
	public static void register()
	{
		if (!a_2.a(AolAdmobMediation.class))
		{
			AolAdProvider.register();
		}
	}
}
