/*
 * Tests the IPlayerServiceCallback Stub and Proxy under Robolectric. Client records each callback
 * it gets as a string. otherProcess wraps that client in a bare Binder, so asInterface returns a
 * Proxy. The Proxy writes each call into a parcel, and the wrapper passes the parcel on to the
 * client's transact. The tests check that calls arrive in order, how asInterface treats null and
 * in-process stubs, and how onTransact answers raw codes.
 */
package zennoto.quranurdu2.service.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IPlayerServiceCallbackTest {
	private static final String DESCRIPTOR = "zennoto.quranurdu2.service.callback.IPlayerServiceCallback";

	/** The client's callback: records every call it receives. */
	static class Client extends IPlayerServiceCallback.Stub {
		final List<String> calls = new ArrayList<>();

		public void changePlayButton() { calls.add("play"); }
		public void changePauseButton() { calls.add("pause"); }
		public void updateProgressBar(int percent) { calls.add("progress " + percent); }
		public void changeChapter(int chapter_id) { calls.add("chapter " + chapter_id); }
		public void updateBufferingState(int percent) { calls.add("buffering " + percent); }
		public void changeBufferingText(boolean show) { calls.add("bufferingText " + show); }
	}

	/** Stands for the other process: it has no local interface and hands each parcel on to the client. */
	static IBinder otherProcess(IBinder client) {
		// This Binder never attaches an interface, so its queryLocalInterface finds nothing and
		// asInterface cannot return the client directly; the Proxy path is forced.
		return new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return client.transact(code, data, reply, flags);
			}
		};
	}

	@Test
	public void everyCallReachesTheClientThroughTheProxy() throws RemoteException {
		Client client = new Client();
		IPlayerServiceCallback service = IPlayerServiceCallback.Stub.asInterface(otherProcess(client));
		// A different object here shows a Proxy came back, so every following call goes through a
		// parcel.
		assertNotSame(client, service);

		service.changeChapter(7);
		service.changeBufferingText(true);
		service.updateBufferingState(42);
		service.changeBufferingText(false);
		service.changePlayButton();
		service.updateProgressBar(63);
		service.changePauseButton();

		assertEquals(Arrays.asList("chapter 7", "bufferingText true", "buffering 42", "bufferingText false",
				"play", "progress 63", "pause"), client.calls);
	}

	@Test
	public void asInterfaceGivesNullForNullAndTheStubItselfInProcess() {
		Client client = new Client();
		assertNull(IPlayerServiceCallback.Stub.asInterface(null));
		assertSame(client, IPlayerServiceCallback.Stub.asInterface(client));
	}

	@Test
	public void onTransactAnswersTokenChecksAndUnknownCodes() throws RemoteException {
		Client client = new Client();
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("some.other.Interface");
			data.writeInt(5);
			// Rewinds the parcel so onTransact reads the token first rather than starting past the
			// written int.
			data.setDataPosition(0);
			try {
				client.onTransact(IPlayerServiceCallback.Stub.TRANSACTION_changeChapter, data, null, 0);
				fail("a foreign interface token was accepted");
			} catch (SecurityException expected) {
			}

			// The data parcel is not consulted here; the Stub answers this code by writing its
			// descriptor into reply.
			assertTrue(client.onTransact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
			reply.setDataPosition(0);
			assertEquals(DESCRIPTOR, reply.readString());

			// With six callback methods, offset 6 is expected to match no transaction, so
			// onTransact returns false and, as the next line checks, runs no callback.
			assertFalse(client.onTransact(IBinder.FIRST_CALL_TRANSACTION + 6, data, reply, 0));
			assertTrue(client.calls.isEmpty());
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
}
