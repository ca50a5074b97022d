/*
 * Shows a two-step rating prompt that leads the user to a store page, to a feedback email, or to
 * dismissal. onCreate reads the launch extras, inflates the layout with the requested theme, sets
 * the first texts, hides the feedback button and sizes the layout for the orientation. onClick
 * moves a state from Initial to Positive or Negative on the first tap. On the second tap it opens
 * the store, sends feedback or finishes, logging an event and recording a numeric result. Every
 * click sets RESULT_OK.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.base.common.services.ServiceLocator;

import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.common.IntentHelper;
import com.zenrolio.foundation.android.utils.ActivityUtils;
import com.zenrolio.foundation.android.utils.ViewUtils;

public class RatingActivity extends BaseRatingActivity {
	@Override
	protected int getFinishAnimation() {
		// Comes from the finish_animation extra and is -1 when the extra is absent.
		return finishAnimation;
	}
	
	/**
	 * Initial is the first question; Positive and Negative are the follow-up prompts shown after a
	 * yes or a no.
	 */
	private enum RatingState {Initial, Positive, Negative};
	private RatingState state = RatingState.Initial;
	private UsageLogger usageLogger;

	private Intent storeIntent;
	private String feedbackEmail;
	
	private int finishAnimation;
	
	private RelativeLayout hollowSpaceLayout;

	/**
	 * Weights come from integer resources, with separate values for landscape and portrait;
	 * popupContent must be assigned before this runs, as onCreate does.
	 */
	protected void updateLayoutWeights() {
		if (isLandscape()) {
			hollowSpaceLayout.setLayoutParams(createLayoutParams(R.integer.rating_layout_top_space_weight_land));
			popupContent.setLayoutParams(createLayoutParams(R.integer.rating_layout_weight_land));
		}

		else {
			hollowSpaceLayout.setLayoutParams(createLayoutParams(R.integer.rating_layout_top_space_weight_port));
			popupContent.setLayoutParams(createLayoutParams(R.integer.rating_layout_weight_port));                
		}
	}

	private void setButtonTexts(String message, String positiveText, String negativeText) {
		TextView tvMessage = (TextView) findViewById(R.id.rating_text_rating_prompt);
		tvMessage.setText(message);
		TextView tvButton1 = (TextView) findViewById(R.id.rating_btn_rating_yes);
		tvButton1.setText(positiveText);
		TextView tvButton2 = (TextView) findViewById(R.id.rating_btn_rating_no);
		tvButton2.setText(negativeText);
	}

	/**
	 * finish is called before the store activity starts; the store opens only if the intent
	 * resolves, otherwise the activity just closes with RESULT_OK.
	 */
	private void openStoreAndFinish() {
		setResult(RESULT_OK);

		finish();
		if (IntentHelper.isResolvable(this, storeIntent)) {
			usageLogger.logEvent(RatingEvents.STORE_OPENED);
			ActivityUtils.startActivity(this, storeIntent);
		}
	}

	/**
	 * The feedback email is sent without the resolvability check used on the store path.
	 */
	private void sendFeedbackAndFinish() {
		finish();
		usageLogger.logEvent(RatingEvents.FEEDBACK_OPENED);
		IntentHelper.sendFeedbackEmail(this, feedbackEmail);
	}

	@Override
	public void onClick(View view) {
		setResult(RESULT_OK);

		final int id = view.getId();
		// Trace: yes in Initial switches to the Positive texts, and a second yes opens the store
		// and records 1; no then yes sends feedback and records 2.
		if (id == R.id.rating_btn_rating_yes) {
			if (state == RatingState.Initial) {
				setButtonTexts(getString(R.string.positive_rate_message), 
						getString(R.string.positive_rate_ok_btn_text), getString(R.string.positive_rate_no_btn_text));
				state = RatingState.Positive;
			}
			else if (state == RatingState.Positive) {
				openStoreAndFinish();
				RatingResult.record(1);
			}
			else {
				sendFeedbackAndFinish();
				RatingResult.record(2);
			}
		}
		else if (id == R.id.rating_btn_rating_no) {
			if (state == RatingState.Initial) {
				setButtonTexts(getString(R.string.negative_rate_message), 
						getString(R.string.negative_rate_ok_btn_text), getString(R.string.negative_rate_no_btn_text));
				state = RatingState.Negative;
			}
			else {
				// On the second tap of no, the Negative state records 4 and the Positive state
				// records 3, then the activity finishes without opening anything.
				if (state == RatingState.Negative) {
					usageLogger.logEvent(RatingEvents.FEEDBACK_DECLINED);
					RatingResult.record(4);
				} else if (state == RatingState.Positive) {
					usageLogger.logEvent(RatingEvents.RATE_DECLINED);
					RatingResult.record(3);
				}

				finish();
			}
		}
		else if (id == R.id.rating_btn_rating_feedback) {
			// This path opens feedback but records no RatingResult; onCreate hides this button.
			sendFeedbackAndFinish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		// -1 is the fallback for both the animation and the theme style when the extras are
		// missing.
		finishAnimation = intent.getIntExtra("finish_animation", -1);
		feedbackEmail = intent.getStringExtra("feedback_email");
		storeIntent = intent.getParcelableExtra("store_intent");
		int style = intent.getIntExtra("style_id", -1);

		final boolean showTitleBar = intent.getBooleanExtra("show_titlebar", false);
		if (!showTitleBar) {
			final Window window = getWindow();
			WindowManager.LayoutParams attrs = window.getAttributes();
			// Unless show_titlebar is passed as true, the window is made fullscreen.
			attrs.flags = attrs.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;
			window.setAttributes(attrs);
		}

		ContextThemeWrapper w = new ContextThemeWrapper(this, style);
		LayoutInflater inflater = LayoutInflater.from(w);
		View rootView = inflater.inflate(R.layout.activity_rating, null);
		setContentView(rootView);
		usageLogger = ServiceLocator.getInstance().getUsageLogger();

		popupContent = (LinearLayout) findViewById(R.id.rating_main_popup_content);
		hollowSpaceLayout = (RelativeLayout) findViewById(R.id.rating_layout_hollow_space);	
		// onPopupContentReady is deferred until popupContent has been laid out.
		ViewUtils.doOnLayout(popupContent, new Runnable() {
			public void run() {
				onPopupContentReady();
			}
		});

		updateLayoutWeights();
		setButtonTexts(getString(R.string.rating_dialog_message), 
				getString(R.string.rating_positive_btn_text), getString(R.string.rating_negative_btn_text));

		View feedbackBtn = findViewById(R.id.rating_btn_rating_feedback);
		feedbackBtn.setVisibility(View.GONE);

		// setupViews receives the two answer buttons and the prompt text.
		setupViews(new int[]{R.id.rating_btn_rating_no, R.id.rating_btn_rating_yes}, new int[]{R.id.rating_text_rating_prompt});

		final View dialogLayout = rootView.findViewById(R.id.rating_text_rating_prompt);

		// Text height should take 20% of screen height
		int height = (int) (0.2 * getResources().getDisplayMetrics().heightPixels);
		// For example, on a screen 1920 pixels tall the prompt gets a minimum height of 384
		// pixels.
		dialogLayout.setMinimumHeight(height);
	}
}
