package com.demandware.beehive.core.capi.currency;

import com.demandware.beehive.core.capi.domain.Domain;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's currencies: the currency that the host sets for each site.
 */
public class CurrencyMgr {
	private final Map<Domain, Currency> siteCurrencies = new HashMap<>();

	public void setSiteCurrency(Domain site, String mnemonic) {
		siteCurrencies.put(site, new Currency(mnemonic));
	}

	public Currency getSiteCurrency(Domain site) {
		return siteCurrencies.get(site);
	}

	public static class Currency {
		private final String mnemonic;

		public Currency(String mnemonic) {
			this.mnemonic = mnemonic;
		}

		public String getMnemonic() {
			return mnemonic;
		}
	}
}
