package com.zenrolio.calculator.droidphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.ApplicationDelegate;

import sendlogs.LogSender;

public class SendLogsActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);			
				
		final ApplicationDelegate applicationDelegate = ApplicationDelegate.getDelegate();
		CalculatorApplicationDelegateBase delegate = (CalculatorApplicationDelegateBase) applicationDelegate;
		// The cast assumes the application delegate is a CalculatorApplicationDelegateBase. Any
		// other delegate type throws ClassCastException before the layout is set.
		delegate.attachActivity(this);
		
	    // The sender is resolved once here and captured by the click listener. Every tap reuses
	    // that same instance.
	    final LogSender sender = LogSender.class.cast(delegate.serviceLocator.resolve(LogSender.class));
		
		setContentView(R.layout.send_logs);
		
		View sendLogsButton = findViewById(R.id.send_logs_button);
		// The null checks let the layout leave out either button without crashing.
		if (sendLogsButton != null)
		{
			sendLogsButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					sender.send();
				}
			});
		}
		
		View closeButton = findViewById(R.id.close_button);
		if (closeButton != null)
		{
			closeButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					finish();
				}
			});
		}
	}
}
