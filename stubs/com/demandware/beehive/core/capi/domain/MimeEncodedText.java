package com.demandware.beehive.core.capi.domain;

/**
 * Stand-in for the host's text with its MIME type and encoding.
 */
public record MimeEncodedText(String text, String mimeType, String encoding) {
}
