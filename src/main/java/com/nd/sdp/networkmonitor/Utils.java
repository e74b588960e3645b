/*
 * Static helpers for monitoring records: reducing a URL to its host name and turning an
 * exception's stack into a list of strings.
 */
package com.nd.sdp.networkmonitor;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Utils {
	public Utils() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public static String getHost(String url) {
		String hostname = "";
		if (TextUtils.isEmpty(url)) {
			url = "";
		} else {
			try{
				URL link = new URL(url);
				hostname = link.getHost();
			}catch(MalformedURLException e){
				// 无法解析时返回原始地址
			}

			if (!TextUtils.isEmpty(hostname)) {
				url = hostname;
			}
		}
		return url;
	}


	/**
	 * Null throwables and empty stacks both give an empty list. Each frame becomes its toString
	 * text, and a null frame becomes "".
	 */
	public static List<String> convertExceptionStack(Throwable t) {
		List<String> stackList = null;
		if (t == null) {
			stackList = new ArrayList<String>(0);
			return stackList;
		} else {
			StackTraceElement[] stack = t.getStackTrace();
			int stackSize = stack == null ? 0 : stack.length;
			if (stackSize == 0) {
				stackList = new ArrayList<String>(0);
			} else {
				stackList = new ArrayList<String>();

				for (StackTraceElement ste : stack) {
					stackList.add(ste != null ? ste.toString() : "");
				}
			}
			return stackList;
		}
	}



}
