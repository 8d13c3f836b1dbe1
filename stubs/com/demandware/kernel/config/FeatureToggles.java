package com.demandware.kernel.config;

/**
 * Stand-in for the host's feature switches; email is on until the host switches it off.
 */
public class FeatureToggles {
	private boolean emailEnabled = true;

	public boolean isEmailEnabled() {
		return emailEnabled;
	}

	public void setEmailEnabled(boolean emailEnabled) {
		this.emailEnabled = emailEnabled;
	}
}
