/*
 * Wraps an ET299 hardware token through its JNI classes. The call order is init, which finds the
 * token, opens it in exclusive mode and verifies the user PIN, then read, write or getSN, then
 * destroy, which resets the security state and closes the token. The return codes of the native
 * calls are not checked here.
 */
package com.cysarel.jpa.frame.util;

import ET299jni.CET299;
import ET299jni.IET299;

import com.cysarel.ezwork.javax.util.General;

public class EKeyHelper {
	private IET299 et299 = null;
	private String pid = "YOUR_TOKEN_PID";
	private String soPin = "YOUR_SO_PIN";
	private String userPin = "YOUR_USER_PIN";

	public EKeyHelper() {
		et299 = new CET299();
	}

	public boolean init() {
		boolean success = false;
		// init only reports success when at least one matching token is found; the results of
		// opening the token and verifying the PIN do not affect what it returns.
		if (this.findEkeyCount() > 0) {
			et299.OpenToken(pid.getBytes(), 1);// 独占模式打开令牌

			et299.Verify(0, userPin.getBytes());
			success = true;
		}
		return success;

	}

	public void destroy() {
		if (et299 != null) {
			et299.ResetSecurityState();// 复位安全状态
			et299.CloseToken();
		}
	}

	public int findEkeyCount() {
		// The native call returns the count through this one-element array rather than as a return
		// value.
		int[] tokenCount = new int[1];
		et299.FindToken(pid.getBytes(), tokenCount);
		return tokenCount[0];
	}

	public void write(String wStr) {
		byte[] data = wStr.getBytes();
		// The string is encoded with the platform's default charset and written from offset 0, so
		// the number of bytes written can differ from the string's length.
		et299.Write(0, data.length, data);
	}

	public String read(int len) {
		byte[] buf = new byte[len];
		et299.Read(0, len, buf);
		// All len bytes are decoded with the default charset, so any unused bytes in the buffer
		// are returned inside the string as well.
		return new String(buf);
	}

	public String getSN() {
		byte[] sn = new byte[8];
		et299.GetSN(sn);
		return General.byte2hex(sn);
	}

	public static void main(String[] args) {
		EKeyHelper helper = new EKeyHelper();
		helper.init();
		System.out.println(helper.read(16));

		helper.destroy();
	}

}
