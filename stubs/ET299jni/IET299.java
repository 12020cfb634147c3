/*
 * Stand-in for the ET299 USB token's JNI interface (ET299jni.IET299), which no registry serves.
 * Only the calls EKeyHelper makes are declared. Each returns 0 on success, or an error code.
 */
package ET299jni;

public interface IET299 {

	int FindToken(byte[] pid, int[] count);

	int OpenToken(byte[] pid, int index);

	int Verify(int flag, byte[] pin);

	int ResetSecurityState();

	int CloseToken();

	int Read(int offset, int len, byte[] buf);

	int Write(int offset, int len, byte[] data);

	int GetSN(byte[] sn);
}
