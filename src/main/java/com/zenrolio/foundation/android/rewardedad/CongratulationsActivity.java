/*
 * Shows a themed congratulations screen whose title, message, button text, image and theme come
 * from a CongratulationsConfig. The config is read from the saved state or, failing that, the
 * launching intent under "KEY_CONFIG". The theme is applied before super.onCreate, and the view
 * binding is inflated lazily through BindingFactory on first use. Tapping the root view or the
 * button finishes the activity, and 100 ms after creation a confetti burst is started across the
 * root view. onSaveInstanceState writes the config back under the same key so a recreated activity
 * restores it.
 */
package com.zenrolio.foundation.android.rewardedad;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolio.android.ktx.lazy.LazyExtensions;
import com.zenrolio.android.ktx.view.ButtonExtensions;
import com.zenrolio.foundation.android.userinteraction.rewarded.databinding.ActivityCongratulationsBinding;
import com.google.android.material.button.MaterialButton;

import f.d0.c.a;
import f.d0.d.k_2;
import f.d0.d.l;

public final class CongratulationsActivity extends AppCompatActivity {
	static {
		new Companion(null);
	}

	/**
	 * Inflates the binding on the first getValue(), so every getBinding() call returns that same
	 * binding.
	 */
	private final f.f_2 bindingLazy = LazyExtensions.createLazy(new BindingFactory(this));
	private CongratulationsConfig config;


	private final nl.dionsegijn.konfetti.b_2 createConfetti() {
		// Sets colors, two shapes, three sizes, an angle range of 0 to 359 and the other emitter
		// settings on the view's builder; the caller starts the emission.
		nl.dionsegijn.konfetti.b_2 build = getBinding().konfettiView.a()
		.a(new int[]{-65536, 16753920, -256, -16711936, 1604557, -16776961, 5898397})
		.a(new nl.dionsegijn.konfetti.e.b_2[]{nl.dionsegijn.konfetti.e.b_2.c_2.a, nl.dionsegijn.konfetti.e.b_2.a.b})
		.a(new nl.dionsegijn.konfetti.e.c_2[]{new nl.dionsegijn.konfetti.e.c_2(12, 6.0F), new nl.dionsegijn.konfetti.e.c_2(10, 5.0F), new nl.dionsegijn.konfetti.e.c_2(8, 4.0F)})
		.a(0.0D, 359.0D)
		.a(1500L)
		.a(true)
		.b(2.0F, 5.0F);
		return build;
	}
	
	private ActivityCongratulationsBinding getBinding() {
		return (ActivityCongratulationsBinding) this.bindingLazy.getValue();
	}
	
	public void finish() {
		super.finish();
		// Called after super.finish() so this transition is used in place of the default one.
		overridePendingTransition(17432576, 17432577);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The orientation request is skipped only on API level 26.
		if (Build.VERSION.SDK_INT != 26) {
			setRequestedOrientation(7);
		}

		// Saved state wins over intent extras, so a restored instance uses the config written by
		// onSaveInstanceState.
		Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();

		CongratulationsConfig parcelable = bundle != null ? (CongratulationsConfig) bundle.getParcelable("KEY_CONFIG") : null;
		if (parcelable != null) {
			this.config = parcelable;
			final CongratulationsConfig config = this.config;
			if (config == null) {
				k_2.d("config");
				throw null;
			}

			// The theme must be set before super.onCreate and before the binding is inflated so
			// the views are built with it.
			setTheme(config.getTheme());
			super.onCreate(savedInstanceState);

			final ActivityCongratulationsBinding binding = getBinding();

			k_2.a(binding, "binding");
			setContentView(binding.getRoot());

			k_2.a(binding, "binding");
			binding.getRoot().setOnClickListener(new View.OnClickListener() {
				public final void onClick(View it) {
					CongratulationsActivity.this.finish();
				}
			});

			final ActivityCongratulationsBinding views = getBinding();
			TextView textView = views.title;
			textView.setText(config.getTitle());

			textView = views.message;
			textView.setText(config.getMessage());


			Button button = views.button;
			button.setText(config.getButtonText());


			ImageView image = views.image;
			image.setImageResource(config.getImage());

			MaterialButton styledButton = views.button;
			k_2.a(styledButton, "binding.button");
			ButtonExtensions.applyStyle(styledButton);
			MaterialButton closeButton = views.button;
			closeButton.setOnClickListener(new View.OnClickListener() {
				public final void onClick(View it) {
					CongratulationsActivity.this.finish();
				}
			});
			FrameLayout root = binding.getRoot();
			// Runs 100 ms after posting, so the root width read below is taken after the view has
			// had time to be laid out.
			root.postDelayed(new Runnable() {
				public final void run() {
					nl.dionsegijn.konfetti.b_2 confetti = CongratulationsActivity.this.createConfetti();
						ActivityCongratulationsBinding currentBinding = binding;
						k_2.a(currentBinding, "binding");
						FrameLayout it = currentBinding.getRoot();
						k_2.a(it, "binding.root");
						// The first four values come from the root width, e.g. -50, 1130, -50 and
						// -50 for a root 1080 wide.
						confetti.a(-50.0F, it.getWidth() + 50.0F, -50.0F, -50.0F).a(800, 1000L);
				}
			}, 100L);
		} else {
			// Without a config this branch throws before super.onCreate, so the screen is never
			// shown without one.
			k_2.a();
			throw null;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		k_2.b(outState, "outState");
		// onCreate assigns config before building any view, or throws, so it is normally set by
		// the time state is saved.
		CongratulationsConfig config = this.config;
		if (config == null) {
			k_2.d("config");
			throw null;
		}

		CongratulationsConfig savedConfig = config;
		// Stored under the same key onCreate reads, so recreation takes the saved-state branch.
		outState.putParcelable("KEY_CONFIG", savedConfig);
		super.onSaveInstanceState(outState);
	}
	

	/**
	 * Supplies the binding to the lazy field, inflating it with the stored activity's
	 * LayoutInflater.
	 */
	public static final class BindingFactory extends l implements a<ActivityCongratulationsBinding> {
		final Activity activity;

		public ActivityCongratulationsBinding invoke() {
			LayoutInflater layoutInflater = this.activity.getLayoutInflater();
			k_2.a(layoutInflater, "layoutInflater");
			return ActivityCongratulationsBinding.inflate(layoutInflater);
		}

		public BindingFactory(Activity activity) {
			super(0);
			this.activity = activity;
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(f.d0.d.g_2 marker) {
			this();
		}
	}
}
