package com.demandware.component.content.capi;

import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.beehive.core.capi.localization.LocaleInformation;
import com.demandware.beehive.core.capi.request.EffectiveContext;

/**
 * Stand-in for the host's content look-up context: locale, repository domain and effective context.
 */
public record ContentContext(LocaleInformation locale, Domain domain, EffectiveContext effectiveContext) {
}
