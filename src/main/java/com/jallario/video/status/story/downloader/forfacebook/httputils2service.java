/*
 * Runs each submitted httpjob on a new background thread: the job gets the next task number, the
 * link is fetched with HttpURLConnection, a successful body is written to the job's cache file or
 * the error is recorded, and jobdone is raised for the job through its BA.
 */
package com.jallario.video.status.story.downloader.forfacebook;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.objects.streams.File;

public class httputils2service {
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final httpjob _job,final String _link) throws Exception{
_taskcounter = _taskcounter+1;
_job._taskid = _taskcounter;
new Thread(new Runnable() {
public void run() {
HttpURLConnection _con = null;
try {
_con = (HttpURLConnection) new URL(_link).openConnection();
_con.setConnectTimeout(30000);
_con.setReadTimeout(30000);
int _code = _con.getResponseCode();
// Only codes 200 to 299 count as success; e.g. 404 writes no file and sets the message to "HTTP
// 404" plus the server's reason text.
_job._success = _code>=200 && _code<300;
if (_job._success) {
try (InputStream _in = _con.getInputStream(); FileOutputStream _out = new FileOutputStream(new java.io.File(File.getDirInternalCache(),_job._tempfile()))) {
File.Copy2(_in,_out);
}
} else {
_job._errormessage = "HTTP "+_code+" "+_con.getResponseMessage();
}
} catch (Exception _e) {
_job._success = false;
_job._errormessage = _e.toString();
} finally {
if (_con != null) _con.disconnect();
}
// This runs after the finally block, so jobdone follows success, an HTTP error and an exception
// alike.
_job.ba.raiseEventFromUI(_job,"jobdone",_job);
}
}).start();
return "";
}
}
