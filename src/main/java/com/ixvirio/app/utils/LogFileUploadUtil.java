/*
 * Keeps a per-user log file in the cache directory and feeds it from one background thread.
 * Callers queue entries through writeLog and uploads through uploadLogs, and both run in order on
 * the same HandlerThread. writeLogEntry tags each message with a timestamp, source file and line,
 * empties the file once it reaches 65535 bytes, passes the text through CryptoJNI.enCrypto and
 * appends the result through a shared writer guarded by the class lock. readLogFile returns the
 * file's contents as one string.
 */
package com.ixvirio.app.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.app.model.UserManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import org.mzd.crypto.CryptoJNI;

public class LogFileUploadUtil
{
  private static final String[] logTags = { "SocketPackageManager" };
  private static final String logFilePath;
  private static final File logFile;
  private static FileWriter logWriter = null;
  private static long lastLength = 0L;
  private static HandlerThread workerThread = null;
  private static Handler workerHandler = null;
  
  static
  {
    // The path is fixed when the class loads, using the user id known at that moment.
    logFilePath = FileUtils.CACHE_BASE_PATH + File.separator + "d_" + UserManager.getInstance().getUserId() + ".log";
    logFile = new File(logFilePath);
    // The thread must be started before getLooper is called so the Handler can bind to its looper.
    workerThread = new HandlerThread("ixvirio");
    workerThread.start();
    workerHandler = new Handler(workerThread.getLooper());
  }
  
  /**
   * On IOException the writer stays null, and writeLogEntry then writes nothing for that entry.
   */
  private static void openLogFile()
  {
    try
    {
      if (!logFile.exists()) {
        logFile.createNewFile();
      }
      setWriter(new FileWriter(logFile, true));
      return;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  private static synchronized FileWriter getWriter()
  {
    return logWriter;
  }
  
  /** Passing null flushes and closes the current writer. */
  private static synchronized void setWriter(FileWriter writer)
  {
    try
    {
      if ((writer == null) && (logWriter != null))
      {
        logWriter.flush();
        logWriter.close();
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    logWriter = writer;
  }
  
  public static void writeLog(String message)
  {
    if (message != null) {
      // Null messages are dropped; others are queued on the worker thread so entries keep their
      // order.
      workerHandler.post(new LogWriteTask(message));
    }
  }
  
  public static void uploadLogs(LogListener listener)
  {
    workerHandler.post(new LogUploadTask(listener));
  }
  
  static String readLogFile()
  {
    // Returns an empty string when the file is absent; lines are joined with no separator, and a
    // read error keeps what was read so far.
    StringBuilder builder = new StringBuilder();
    if (logFile.exists())
    {
      try
      {
        FileInputStream stream = new FileInputStream(logFile);
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        for (;;)
        {
          String line = reader.readLine();
          if (line == null) {
            break;
          }
          builder.append(line);
        }
        reader.close();
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    return builder.toString();
  }
  
  /** The depth selects the stack frame whose file, method and line are recorded. */
  static void writeLogEntry(String message, int depth, boolean withMethod, Throwable throwable)
  {
    // Frame 0 is this method and frame 1 its caller, so each step of depth goes one call further
    // up.
    StackTraceElement element = new Throwable().getStackTrace()[depth];
    String fileName = element.getFileName();
    String methodName = element.getMethodName();
    int lineNumber = element.getLineNumber();
    if (fileName != null && fileName.contains(".java")) {
      // For example "Foo.java" becomes "Foo".
      fileName = fileName.replace(".java", "");
    }
    String entry = withMethod
        ? String.format("ts: %s  <%s: %s: %d> %s", timestamp(), fileName, methodName, Integer.valueOf(lineNumber), message)
        : String.format("ts: %s  <%s: %d> %s", timestamp(), fileName, Integer.valueOf(lineNumber), message);
    // Trimming runs before the writer is fetched, so a writer reset by the trim is the one used
    // for this entry.
    truncateIfTooLarge();
    String encrypted = CryptoJNI.enCrypto(entry);
    // With no writer, the file is opened first and this entry is written through the new
    // writer.
    if (getWriter() == null) {
      openLogFile();
    }
    if (getWriter() != null) {
      try
      {
        getWriter().write(encrypted);
        getWriter().flush();
      }
      catch (IOException e)
      {
        // Closing and clearing the writer makes the next entry reopen the file.
        setWriter(null);
        e.printStackTrace();
      }
    }
  }
  
  private static String timestamp()
  {
    return TimeUtils.formatTime(TimeUtils.currentTime());
  }
  
  /** Starts the log file over once it reaches 65535 bytes. */
  private static void truncateIfTooLarge()
  {
    LogUtil.debug("==================== " + (logFile.length() >= 65535L));
    // At 70000 bytes the check passes: the old writer is flushed and closed, and a non-appending
    // FileWriter empties the file to zero bytes.
    if (logFile.length() >= 65535L)
    {
      setWriter(null);
      try
      {
        setWriter(new FileWriter(logFile));
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }
  
  static class LogUploadWriter
    extends Job
  {
    private String aMessage;
    
    protected LogUploadWriter(Params params, String message)
    {
      super(params);
      aMessage = message;
    }
    
    public void onAdded() {}
    
    public void onRun()
    {
      // Depth 4 records the frame three calls above onRun.
      LogFileUploadUtil.writeLogEntry(aMessage, 4, true, null);
    }
    
    protected void onCancel() {}
    
    protected boolean shouldReRunOnThrowable(Throwable throwable)
    {
      // A failed run is not retried.
      return false;
    }
  }
  
  public static abstract interface LogListener
  {
    public abstract void onLogReady(String message);
  }
}
