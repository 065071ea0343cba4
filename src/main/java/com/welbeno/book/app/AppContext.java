/*
 * Custom Application that sets the share-platform keys in its constructor. In onCreate it records
 * itself as the global instance, then initialises Dexter, the Umeng share API, the file downloader
 * and WeChat registration, in that order. Its static fields act as app-wide state.
 */
package com.welbeno.book.app;

import android.app.Application;

import com.karumi.dexter.Dexter;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.net.Proxy;

public class AppContext extends Application {

	public static String appKey = "";

	/** The last WeChat order's number (PayActivity). */
	public static String outTradeNo;

	/**
	 * Runs before onCreate, so the platform keys are already set when UMShareAPI.get is called.
	 */
	public AppContext(){
		PlatformConfig.setWeixin("", "");
		PlatformConfig.setSinaWeibo("", "");
		PlatformConfig.setQQZone("", "");
	}

    private static AppContext instance;
    /**
     * Returns null until onCreate has run.
     */
    public static AppContext getInstance(){
        return instance;
    }

    /**
     * 程序入口，全局初始化
     */
    @Override
    public void onCreate(){
        super.onCreate();
        instance = this;
        Dexter.initialize(this);
        
        UMShareAPI.get(this);

        initFileDownloader();

        //注册wxapi
        registerWeChat();
    }

    /**
     * 初始化下载模块
     */
    public void initFileDownloader() {
    	// Connect and read timeouts are each 15 * 1000 = 15000 ms, and Proxy.NO_PROXY sends
    	// connections direct, ignoring any system proxy.
    	FileDownloader.init(getApplicationContext(),
        new DownloadMgrInitialParams.InitCustomMaker()
          .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
            .connectTimeout(15 * 1000)
            .readTimeout(15 * 1000)
            .proxy(Proxy.NO_PROXY))));
    }

    /**
     * 注册到微信
     */
    private void registerWeChat(){
        // Creates the SDK handle with the false flag and registers the app id on it; the handle is
        // not kept after this method returns.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "",false);

        api.registerApp("");
    }

}
