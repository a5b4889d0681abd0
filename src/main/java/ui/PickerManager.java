/*
 * Holds one shared picker setup made of a config, optional locale and activity providers, and an
 * Android context. getInstance creates the shared manager on first use. attachContext reads option
 * colours from the context's resources into the config that is current at that moment.
 */
package ui;

import android.content.Context;

import com.didi.sdk.base.privatelib.R;

import java.util.Locale;

public class PickerManager {

	public PickerConfig config;
	public LocaleProvider localeProvider;
	public ActivityProvider activityProvider;
	public Context context;

	public static PickerManager instance;

	/**
	 * The public constructor also lets callers make managers apart from the shared instance, each
	 * with its own fresh config.
	 */
	public PickerManager() {
		config = new PickerConfig();
	}

	public static PickerManager getInstance() {
		if (instance == null) {
			instance = new PickerManager();
		}

		return instance;
	}

	public void setLocaleProvider(LocaleProvider provider) {
		this.localeProvider = provider;
	}

	public ActivityProvider getActivityProvider() {
		return activityProvider;
	}

	public void attachContext(Context ctx) {
		// The context must be non-null, since its resources are read straight away.
		this.context = ctx;
		// The option text colours, resolved from the context's resources.
		config.setTextColor(context.getResources().getColor(R.color.common_dialog_recommend_option_txt_color));
		config.setSelectedTextColor(context.getResources().getColor(R.color.orange));
	}

	public void setActivityProvider(ActivityProvider provider) {
		this.activityProvider = provider;
	}

	/**
	 * Replacing the config drops the colours that attachContext wrote into the old one.
	 */
	public void setConfig(PickerConfig config) {
		this.config = config;
	}

	public LocaleProvider getLocaleProvider() {
		// With no provider set, a new provider that reads Locale.getDefault() on each call is
		// returned but never stored, so every call builds another one.
		if (this.localeProvider == null) {
			return new LocaleProvider() {
				@Override
				public Locale getLocale() {
					return Locale.getDefault();
				}
			};
		}
		return localeProvider;
	}

	public PickerConfig getConfig() {
		return config;
	}
}
