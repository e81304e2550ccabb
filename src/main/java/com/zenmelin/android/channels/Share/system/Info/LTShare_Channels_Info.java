/*
 * Holds the share plugin's version strings, used in its init log, and returns a fixed package name
 * and class name through two instance getters.
 */
package com.zenmelin.android.channels.Share.system.Info;

public class LTShare_Channels_Info {

    /**
     * Version string put into the Init log line and the "detail" of the init event, next to
     * OTHER_VER.
     */
    public static final String SHAREBASE_VER = "70015.003";
    public static final String OTHER_VER = "V1.0.0";


    private static final String PackageName = "com.zenmelin.android.channels.Share.system";
    private static final String ClassName = "LTShareSystem";

    public String getPackageName(){
        return PackageName;
    }


    public String getClassName(){
        return ClassName;
    }
}
