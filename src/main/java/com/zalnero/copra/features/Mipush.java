/*
 * Feature that handles game calls whose names start with Mipush_. The only one acted on,
 * Mipush_Register, reads app_id and app_key from the JSON argument and registers Xiaomi push for
 * the activity, but only when it runs in the app's main process. It then returns a success result
 * even if registration was skipped. Names without the prefix return null, and unmatched Mipush_
 * names return an empty string.
 */
package com.zalnero.copra.features;

import android.app.ActivityManager;
import android.content.Context;

import com.zalnero.copra.Feature;
import com.zalnero.copra.Util;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import org.json.JSONObject;

/**
 * 小米推送服务
 */
public class Mipush extends Feature
{

    @Override
    public String getName()
    {
        return "Mipush";
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public String handleCall(String name, String json) throws Exception
    {
        if (!name.startsWith("Mipush_"))
            return null;

        // The argument is parsed before the switch, so malformed JSON throws even for unmatched
        // Mipush_ names.
        JSONObject data = new JSONObject(json);

        switch (name)
        {
            case "Mipush_Register":
                logDebug("Mipush_Register");
                //主进程中才初始化推送
                if (isMainProcess())
                {
                    logDebug("MiPushClient.registerPush");
                    MiPushClient.registerPush(activity, data.getString("app_id"), data.getString("app_key"));
                }
                return Util.makeResultString(0);
        }

        return "";
    }

    /**
     * 判断是否主进程
     */
    private boolean isMainProcess()
    {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = activity.getPackageName();
        int myPid = android.os.Process.myPid();
        // Returns true only when a running process has this pid and its name equals the package
        // name. A process with any other name gives false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos)
        {
            if (info.pid == myPid && mainProcessName.equals(info.processName))
            {
                return true;
            }
        }
        return false;
    }
}
