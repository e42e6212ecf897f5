package zennoto.quranurdu2.service.callback;

import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, run under Robolectric by {@code mvn -q test -Dtest=PlayerCallbackExample}: a client's
 * callback that prints what it receives, and a service that plays one chapter through the Proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerCallbackExample {
	/** What a client implements: here it prints each callback instead of changing its screen. */
	static class PrintingClient extends IPlayerServiceCallback.Stub {
		public void changePlayButton() { System.out.println("client: show the play button"); }
		public void changePauseButton() { System.out.println("client: show the pause button"); }
		public void updateProgressBar(int percent) { System.out.println("client: progress bar at " + percent + "%"); }
		public void changeChapter(int chapter_id) { System.out.println("client: chapter " + chapter_id); }
		public void updateBufferingState(int percent) { System.out.println("client: buffered " + percent + "%"); }
		public void changeBufferingText(boolean show) { System.out.println("client: buffering text " + (show ? "shown" : "hidden")); }
	}

	@Test
	public void playOneChapter() throws RemoteException {
		// The service gets the client's binder from another process, so asInterface gives it the Proxy.
		IPlayerServiceCallback callback = IPlayerServiceCallback.Stub.asInterface(
				IPlayerServiceCallbackTest.otherProcess(new PrintingClient()));
		callback.changeChapter(1);
		callback.changeBufferingText(true);
		callback.updateBufferingState(100);
		callback.changeBufferingText(false);
		callback.changePlayButton();
		callback.updateProgressBar(50);
		callback.changePauseButton();
	}
}
