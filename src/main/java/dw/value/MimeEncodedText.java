package dw.value;

import com.demandware.core.script.capi.adapter.Adapter2;

/**
 * Script API class for a text with its MIME type and encoding. Scripts build it with its
 * constructor, so it has no factory.
 */
public class MimeEncodedText extends Adapter2<com.demandware.beehive.core.capi.domain.MimeEncodedText, Void>
{
    public MimeEncodedText(String text, String mimeType, String encoding) {
        super(null, new com.demandware.beehive.core.capi.domain.MimeEncodedText(text, mimeType, encoding));
    }
}
