package com.cysarel.ezwork.javax.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
	
	/**
	 * 讀取檔案, 並回傳 byte[].
	 * @param path 來源檔案路徑
	 * @return byte[]
	 * @throws IOException
	 */
	public static byte[] readFile(String path) throws IOException {
		// A missing path throws FileNotFoundException, which is an IOException.
		FileInputStream fis = new FileInputStream(new File(path));
		try {
			byte[] buf = new byte[fis.available()];
			// readFully keeps reading until buf is full; a single read may return fewer bytes.
			new DataInputStream(fis).readFully(buf);
			return buf;
		} finally {
			fis.close();
		}
	}
	
	/**
	 * 將 byte[] 寫入檔案.
	 * @param path 目標檔案路徑
	 * @param buf 內容
	 * @throws IOException
	 */
	public static void writeFile(String path, byte[] buf) throws IOException {
		File file = new File(path); 
		writeFile(file, buf);
	}

	/**
	 * 將 byte[] 寫入檔案.
	 * @param file 目標檔案
	 * @param buf 內容
	 * @throws IOException
	 */
	public static void writeFile(File file, byte[] buf) throws IOException {
		// Creates the file, or truncates an existing one, before writing the whole buffer.
		FileOutputStream fop = new FileOutputStream(file); 
		try {
		    fop.write(buf);
		} finally {
		    fop.close();
		}
	}

}
