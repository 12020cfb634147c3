/*
 * Stand-in for the ET299 USB token driver (ET299jni.CET299), which no registry serves. It holds one
 * token in memory for the life of the JVM: its PID, user PIN, serial number and data area. The token
 * must be opened before it is read, and its user PIN verified before it is written.
 */
package ET299jni;

import java.util.Arrays;

public class CET299 implements IET299 {

	public static final int OK = 0;
	public static final int ERR_NOT_FOUND = 1;
	public static final int ERR_NOT_OPENED = 2;
	public static final int ERR_PIN = 3;
	public static final int ERR_RANGE = 4;

	/** The one token held: it answers to this PID and user PIN. */
	static final byte[] TOKEN_PID = "YOUR_TOKEN_PID".getBytes();
	static final byte[] TOKEN_USER_PIN = "YOUR_USER_PIN".getBytes();
	static final byte[] TOKEN_SN = { 0x12, 0x34, 0x56, 0x78, (byte) 0x9A, (byte) 0xBC, (byte) 0xDE, (byte) 0xF0 };
	static final byte[] MEMORY = new byte[1024];

	private boolean opened;
	private boolean verified;

	public int FindToken(byte[] pid, int[] count) {
		count[0] = Arrays.equals(pid, TOKEN_PID) ? 1 : 0;
		return OK;
	}

	public int OpenToken(byte[] pid, int index) {
		if (!Arrays.equals(pid, TOKEN_PID) || index != 1)
			return ERR_NOT_FOUND;
		opened = true;
		return OK;
	}

	public int Verify(int flag, byte[] pin) {
		if (!opened)
			return ERR_NOT_OPENED;
		verified = Arrays.equals(pin, TOKEN_USER_PIN);
		return verified ? OK : ERR_PIN;
	}

	public int ResetSecurityState() {
		verified = false;
		return OK;
	}

	public int CloseToken() {
		opened = false;
		verified = false;
		return OK;
	}

	public int Read(int offset, int len, byte[] buf) {
		if (!opened)
			return ERR_NOT_OPENED;
		if (offset < 0 || offset + len > MEMORY.length)
			return ERR_RANGE;
		synchronized (MEMORY) {
			System.arraycopy(MEMORY, offset, buf, 0, len);
		}
		return OK;
	}

	public int Write(int offset, int len, byte[] data) {
		if (!opened)
			return ERR_NOT_OPENED;
		if (!verified)
			return ERR_PIN;
		if (offset < 0 || offset + len > MEMORY.length)
			return ERR_RANGE;
		synchronized (MEMORY) {
			System.arraycopy(data, 0, MEMORY, offset, len);
		}
		return OK;
	}

	public int GetSN(byte[] sn) {
		if (!opened)
			return ERR_NOT_OPENED;
		System.arraycopy(TOKEN_SN, 0, sn, 0, TOKEN_SN.length);
		return OK;
	}
}
