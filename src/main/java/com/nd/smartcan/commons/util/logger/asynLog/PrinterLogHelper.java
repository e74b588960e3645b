/*
 * Holds process-wide static logging settings: a minimum level that shouldPrinter compares against,
 * a console-output flag, and an optional AsyCycleThread whose buffer can be flushed or shut down.
 * Package code sets the thread through setAsyCycleThread, and refreshBuffer and destroy return
 * false while none is set.
 */
package com.nd.smartcan.commons.util.logger.asynLog;

import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.looperThread.AsyCycleThread;

/**
 * 打印助手
 * 
 * 提供日志等级和模式的设置。<br />
 * 提供日志是否要在控制台打印
 * 
 * 
 */
public final class PrinterLogHelper {

	private PrinterLogHelper() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	static private AsyCycleThread mAsyCycleThread = null;
	static private int mLevel = 0;
	static private boolean mShouldConsoleOutput = false;

	static void setAsyCycleThread(AsyCycleThread asyCycleThread) {
		mAsyCycleThread = asyCycleThread;

	}

	static public boolean refreshBuffer() {

		if (null != mAsyCycleThread) {
			mAsyCycleThread.refreshBuffer();
			return true;
		}

		return false;

	}

	/**
	 * Flushes before destroying so buffered entries are written, then clears the reference so a
	 * second call returns false.
	 */
	static public boolean destroy() {
		if (null != mAsyCycleThread) {
			mAsyCycleThread.refreshBuffer();
			mAsyCycleThread.destroy();
			mAsyCycleThread = null;
			return true;
		}

		return false;
	}

	/**
	 * 设置日志等级
	 * 
	 * @param logLevel
	 */
	static public void setLogLevel(int logLevel) {
		// Negative values are ignored and the previous level is kept.
		if (logLevel >= 0) // 0最小，值越大，等级越高
		{
			mLevel = logLevel;
		}
	}

	/**
	 * 设置日志等级
	 * 
	 * @param logLevel
	 */
	static public void setLogLevel(String logLevel) {
		// The name must not be null, since switching on a null String throws NullPointerException.
		// FATAL maps to ASSERT, OFF maps to Integer.MAX_VALUE, and an unknown name maps to 0,
		// which lets every level through.
		switch (logLevel) {
		case "ASSERT":
			setLogLevel(Log.ASSERT);
			break;
		case "DEBUG":

			setLogLevel(Log.DEBUG);
			break;
		case "ERROR":
			setLogLevel(Log.ERROR);
			break;
		case "FATAL":
			setLogLevel(Log.ASSERT);
			break;
		case "INFO":
			setLogLevel(Log.INFO);
			break;
		case "OFF":
			setLogLevel(Integer.MAX_VALUE);
			break;
		case "TRACE":
			setLogLevel(Log.VERBOSE);// 不支持Trace，使用Verbose(详细)替代
			break;
		case "VERBOSE":
			setLogLevel(Log.VERBOSE);
			break;
		case "ALL":
			setLogLevel(0);
			break;
		case "WARN":
			setLogLevel(Log.WARN);
			break;
		default:
			setLogLevel(0);
			break;
		}
	}

	/**
	 * 根据日志等级，判断是否需要打印日志
	 * 
	 * @param logLevel
	 * @return
	 */
	static public boolean shouldPrinter(int logLevel) {
		// Example: after setLogLevel("WARN") the minimum is Log.WARN (5), so Log.INFO (4) is
		// rejected and Log.ERROR (6) passes.
		if (logLevel >= mLevel) // 0最小，值越大，等级越高
		{
			return true;
		}
		return false;

	}

	/**
	 * 设置是否要在控制台打印日志
	 * 
	 * @param shouldConsoleOutput
	 */
	static public void setShouldConsoleOutput(boolean shouldConsoleOutput) {

		mShouldConsoleOutput = shouldConsoleOutput;

	}

	/**
	 * 是否要在控制台打印日志
	 * 
	 * @return
	 */
	static public boolean shouldConsoleOutput() {

		return mShouldConsoleOutput;

	}
}
