/*
 * Shows the send-logs screen and wires its two buttons: one hands off to a LogSender taken from
 * the application's container, the other finishes the activity. The activity attaches itself to
 * the application delegate before it resolves the sender.
 */
package com.zenrolio.calculator.droidphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;

import sendlogs.LogSender;

public class SendLogsActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);			
				
		// The cast assumes the application is a CalculatorApplicationDelegateBase. Any other
		// application type throws ClassCastException before the layout is set.
		CalculatorApplicationDelegateBase delegate = (CalculatorApplicationDelegateBase) getApplication();
		delegate.attachActivity(this);
		
	    // The sender is resolved once, after the activity is attached to the delegate, and
	    // captured by the click listener, so every tap uses the same instance.
	    final LogSender sender = delegate.container.resolve(LogSender.class);
		
		setContentView(R.layout.send_logs);
		
		View sendLogsButton = findViewById(R.id.send_logs_button);
		// A layout without this id leaves the button unwired instead of failing; the close button
		// below is handled the same way.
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
