/*
 * Drives dw.net.Mail as a script would, building mails with chained setters and adders and calling
 * send, then reads the outbox list of the context's MailProvider, where the core objects of sent
 * mails land in send order. It covers copying every field, error statuses for a missing sender or
 * recipient, and the e-mail feature toggle.
 */
package dw.net;

import static org.junit.jupiter.api.Assertions.*;

import com.codahale.metrics.MetricRegistry;
import com.demandware.beehive.core.capi.domain.MimeEncodedText;
import com.demandware.beehive.core.capi.mail.MailProvider;
import com.demandware.beehive.core.capi.mail.SendEMail;
import com.demandware.kernel.config.FeatureToggles;

import dw.system.Status;

import example.HostExample;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

class MailTest {
	private ClassPathXmlApplicationContext context;
	private List<SendEMail> outbox;

	@BeforeEach
	void start() {
		context = HostExample.start();
		outbox = context.getBean(MailProvider.class).getOutbox();
	}

	@AfterEach
	void stop() {
		context.close();
	}

	@Test
	void sendQueuesTheMailWithAllItsFields() {
		dw.util.List team = context.getBean(dw.util.List.Factory.class).wrap(List.of("ann@example.com", "bob@example.com"));
		// The same wrapped list serves as both To and Cc; setContent with three arguments sets the
		// text, MIME type and encoding.
		Mail order = new Mail().setFrom("shop@example.com").setTo(team).setCc(team).addBcc("audit@example.com")
				.setSubject("Order").setContent("<b>Thanks</b>", "text/html", "ISO-8859-1");
		Mail offer = new Mail().setFrom("shop@example.com").addTo("cy@example.com").addTo("di@example.com")
				.setBcc(order.getTo()).addCc("eve@example.com").setSubject("Offer").setContent("10% off");

		assertFalse(order.send().__impl().isError());
		assertFalse(offer.send().__impl().isError());
		assertEquals(List.of(order.__impl(), offer.__impl()), outbox);
		assertEquals(List.of("ann@example.com", "bob@example.com"), order.getCc().__impl());
		assertEquals(List.of("audit@example.com"), order.getBcc().__impl());
		assertEquals(new MimeEncodedText("<b>Thanks</b>", "text/html", "ISO-8859-1"), order.__impl().getContent());
		assertEquals(List.of("cy@example.com", "di@example.com"), offer.getTo().__impl());
		assertEquals(List.of("ann@example.com", "bob@example.com"), offer.getBcc().__impl());
		assertEquals("Offer", offer.getSubject());
		assertEquals("10% off", offer.__impl().getContent().text());

		// setContent also takes a script-built MimeEncodedText, whose core equals a host one with
		// the same three values.
		offer.setContent(new dw.value.MimeEncodedText("Hallo", "text/plain", "UTF-16"));
		assertEquals(new MimeEncodedText("Hallo", "text/plain", "UTF-16"), offer.__impl().getContent());
	}

	@Test
	void sendGivesAnErrorWithoutSenderOrRecipient() {
		// A mail lacking the sender, or lacking every recipient, gets an error status and is not
		// queued.
		Status noSender = new Mail().addTo("ann@example.com").send();
		Status noRecipient = new Mail().setFrom("shop@example.com").send();
		assertTrue(noSender.__impl().isError());
		assertTrue(noRecipient.__impl().isError());
		assertTrue(outbox.isEmpty());
	}

	@Test
	void sendWithEmailSwitchedOffQueuesNothing() {
		context.getBean(FeatureToggles.class).setEmailEnabled(false);
		// With e-mail switched off, send returns null instead of a status, queues nothing and adds
		// one to the disabled counter.
		assertNull(new Mail().setFrom("shop@example.com").addTo("ann@example.com").send());
		assertTrue(outbox.isEmpty());
		assertEquals(1, context.getBean(MetricRegistry.class).counter("resources.mail.custom.disabled").getCount());
	}
}
