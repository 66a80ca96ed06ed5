/*
 * Pairs an int imageId with a text; the id-only constructor leaves txt null.
 */
package com.free.god.my.ringtone.maker.pstr;

public class Data {

	public String txt;
	public int imageId;

	Data(int imageId, String txt) {
		this.imageId = imageId;
		this.txt = txt;
	}

	Data(int id) {
		this.imageId = id;
	}

	public String getTxt() {
		return txt;
	}

}
