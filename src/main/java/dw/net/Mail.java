/*
 * Lets script code compose and send an email by wrapping a `SendEMail` object: each setter
 * forwards to it and returns this wrapper, so calls can be chained. List-valued recipients are
 * unwrapped to `java.util.List` on the way in and wrapped through the factory's list factory on
 * the way out. The mail provider, feature toggles and metric registry are shared static bean
 * references. `send` consults a feature toggle on every call, so whether a built mail goes out is
 * only decided at that point.
 */
package dw.net;

import com.codahale.metrics.MetricRegistry;
import com.demandware.beehive.core.capi.mail.MailProvider;
import com.demandware.beehive.core.capi.mail.SendEMail;
import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;
import com.demandware.kernel.config.FeatureToggles;
import com.demandware.kernel.spring.BeanRef;

import dw.system.Status;
import dw.util.List;
import dw.value.MimeEncodedText;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class Mail extends Adapter2<SendEMail, Mail.Factory>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(Mail.class);

    /**
     * Resolved through `BeanRef` on each `get()` call rather than injected, because the public
     * no-arg constructor and `send` run outside Spring wiring.
     */
    private static final BeanRef<MailProvider> mailProvider = BeanRef.of(MailProvider.class);
    private static final BeanRef<FeatureToggles> featureToggles = BeanRef.of(FeatureToggles.class);
    private static final BeanRef<MetricRegistry> metricRegistry = BeanRef.of(MetricRegistry.class);

    /**
     * Turns a raw `SendEMail` into a `Mail` via `ctor`, and supplies the autowired list and status
     * factories that the recipient getters and `send` reach through `__factory()`.
     */
    public static class Factory extends SimpleAdapterFactory<Mail, SendEMail>
    {
        @Autowired
        private List.Factory listFactory;
        @Autowired
        private Status.Factory statusFactory;

        public List.Factory getListFactory() {
            return listFactory;
        }

        public Status.Factory getStatusFactory() {
            return statusFactory;
        }

        @Override
        public Mail ctor(SendEMail iobj) {
            return new Mail(this, iobj);
        }
    }

    protected Mail(Factory f, SendEMail i) {
        super(f, i);
    }

    /**
     * Creates a fresh `SendEMail` bound to the provider bean and passes no factory, so this
     * instance has no factory of its own.
     */
    public Mail() {
        this(null, new SendEMail(mailProvider.get()));
    }

    public String getFrom() {
        return __impl().getFrom();
    }

    public Mail setFrom(String from) {
        __impl().setFrom(from);
        return this;
    }

    /**
     * Wraps the underlying recipient list in a script `List`; `getCc` and `getBcc` work the same
     * way.
     */
    public List getTo() {
        return __factory().getListFactory().wrap(__impl().getTo());
    }

    /**
     * Unwraps the script `List` with a raw cast to `java.util.List`; a null argument fails on
     * `to.__impl()` before anything is changed.
     */
    public Mail setTo(List to) {
        __impl().setTo((java.util.List) to.__impl());
        return this;
    }

    public Mail addTo(String to) {
        __impl().addTo(to);
        return this;
    }

    public List getCc() {
        return __factory().getListFactory().wrap(__impl().getCc());
    }

    public Mail setCc(List cc) {
        __impl().setCc((java.util.List) cc.__impl());
        return this;
    }

    public Mail addCc(String cc) {
        __impl().addCc(cc);
        return this;
    }

    public List getBcc() {
        return __factory().getListFactory().wrap(__impl().getBcc());
    }

    public Mail setBcc(List bcc) {
        __impl().setBcc((java.util.List) bcc.__impl());
        return this;
    }

    public Mail addBcc(String bcc) {
        __impl().addBcc(bcc);
        return this;
    }

    public String getSubject() {
        return  __impl().getSubject();
    }

    public Mail setSubject(String subject) {
        __impl().setSubject(subject);
        return this;
    }

    /**
     * All three `setContent` overloads forward to the matching `SendEMail` method; the
     * `MimeEncodedText` variant passes its unwrapped value.
     */
    public Mail setContent(String text) {
        __impl().setContent(text);
        return this;
    }

    public Mail setContent(String text, String mimeType, String enc) {
        __impl().setContent(text, mimeType, enc);
        return this;
    }

    public Mail setContent(MimeEncodedText mimeEncodedText) {
        __impl().setContent(mimeEncodedText.__impl());
        return this;
    }

    /**
     * When email is enabled, returns the wrapped `Status` of the underlying send. When disabled,
     * it increments a counter, logs a warning and returns null, so callers must check for null
     * before reading a status.
     */
    public Status send() {
        if (featureToggles.get().isEmailEnabled()) {
            return __factory().getStatusFactory().ctor(__impl().send());
        } else {
            metricRegistry.get().counter("resources.mail.custom.disabled").inc();
            LOGGER.warn("Email generated from the Commerce Clous Script API from this instance is disabled.");
            return null;
        }
    }
}
