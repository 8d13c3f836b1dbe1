package com.demandware.beehive.core.capi.localization;

/**
 * Stand-in for the host's locale of a request.
 */
public record LocaleInformation(String id) {
}
