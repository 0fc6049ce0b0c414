/*
 * Android service that sets up the process: onCreate builds the process BA, registers this class's
 * underscore methods as subs, runs main's process globals and raises service_create.
 * _process_globals creates the shared fileprovider and _service_create initializes it, so the
 * first must have run before the second.
 */
package com.jallario.video.status.story.downloader.forfacebook;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service{
public static BA processBA;
public static fileprovider _provider = null;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // a new Application per test: never keep the BA of an older one
        processBA = new BA(this, null, null, "com.jallario.video.status.story.downloader.forfacebook", "com.jallario.video.status.story.downloader.forfacebook.starter");
        // The subs must be registered before raiseEvent, or service_create finds no sub and
        // nothing is initialized.
        processBA.loadHtSubs(this.getClass());
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        ServiceHelper.StarterHelper.starterCreated(this);
    }
public static String  _process_globals() throws Exception{
_provider = new fileprovider();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
return "";
}
}
