/*
 * Mutable token: its text plus a type code shared by SyntaxAnalyze.
 */
package com.cysarel.ezwork.javax.jdbc;

class Word{
	public String data = "";
	public int type = 0;
	public Word(String data, int type){
		this.data = data;
		this.type = type;
	}
}
