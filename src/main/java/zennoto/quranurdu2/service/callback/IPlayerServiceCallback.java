/*
 * Declares a Binder callback that lets one side send play and pause button changes, progress,
 * chapter and buffering updates to the other side. Stub is the receiving end: it takes each
 * incoming transaction, checks the interface token, reads the arguments and calls the matching
 * abstract method. Proxy is the sending end: it wraps a remote IBinder and writes the token and
 * arguments into a Parcel. It sends each call one-way and never reads a reply. asInterface picks
 * between the local Stub and a Proxy. The transaction codes and the order of arguments must stay
 * the same in Proxy and onTransact.
 */
package zennoto.quranurdu2.service.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPlayerServiceCallback extends IInterface {
	public void changePlayButton() throws RemoteException;
	public void changePauseButton() throws RemoteException;
	public void updateProgressBar(int percent) throws RemoteException;
	public void changeChapter(int chapter_id) throws RemoteException;
	public void updateBufferingState(int percent) throws RemoteException;
	public void changeBufferingText(boolean show) throws RemoteException;
	
	public static abstract class Stub extends Binder implements
		IPlayerServiceCallback {
			/**
			 * Proxy writes this token and onTransact checks it with enforceInterface, so both ends
			 * must use the same string; queryLocalInterface also looks objects up by it.
			 */
			private static final String DESCRIPTOR = "zennoto.quranurdu2.service.callback.IPlayerServiceCallback";
			/**
			 * Codes run in sequence from FIRST_CALL_TRANSACTION, and Proxy and onTransact share
			 * these constants; changing one value changes which method a call reaches.
			 */
			static final int TRANSACTION_changePlayButton = IBinder.FIRST_CALL_TRANSACTION;
			
			static final int TRANSACTION_changePauseButton = IBinder.FIRST_CALL_TRANSACTION + 1;
			
			static final int TRANSACTION_updateProgressBar = IBinder.FIRST_CALL_TRANSACTION + 2;
			
			static final int TRANSACTION_changeChapter = IBinder.FIRST_CALL_TRANSACTION + 3;
			
			static final int TRANSACTION_updateBufferingState = IBinder.FIRST_CALL_TRANSACTION + 4;
			
			static final int TRANSACTION_changeBufferingText = IBinder.FIRST_CALL_TRANSACTION + 5;

			public Stub() {
				// Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this
				// object itself when caller and callee share a process.
				attachInterface(this, DESCRIPTOR);
			}

			/**
			 * Returns null for null, the Stub itself when the binder is local (so calls are plain
			 * Java calls), and otherwise a new Proxy around the binder.
			 */
			public static IPlayerServiceCallback asInterface(IBinder obj) {
				if (obj == null) {
					return null;
				}
				IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
				if (iin instanceof IPlayerServiceCallback) {
					return (IPlayerServiceCallback) iin;
				}
				return new Proxy(obj);
			}

			public IBinder asBinder() {
				return this;
			}

			/**
			 * No case writes to reply except INTERFACE_TRANSACTION, which fits the one-way calls
			 * Proxy makes; unknown codes fall through to the Binder default.
			 */
			public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
					throws RemoteException {
				switch (code) {
					case INTERFACE_TRANSACTION:
						reply.writeString(DESCRIPTOR);
						return true;
					case TRANSACTION_changePlayButton:
						data.enforceInterface(DESCRIPTOR);
						changePlayButton();
						return true;
					case TRANSACTION_changePauseButton:
						data.enforceInterface(DESCRIPTOR);
						changePauseButton();
						return true;
					case TRANSACTION_updateProgressBar:
						data.enforceInterface(DESCRIPTOR);
						updateProgressBar(data.readInt());
						return true;
					case TRANSACTION_changeChapter:
						data.enforceInterface(DESCRIPTOR);
						changeChapter(data.readInt());
						return true;
					case TRANSACTION_updateBufferingState:
						data.enforceInterface(DESCRIPTOR);
						updateBufferingState(data.readInt());
						return true;
					case TRANSACTION_changeBufferingText:
						data.enforceInterface(DESCRIPTOR);
						// The boolean travels as an int: Proxy writes 1 or 0, and any nonzero
						// value reads back as true.
						changeBufferingText(data.readInt() != 0);
						return true;
				}
				return super.onTransact(code, data, reply, flags);
			}

			private static class Proxy implements IPlayerServiceCallback {
				private IBinder mRemote;

				Proxy(IBinder remote) {
					mRemote = remote;
				}

				public IBinder asBinder() {
					return mRemote;
				}

				public String getInterfaceDescriptor() {
					return DESCRIPTOR;
				}

				public void changePlayButton() throws RemoteException {
					Parcel _data = Parcel.obtain();

					try {
						_data.writeInterfaceToken(DESCRIPTOR);
						// FLAG_ONEWAY makes transact return without waiting for the callee, so the
						// reply Parcel is null and exceptions thrown by the remote implementation
						// do not reach this caller.
						mRemote.transact(Stub.TRANSACTION_changePlayButton, _data, null,
								IBinder.FLAG_ONEWAY);
					} finally {
						// Recycling in finally returns the Parcel to the pool even when transact
						// throws.
						_data.recycle();
					}
				}

				public void changePauseButton() throws RemoteException {
					Parcel _data = Parcel.obtain();

					try {
						_data.writeInterfaceToken(DESCRIPTOR);
						mRemote.transact(Stub.TRANSACTION_changePauseButton, _data, null,
								IBinder.FLAG_ONEWAY);
					} finally {
						_data.recycle();
					}
				}
				
				public void updateProgressBar(int percent) throws RemoteException {
					Parcel _data = Parcel.obtain();
					try {
						_data.writeInterfaceToken(DESCRIPTOR);
						// The int must be written after the token, because onTransact reads it
						// right after enforceInterface.
						_data.writeInt(percent);
						mRemote.transact(Stub.TRANSACTION_updateProgressBar, _data, null,
								IBinder.FLAG_ONEWAY);
					} finally {
						_data.recycle();
					}
					
				}
				
				public void changeChapter(int chapter_id) throws RemoteException {
					Parcel _data = Parcel.obtain();
					try {
						_data.writeInterfaceToken(DESCRIPTOR);
						_data.writeInt(chapter_id);
						mRemote.transact(Stub.TRANSACTION_changeChapter, _data, null,
								IBinder.FLAG_ONEWAY);
					} finally {
						_data.recycle();
					}
					
				}

				@Override
				public void updateBufferingState(int percent) throws RemoteException {
					Parcel _data = Parcel.obtain();
					try {
						_data.writeInterfaceToken(DESCRIPTOR);
						_data.writeInt(percent);
						mRemote.transact(Stub.TRANSACTION_updateBufferingState, _data, null,
								IBinder.FLAG_ONEWAY);
					} finally {
						_data.recycle();
					}
					
				}

				@Override
				public void changeBufferingText(boolean show)
						throws RemoteException {
					Parcel _data = Parcel.obtain();
					try {
						_data.writeInterfaceToken(DESCRIPTOR);
						_data.writeInt(show?1:0);
						mRemote.transact(Stub.TRANSACTION_changeBufferingText, _data, null,
								IBinder.FLAG_ONEWAY);
					} finally {
						_data.recycle();
					}
					
				}
				
			}
	}

}
